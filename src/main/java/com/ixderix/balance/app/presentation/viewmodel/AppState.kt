/*
 * Holds app-wide user flags; isLoggedIn starts as null, distinct from true or false.
 */
package com.ixderix.balance.app.presentation.viewmodel

data class AppState(
    val isPremium: Boolean = false,
    val isLoggedIn: Boolean? = null,
    val isAnonymous: Boolean = false,
)
