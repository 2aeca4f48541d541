/*
 * Gets a Google ID token through Credential Manager and turns it into an AuthCredential for
 * FirebaseAuth, which callers can pass to SignInWithGoogleUseCase. Any exception from the request
 * or the conversion, such as the user cancelling, comes back as Response.Error and is not thrown.
 */
package com.ixderix.balance.auth.helpers

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.GoogleAuthProvider
import com.ixderix.balance.R
import com.ixderix.balance.classes.Response

object SignInHelper {
    suspend fun getGoogleToken(context: Context): Response<AuthCredential> {
        return try {
            val credentialManager = CredentialManager.create(context = context)
            // The ID token is issued for this server client ID, which is read from resources.
            val webClientId = context.getString(R.string.web_client_id)

            // Accounts that were not authorized before are also offered, and auto-select may skip
            // the picker when one account qualifies.
            val googleIdOption = GetGoogleIdOption.Builder()
                .setFilterByAuthorizedAccounts(false)
                .setServerClientId(webClientId)
                .setAutoSelectEnabled(true)
                .build()

            val request = GetCredentialRequest.Builder()
                .addCredentialOption(googleIdOption)
                .build()

            val response = credentialManager.getCredential(context = context, request = request)
            val credential = response.credential
            // If the returned data is not a valid Google ID token, createFrom throws, and the
            // catch turns that into Response.Error.
            val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(data = credential.data)
            // Null access token: only the ID token is used.
            val firebaseAuthCredential = GoogleAuthProvider.getCredential(googleIdTokenCredential.idToken, null)

            Response.Success(firebaseAuthCredential)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }
}
