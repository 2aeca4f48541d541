/*
 * Holds a user's id and premium flag; defaults allow no-argument construction.
 */
package com.ixderix.balance.auth.data.model

data class User(
    val userId: String = "",
    val premium: Boolean = false
)
