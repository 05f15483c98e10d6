// Replacement for Cloud Firestore: the fields of one document as read (null when it does not exist).
package com.google.firebase.firestore

open class DocumentSnapshot internal constructor(val reference: DocumentReference, private val fields: Map<String, Any?>?) {

    val id: String get() = reference.id

    fun exists(): Boolean = fields != null

    fun get(field: String): Any? = fields?.get(field)

    open fun <T> toObject(valueType: Class<T>): T? = fields?.let { CustomClassMapper.toObject(it, valueType) }
}
