/*
 * Signs in as a guest by delegating to the injected AuthRepository, adding no checks of its own.
 */
package com.ixderix.balance.auth.application.usecase

import com.ixderix.balance.auth.domain.repository.AuthRepository
import com.ixderix.balance.auth.domain.usecase.SignInAsGuestUseCase
import javax.inject.Inject

class SignInAsGuestUseCaseImpl @Inject constructor(
    private val repo: AuthRepository
) : SignInAsGuestUseCase {

    override suspend operator fun invoke() = repo.signInAsGuest()
}
