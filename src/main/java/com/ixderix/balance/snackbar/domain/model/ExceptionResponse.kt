/*
 * An Exception that carries a ResponseMessage in place of message text.
 */
package com.ixderix.balance.snackbar.domain.model

class ExceptionResponse(
    val responseMessage: ResponseMessage
): Exception()
