// Replacement for Cloud Firestore: a collection path; a query over all of its documents.
package com.google.firebase.firestore

class CollectionReference internal constructor(path: String) : Query(path) {

    fun document(documentPath: String): DocumentReference = DocumentReference("$path/$documentPath")
}
