package com.ixderix.balance.auth.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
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

    // Kept as the ComposableLambda it is: a checked cast to Function3 fails, as the instance is
    // also a Function2.
    internal val lambda2: ComposableLambda = composableLambdaInstance(
        -500386294,
        false,
        ComposableSingletonsSignScreenKt2
    )
}
