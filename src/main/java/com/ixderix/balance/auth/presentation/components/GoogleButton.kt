/*
 * Draws a sign-in button with a logo and a label and passes each tap straight to the caller's
 * onClick. Its colors, padding and spacing come from theme composition locals, so the button
 * follows whatever palette and padding scale are currently provided.
 */
package com.ixderix.balance.auth.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ixderix.balance.R
import com.ixderix.balance.ui.theme.LocalColorPalette
import com.ixderix.balance.ui.theme.LocalPadding

@Composable
fun GoogleButton(
    onClick: () -> Unit
) {
    // The outer modifier pads around the button itself, while the Row below pads inside it, so
    // mediumPadding is applied both outside and inside the button's surface.
    Button(
        onClick = onClick,
        modifier = Modifier.wrapContentSize().padding(LocalPadding.current.mediumPadding),
        colors = ButtonDefaults.buttonColors(
            containerColor = LocalColorPalette.current.offWhite,
            contentColor = MaterialTheme.colorScheme.onSurface
        ),
        shape = RoundedCornerShape(4.dp)
    ) {
        // The icon and text are vertically centered and separated by smallPadding, giving a fixed
        // gap that does not depend on the text length.
        Row(
            Modifier.padding(LocalPadding.current.mediumPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(LocalPadding.current.smallPadding)
        ) {
            // A null contentDescription makes accessibility services skip the logo, so the label
            // text beside it carries the button's meaning.
            Icon(
                painter = painterResource(R.drawable.google_logo), contentDescription = null
            )
            Text(text = stringResource(R.string.sign_in_with_google))
        }
    }
}
