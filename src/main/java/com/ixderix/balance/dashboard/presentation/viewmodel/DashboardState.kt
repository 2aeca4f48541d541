/*
 * Holds the dashboard's UI snapshot; every field has a default, so DashboardState() builds an
 * empty state with no streak or selection.
 */
package com.ixderix.balance.dashboard.presentation.viewmodel

import com.ixderix.balance.pillar.data.model.PillarData
import com.ixderix.balance.streaks.data.model.Streak
import com.ixderix.balance.streaks.data.model.StreakDialogAction

/**
 * Each pillarsWithScores entry pairs a pillar with its Int score; yesterdayAverage may be null,
 * unlike scoreAverage.
 */
data class DashboardState(
    val pillarsWithScores: List<Pair<PillarData, Int>> = listOf(),
    val isLoading: Boolean = false,
    val hasCheckedStreak: Boolean = false,
    val yesterdayAverage: Double? = null,
    val scoreAverage: Double = 0.0,
    val streak: Streak? = null,
    val streakDialogAction: StreakDialogAction? = null,
    val selectedPillar: PillarData? = null
)
