/*
 * Suspending use case, called like a function, that loads StatisticsData for a period kind between
 * start and end values passed as Long.
 */
package com.ixderix.balance.statistics.domain.usecase

import com.ixderix.balance.classes.Response
import com.ixderix.balance.statistics.data.model.StatisticsData
import com.ixderix.balance.statistics.presentation.viewmodel.StatsPeriod

interface GetDataOfPeriodUseCase {
    suspend operator fun invoke(period: StatsPeriod, startPeriod: Long, endPeriod: Long) : Response<StatisticsData>
}
