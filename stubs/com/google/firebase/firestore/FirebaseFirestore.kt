// Replacement for Cloud Firestore: a small in-process document database (see Store.kt). Documents
// are field maps at slash-separated paths ("utenti/{uid}/clienti/{id}"); reads and writes answer
// with real play-services Tasks, already completed.
package com.google.firebase.firestore

class FirebaseFirestore private constructor() {

    fun collection(collectionPath: String): CollectionReference = CollectionReference(collectionPath)

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}
