/*
 * Runs two sign-in flows in viewModelScope: a guest sign-in, and a Google sign-in that first
 * fetches a token with SignInHelper and then hands it to the use case. In the Google flow, a
 * failure at either step is sent to SnackbarController. On success, both flows log the same "sign"
 * analytics event before calling onFinished.
 */
package com.ixderix.balance.auth.presentation.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import com.ixderix.balance.auth.domain.usecase.SignInAsGuestUseCase
import com.ixderix.balance.auth.domain.usecase.SignInWithGoogleUseCase
import com.ixderix.balance.auth.helpers.SignInHelper
import com.ixderix.balance.classes.Response
import com.ixderix.balance.snackbar.presentation.SnackbarController
import com.ixderix.balance.snackbar.presentation.SnackbarEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val signInAsGuestUseCase: SignInAsGuestUseCase,
    private val signInWithGoogleUseCase: SignInWithGoogleUseCase,
    private val firebaseAnalytics: FirebaseAnalytics
) : ViewModel() {

    fun signInAsGuest(onFinished: (() -> Unit)) {
        viewModelScope.launch {
            // The block logs the analytics event first and only then calls onFinished.
            signInAsGuestUseCase().collectResponseOnSuccess {
                firebaseAnalytics.logEvent("sign") {
                    // The Google flow logs the same event name with "false", so this parameter is
                    // the only thing that tells guest and Google sign-ins apart.
                    param("anon", "true")
                }
                onFinished.invoke()
            }
        }
    }

    /**
     * The context is used only to fetch the Google token, and the work runs in viewModelScope, so
     * it stops if the view model is cleared.
     */
    fun signInWithGoogle(activityContext: Context, onFinished: (() -> Unit)) {
        viewModelScope.launch {
            SignInHelper.getGoogleToken(context = activityContext).let { tokenResponse ->
                when (tokenResponse) {
                    is Response.Error -> {
                        // When getting the token fails, the sign-in use case is never called and
                        // onFinished is not called, so the caller stays where it is.
                        SnackbarController.sendEvent(
                            SnackbarEvent(tokenResponse.exception)
                        )
                    }
                    is Response.Success -> {
                        // The token from tokenResponse.data is the only input to the use case.
                        signInWithGoogleUseCase(tokenResponse.data).let { signInResult ->
                            when (signInResult) {
                                is Response.Error -> {
                                    SnackbarController.sendEvent(
                                        SnackbarEvent(signInResult.exception)
                                    )
                                }
                                is Response.Success -> {
                                    firebaseAnalytics.logEvent("sign") {
                                        param("anon", "false")
                                    }
                                    // onFinished runs only after both the token step and the
                                    // sign-in step succeed.
                                    onFinished.invoke()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
