/*
 * Holds one user's current streak count and its last-update time.
 */
package com.ixderix.balance.streaks.data.model

data class Streak(
    val userId: String = "",
    val lastTimeUpdated: Long = 0L,
    val currentStreak: Int = 0,
)
