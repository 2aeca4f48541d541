/*
 * Global one-way event pipe for snackbars that any caller can feed through sendEvent.
 */
package com.ixderix.balance.snackbar.presentation

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

object SnackbarController {
    /**
     * A rendezvous channel, so send suspends until a collector takes the event, and each event
     * reaches one collector only.
     */
    private val _events = Channel<SnackbarEvent>()
    val events = _events.receiveAsFlow()

    suspend fun sendEvent(event: SnackbarEvent) {
        _events.send(event)
    }
}
