// Stand-in for Cloud Firestore's class mapping (see FirebaseFirestore.kt): a document is the map
// of an object's bean properties; enums are stored by name and numbers as Long or Double.
package com.google.firebase.firestore

import java.lang.reflect.Modifier

internal object DocumentMapper {
    fun toMap(value: Any): Map<String, Any?> =
        if (value is Map<*, *>) value.entries.associate { it.key.toString() to toStored(it.value) }
        else value.javaClass.methods
            .filter { it.parameterCount == 0 && it.name != "getClass" && !Modifier.isStatic(it.modifiers) }
            .mapNotNull { method ->
                val name = when {
                    method.name.startsWith("get") && method.name.length > 3 -> method.name.substring(3)
                    method.name.startsWith("is") && method.name.length > 2 -> method.name.substring(2)
                    else -> null
                } ?: return@mapNotNull null
                name.replaceFirstChar { it.lowercase() } to toStored(method.invoke(value))
            }.toMap()

    /**
     * A Date, Timestamp or GeoPoint becomes a map of its getters here, while Cloud Firestore
     * stores these as native values.
     */
    fun toStored(value: Any?): Any? = when (value) {
        null, is String, is Boolean, is Long, is Double -> value
        is Int, is Short, is Byte -> (value as Number).toLong()
        is Float -> value.toDouble()
        is Enum<*> -> value.name
        is List<*> -> value.map { toStored(it) }
        else -> toMap(value)
    }

    fun <T> toObject(data: Map<String, Any?>, type: Class<T>): T {
        val instance = type.getDeclaredConstructor().newInstance()
        // Only this class's own fields are set, not inherited ones, and PropertyName annotations
        // are ignored.
        for (field in type.declaredFields) {
            if (Modifier.isStatic(field.modifiers) || !data.containsKey(field.name)) continue
            field.isAccessible = true
            field.set(instance, fromStored(data[field.name], field.type))
        }
        return instance
    }

    @Suppress("UNCHECKED_CAST")
    private fun fromStored(value: Any?, type: Class<*>): Any? = when {
        value == null -> null
        type == Int::class.javaPrimitiveType || type == Int::class.javaObjectType -> (value as Number).toInt()
        type == Long::class.javaPrimitiveType || type == Long::class.javaObjectType -> (value as Number).toLong()
        type == Double::class.javaPrimitiveType || type == Double::class.javaObjectType -> (value as Number).toDouble()
        type.isEnum -> (type.enumConstants as Array<Enum<*>>).first { it.name == value }
        else -> value
    }
}
