/*
 * Converts Foul to and from JSON with Moshi. fromJson accepts the three keys in any order, skips
 * others and then requires both coordinates. toJson writes side, foulX and foulY in that order.
 */
package com.renmetix.fifaplayer.json.match

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FoulJsonAdapter(moshi: Moshi) : JsonAdapter<Foul>() {

    /**
     * Index order matches the when branches below: 0 is side, 1 is foulX, 2 is foulY.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("side", "foulX", "foulY")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "side")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter<Float>(Float::class.java, emptySet(), "foulX")

    override fun toString(): String = "GeneratedJsonAdapter(Foul)"

    override fun fromJson(reader: JsonReader): Foul {
        var side: String? = null
        var foulX: Float? = null
        var foulY: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Side stays null whether it is absent or given as JSON null.
                0 -> side = nullableStringAdapter.fromJson(reader)
                // A JSON null coordinate throws here, while an absent one throws missingProperty
                // when Foul is built.
                1 -> foulX = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("foulX", "foulX", reader)
                2 -> foulY = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("foulY", "foulY", reader)
            }
        }
        reader.endObject()
        // For {"foulX":1.5,"foulY":2} the result is Foul(side=null, foulX=1.5f, foulY=2f), and
        // leaving out foulY throws.
        return Foul(
            side = side,
            foulX = foulX ?: throw Util.missingProperty("foulX", "foulX", reader),
            foulY = foulY ?: throw Util.missingProperty("foulY", "foulY", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Foul?) {
        // Null is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("side")
        nullableStringAdapter.toJson(writer, value_.side)
        writer.name("foulX")
        floatAdapter.toJson(writer, value_.foulX)
        writer.name("foulY")
        floatAdapter.toJson(writer, value_.foulY)
        writer.endObject()
    }
}
