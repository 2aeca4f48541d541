/*
 * Records that premium was purchased by delegating to the injected AuthRepository.
 */
package com.ixderix.balance.auth.application.usecase

import com.ixderix.balance.auth.domain.repository.AuthRepository
import com.ixderix.balance.auth.domain.usecase.PremiumPurchasedUseCase
import javax.inject.Inject

class PremiumPurchasedUseCaseImpl @Inject constructor(
    private val repo: AuthRepository
) : PremiumPurchasedUseCase {

    /**
     * The result type is inferred from the repository call.
     */
    override suspend fun invoke() = repo.updatePremiumPurchased()
}
