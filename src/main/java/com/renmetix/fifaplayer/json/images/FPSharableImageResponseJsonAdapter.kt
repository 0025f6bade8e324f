/*
 * Converts FPSharableImageResponse to and from a JSON object whose only recognised key is
 * personImages. The list goes through a List<FPSharableImage> adapter that Moshi resolves from a
 * parameterized type, so each element follows the image adapter's own rules. Unknown keys are
 * skipped, and fromJson throws if personImages is null or missing.
 */
package com.renmetix.fifaplayer.json.images

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FPSharableImageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FPSharableImageResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("personImages")

    /**
     * Built once at construction, and the parameterized type keeps the element type so that Moshi
     * can look up an adapter for FPSharableImage items.
     */
    private val listOfFPSharableImageAdapter: JsonAdapter<List<FPSharableImage>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FPSharableImage::class.java),
        emptySet(), "personImages")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("FPSharableImageResponse").append(')') }

    override fun fromJson(reader: JsonReader): FPSharableImageResponse {
        var personImages: List<FPSharableImage>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> personImages = this.listOfFPSharableImageAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("personImages", "personImages", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty JSON array is accepted and yields an empty list; only a missing or null
        // personImages fails here.
        return FPSharableImageResponse(
            personImages = personImages ?: throw Util.missingProperty("personImages",
                "personImages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FPSharableImageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("personImages")
        this.listOfFPSharableImageAdapter.toJson(writer, value_.personImages)
        writer.endObject()
    }
}
