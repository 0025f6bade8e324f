package com.renmetix.androidcore.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads the dates the platform sends in any of its forms: "yyyy-MM-dd HH:mm:ss" (UTC, the
 * platform's own form), the same without seconds or time, RFC 3339 ("2020-05-01T10:00:00.000Z"),
 * or epoch milliseconds. Writes the platform form.
 */
class DateFigureItOutAdapter : JsonAdapter<Date>() {

    @FromJson
    override fun fromJson(reader: JsonReader): Date? = when (reader.peek()) {
        JsonReader.Token.NULL -> reader.nextNull()
        JsonReader.Token.NUMBER -> Date(reader.nextLong())
        else -> reader.nextString().let { parse(it) ?: throw JsonDataException("Unknown date '$it' at ${reader.path}") }
    }

    override fun toJson(writer: JsonWriter, value: Date?) {
        if (value == null) writer.nullValue() else writer.value(format(value))
    }

    companion object {
        private val patterns = listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd")

        private fun formatter(pattern: String) =
            SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC"); isLenient = false }

        fun format(date: Date): String = formatter(patterns[0]).format(date)

        /**
         * Null when the text fits none of the forms.
         */
        fun parse(text: String): Date? {
            val value = text.trim()
            value.toLongOrNull()?.let { return Date(it) }
            if (value.contains('T')) {
                return runCatching { Rfc3339DateJsonAdapter().fromJsonValue(value) }.getOrNull()
            }
            return patterns.firstNotNullOfOrNull { pattern ->
                val position = ParsePosition(0)
                formatter(pattern).parse(value, position)?.takeIf { position.index == value.length }
            }
        }
    }
}
