/*
 * Stores a new score for one pillar by delegating to the dashboard repository with named
 * arguments; the score is not range-checked here, so any Int reaches the repository.
 */
package com.ixderix.balance.dashboard.application.usecase

import com.ixderix.balance.classes.Response
import com.ixderix.balance.dashboard.domain.repository.DashboardRepository
import com.ixderix.balance.dashboard.domain.usecase.PillarNewScoreUseCase
import javax.inject.Inject

class PillarNewScoreUseCaseImpl @Inject constructor(
    private val repo: DashboardRepository
) : PillarNewScoreUseCase {

    override suspend fun invoke(
        pillarId: String,
        newScore: Int
    ): Response<Unit> =
        repo.setNewScore(pillarId = pillarId, newScore = newScore)
}
