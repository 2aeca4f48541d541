/*
 * Groups the app's named colours into one palette, fills a light palette from opaque hex
 * constants, and publishes the palette through a static composition local. Composables read
 * colours from that local's current value rather than from the top-level constants.
 */
package com.ixderix.balance.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Every colour defaults to Color.Unspecified, so ColorPalette() carries no real colours. Field order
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

/**
 * Each literal is packed ARGB, so the leading FF makes the colour fully opaque.
 */
val lightOffWhite = Color(0xFFEEF1F3)

val onGradient = Color(0xFF535353)

val pastelRed = Color(0xFFFC8F8F)
val pastelYellow = Color(0xFFFDFFB6)
val pastelOrange = Color(0xFFffd6a5)
val pastelGreen = Color(0xFFCAFFBF)
val pastelLightBlue = Color(0xFF9BF6FF)
val pastelBlue = Color(0xFFA0C4FF)
val pastelPurple = Color(0xFFBDB2FF)
val pastelPink = Color(0xFFFFC6FF)

val mainGray = Color(0xFF596A88)
val pillarColor = Color(0xFFF2F2F2)

val onGray = Color(0xFF0D1B2A)
val backgroundGray = Color(0xFFDFE8F0)
val secondaryBackgroundGray = Color(0xFFAAAFB8)

/**
 * Every argument is a Color, so reordering or inserting a ColorPalette field still compiles but
 * shifts the following colours into the wrong slots.
 */
val LightColorPalette = ColorPalette(
    lightOffWhite,
    pastelRed,
    pastelYellow,
    pastelOrange,
    pastelGreen,
    pastelLightBlue,
    pastelBlue,
    pastelPurple,
    pastelPink,
    onGradient,
    mainGray,
    onGray,
    backgroundGray,
    secondaryBackgroundGray,
    pillarColor
)

/**
 * Reads of current get the all-Unspecified ColorPalette() unless a provider above supplies
 * LightColorPalette; a change to a provided static value recomposes the whole provided subtree.
 */
val LocalColorPalette = staticCompositionLocalOf { ColorPalette() }
