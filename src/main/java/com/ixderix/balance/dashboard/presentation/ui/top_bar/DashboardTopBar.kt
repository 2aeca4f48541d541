/*
 * Draws the dashboard's top row: a stats button, a bold welcome line and a settings button, spaced
 * across the full width. The composable keeps no state and only forwards taps to the two lambdas
 * its caller passes in. Padding and colours are read from the LocalPadding and LocalColorPalette
 * composition locals each time it composes.
 */
package com.ixderix.balance.dashboard.presentation.ui.top_bar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.ixderix.balance.R
import com.ixderix.balance.ui.theme.LocalColorPalette
import com.ixderix.balance.ui.theme.LocalPadding

@Composable
fun DashboardTopBar(
    onStats: () -> Unit,
    onSettings: () -> Unit
) {
    // SpaceAround puts equal space on both sides of each child, so the text sits midway only while
    // both buttons keep the same width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalPadding.current.mediumPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceAround
    ) {
        // The white circle is fixed rather than taken from the palette, so it stays white whatever
        // the palette holds.
        IconButton(
            onClick = { onStats() },
            modifier = Modifier.background(Color.White, CircleShape)
        ) {
            // This drawable gets the palette's onGray tint, like the title and the settings icon.
            Icon(
                painter = painterResource(id = R.drawable.stats_icon),
                contentDescription = null,
                tint = LocalColorPalette.current.onGray
            )
        }

        // The string is resolved while composing, so it follows the current locale.
        Text(
            text = stringResource(id = R.string.welcome_user),
            color = LocalColorPalette.current.onGray,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge
        )

        // This button copies the stats button's shape and background, which keeps both ends of the
        // row the same width.
        IconButton(
            onClick = { onSettings() },
            modifier = Modifier.background(Color.White, CircleShape)
        ) {
            // This icon is the built-in Material Settings vector, while the stats icon is an app
            // drawable.
            Icon(
                imageVector = Icons.Default.Settings,
                contentDescription = null,
                tint = LocalColorPalette.current.onGray
            )
        }
    }
}
