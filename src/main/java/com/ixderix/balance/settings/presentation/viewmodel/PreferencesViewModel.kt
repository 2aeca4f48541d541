/*
 * Runs the account actions of a preferences screen. Google sign-in first gets a token through
 * SignInHelper, then passes it to the sign-in use case, and sends either step's failure to
 * SnackbarController as a SnackbarEvent. Log-out runs its use case and then calls back. Both run
 * in viewModelScope, so clearing the ViewModel cancels them.
 */
package com.ixderix.balance.settings.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixderix.balance.auth.domain.usecase.LogOutUseCase
import com.ixderix.balance.auth.domain.usecase.SignInWithGoogleUseCase
import com.ixderix.balance.auth.helpers.SignInHelper
import com.ixderix.balance.classes.Response
import com.ixderix.balance.snackbar.presentation.SnackbarController
import com.ixderix.balance.snackbar.presentation.SnackbarEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PreferencesViewModel @Inject constructor(
    private val signInWithGoogleUseCase: SignInWithGoogleUseCase,
    private val logOutUseCase: LogOutUseCase
): ViewModel() {

    fun signInWithGoogle(
        activityContext: Context,
        onFinished: () -> Unit
    ) {
        viewModelScope.launch {
            val response = SignInHelper.getGoogleToken(activityContext)
            when(response) {
                is Response.Error -> {
                    SnackbarController.sendEvent(
                        event = SnackbarEvent(response.exception)
                    )
                    // Ends the coroutine here, so the sign-in use case is never called without a
                    // token and onFinished is skipped.
                    return@launch
                }
                is Response.Success -> {
                    val token = response.data

                    when(val signInResponse = signInWithGoogleUseCase.invoke(token)) {
                        is Response.Error -> {
                            SnackbarController.sendEvent(
                                event = SnackbarEvent(signInResponse.exception)
                            )
                        }
                        is Response.Success -> {
                            // This is the only path where sign-in's onFinished runs: the token and
                            // the sign-in both succeeded.
                            onFinished()
                        }
                    }
                }
            }
        }
    }

    fun logOut(
        onFinished: () -> Unit
    ) {
        viewModelScope.launch {
            logOutUseCase.invoke()
            // The result of invoke is not checked, so onFinished runs whenever invoke returns.
            onFinished()
        }
    }
}
