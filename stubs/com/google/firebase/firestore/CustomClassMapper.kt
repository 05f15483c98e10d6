// Replacement for Cloud Firestore: turns model objects into stored field maps and back. Objects
// become maps of their fields (Int/Long -> Long, Float/Double -> Double, lists and maps converted
// element by element); toObject builds the class through its no-arg constructor and sets the fields
// it finds, converting numbers to the field's type. A value of the wrong type throws.
package com.google.firebase.firestore

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Reads and writes every non-static, non-transient declared field, private ones included, whereas
 * Firestore's own mapper goes through public fields and getters/setters. Short and Byte values are
 * widened to Long here, where Firestore's mapper throws for numbers of those types.
 */
internal object CustomClassMapper {

    @Suppress("UNCHECKED_CAST")
    fun toMap(data: Any): Map<String, Any?> =
        serialize(data) as? Map<String, Any?> ?: throw IllegalArgumentException("Invalid data. Data must be a Map or a custom object, but it was ${data.javaClass.name}")

    private fun serialize(value: Any?): Any? = when (value) {
        null, is String, is Boolean -> value
        is Int, is Long, is Short, is Byte -> (value as Number).toLong()
        is Number -> value.toDouble()
        is Map<*, *> -> value.entries.associate { it.key.toString() to serialize(it.value) }
        is Collection<*> -> value.map { serialize(it) }
        else -> fields(value.javaClass).associate { it.name to serialize(it.get(value)) }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> toObject(fields: Map<String, Any?>, valueType: Class<T>): T = deserialize(fields, valueType) as T

    private fun deserialize(value: Any?, type: Type): Any? {
        if (value == null) return null
        if (type is ParameterizedType) {
            val raw = type.rawType as Class<*>
            val args = type.actualTypeArguments
            return when {
                Collection::class.java.isAssignableFrom(raw) ->
                    (value as? List<*> ?: fail(value, raw)).mapTo(ArrayList()) { deserialize(it, args[0]) }
                Map::class.java.isAssignableFrom(raw) ->
                    (value as? Map<*, *> ?: fail(value, raw)).entries.associateTo(HashMap()) { it.key to deserialize(it.value, args[1]) }
                else -> deserialize(value, raw)
            }
        }
        val cls = type as Class<*>
        return when (cls) {
            String::class.java -> value as? String ?: fail(value, cls)
            Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType -> value as? Boolean ?: fail(value, cls)
            Int::class.javaObjectType, Int::class.javaPrimitiveType -> (value as? Number ?: fail(value, cls)).toInt()
            Long::class.javaObjectType, Long::class.javaPrimitiveType -> (value as? Number ?: fail(value, cls)).toLong()
            Double::class.javaObjectType, Double::class.javaPrimitiveType -> (value as? Number ?: fail(value, cls)).toDouble()
            Float::class.javaObjectType, Float::class.javaPrimitiveType -> (value as? Number ?: fail(value, cls)).toFloat()
            Any::class.java -> value
            else -> when {
                cls.isInstance(value) -> value
                value is Map<*, *> -> {
                    val target = cls.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
                    for (field in fields(cls)) {
                        if (value.containsKey(field.name)) field.set(target, deserialize(value[field.name], field.genericType))
                    }
                    target
                }
                else -> fail(value, cls)
            }
        }
    }

    private fun fail(value: Any, type: Class<*>): Nothing =
        throw RuntimeException("Could not deserialize object. Failed to convert value of type ${value.javaClass.name} to ${type.simpleName}")

    /** The instance fields of a class and its superclasses. */
    private fun fields(cls: Class<*>): List<Field> =
        generateSequence(cls) { it.superclass }.takeWhile { it != Any::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic }
            .onEach { it.isAccessible = true }
            .toList()
}
