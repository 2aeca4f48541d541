/*
 * Lists the app's screens as serializable singleton objects under one sealed interface, so a when
 * over Screen can cover every destination.
 */
package com.ixderix.balance.classes

import kotlinx.serialization.Serializable

sealed interface Screen {
    @Serializable
    data object Sign : Screen

    @Serializable
    data object Dashboard : Screen

    @Serializable
    data object Splash : Screen

    @Serializable
    data object Preferences : Screen

    @Serializable
    data object Statistics : Screen
}
