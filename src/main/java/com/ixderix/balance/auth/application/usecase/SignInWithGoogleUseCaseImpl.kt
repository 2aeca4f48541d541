/*
 * Signs in with Google by forwarding a Firebase AuthCredential to the injected AuthRepository.
 */
package com.ixderix.balance.auth.application.usecase

import com.google.firebase.auth.AuthCredential
import com.ixderix.balance.auth.domain.repository.AuthRepository
import com.ixderix.balance.auth.domain.usecase.SignInWithGoogleUseCase
import javax.inject.Inject

class SignInWithGoogleUseCaseImpl @Inject constructor(
    private val repo: AuthRepository
) : SignInWithGoogleUseCase {

    /**
     * Passes the credential through unchanged; the caller must obtain it first.
     */
    override suspend operator fun invoke(credential: AuthCredential) =
        repo.signInWithGoogle(credential)
}
