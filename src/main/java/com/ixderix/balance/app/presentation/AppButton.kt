/*
 * Draws a filled button with slightly rounded corners, colours taken from the current theme
 * palette, and bold centred label text.
 */
package com.ixderix.balance.app.presentation

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixderix.balance.ui.theme.LocalColorPalette

@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
) {
    // Both colours are read from the composition local, so the button follows whichever palette an
    // enclosing theme provides.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = LocalColorPalette.current.onGray,
            contentColor = LocalColorPalette.current.offWhite,
        )
    ) {
        // Only weight and alignment are set here; the other text styling is left to what the
        // Button supplies to its content.
        Text(
            text = text,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
