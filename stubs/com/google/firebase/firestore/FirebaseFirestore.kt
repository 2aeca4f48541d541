// Stand-in for Cloud Firestore (not served by any registry here): an in-process document store
// with only the members the app calls. Documents live in memory for the life of the process.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseFirestore private constructor() {
    private val collections = mutableMapOf<String, LinkedHashMap<String, Map<String, Any?>>>()
    private val listeners = mutableListOf<SnapshotListener>()
    private val mainThread = Handler(Looper.getMainLooper())

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    fun batch() = WriteBatch(this)

    internal fun newId() = UUID.randomUUID().toString().replace("-", "").take(20)

    internal fun read(collection: String, id: String): Map<String, Any?>? =
        synchronized(this) { collections[collection]?.get(id) }

    internal fun documents(collection: String): List<Pair<String, Map<String, Any?>>> =
        synchronized(this) { collections[collection]?.toList() ?: emptyList() }

    /** Writes (or deletes, with null) one document, then tells the listeners of its collection. */
    internal fun write(collection: String, id: String, data: Map<String, Any?>?): Task<Void> {
        synchronized(this) {
            val documents = collections.getOrPut(collection) { LinkedHashMap() }
            if (data == null) documents.remove(id) else documents[id] = data
        }
        synchronized(listeners) { listeners.filter { it.query.path == collection } }.forEach(::deliver)
        return Tasks.forResult(null)
    }

    internal fun listen(query: Query, listener: EventListener<QuerySnapshot>): ListenerRegistration {
        val registration = SnapshotListener(query, listener)
        synchronized(listeners) { listeners.add(registration) }
        deliver(registration)
        return ListenerRegistration {
            synchronized(listeners) { listeners.remove(registration) }
            registration.removed = true
        }
    }

    // Fires on the main thread, as Firestore does, whenever the query's result has changed.
    private fun deliver(registration: SnapshotListener) {
        val snapshot = registration.query.run()
        if (snapshot.contents == registration.lastContents) return
        registration.lastContents = snapshot.contents
        mainThread.post { if (!registration.removed) registration.listener.onEvent(snapshot, null) }
    }

    private class SnapshotListener(val query: Query, val listener: EventListener<QuerySnapshot>) {
        var lastContents: List<Pair<String, Map<String, Any?>>>? = null
        @Volatile var removed = false
    }

    companion object {
        private val shared by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = shared
    }
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestoreException(message: String) : Exception(message)
