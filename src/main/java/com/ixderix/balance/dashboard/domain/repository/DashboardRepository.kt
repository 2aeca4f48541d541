/*
 * Declares the dashboard's data operations: one call yields a stream of dashboard state, and the
 * others are one-shot edits to a pillar or the streak, each reporting success or failure through a
 * Response.
 */
package com.ixderix.balance.dashboard.domain.repository

import com.ixderix.balance.classes.Response
import com.ixderix.balance.dashboard.presentation.viewmodel.DashboardState
import com.ixderix.balance.pillar.data.model.PillarData
import com.ixderix.balance.pillar.presentation.components.icons.PillarIcon
import com.ixderix.balance.ui.theme.PastelColor
import kotlinx.coroutines.flow.Flow

interface DashboardRepository {
    /**
     * The call suspends before returning the Flow, and each emission wraps a whole DashboardState.
     */
    suspend fun getDashboardFlow(): Flow<Response<DashboardState>>

    suspend fun changeName(pillarId: String, name: String): Response<Unit>
    suspend fun changeColor(pillarId: String, color: PastelColor): Response<Unit>
    suspend fun changeIcon(pillarId: String, icon: PillarIcon): Response<Unit>
    suspend fun createNewPillar(): Response<PillarData>
    suspend fun deletePillar(pillarId: String): Response<Unit>
    suspend fun setNewScore(pillarId: String, newScore: Int): Response<Unit>
    suspend fun updateStreak(newStreakValue: Int): Response<Unit>
}
