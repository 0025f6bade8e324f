package com.renmetix.androidcore.engine

import com.squareup.moshi.Moshi
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * If annotations do not contain [@Json][Json], the equivalent of calling
 * toString(); if annotations does contain `@Json`, use Moshi to serialize as JSON.
 *
 */
internal class MoshiStringConverterFactory(private val moshi: Moshi) : Converter.Factory() {

    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        // Returning null lets Retrofit try the next factory and then its default toString()
        // conversion.
        if (annotations.none { it is Json }) {
            return null // Let the default toString() conversion deal with this.
        }

        // A Moshi adapter for the parameter's declared type is looked up on every conversion.
        return Converter<Any, String> { value ->
            (moshi.adapter<Any>(type)).toJson(value)
        }
    }
}
