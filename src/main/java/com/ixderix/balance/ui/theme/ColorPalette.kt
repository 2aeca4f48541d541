package com.ixderix.balance.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Every colour defaults to Color.Unspecified, so Palette() carries no real colours. Field order
 * matters because LightColorPalette passes arguments by position.
 */
data class ColorPalette(
    val offWhite: Color = Color.Unspecified,
    val pastelRed: Color = Color.Unspecified,
    val pastelYellow: Color = Color.Unspecified,
    val pastelOrange: Color = Color.Unspecified,
    val pastelGreen: Color = Color.Unspecified,
    val pastelLightBlue: Color = Color.Unspecified,
    val pastelBlue: Color = Color.Unspecified,
    val pastelPurple: Color = Color.Unspecified,
    val pastelPink: Color = Color.Unspecified,
    val onGradient: Color = Color.Unspecified,

    val mainGray: Color = Color.Unspecified,
    val onGray: Color = Color.Unspecified,
    val backgroundGray: Color = Color.Unspecified,
    val secondaryBackgroundGray: Color = Color.Unspecified,

    val pillarColor: Color = Color.Unspecified,
)
