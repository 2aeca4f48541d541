/*
 * Use case recording a premium purchase, called like a function, returning a Response.
 */
package com.ixderix.balance.auth.domain.usecase

import com.ixderix.balance.classes.Response

interface PremiumPurchasedUseCase {
    suspend operator fun invoke(): Response<Unit>
}
