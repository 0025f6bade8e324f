/*
 * Reads and writes OverlayHeatmap as a JSON object holding a "data" member and a "type" string.
 * The data member is handled by the Heatmap adapter taken from Moshi at construction. Parsing
 * requires data, treats type as optional and ignores unknown members. Writing emits data then type
 * and refuses a null value.
 */
package com.renmetix.fifaplayer.json.match.overlay.type

import com.renmetix.fifaplayer.json.match.overlay.Heatmap
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for marshalling/unmarshalling [OverlayHeatmap] instances.
 *
 * @see OverlayHeatmap // for documentation
 */
class OverlayHeatmapJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OverlayHeatmap>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "type",
    )
    private val heatmapAdapter: JsonAdapter<Heatmap> =
        moshi.adapter(Heatmap::class.java, emptySet(), "data")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(OverlayHeatmap)"
    override fun fromJson(reader: JsonReader): OverlayHeatmap {
        reader.beginObject()
        var data_: Heatmap? = null
        var type: String? = null
        // If a key repeats, each occurrence is parsed and the last one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ = heatmapAdapter.fromJson(reader)
                    data_ ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    type ?: throw Util.unexpectedNull("type", "type", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the unmatched key and skipValue its
                    // whole value, including nested objects or arrays, so the loop resumes at the
                    // next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OverlayHeatmap(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        ).apply {
            // OverlayHeatmap passes OverlayType.HEATMAP.type to Overlay, so input like
            // {"data":{...}} with no type keeps that value; a supplied type, even a different
            // string, overrides it.
            this.type = type ?: this.type
        }
    }

    override fun toJson(writer: JsonWriter, value_: OverlayHeatmap?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        heatmapAdapter.toJson(writer, value_.data)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
