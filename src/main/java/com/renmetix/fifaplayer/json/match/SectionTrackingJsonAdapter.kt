/*
 * Converts SectionTracking to and from a JSON object whose sole known key is "data", handing the
 * nested value to a SectionData adapter that Moshi supplies once at construction and reusing it
 * for every call.
 */
package com.renmetix.fifaplayer.json.match

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SectionTrackingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SectionTracking>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val sectionDataAdapter: JsonAdapter<SectionData> =
      moshi.adapter(SectionData::class.java, emptySet(), "data")

  /**
   * Capacity 37 is the exact length: 21 for "GeneratedJsonAdapter(", 15 for "SectionTracking", 1
   * for ")".
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SectionTracking").append(')') }

  override fun fromJson(reader: JsonReader): SectionTracking {
    var data_: SectionData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For input with "data" given twice the second object replaces the first; {"data":null}
        // throws instead.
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
    return SectionTracking(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SectionTracking?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The name must be written before its value, and both inside beginObject and endObject, or the
    // writer rejects the sequence.
    writer.beginObject()
    writer.name("data")
    sectionDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
