/*
 * Use case for logging out, called like a function, returning a Response.
 */
package com.ixderix.balance.auth.domain.usecase

import com.ixderix.balance.classes.Response

interface LogOutUseCase {
    suspend operator fun invoke(): Response<Unit>
}
