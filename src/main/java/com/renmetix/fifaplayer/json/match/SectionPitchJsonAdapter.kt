/*
 * Converts SectionPitch to and from a JSON object keyed only by "data", handing the nested value
 * to a SectionData adapter fetched from Moshi once at construction; reading skips unknown keys and
 * builds the object only after the closing brace.
 */
package com.renmetix.fifaplayer.json.match

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SectionPitchJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SectionPitch>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val sectionDataAdapter: JsonAdapter<SectionData> =
      moshi.adapter(SectionData::class.java, emptySet(), "data")

  /**
   * The capacity 34 is the exact length: 21 characters for "GeneratedJsonAdapter(", 12 for
   * "SectionPitch" and 1 for ")".
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SectionPitch").append(')') }

  override fun fromJson(reader: JsonReader): SectionPitch {
    var data_: SectionData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "data" and -1 for any other key; if "data" appears twice the
      // later value wins, and an explicit null throws.
      when (reader.selectName(options)) {
        0 -> data_ = sectionDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SectionPitch(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SectionPitch?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    sectionDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
