package com.ixderix.balance.statistics.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Lambdas are held in an object, so each recomposition reuses the same instance.
 */
object ComposableSingletonsPeriodPicker {
    /**
     * Auto-mirrored arrows flip in right-to-left layouts, and null descriptions mark both icons
     * decorative.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val lambda_1: @Composable () -> Unit =
        {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                contentDescription = null,
            )
        }

    @Suppress("ktlint:standard:property-naming")
    internal val lambda_2: @Composable () -> Unit =
        {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
            )
        }
}
