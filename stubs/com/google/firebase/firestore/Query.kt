// Replacement for Cloud Firestore: a query over the documents of one collection. Filters match
// only values of the bound's type; results come ordered by the orderBy fields (or, with none, by
// the inequality field), then by document id; startAt/endAt cut that order at the given values.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task

open class Query internal constructor(
    internal val path: String,
    private val filters: List<(Map<String, Any?>) -> Boolean> = emptyList(),
    private val orderFields: List<String> = emptyList(),
    private val inequalityField: String? = null,
    private val start: List<Any?>? = null,
    private val end: List<Any?>? = null
) {
    fun whereEqualTo(field: String, value: Any?): Query =
        where { it.containsKey(field) && compareFieldValues(it[field], value) == 0 }

    fun whereLessThanOrEqualTo(field: String, value: Any): Query =
        where(field) { it.containsKey(field) && typeOrder(it[field]) == typeOrder(value) && compareFieldValues(it[field], value) <= 0 }

    fun orderBy(field: String): Query =
        Query(path, filters, orderFields + field, inequalityField, start, end)

    fun startAt(vararg fieldValues: Any?): Query =
        Query(path, filters, orderFields, inequalityField, fieldValues.toList(), end)

    fun endAt(vararg fieldValues: Any?): Query =
        Query(path, filters, orderFields, inequalityField, start, fieldValues.toList())

    fun get(): Task<QuerySnapshot> = task {
        val order = if (orderFields.isEmpty() && inequalityField != null) listOf(inequalityField) else orderFields
        val rows = Store.children(path).entries
            .filter { (_, fields) -> filters.all { it(fields) } && order.all { fields.containsKey(it) } }
            .sortedWith { a, b -> compareRows(order, a.value, b.value).takeIf { it != 0 } ?: compareStrings(a.key, b.key) }
            .filter { (_, fields) ->
                (start == null || compareCursor(order, fields, start) >= 0) &&
                    (end == null || compareCursor(order, fields, end) <= 0)
            }
        QuerySnapshot(rows.map { (id, fields) -> QueryDocumentSnapshot(DocumentReference("$path/$id"), fields) })
    }

    private fun where(inequality: String? = inequalityField, test: (Map<String, Any?>) -> Boolean): Query =
        Query(path, filters + test, orderFields, inequality, start, end)

    private fun compareRows(order: List<String>, a: Map<String, Any?>, b: Map<String, Any?>): Int =
        order.asSequence().map { compareFieldValues(a[it], b[it]) }.firstOrNull { it != 0 } ?: 0

    /** Compares a document's orderBy values with a cursor's values (the cursor may name fewer). */
    private fun compareCursor(order: List<String>, fields: Map<String, Any?>, cursor: List<Any?>): Int =
        order.zip(cursor).asSequence().map { (field, value) -> compareFieldValues(fields[field], value) }.firstOrNull { it != 0 } ?: 0
}
