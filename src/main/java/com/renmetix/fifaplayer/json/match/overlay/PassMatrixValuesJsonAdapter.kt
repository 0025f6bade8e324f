/*
 * Reads and writes PassMatrixValues as a JSON object with the keys from, to and count, all three
 * required and non-null. fromJson collects each recognised key into a local variable, skips
 * unknown keys, and builds the object after the closing brace. toJson always writes the three keys
 * in that order.
 */
package com.renmetix.fifaplayer.json.match.overlay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PassMatrixValuesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PassMatrixValues>() {
    private val options: JsonReader.Options = JsonReader.Options.of("from", 
            "to", "count")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, 
            emptySet(), "from")

    /**
     * This is Moshi's built-in Int adapter, so a count that is not a whole number within Int range
     * makes reading fail.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "count")

    /**
     * 38 is the exact length of the result: 21 for the prefix, 16 for "PassMatrixValues" and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PassMatrixValues").append(')') 
    }

    override fun fromJson(reader: JsonReader): PassMatrixValues {
        var from: String? = null
        var to: String? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0, 1 or 2 by position in options, or -1 for any other key; key
            // order does not matter, so {"to":"a","from":"b","count":3} still fills all three.
            when (reader.selectName(options)) {
                0 -> from = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("from", "from", reader)
                1 -> to = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to",
                        "to", reader)
                2 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                        "count", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is absent from the object is detected only here; for example,
        // {"from":"a","to":"b"} passes the loop but then throws missingProperty for count.
        return PassMatrixValues(
            from = from ?: throw Util.missingProperty("from", "from", reader),
            to = to ?: throw Util.missingProperty("to", "to", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PassMatrixValues?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        stringAdapter.toJson(writer, value_.from)
        writer.name("to")
        stringAdapter.toJson(writer, value_.to)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
