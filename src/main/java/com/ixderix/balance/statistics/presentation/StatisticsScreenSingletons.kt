/*
 * Keeps a back-arrow icon as one composable lambda held by an object, so every caller reuses the
 * same lambda instance.
 */
package com.ixderix.balance.statistics.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Icons
 */
internal object StatisticsScreenSingletons {
    /**
     * The auto-mirrored arrow flips direction in right-to-left layouts.
     */
    val arrowBackIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, null)
    }
}
