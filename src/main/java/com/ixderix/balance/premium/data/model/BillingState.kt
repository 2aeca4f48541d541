/*
 * Snapshot of billing: purchase flag, optional error and optional display price.
 */
package com.ixderix.balance.premium.data.model

import com.ixderix.balance.snackbar.domain.model.ExceptionResponse

data class BillingState(
    val hasPurchased: Boolean = false,
    val error: ExceptionResponse? = null,
    val localPrice: String? = null,
)
