/*
 * Use case for guest sign-in, called like a function, returning a Response.
 */
package com.ixderix.balance.auth.domain.usecase

import com.ixderix.balance.classes.Response

interface SignInAsGuestUseCase {
    suspend operator fun invoke(): Response<Unit>
}
