/*
 * Holds an off-white loading spinner as a lambda with a LazyItemScope receiver, so it can be
 * passed as item content in a lazy list.
 */
package com.ixderix.balance.statistics.presentation.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import com.ixderix.balance.ui.theme.LocalColorPalette

object PillarsIndScoresSingletons {
    internal val loadingIndicator: @Composable LazyItemScope.() -> Unit =
        {
            CircularProgressIndicator(
                color = LocalColorPalette.current.offWhite,
            )
        }
}
