/*
 * Keeps left and right arrow icons as composable lambdas built once, so they can be passed into
 * slots without making a new lambda on each recomposition. The auto-mirrored vectors flip in
 * right-to-left layouts, and the null content description gives them no spoken label.
 */
package com.ixderix.balance.statistics.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object PeriodPickerSingletons {
    internal val arrowLeftIcon: @Composable () -> Unit =
        {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                contentDescription = null,
            )
        }

    internal val arrowRightIcon: @Composable () -> Unit =
        {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
            )
        }
}
