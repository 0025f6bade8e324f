/*
 * Moshi adapter that reads and writes LogoutRequestBody as a JSON object with one required string
 * field, redirectUrl. Reading matches names against a prebuilt options table, skips unknown
 * fields, and throws when redirectUrl is null or absent. Writing emits only that field and rejects
 * a null body.
 */
package com.renmetix.androidcore.authentication.internal.logout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

internal class LogoutRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<LogoutRequestBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("redirectUrl")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "redirectUrl")

    override fun toString(): String {
        // 39 is only the builder's starting capacity, not a length limit.
        val sb = StringBuilder(39)
        sb.append("GeneratedJsonAdapter").append('(')
        sb.append("LogoutRequestBody")
        return sb.append(')').toString()
    }

    override fun fromJson(reader: JsonReader): LogoutRequestBody {
        reader.beginObject()
        var redirectUrlValue: String? = null
        while (reader.hasNext()) {
            // selectName gives 0 for "redirectUrl" and -1 for any other name, so
            // {"a":1,"redirectUrl":"x"} skips "a" and then reads "x".
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, while a missing key throws only after the
                // object ends.
                0 -> redirectUrlValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "redirectUrl",
                    "redirectUrl",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key appears twice, the last value read wins.
        return LogoutRequestBody(
            redirectUrl = redirectUrlValue
                ?: throw Util.missingProperty("redirectUrl", "redirectUrl", reader)
        )
    }

    /**
     * Needs a non-null value; callers that must write null have to wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LogoutRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("redirectUrl")
        stringAdapter.toJson(writer, value_.redirectUrl)
        writer.endObject()
    }
}
