// Replacement for Cloud Firestore: the documents a query found, in the query's order.
package com.google.firebase.firestore

class QuerySnapshot internal constructor(private val snapshots: List<QueryDocumentSnapshot>) : Iterable<QueryDocumentSnapshot> {

    /** A one-shot read: every document is an addition. */
    val documentChanges: List<DocumentChange> get() = snapshots.map { DocumentChange(it) }

    override fun iterator(): Iterator<QueryDocumentSnapshot> = snapshots.iterator()

    fun <T> toObjects(clazz: Class<T>): List<T> = snapshots.mapTo(ArrayList()) { it.toObject(clazz) }
}
