/*
 * Lists the three actions a streak dialog can carry.
 */
package com.ixderix.balance.streaks.data.model

enum class StreakDialogAction {
    RESET,
    INCREASED,
    INFO,
}
