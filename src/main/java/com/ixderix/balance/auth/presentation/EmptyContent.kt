package com.ixderix.balance.auth.presentation

import androidx.compose.runtime.Composer

// Empty composable content; only honours the composer's skip request.
internal object EmptyContent : Function2<Composer, Int, Unit> {
    /**
     * With any other changed bits it just returns, emitting nothing.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        if (changed and 0b1011 == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
