/*
 * Saves each new push messaging token issued to this device onto the signed-in user's Firestore
 * document, along with the time it was stored.
 */
package com.ixderix.balance.notifications.domain

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessagingService
import com.ixderix.balance.classes.DatabaseCollections

class NotificationsService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        // Without a signed-in user the token is dropped and never saved.
        val uid = FirebaseAuth.getInstance().uid ?: return

        super.onNewToken(token)
        // Firestore update fails when the user document is missing, and that failure is only
        // printed.
        FirebaseFirestore.getInstance().collection(DatabaseCollections.USERS).document(uid)
            .update(
                mapOf(
                    "messagingToken" to token,
                    "timeStampToken" to System.currentTimeMillis()
                )
            )
            .addOnSuccessListener {
                println("FCM: added token: $token")
            }
            .addOnFailureListener {
                println("FCM: EXCEPTION: ${it.message}")
            }
    }
}
