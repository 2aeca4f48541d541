/*
 * Suspends and then hands back a Flow in which each emission is a Response wrapping the whole
 * DashboardState.
 */
package com.ixderix.balance.dashboard.domain.usecase

import com.ixderix.balance.classes.Response
import com.ixderix.balance.dashboard.presentation.viewmodel.DashboardState
import kotlinx.coroutines.flow.Flow

interface GetDashboardFlowUseCase {
    suspend operator fun invoke(): Flow<Response<DashboardState>>
}
