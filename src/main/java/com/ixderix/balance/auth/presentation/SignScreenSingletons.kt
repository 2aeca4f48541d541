package com.ixderix.balance.auth.presentation

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each lambda is created once and reused across recompositions. Both are typed as the
 * ComposableLambda they are; a checked cast to Function3 would fail, as each is also a Function2.
 */
object SignScreenSingletons {
    internal val emptyContent: ComposableLambda = composableLambdaInstance(
        1583581732,
        false,
        EmptyContent
    )

    internal val guestButtonLabel: ComposableLambda = composableLambdaInstance(
        -500386294,
        false,
        GuestButtonLabel
    )
}
