package com.ixderix.balance.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/**
 * MaterialTheme with the app's palette and padding; with enableGreyscale every palette colour
 * turns to the grey of its luminance.
 */
@Composable
fun BalanceTheme(
    enableGreyscale: Boolean = false,
    content: @Composable () -> Unit
) {
    val palette = if (enableGreyscale) LightColorPalette.greyscale() else LightColorPalette
    MaterialTheme {
        CompositionLocalProvider(
            LocalColorPalette provides palette,
            LocalPadding provides generalPadding,
            content = content
        )
    }
}

private fun ColorPalette.greyscale(): ColorPalette {
    fun Color.grey() = (0.299f * red + 0.587f * green + 0.114f * blue).let { Color(it, it, it, alpha) }
    return ColorPalette(
        offWhite.grey(),
        pastelRed.grey(),
        pastelYellow.grey(),
        pastelOrange.grey(),
        pastelGreen.grey(),
        pastelLightBlue.grey(),
        pastelBlue.grey(),
        pastelPurple.grey(),
        pastelPink.grey(),
        onGradient.grey(),
        mainGray.grey(),
        onGray.grey(),
        backgroundGray.grey(),
        secondaryBackgroundGray.grey(),
        pillarColor.grey()
    )
}
