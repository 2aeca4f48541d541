/*
 * Failure kinds, each mapped to a string resource id; UNKNOWN_ERROR has none, so its resId is
 * null.
 */
package com.ixderix.balance.snackbar.domain.model

import com.ixderix.balance.R

enum class ResponseMessage(val resId: Int? = null) {
    ERROR(R.string.general_error),
    AUTH_ERROR(R.string.error_auth),
    BILLING_ERROR(R.string.billing_error),
    UNKNOWN_ERROR(null)
}
