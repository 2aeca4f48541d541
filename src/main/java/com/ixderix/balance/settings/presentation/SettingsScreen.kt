/*
 * Renders the settings screen as one column: a header row with back button and title, a
 * preferences heading, an account action, the notification settings and an attribution link pinned
 * to the bottom. The googleSignIn flag chooses the account action, and account work is delegated
 * to PreferencesViewModel. The screen is left only through the onExit and onLogout callbacks.
 */
package com.ixderix.balance.settings.presentation

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import com.ixderix.balance.R
import com.ixderix.balance.auth.presentation.findActivity
import com.ixderix.balance.auth.presentation.components.GoogleButton
import com.ixderix.balance.settings.presentation.viewmodel.PreferencesViewModel
import com.ixderix.balance.ui.theme.LocalColorPalette
import com.ixderix.balance.ui.theme.LocalPadding

/**
 * onExit is wired straight to the back button, while onLogout runs only when model.logOut invokes
 * its completion callback; the view model defaults to the Hilt-provided instance.
 */
@Composable
fun SettingsScreen(
    googleSignIn: Boolean,
    onExit: () -> Unit,
    onLogout: () -> Unit,
    model: PreferencesViewModel = hiltViewModel()
) {
    // The same large padding is used around the column and between its children.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(LocalPadding.current.largePadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(LocalPadding.current.largePadding)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(LocalPadding.current.mediumPadding)
        ) {
            IconButton(
                onClick = onExit,
                content = {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                }
            )

            Text(
                text = stringResource(id = R.string.your_preferences),
                color = LocalColorPalette.current.onGray,
                fontWeight = FontWeight.Bold
            )
            // The weighted spacer takes the leftover width, keeping the back icon and title
            // together at the start of the row.
            Spacer(Modifier.weight(1f))
        }

        Text(
            text = stringResource(id = R.string.user_preferences),
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start
        )

        // Read once during composition and captured by the click lambdas below, which need it to
        // find the activity and to start the link intent.
        val context = LocalContext.current
        // logout in the case of normal login
        if (googleSignIn) {
            // Passes the enclosing activity and an empty completion lambda, so this branch never
            // calls onLogout.
            GoogleButton(
                onClick = { model.signInWithGoogle(context.findActivity()) {} },
            )
        } else {
            TextButton(
                onClick = { model.logOut { onLogout() } },
                content = {
                    Text(
                        text = stringResource(id = R.string.log_out),
                        color = LocalColorPalette.current.pastelRed
                    )
                }
            )
        }

        Notifications()


        // spacer to keep attribution at the bottom of the screen
        Spacer(Modifier.weight(1f))
        // The link is read from string resources at click time and sent as an ACTION_VIEW intent,
        // so whichever app handles that URI opens it.
        TextButton(
            onClick = {
                val uri = Uri.parse(context.getString(R.string.https_icons8_com))
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            },
            content = { Text(text = stringResource(id = R.string.icons_by_icons8)) }
        )
    }
}
