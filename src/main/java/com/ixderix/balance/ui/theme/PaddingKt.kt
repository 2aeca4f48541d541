@file:JvmName("PaddingKt")

package com.ixderix.balance.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

val generalPadding = Padding()

/**
 * The fallback is the real padding set, unlike LocalColorPalette.
 */
val LocalPadding = staticCompositionLocalOf { generalPadding }
