/*
 * Serializes OverlayLineBreaks to a JSON object with a "data" member, handled by the LineBreaks
 * adapter from Moshi, and a "type" string. The options table and both delegate adapters are built
 * once per instance and reused by every fromJson and toJson call. Reading needs "data" and accepts
 * "type" in any order; writing emits both, data first.
 */
package com.renmetix.fifaplayer.json.match.overlay.type

import com.renmetix.fifaplayer.json.match.overlay.LineBreaks
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for marshalling/unmarshalling [OverlayLineBreaks] instances.
 *
 * @see OverlayLineBreaks // for documentation
 */
class OverlayLineBreaksJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OverlayLineBreaks>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "type",
    )
    /**
     * The lookup happens at construction, so a Moshi instance that cannot build a LineBreaks
     * adapter fails here rather than on first use.
     */
    private val lineBreaksAdapter: JsonAdapter<LineBreaks> =
        moshi.adapter(LineBreaks::class.java, emptySet(), "data")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(OverlayLineBreaks)"
    override fun fromJson(reader: JsonReader): OverlayLineBreaks {
        reader.beginObject()
        var data_: LineBreaks? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ = lineBreaksAdapter.fromJson(reader)
                    data_ ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    type ?: throw Util.unexpectedNull("type", "type", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // data_ is still null only when no "data" key appeared; missingProperty reports that case,
        // so input {"type":"x"} fails here.
        return OverlayLineBreaks(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        ).apply {
            // Without "type" in the input, the value OverlayType.LINE_BREAKS.type that the
            // constructor passed to Overlay is kept.
            this.type = type ?: this.type
        }
    }

    override fun toJson(writer: JsonWriter, value_: OverlayLineBreaks?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        lineBreaksAdapter.toJson(writer, value_.data)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
