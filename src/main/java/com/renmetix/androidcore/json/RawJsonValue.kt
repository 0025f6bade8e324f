/*
 * Wraps one raw JSON value and turns it into typed results, giving null or an empty list instead
 * of throwing. Typed parsing serializes the map back to a JSON string and decodes that string with
 * the shared Moshi adapter for the target type.
 */
package com.renmetix.androidcore.json

import android.util.Log

import com.squareup.moshi.JsonAdapter

import java.lang.reflect.Type

import kotlin.reflect.KClass

class RawJsonValue(private val value: JsonValue?) {

    fun isNull(): Boolean = (value == null)

    /**
     * Gives null both for a null value and for a type mismatch. The reified overload logs by
     * default, this one does not. A primitive type (Double::class.java) takes its boxed value.
     */
    fun <T> cast(type: Class<T>, logError: Boolean = false): T? {
        return value?.let {
            // The second test lets a boxed Double match Double::class.javaPrimitiveType.
            if (type.isInstance(it) || it::class.javaPrimitiveType == type) {
                @Suppress("UNCHECKED_CAST")
                it as T
            } else {
                if (logError) Log.w("Parser", "Could not cast ${it.javaClass} ('$value') to type $type")
                null
            }
        }
    }

    inline fun <reified T> cast(logError: Boolean = true): T? = cast(T::class.java, logError)

    fun <T : Any> cast(type: KClass<T>, logError: Boolean = false): T? = cast(type.java, logError)

    @Suppress("UNCHECKED_CAST")
    fun <T> parse(type: Type): T? {
        return if (value != null) {
            nullOnError(true) {
                // Only maps can be parsed. A list or a scalar fails this cast, and nullOnError
                // logs the failure and returns null.
                val str = toJson(value as JsonMap)
                moshiSingleton.adapter<T>(type).fromJson(str)
            }
        } else {
            null
        }
    }

    inline fun <reified T : Any> parse(): T? = parse(T::class.java)

    fun <T> parse(type: Class<T>): T? = parse<T>(type as Type)

    fun parseBoolean(): Boolean? = (value as? Boolean)

    /**
     * A number is truncated, so 2.9 gives 2. A string is parsed strictly, so "2.9" gives null.
     */
    fun parseInt(): Int? = (value as? Number)?.toInt() ?: (value as? String)?.toIntOrNull()

    fun parseFloat(): Float? = (value as? Number)?.toFloat() ?: (value as? String)?.toFloatOrNull()

    fun parseDouble(): Double? = (value as? Number)?.toDouble() ?: (value as? String)?.toDoubleOrNull()

    @Suppress("UNCHECKED_CAST")
    fun <T> parseList(type: Type): List<T> = nullOnError(true) {
        // Each element must be a map. An element that fails is dropped, so three elements with one
        // bad one give two results. A value that is not a list gives an empty list.
        val list = value as List<Map<String, Any?>>
        val adapter: JsonAdapter<T?> = moshiSingleton.adapter(type)

        list.mapNotNull { map ->
            nullOnError(true) { adapter.fromJson(toJson(map)) }
        }
    } ?: emptyList()

    inline fun <reified T> parseList(): List<T> = parseList(T::class.java)

    fun <T> parseList(type: Class<T>): List<T> = parseList<T>(type as Type)

    /**
     * This only checks that the value is a List, not the types of its elements. An empty list
     * gives null.
     */
    fun <T> parseNonEmptyList(): List<T>? = cast<List<T>>()?.takeIf { it.isNotEmpty() }

    private fun toJson(rawJson: JsonMap): String = moshiSingleton.adapter<Any>(rawJsonType).toJson(rawJson)
}
