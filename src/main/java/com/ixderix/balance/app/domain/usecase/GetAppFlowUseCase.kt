/*
 * Declares the contract for getting the app's state as a flow of wrapped responses, callable like
 * a function.
 */
package com.ixderix.balance.app.domain.usecase

import com.ixderix.balance.app.presentation.viewmodel.AppState
import com.ixderix.balance.classes.Response
import kotlinx.coroutines.flow.Flow

interface GetAppFlowUseCase {
    suspend operator fun invoke(): Flow<Response<AppState>>
}
