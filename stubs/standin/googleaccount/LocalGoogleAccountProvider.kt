// Stand-in for the Google account provider of Google Play services, which this host lacks.
// Credential Manager finds it through the manifest (androidx.credentials.CREDENTIAL_PROVIDER_KEY)
// and calls it; it answers a GetGoogleIdOption with a Google ID token credential for one local
// test account. The token is an unsigned JWT whose "sub" claim names the account.
package standin.googleaccount

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import android.util.Base64
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.concurrent.Executor
import org.json.JSONObject

class LocalGoogleAccountProvider(context: Context) : CredentialProvider {

    override fun isAvailableOnDevice() = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val option = request.credentialOptions.filterIsInstance<GetGoogleIdOption>().firstOrNull()
        executor.execute {
            if (option == null) {
                callback.onError(NoCredentialException("No Google ID option in the request"))
            } else {
                // Every Google ID option gets the same account; settings such as
                // filterByAuthorizedAccounts and nonce are ignored, and the cancellation signal is
                // never checked.
                val credential = GoogleIdTokenCredential.Builder()
                    .setId(EMAIL)
                    .setDisplayName(NAME)
                    .setIdToken(idToken(option.serverClientId))
                    .build()
                callback.onResult(GetCredentialResponse(credential))
            }
        }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) {
        executor.execute { callback.onError(CreateCredentialUnsupportedException()) }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) {
        executor.execute { callback.onResult(null) }
    }

    private fun idToken(audience: String): String {
        fun part(json: JSONObject) = Base64.encodeToString(
            json.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )
        val header = JSONObject().put("alg", "none").put("typ", "JWT")
        // Unlike a Google ID token, this one has no signature and no iss, iat or exp claims, so a
        // server that verifies tokens would reject it.
        val payload = JSONObject().put("sub", SUBJECT).put("email", EMAIL).put("name", NAME).put("aud", audience)
        return "${part(header)}.${part(payload)}."
    }

    /** The manifest entry that carries the provider's name; never started. */
    class MetadataHolder : Service() {
        override fun onBind(intent: Intent?) = null
    }

    companion object {
        const val SUBJECT = "100000000000000000001"
        const val EMAIL = "balance.tester@example.com"
        const val NAME = "Balance Tester"
    }
}
