/*
 * Supplies the app-wide state stream by handing the call straight to the injected auth repository,
 * with no mapping or filtering.
 */
package com.ixderix.balance.app.application.usecase

import com.ixderix.balance.app.domain.usecase.GetAppFlowUseCase
import com.ixderix.balance.app.presentation.viewmodel.AppState
import com.ixderix.balance.auth.domain.repository.AuthRepository
import com.ixderix.balance.classes.Response
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetAppFlowUseCaseImpl @Inject constructor(
    private val repo: AuthRepository
) : GetAppFlowUseCase {

    override suspend fun invoke(): Flow<Response<AppState>> {
        // Whatever the repository's flow emits reaches the caller unchanged, since no operator is
        // applied here.
        return repo.appFlow()
    }
}
