/*
 * Defines small, medium and large spacing of 4, 8 and 16 dp, shared through a static composition
 * local.
 */
package com.ixderix.balance.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Padding(
    val smallPadding: Dp = 4.dp,
    val mediumPadding: Dp = 8.dp,
    val largePadding: Dp = 16.dp,
)

val generalPadding = Padding()

val LocalPadding = staticCompositionLocalOf { generalPadding }
