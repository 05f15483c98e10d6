// Replacement for Cloud Firestore: the one in-process store (document path -> fields), the value
// ordering Firestore uses in queries, and the Task wrapping of every operation.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

internal object Store {
    private val documents = HashMap<String, Map<String, Any?>>()

    @Synchronized fun get(path: String): Map<String, Any?>? = documents[path]

    @Synchronized fun put(path: String, fields: Map<String, Any?>) {
        documents[path] = fields
    }

    @Synchronized fun remove(path: String) {
        documents.remove(path)
    }

    /** The documents directly inside a collection, by id. */
    @Synchronized fun children(collectionPath: String): Map<String, Map<String, Any?>> =
        documents.filterKeys { it.substringBeforeLast('/') == collectionPath }
            .mapKeys { it.key.substringAfterLast('/') }
}

/** Runs an operation now: its value completes the Task, its exception fails it. */
internal fun <T> task(operation: () -> T): Task<T> =
    try {
        Tasks.forResult(operation())
    } catch (e: Exception) {
        Tasks.forException(e)
    }

/** Runs a write now: the Task completes without a value, or fails with its exception. */
internal fun done(operation: () -> Unit): Task<Void> =
    try {
        operation()
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

/** Firestore's order of values: null < booleans < numbers < strings < anything else. */
internal fun compareFieldValues(a: Any?, b: Any?): Int {
    val byType = typeOrder(a).compareTo(typeOrder(b))
    if (byType != 0) return byType
    return when (a) {
        is Boolean -> a.compareTo(b as Boolean)
        is Long -> if (b is Long) a.compareTo(b) else a.toDouble().compareTo((b as Number).toDouble())
        is Number -> a.toDouble().compareTo((b as Number).toDouble())
        is String -> compareStrings(a, b as String)
        else -> 0
    }
}

internal fun typeOrder(value: Any?): Int = when (value) {
    null -> 0
    is Boolean -> 1
    is Number -> 2
    is String -> 3
    else -> 4
}

/** Strings compare by Unicode code point (the order of their UTF-8 bytes), as in Firestore. */
internal fun compareStrings(a: String, b: String): Int {
    var i = 0
    var j = 0
    while (i < a.length && j < b.length) {
        val ca = a.codePointAt(i)
        val cb = b.codePointAt(j)
        if (ca != cb) return ca.compareTo(cb)
        i += Character.charCount(ca)
        j += Character.charCount(cb)
    }
    return (i < a.length).compareTo(j < b.length)
}
