/*
 * Wraps an operation's result as Success with data or Error with an exception.
 * collectResponseOnSuccess passes a success to the callback and sends an error to the snackbar as
 * an event instead.
 */
package com.ixderix.balance.classes

import com.ixderix.balance.snackbar.presentation.SnackbarController
import com.ixderix.balance.snackbar.presentation.SnackbarEvent

sealed class Response<out T> {

    suspend fun collectResponseOnSuccess(onSuccess: (Success<T>) -> Unit) {
        when (this) {
            is Error -> SnackbarController.sendEvent(SnackbarEvent(exception))
            is Success -> onSuccess(this)
        }
    }

    data class Success<out T>(val data: T) : Response<T>()
    /**
     * Typing it as Response<Nothing> lets one Error value stand in for any Response<T>, because T
     * is declared out.
     */
    data class Error(val exception: Exception) : Response<Nothing>()
}
