/*
 * Resolves each pastel enum value to its colour from the current palette, and builds two-colour
 * gradients from a colour and its predecessor in enum order. Every function reads
 * LocalColorPalette, so each must run inside composition.
 */
package com.ixderix.balance.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Declaration order sets each ordinal, and the gradient functions pair each colour with the one
 * declared just before it.
 */
enum class PastelColor {
    RED,
    ORANGE,
    YELLOW,
    GREEN,
    LIGHT_BLUE,
    BLUE,
    PURPLE,
    PINK
}

@Composable
fun getPastelColor(
    pastelColor: PastelColor
): Color {
    // The when has no else branch, so adding an enum entry fails to compile until it is mapped
    // here.
    return when (pastelColor) {
        PastelColor.RED -> LocalColorPalette.current.pastelRed
        PastelColor.YELLOW -> LocalColorPalette.current.pastelYellow
        PastelColor.ORANGE -> LocalColorPalette.current.pastelOrange
        PastelColor.GREEN -> LocalColorPalette.current.pastelGreen
        PastelColor.LIGHT_BLUE -> LocalColorPalette.current.pastelLightBlue
        PastelColor.BLUE -> LocalColorPalette.current.pastelBlue
        PastelColor.PURPLE -> LocalColorPalette.current.pastelPurple
        PastelColor.PINK -> LocalColorPalette.current.pastelPink
    }
}

@Composable
fun getGradientPastel(
    pastelColor: PastelColor
): Brush {
    // Blends the color with the previous entry; the first entry is paired with itself
    val colors = mutableListOf(getPastelColor(pastelColor))
    if (pastelColor.ordinal > 0) {
        // For example, BLUE has ordinal 5, so it is paired with LIGHT_BLUE at ordinal 4.
        colors.add(getPastelColor(PastelColor.entries[pastelColor.ordinal - 1]))
    } else {
        colors.add(getPastelColor(pastelColor))
    }
    return Brush.linearGradient(colors = colors)
}

@Composable
fun getGradientPastelColors(
    pastelColor: PastelColor
): List<Color> {
    // Returns the same two colours as getGradientPastel, as a plain list.
    return mutableListOf(getPastelColor(pastelColor)).also { colors ->
        colors.add(
            if (pastelColor.ordinal > 0) getPastelColor(
                PastelColor.entries[pastelColor.ordinal - 1]
            ) else getPastelColor(pastelColor)
        )
    }
}
