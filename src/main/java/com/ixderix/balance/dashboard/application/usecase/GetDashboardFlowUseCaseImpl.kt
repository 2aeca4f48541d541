/*
 * Hands out the repository's dashboard stream, in which each emission is a Response wrapping a
 * DashboardState; although invoke is suspend, it only returns the Flow and leaves collecting it to
 * the caller.
 */
package com.ixderix.balance.dashboard.application.usecase

import com.ixderix.balance.classes.Response
import com.ixderix.balance.dashboard.domain.repository.DashboardRepository
import com.ixderix.balance.dashboard.domain.usecase.GetDashboardFlowUseCase
import com.ixderix.balance.dashboard.presentation.viewmodel.DashboardState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetDashboardFlowUseCaseImpl @Inject constructor(
    private val repo: DashboardRepository
) : GetDashboardFlowUseCase {

    override suspend fun invoke(): Flow<Response<DashboardState>>
        = repo.getDashboardFlow()
}
