/*
 * Passes a pillar icon change to the dashboard repository and returns the repository's Response as
 * it is.
 */
package com.ixderix.balance.dashboard.application.usecase

import com.ixderix.balance.classes.Response
import com.ixderix.balance.dashboard.domain.repository.DashboardRepository
import com.ixderix.balance.dashboard.domain.usecase.ChangeIconUseCase
import com.ixderix.balance.pillar.presentation.components.icons.PillarIcon
import javax.inject.Inject

class ChangeIconUseCaseImpl @Inject constructor(
    private val repo: DashboardRepository
) : ChangeIconUseCase {
    override suspend fun invoke(
        icon: PillarIcon,
        pillarId: String
    ): Response<Unit> {
        // The repository takes the pillar id first, which is the reverse of invoke's own parameter
        // order.
        return repo.changeIcon(pillarId, icon)
    }
}
