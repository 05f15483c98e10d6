// Replacement for Cloud Firestore: one document of a QuerySnapshot's changes.
package com.google.firebase.firestore

class DocumentChange internal constructor(val document: QueryDocumentSnapshot)
