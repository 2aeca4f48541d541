// Stand-in for Cloud Firestore's queries and references (see FirebaseFirestore.kt).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val path: String,
    private val filters: List<(Map<String, Any?>) -> Boolean> = emptyList(),
    private val order: Pair<String, Direction>? = null,
    private val limit: Long? = null,
) {
    enum class Direction { ASCENDING, DESCENDING }

    private fun where(field: String, test: (Int?) -> Boolean, value: Any?) = Query(
        firestore, path, filters + { data -> test(compareStored(data[field], DocumentMapper.toStored(value))) }, order, limit
    )

    /**
     * A null value also matches documents that lack the field, since a missing entry reads as
     * null; Cloud Firestore matches only documents whose field is stored as null.
     */
    fun whereEqualTo(field: String, value: Any?) = where(field, { it == 0 }, value)

    fun whereGreaterThanOrEqualTo(field: String, value: Any) = where(field, { it != null && it >= 0 }, value)

    fun whereLessThanOrEqualTo(field: String, value: Any) = where(field, { it != null && it <= 0 }, value)

    fun orderBy(field: String, direction: Direction = Direction.ASCENDING) =
        Query(firestore, path, filters, field to direction, limit)

    fun limit(limit: Long) = Query(firestore, path, filters, order, limit)

    fun get(): Task<QuerySnapshot> = Tasks.forResult(run())

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        firestore.listen(this, listener)

    internal fun run(): QuerySnapshot {
        var documents = firestore.documents(path).filter { (_, data) -> filters.all { it(data) } }
        order?.let { (field, direction) ->
            val sorted = documents.sortedWith { a, b -> compareStored(a.second[field], b.second[field]) ?: 0 }
            documents = if (direction == Direction.ASCENDING) sorted else sorted.reversed()
        }
        limit?.let { documents = documents.take(it.toInt()) }
        return QuerySnapshot(documents.map { (id, data) -> QueryDocumentSnapshot(DocumentReference(firestore, path, id), data) })
    }

    /** Orders stored values as Firestore does within one type: numbers by value, strings lexically. */
    private fun compareStored(a: Any?, b: Any?): Int? = when {
        a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
        a is String && b is String -> a.compareTo(b)
        a is Boolean && b is Boolean -> a.compareTo(b)
        a == null && b == null -> 0
        else -> if (a == b) 0 else null
    }
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) :
    Query(firestore, path) {

    fun document(): DocumentReference = DocumentReference(firestore, path, firestore.newId())

    fun document(documentPath: String) = DocumentReference(firestore, path, documentPath)
}

class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    internal val collection: String,
    val id: String,
) {
    fun set(data: Any): Task<Void> = firestore.write(collection, id, DocumentMapper.toMap(data))

    fun update(field: String, value: Any?): Task<Void> = update(mapOf(field to value))

    /** Fails, like Firestore, when the document does not exist. */
    fun update(data: Map<String, Any?>): Task<Void> {
        val current = firestore.read(collection, id)
            ?: return Tasks.forException(FirebaseFirestoreException("NOT_FOUND: No document to update: $collection/$id"))
        return firestore.write(collection, id, current + data.mapValues { DocumentMapper.toStored(it.value) })
    }

    fun delete(): Task<Void> = firestore.write(collection, id, null)
}

class WriteBatch internal constructor(private val firestore: FirebaseFirestore) {
    private val deletes = mutableListOf<DocumentReference>()

    fun delete(documentRef: DocumentReference): WriteBatch = apply { deletes.add(documentRef) }

    fun commit(): Task<Void> {
        deletes.forEach { it.delete() }
        return Tasks.forResult(null)
    }
}
