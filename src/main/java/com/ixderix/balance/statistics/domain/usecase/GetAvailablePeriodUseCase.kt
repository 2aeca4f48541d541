/*
 * Suspending use case that returns the available statistics periods as a StatisticsState wrapped
 * in Response.
 */
package com.ixderix.balance.statistics.domain.usecase

import com.ixderix.balance.classes.Response
import com.ixderix.balance.statistics.presentation.viewmodel.StatisticsState

interface GetAvailablePeriodUseCase {
    suspend operator fun invoke() : Response<StatisticsState>
}
