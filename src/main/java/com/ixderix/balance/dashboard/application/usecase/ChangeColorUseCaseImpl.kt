/*
 * Forwards a pillar colour change to the dashboard repository and returns its Response unchanged,
 * with no checks of its own, so any validation or failure comes from the repository.
 */
package com.ixderix.balance.dashboard.application.usecase

import com.ixderix.balance.classes.Response
import com.ixderix.balance.dashboard.domain.repository.DashboardRepository
import com.ixderix.balance.dashboard.domain.usecase.ChangeColorUseCase
import com.ixderix.balance.ui.theme.PastelColor
import javax.inject.Inject

class ChangeColorUseCaseImpl @Inject constructor(
    private val repo: DashboardRepository
) : ChangeColorUseCase {
    override suspend fun invoke(pillarId: String, pastelColor: PastelColor): Response<Unit> {
        return repo.changeColor(pillarId, pastelColor)
    }
}
