// Stand-in for Firebase Authentication (not served by any registry here), with only the members
// the app calls: anonymous and Google-credential sign-in, linking, sign-out and state listeners.
// Users live in memory for the life of the process.
package com.google.firebase.auth

import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

class FirebaseAuth private constructor() {
    private val mainThread = Handler(Looper.getMainLooper())
    private val listeners = CopyOnWriteArrayList<AuthStateListener>()
    // One user per Google account, keyed by the ID token's subject.
    internal val googleUsers = mutableMapOf<String, FirebaseUser>()

    var currentUser: FirebaseUser? = null
        private set

    val uid: String? get() = currentUser?.uid

    fun signInAnonymously(): Task<AuthResult> =
        signIn(FirebaseUser(this, newUid(), true))

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val subject = credential.subject()
            ?: return Tasks.forException(FirebaseAuthException("The supplied auth credential is malformed."))
        return signIn(synchronized(googleUsers) {
            googleUsers.getOrPut(subject) {
                FirebaseUser(this, newUid(), false)
            }
        })
    }

    private fun newUid() = UUID.randomUUID().toString().replace("-", "").take(28)

    fun signOut() {
        currentUser = null
        notifyListeners()
    }

    fun addAuthStateListener(listener: AuthStateListener) {
        listeners.add(listener)
        mainThread.post { if (listener in listeners) listener.onAuthStateChanged(this) }
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners.remove(listener)
    }

    private fun signIn(user: FirebaseUser): Task<AuthResult> {
        currentUser = user
        notifyListeners()
        return Tasks.forResult(AuthResult(user))
    }

    internal fun notifyListeners() {
        listeners.forEach { listener -> mainThread.post { if (listener in listeners) listener.onAuthStateChanged(this) } }
    }

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    companion object {
        private val shared by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}

class FirebaseUser internal constructor(
    private val auth: FirebaseAuth,
    val uid: String,
    isAnonymous: Boolean,
) {
    var isAnonymous: Boolean = isAnonymous
        private set

    /** Links a Google account to this user, who keeps the uid; fails when another user holds it. */
    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> {
        val subject = credential.subject()
            ?: return Tasks.forException(FirebaseAuthException("The supplied auth credential is malformed."))
        synchronized(auth.googleUsers) {
            val owner = auth.googleUsers[subject]
            if (owner != null && owner !== this) {
                return Tasks.forException(FirebaseAuthException("This credential is already associated with a different user account."))
            }
            auth.googleUsers[subject] = this
        }
        isAnonymous = false
        auth.notifyListeners()
        return Tasks.forResult(AuthResult(this))
    }
}

class AuthResult internal constructor(val user: FirebaseUser?)

open class AuthCredential internal constructor(internal val idToken: String?) {
    /** The Google account's id: the "sub" claim of the ID token's payload. */
    internal fun subject(): String? = try {
        val payload = idToken!!.split(".")[1]
        JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
            .getString("sub")
    } catch (e: Exception) {
        null
    }
}

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(idToken)
}

class FirebaseAuthException(message: String) : Exception(message)
