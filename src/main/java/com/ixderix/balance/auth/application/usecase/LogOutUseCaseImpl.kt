/*
 * Logs the user out by delegating to the injected AuthRepository.
 */
package com.ixderix.balance.auth.application.usecase

import com.ixderix.balance.auth.domain.repository.AuthRepository
import com.ixderix.balance.auth.domain.usecase.LogOutUseCase
import javax.inject.Inject

class LogOutUseCaseImpl @Inject constructor(
    private val repo: AuthRepository
) : LogOutUseCase {

    /**
     * Declared operator, so callers invoke the instance like a function.
     */
    override suspend operator fun invoke() = repo.logOut()
}
