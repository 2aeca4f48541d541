/*
 * Holds a snackbar's message and optional detail text, built directly, from a thrown exception, or
 * from an ExceptionResponse.
 */
package com.ixderix.balance.snackbar.presentation

import com.ixderix.balance.snackbar.domain.model.ExceptionResponse
import com.ixderix.balance.snackbar.domain.model.ResponseMessage

data class SnackbarEvent(
    val message: ResponseMessage,
    val additionalInfo: String? = null
) {

    /**
     * Any exception becomes ERROR, keeping its own message, which may be null, as the detail.
     */
    constructor(exception: Exception) : this(
        message = ResponseMessage.ERROR,
        additionalInfo = exception.message
    )

    constructor(dataMessageException: ExceptionResponse) : this(
        message = dataMessageException.responseMessage
    )
}
