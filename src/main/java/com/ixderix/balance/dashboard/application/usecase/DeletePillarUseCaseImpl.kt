/*
 * Deletes the pillar with the given id through the dashboard repository and returns its Response
 * unchanged; the repository decides what happens for an unknown id.
 */
package com.ixderix.balance.dashboard.application.usecase

import com.ixderix.balance.classes.Response
import com.ixderix.balance.dashboard.domain.repository.DashboardRepository
import com.ixderix.balance.dashboard.domain.usecase.DeletePillarUseCase
import javax.inject.Inject

class DeletePillarUseCaseImpl @Inject constructor(
    private val repo: DashboardRepository
) : DeletePillarUseCase {

    override suspend fun invoke(pillarId: String): Response<Unit> =
        repo.deletePillar(pillarId)
}
