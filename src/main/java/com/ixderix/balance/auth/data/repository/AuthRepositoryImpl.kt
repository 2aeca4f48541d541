/*
 * Signs users in with Firebase Authentication, either through a Google credential or anonymously,
 * and then makes sure Firestore holds a user document and a starting streak for that uid. appFlow
 * turns two listeners into one stream of AppState: the auth-state listener tracks login and
 * anonymity, and a per-user snapshot listener tracks premium. Both listeners change one shared
 * appState and emit it. updatePremiumPurchased writes the premium flag, which reaches callers
 * through the user snapshot listener.
 */
package com.ixderix.balance.auth.data.repository

import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.ixderix.balance.app.presentation.viewmodel.AppState
import com.ixderix.balance.auth.data.model.User
import com.ixderix.balance.auth.domain.repository.AuthRepository
import com.ixderix.balance.classes.DatabaseCollections
import com.ixderix.balance.classes.Response
import com.ixderix.balance.classes.utils.DateUtils
import com.ixderix.balance.snackbar.domain.model.ExceptionResponse
import com.ixderix.balance.snackbar.domain.model.ResponseMessage
import com.ixderix.balance.streaks.data.model.Streak

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await

class AuthRepositoryImpl @Inject constructor(
    private val firestore: FirebaseFirestore,
    private val auth: FirebaseAuth
) : AuthRepository {

    override suspend fun signInWithGoogle(authCredential: AuthCredential): Response<Unit> {
        try {
            val authResult = suspendCancellableCoroutine { continuation ->
                if (auth.currentUser?.isAnonymous == true) {
                    auth.currentUser!!.linkWithCredential(authCredential)
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                continuation.resume(task.result!!)
                            } else {
                                // Firebase may fail a task without an exception, so AUTH_ERROR
                                // stands in to make sure the coroutine always resumes.
                                continuation.resumeWithException(task.exception ?: ExceptionResponse(ResponseMessage.AUTH_ERROR))
                            }
                        }
                } else {
                    auth.signInWithCredential(authCredential)
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                continuation.resume(task.result!!)
                            } else {
                                continuation.resumeWithException(task.exception ?: ExceptionResponse(ResponseMessage.AUTH_ERROR))
                            }
                        }
                }
            }
            // If the result has no user, this returns an error before any Firestore write.
            val userId = authResult.user?.uid ?: return Response.Error(ExceptionResponse(ResponseMessage.AUTH_ERROR))
            return registerToDb(userId)
        } catch (e: Exception) {
            return Response.Error(e)
        }
    }

    private suspend fun registerToDb(userId: String): Response<Unit> {
        try {
            // The lookup matches the userId field, not the document id. A returning or newly
            // linked user is found here and gets no second streak.
            val user = firestore.collection(DatabaseCollections.USERS).whereEqualTo("userId", userId).get().await()

            if (!user.isEmpty) {
                return Response.Success(Unit)
            }

            val userRef = firestore.collection(DatabaseCollections.USERS).document(userId)
            // The user document's id is the uid itself.
            userRef.set(User(userId)).await()

            val streakRef = firestore.collection(DatabaseCollections.STREAKS).document()
            val today = DateUtils.getToday()
            streakRef.set(Streak(userId, today, 0)).await()

            return Response.Success(Unit)
        } catch (e: Exception) {
            return Response.Error(e)
        }

    }

    override suspend fun signInAsGuest(): Response<Unit> {
        try {
            val authResult = auth.signInAnonymously().await()
            val userId = authResult.user?.uid ?: return Response.Error(ExceptionResponse(ResponseMessage.AUTH_ERROR))
            return registerToDb(userId)
        } catch (e: Exception) {
            return Response.Error(e)
        }
    }

    /**
     * appState is local to each collector. Both listeners below copy it forward, so each emission
     * includes the latest fields from both sources.
     */
    override suspend fun appFlow(): Flow<Response<AppState>> = callbackFlow {
        var appState = AppState()

        fun emitState() {
            trySend(Response.Success(appState))
        }

        // Listen for updates of the signed-in user's document; the auth listener below moves this
        // listener to each newly signed-in user
        fun listenToUser() = auth.uid?.let {
            // Returns null when nobody is signed in, so userListener is cleared after sign-out.
            firestore.collection(DatabaseCollections.USERS).whereEqualTo("userId", it)
                .addSnapshotListener { value, error ->
                    if (error != null) {
                        trySend(Response.Error(error))
                        return@addSnapshotListener
                    }

                    // If no matching document exists yet, nothing is emitted and the previous
                    // state stays.
                    val user = value?.firstOrNull()?.toObject(User::class.java)
                    user?.let {
                        // The positional arguments fill AppState's first two properties in
                        // declaration order.
                        appState = appState.copy(it.premium, true)
                        emitState()
                    }
                }
        }

        var userId: String? = null
        var userListener: ListenerRegistration? = null

        // Listen for auth state changes
        val authListener = FirebaseAuth.AuthStateListener {
            // The listener is replaced only when the uid changes. Linking a guest to Google keeps
            // the uid, so premium is kept and only isAnonymous flips from true to false.
            if (it.uid != userId) {
                // Another user, or none: the previous user's premium no longer applies
                userId = it.uid
                userListener?.remove()
                userListener = listenToUser()
                appState = appState.copy(isPremium = false)
            }
            appState = appState.copy(
                isLoggedIn = it.uid != null,
                isAnonymous = it.currentUser?.isAnonymous == true
            )
            emitState()
        }

        // Firebase calls the listener once on registration, so collectors get the current auth
        // state straight away.
        auth.addAuthStateListener(authListener)

        // Remove listeners when flow is cancelled
        awaitClose {
            // Both registrations must be removed here. Otherwise Firebase keeps calling into a
            // closed channel.
            userListener?.remove()
            auth.removeAuthStateListener(authListener)
        }
    }

    override suspend fun logOut(): Response<Unit> {
        // Signing out fires the auth listener in appFlow, which drops the user listener, resets
        // premium and emits a logged-out state.
        auth.signOut()
        return Response.Success(Unit)
    }

    override suspend fun updatePremiumPurchased(): Response<Unit> {
        try {
            val userId = auth.uid ?: return Response.Error(ExceptionResponse(ResponseMessage.AUTH_ERROR))
            val user = firestore.collection(DatabaseCollections.USERS).whereEqualTo("userId", userId).get().await()

            // A signed-in user without a Firestore document is reported as AUTH_ERROR.
            val userDoc = user.firstOrNull() ?: return Response.Error(ExceptionResponse(ResponseMessage.AUTH_ERROR))
            val userObj = userDoc.toObject(User::class.java)

            // The whole user object is written back with premium set to true. The open snapshot
            // listener in appFlow then emits the new premium value.
            firestore.collection(DatabaseCollections.USERS).document(userDoc.id).set(userObj.copy(premium = true))
            return Response.Success(Unit)
        } catch (e: Exception) {
            return Response.Error(e)

        }
    }
}
