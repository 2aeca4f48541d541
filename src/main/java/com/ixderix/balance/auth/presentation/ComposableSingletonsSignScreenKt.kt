package com.ixderix.balance.auth.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each lambda is created once and reused across recompositions.
 */
object ComposableSingletonsSignScreenKt {
    /**
     * The cast gives each instance the same arity as its singleton's invoke.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1583581732,
        false,
        ComposableSingletonsSignScreenKt1
    ) as Function2<Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    internal val lambda2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -500386294,
        false,
        ComposableSingletonsSignScreenKt2
    ) as Function3<RowScope, Composer, Int, Unit>
}
