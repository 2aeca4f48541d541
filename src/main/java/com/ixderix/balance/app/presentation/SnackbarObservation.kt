/*
 * Shows each event from SnackbarController.events as a short snackbar on the given host state.
 * When the event's message has a resource id, the resolved string is shown with the extra text
 * after it. Otherwise the extra text is shown alone, and an event with neither shows nothing.
 */
package com.ixderix.balance.app.presentation

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.ixderix.balance.snackbar.presentation.ObserveAsEvents
import com.ixderix.balance.snackbar.presentation.SnackbarController
import kotlinx.coroutines.launch

@Composable
internal fun SnackbarObservation(
    snackHostState: SnackbarHostState
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    ObserveAsEvents(
        flow = SnackbarController.events,
        key1 = snackHostState
    ) { event ->
        event.message.resId?.let { resId ->
            scope.launch {
                // Dismissing first lets the new message replace a visible one instead of waiting
                // behind it.
                snackHostState.currentSnackbarData?.dismiss()
                snackHostState.showSnackbar(
                    message = context.getString(resId) + (event.additionalInfo ?: " "),
                    duration = SnackbarDuration.Short
                )
            }
        } ?: run {
            val text = event.additionalInfo
            text?.let {
                scope.launch {
                    snackHostState.currentSnackbarData?.dismiss()
                    snackHostState.showSnackbar(
                        message = text,
                        duration = SnackbarDuration.Short
                    )
                }
            }
        }
    }
}
