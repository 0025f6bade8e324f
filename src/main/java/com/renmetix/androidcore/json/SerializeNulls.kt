/*
 * Defines a JSON qualifier that makes the values it marks write out nulls instead of skipping
 * them. The factory is registered in the shared Moshi. It matches only types that carry the
 * annotation, strips the annotation, and delegates to the next adapter.
 */
package com.renmetix.androidcore.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Type

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializeNulls {
    companion object {
        var JSON_ADAPTER_FACTORY: JsonAdapter.Factory = object : JsonAdapter.Factory {
            override fun create(
                type: Type,
                annotations: Set<Annotation>,
                moshi: Moshi
            ): JsonAdapter<*>? {
                val tag: Set<Annotation>? =
                    Types.nextAnnotations(annotations, SerializeNulls::class.java)
                // When the annotation is absent, the result is null, so Moshi tries other
                // factories.
                return if (tag == null) null else moshi.nextAdapter<Any>(this, type, tag)
                    .serializeNulls()
            }
        }
    }
}
