/*
 * Keeps app-wide session flags (premium, logged in, anonymous) in a StateFlow for the UI to
 * observe, filled from a flow that is collected for as long as the view model lives. Two actions,
 * marking premium as purchased and Google sign-in, each run in viewModelScope and log an analytics
 * event from inside collectResponseOnSuccess. A failed Google token fetch is shown through the
 * SnackbarController.
 */
package com.ixderix.balance.app.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.ixderix.balance.app.domain.usecase.GetAppFlowUseCase
import com.ixderix.balance.auth.domain.usecase.PremiumPurchasedUseCase
import com.ixderix.balance.auth.domain.usecase.SignInWithGoogleUseCase
import com.ixderix.balance.auth.helpers.SignInHelper
import com.ixderix.balance.classes.Response
import com.ixderix.balance.snackbar.presentation.SnackbarController
import com.ixderix.balance.snackbar.presentation.SnackbarEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AppViewModel @Inject constructor(
    getAppFlowUseCase: GetAppFlowUseCase,
    private val premiumPurchasedUseCase: PremiumPurchasedUseCase,
    private val signInWithGoogleUseCase: SignInWithGoogleUseCase,
    private val firebaseAnalytics: FirebaseAnalytics
) : ViewModel() {

    /**
     * Private mutable source. Outside code only sees the read-only view below, so only this class
     * changes the flags.
     */
    private val _state = MutableStateFlow(AppState())
    val state: StateFlow<AppState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            // collectLatest cancels work on an older emission when a newer one arrives. Collection
            // stops when viewModelScope is cancelled.
            getAppFlowUseCase().collectLatest { response ->
                response.collectResponseOnSuccess {
                    val data = it.data
                    // update applies the copy atomically, so any AppState fields not set here keep
                    // their current values.
                    _state.update { state ->
                        state.copy(
                            isPremium = data.isPremium,
                            isLoggedIn = data.isLoggedIn,
                            isAnonymous = data.isAnonymous,
                        )
                    }
                }
            }
        }
    }

    fun updatePremiumPurchased() {
        viewModelScope.launch {
            val result = premiumPurchasedUseCase()
            result.collectResponseOnSuccess {
                // Logs the event with an empty parameter bundle.
                firebaseAnalytics.logEvent("premium_purchased", ParametersBuilder().bundle)
            }
        }
    }

    // Google sign-in: fetches a Google credential, then signs in with it
    fun signInWithGoogle(activityContext: Context, onFinished: () -> Unit) {
        viewModelScope.launch {
            val tokenResponse = SignInHelper.getGoogleToken(activityContext)

            // On an error, the snackbar shows the exception and return@launch ends the coroutine.
            // Neither the use case nor onFinished runs on that path.
            val token = when (tokenResponse) {
                is Response.Error -> {
                    SnackbarController.sendEvent(SnackbarEvent(tokenResponse.exception))
                    return@launch
                }
                is Response.Success -> tokenResponse.data
            }
            val result = signInWithGoogleUseCase(token)

            result.collectResponseOnSuccess {
                firebaseAnalytics.logEvent(
                    "sign",
                    ParametersBuilder().apply { param("anon", "false") }.bundle
                )
                // onFinished is only called from this block, after the sign-in event is logged.
                onFinished()
            }
        }
    }
}
