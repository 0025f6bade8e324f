/*
 * Type aliases give names to Moshi's untyped JSON trees. Lookups walk nested maps along dotted
 * paths and wrap the result in RawJsonValue. The merge functions deep-copy each map and fold the
 * copies into one accumulator, recursing wherever both sides hold a map.
 */
package com.renmetix.androidcore.json

import com.squareup.moshi.Types

import java.lang.reflect.Type

typealias JsonValue = Any
typealias JsonMap = Map<String, JsonValue?>
typealias JsonList = List<JsonValue?>
typealias MutableJsonMap = MutableMap<String, JsonValue?>
typealias RawJson = JsonMap

@get:JvmName("rawJsonTypeInstance")
val rawJsonType: Type = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)

fun getRawJsonType(): Type = rawJsonType

// With splitPath, walks nested maps along a dot-separated path.
@Suppress("UNCHECKED_CAST")
fun <T> JsonMap.find(path: String, splitPath: Boolean = true): T? {
    var value: T?
    if (splitPath) {
        // For {"a":{"b":1}}, the path "a.b" gives 1. "a.b.c" gives null, because 1 is not a map. A
        // key that itself contains a dot needs splitPath = false.
        val keys = path.split('.')
        var node: Any? = this
        for (key in keys) {
            node = try {
                (node as? JsonMap)?.get(key)
            } catch (e: ClassCastException) {
                null
            }
            if (node == null) {
                break
            }
        }
        if (node == null) {
            return null
        }
        // This cast is unchecked, so a wrong T only fails later, where the caller uses the value.
        value = node as T
    } else {
        value = get(path) as T?
    }

    return value
}

@Suppress("UNCHECKED_CAST")
fun Map<*, *>.valueAt(path: String, splitPath: Boolean = true): RawJsonValue {
    return RawJsonValue((this as JsonMap).find<JsonValue>(path, splitPath))
}

// The same helpers in the call form that takes the receiver as first argument.
@Suppress("UNCHECKED_CAST")
@JvmName("valueAtIn")
fun valueAt(json: Map<*, *>?, path: String, splitPath: Boolean = true): RawJsonValue =
    RawJsonValue((json as JsonMap?)?.find<JsonValue>(path, splitPath))

@JvmName("sortedOf")
fun sorted(json: JsonMap): JsonMap = json.sorted()

@JvmName("mergeAll")
fun merge(list: List<JsonMap>): JsonMap = list.merge()

@JvmName("mergeAllRight")
fun mergeRight(list: List<JsonMap>): JsonMap = list.mergeRight()

@Suppress("UNCHECKED_CAST")
fun JsonMap.sorted(): JsonMap =
    toSortedMap().map {
        val value = it.value
        it.key to if (value is Map<*, *>) (value as JsonMap).sorted() else value
    }.toMap()

/**
 * Later maps win. For [{a:{x:1,y:2}}, {a:{y:3}}] the result is {a:{x:1,y:3}}. A list with one
 * entry is returned as is, without a copy.
 */
fun List<JsonMap>.merge(): JsonMap {
    return when {
        isEmpty() -> emptyMap()
        size == 1 -> first()
        else -> {
            val acc = mutableMapOf<String, Any?>()
            for (element in this) {
                // The copy is needed because innerMerge stores nested maps in acc and later
                // mutates them. Copying makes them mutable and leaves the caller's maps unchanged.
                innerMerge(element.copy(), acc)
            }

            acc
        }
    }
}

/**
 * Iterating in reverse makes earlier maps win. For the same input as merge, the result is
 * {a:{x:1,y:2}}.
 */
fun List<JsonMap>.mergeRight(): JsonMap {
    return when {
        isEmpty() -> emptyMap()
        size == 1 -> first()
        else -> {
            val acc = mutableMapOf<String, Any?>()
            for (element in this.asReversed()) {
                innerMerge(element.copy(), acc)
            }

            acc
        }
    }
}

/**
 * A map merges into a map that is already there. In any other case the new value replaces the old
 * one, including a scalar that replaces a map or a map that replaces a scalar.
 */
@Suppress("UNCHECKED_CAST")
private fun innerMerge(element: JsonMap, accumulator: MutableJsonMap) {
    for ((key, value) in element) {
        if (value is Map<*, *>) {
            val previous = accumulator[key]

            if (previous is Map<*, *>) {
                innerMerge(value as JsonMap, previous as MutableJsonMap)
            } else {
                accumulator[key] = value
            }
        } else {
            accumulator[key] = value
        }
    }
}

/**
 * Only nested maps are copied deeply. Lists and other values are shared with the source.
 */
@Suppress("UNCHECKED_CAST")
fun JsonMap.copy(): MutableJsonMap {
    val result = mutableMapOf<String, Any?>()
    for ((key, value) in this) {
        if (value is Map<*, *>) {
            result[key] = (value as JsonMap).copy()
        } else {
            result[key] = value
        }
    }
    return result
}
