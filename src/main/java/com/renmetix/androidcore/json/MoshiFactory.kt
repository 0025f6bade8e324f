/*
 * Builds the Moshi instance that all the JSON helpers share. It registers the null-serializing
 * qualifier factory and adapters for TabType and Date. moshiSingleton creates it on first access.
 */
package com.renmetix.androidcore.json

import com.renmetix.androidcore.content.tabs.TabType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import java.util.Date

object MoshiFactory {

    fun create(): Moshi {
        return Moshi.Builder()
            .add(SerializeNulls.JSON_ADAPTER_FACTORY)
            .add(TabType::class.java, TabType.typeAdapter)
            .add(Date::class.java, DateFigureItOutAdapter().nullSafe())
            .build()
    }
}

inline fun <reified T> Moshi.adapter(): JsonAdapter<T> = adapter(T::class.java)

@get:JvmName("moshiSingletonInstance")
val moshiSingleton: Moshi by lazy(LazyThreadSafetyMode.PUBLICATION) {
    MoshiFactory.create()
}

fun getMoshiSingleton(): Moshi = moshiSingleton

/**
 * Encodes text as a JSON string literal with quotes and escapes, so a"b becomes "a\"b".
 */
fun formatJsonString(value: String): String = moshiSingleton.adapter<String>().toJson(value)
