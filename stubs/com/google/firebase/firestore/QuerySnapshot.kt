// Stand-in for Cloud Firestore's snapshots (see FirebaseFirestore.kt).
package com.google.firebase.firestore

open class DocumentSnapshot internal constructor(
    val reference: DocumentReference,
    internal val data: Map<String, Any?>,
) {
    val id: String get() = reference.id

    /**
     * Never gives null here; Cloud Firestore gives null for a snapshot of a missing document.
     */
    open fun <T> toObject(valueType: Class<T>): T? = DocumentMapper.toObject(data, valueType)
}

class QueryDocumentSnapshot internal constructor(reference: DocumentReference, data: Map<String, Any?>) :
    DocumentSnapshot(reference, data) {

    override fun <T> toObject(valueType: Class<T>): T = DocumentMapper.toObject(data, valueType)
}

class QuerySnapshot internal constructor(private val results: List<QueryDocumentSnapshot>) :
    Iterable<QueryDocumentSnapshot> {

    internal val contents = results.map { it.id to it.data }

    val isEmpty: Boolean get() = results.isEmpty()

    val documents: List<DocumentSnapshot> get() = results

    override fun iterator() = results.iterator()

    fun <T> toObjects(clazz: Class<T>): List<T> = results.map { it.toObject(clazz) }
}
