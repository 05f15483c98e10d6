// Replacement for Cloud Firestore: one document path; set stores the object's fields (replacing
// the document), get reads it, delete removes it. Sub-collections live under the document's path.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task

class DocumentReference internal constructor(private val path: String) {

    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String): CollectionReference = CollectionReference("$path/$collectionPath")

    fun set(data: Any): Task<Void> = done { Store.put(path, CustomClassMapper.toMap(data)) }

    fun get(): Task<DocumentSnapshot> = task { DocumentSnapshot(this, Store.get(path)) }

    fun delete(): Task<Void> = done { Store.remove(path) }
}
