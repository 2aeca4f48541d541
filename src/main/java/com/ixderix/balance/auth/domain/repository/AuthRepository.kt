/*
 * Contract for the auth data layer. Sign-in, log-out and premium updates return a Response of
 * Unit, and appFlow supplies a stream of AppState, each wrapped in Response.
 */
package com.ixderix.balance.auth.domain.repository

import com.google.firebase.auth.AuthCredential
import com.ixderix.balance.app.presentation.viewmodel.AppState
import com.ixderix.balance.classes.Response
import kotlinx.coroutines.flow.Flow

interface AuthRepository {
    suspend fun signInWithGoogle(authCredential: AuthCredential): Response<Unit>
    suspend fun signInAsGuest(): Response<Unit>
    suspend fun appFlow(): Flow<Response<AppState>>
    suspend fun logOut(): Response<Unit>
    suspend fun updatePremiumPurchased(): Response<Unit>
}
