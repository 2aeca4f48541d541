/*
 * Fetches aggregated statistics for one period by forwarding the period kind and its bounds
 * unchanged to the injected repository, which returns them inside a Response.
 */
package com.ixderix.balance.statistics.application.usecase

import com.ixderix.balance.classes.Response
import com.ixderix.balance.statistics.data.model.StatisticsData
import com.ixderix.balance.statistics.domain.repository.StatsRepository
import com.ixderix.balance.statistics.domain.usecase.GetDataOfPeriodUseCase
import com.ixderix.balance.statistics.presentation.viewmodel.StatsPeriod
import javax.inject.Inject

class GetDataOfPeriodUseCaseImpl @Inject constructor(
    private val repo: StatsRepository
) : GetDataOfPeriodUseCase {

    /**
     * StatsRepositoryImpl treats both bounds as inclusive limits on score dates.
     */
    override suspend fun invoke(
        period: StatsPeriod,
        startPeriod: Long,
        endPeriod: Long
    ): Response<StatisticsData> = repo.getDataOfPeriod(period, startPeriod, endPeriod)

}
