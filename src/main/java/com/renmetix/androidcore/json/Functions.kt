/*
 * Wraps parsing and serializing through the shared Moshi instance so that any thrown error becomes
 * a null result. The string-to-map and map- or list-to-string helpers all go through nullOnError,
 * and the @JvmName forms give Java callers plain static names for the same calls.
 */
package com.renmetix.androidcore.json

import android.util.Log

import com.squareup.moshi.JsonAdapter

/**
 * Catches Throwable, so errors as well as exceptions turn into null. Logging happens only when
 * logError is true.
 */
inline fun <T> nullOnError(
    logError: Boolean = false,
    producer: () -> T?
): T? = try {
    producer()
} catch (t: Throwable) {
    if (logError) Log.w("Functions", "Error caught", t)
    null
}

@Suppress("UNCHECKED_CAST")
fun String.toRawJson(): Map<String, Any>? =
    nullOnError { moshiSingleton.adapter<Any?>(rawJsonType).fromJson(this) as Map<String, Any>? }

@JvmName("rawJsonOf")
fun toRawJson(json: String): Map<String, Any>? = json.toRawJson()

@JvmName("jsonStringOf")
fun toJsonString(json: JsonMap?): String? = json?.toJsonString()

@JvmName("jsonStringOfList")
fun toJsonString(json: JsonList?): String? = json?.toJsonString()

fun JsonMap.toJsonString(): String? = nullOnError {
    val adapter: JsonAdapter<Map<*, *>> = moshiSingleton.adapter()
    adapter.toJson(this)
}

fun JsonList.toJsonString(): String? = nullOnError {
    val adapter: JsonAdapter<List<*>> = moshiSingleton.adapter()
    adapter.toJson(this)
}
