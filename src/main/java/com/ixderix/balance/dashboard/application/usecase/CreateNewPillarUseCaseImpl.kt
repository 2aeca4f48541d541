/*
 * Asks the dashboard repository to create a new pillar and returns the created PillarData, or the
 * repository's error, wrapped in Response; invoke takes no arguments, so nothing about the pillar
 * is chosen here.
 */
package com.ixderix.balance.dashboard.application.usecase

import com.ixderix.balance.classes.Response
import com.ixderix.balance.dashboard.domain.repository.DashboardRepository
import com.ixderix.balance.dashboard.domain.usecase.CreateNewPillarUseCase
import com.ixderix.balance.pillar.data.model.PillarData
import javax.inject.Inject

class CreateNewPillarUseCaseImpl @Inject constructor(
    private val repo: DashboardRepository
) : CreateNewPillarUseCase {

    override suspend fun invoke(): Response<PillarData> =
        repo.createNewPillar()
}
