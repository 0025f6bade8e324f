/*
 * Reads and writes FPSharableImage as a JSON object with two string fields, passing each value
 * through one String adapter taken from the Moshi instance. fromJson matches keys by their
 * position in the options list, skips unknown keys, and throws if either field is null or absent.
 * toJson writes both keys in a fixed order and rejects a null value.
 */
package com.renmetix.fifaplayer.json.images

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FPSharableImageJsonAdapter(moshi: Moshi) : JsonAdapter<FPSharableImage>() {
    /**
     * The order here fixes the when branches below: index 0 is thumbnailUrl and index 1 is
     * transformUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("thumbnailUrl", "transformUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "thumbnailUrl")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("FPSharableImage").append(')') }

    override fun fromJson(reader: JsonReader): FPSharableImage {
        var thumbnailUrl: String? = null
        var transformUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key outside options, and a repeated key simply
            // overwrites the earlier value.
            when (reader.selectName(this.options)) {
                0 -> thumbnailUrl = this.stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("thumbnailUrl", "thumbnailUrl", reader)
                1 -> transformUrl = this.stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("transformUrl", "transformUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so a key missing from the object raises
        // missingProperty, while an explicit JSON null has already raised unexpectedNull.
        return FPSharableImage(
            thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl",
                "thumbnailUrl", reader),
            transformUrl = transformUrl ?: throw Util.missingProperty("transformUrl",
                "transformUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FPSharableImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thumbnailUrl")
        this.stringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("transformUrl")
        this.stringAdapter.toJson(writer, value_.transformUrl)
        writer.endObject()
    }
}
