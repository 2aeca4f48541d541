/*
 * Contract that the statistics use cases call into; both calls suspend and report their outcome
 * through Response rather than returning bare data.
 */
package com.ixderix.balance.statistics.domain.repository

import com.ixderix.balance.classes.Response
import com.ixderix.balance.statistics.data.model.StatisticsData
import com.ixderix.balance.statistics.presentation.viewmodel.StatisticsState
import com.ixderix.balance.statistics.presentation.viewmodel.StatsPeriod

interface StatsRepository {
    suspend fun getDataOfPeriod(period: StatsPeriod, startPeriod: Long, endPeriod: Long): Response<StatisticsData>
    suspend fun getAvailablePeriod(): Response<StatisticsState>
}
