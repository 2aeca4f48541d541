/*
 * Exposes billing state as an observable flow and starts a purchase from a coroutine.
 */
package com.ixderix.balance.premium.domain.repository

import com.ixderix.balance.premium.data.model.BillingState
import kotlinx.coroutines.flow.StateFlow

interface BillingRepository {
    val billingState: StateFlow<BillingState>
    suspend fun makePurchase()
}
