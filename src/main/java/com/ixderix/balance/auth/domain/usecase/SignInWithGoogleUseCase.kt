/*
 * Use case that signs in with an AuthCredential, such as the one SignInHelper produces.
 */
package com.ixderix.balance.auth.domain.usecase

import com.google.firebase.auth.AuthCredential
import com.ixderix.balance.classes.Response

interface SignInWithGoogleUseCase {
    suspend operator fun invoke(credential: AuthCredential): Response<Unit>
}
