/*
 * Returns the earliest and latest available statistics periods by passing the call straight to the
 * injected repository.
 */
package com.ixderix.balance.statistics.application.usecase

import com.ixderix.balance.classes.Response
import com.ixderix.balance.statistics.domain.repository.StatsRepository
import com.ixderix.balance.statistics.domain.usecase.GetAvailablePeriodUseCase
import com.ixderix.balance.statistics.presentation.viewmodel.StatisticsState
import javax.inject.Inject

class GetAvailablePeriodUseCaseImpl @Inject constructor(
    private val repo: StatsRepository
) : GetAvailablePeriodUseCase {

    /**
     * Nothing is caught here; errors arrive already wrapped in the repository's Response.
     */
    override suspend fun invoke(): Response<StatisticsState> = repo.getAvailablePeriod()

}
