/*
 * Serialises SectionTiles as a JSON object with one "data" key whose value goes through a
 * SectionData adapter from Moshi; fromJson tolerates extra keys, while toJson writes only "data".
 */
package com.renmetix.fifaplayer.json.match

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SectionTilesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SectionTiles>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val sectionDataAdapter: JsonAdapter<SectionData> =
      moshi.adapter(SectionData::class.java, emptySet(), "data")

  /**
   * 34 is the exact result length: 21 for "GeneratedJsonAdapter(", 12 for "SectionTiles", 1 for
   * ")".
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SectionTiles").append(')') }

  override fun fromJson(reader: JsonReader): SectionTiles {
    var data_: SectionData? = null
    reader.beginObject()
    while (reader.hasNext()) {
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
    // An object with no "data" key, such as {} or {"other":1}, throws here after the unknown key
    // has been skipped.
    return SectionTiles(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SectionTiles?) {
    if (value_ == null) {
      // A null value throws NullPointerException before anything is written to the writer.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    sectionDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
