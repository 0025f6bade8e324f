/*
 * Reads and writes SectionRadar as a JSON object with a single "data" key, delegating the Radar
 * inside to an adapter that Moshi supplies once at construction, with no qualifier annotations.
 */
package com.renmetix.fifaplayer.json.match

import com.renmetix.fifaplayer.json.player.Radar
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SectionRadarJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SectionRadar>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val radarAdapter: JsonAdapter<Radar> = moshi.adapter(Radar::class.java, emptySet(),
      "data")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SectionRadar").append(')') }

  override fun fromJson(reader: JsonReader): SectionRadar {
    var data_: Radar? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = radarAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping only the name would leave its value to be read as the next key, so both are
          // skipped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after endObject, so a missing "data" key throws only once the whole object has
    // been read, including any duplicate or unknown keys.
    return SectionRadar(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SectionRadar?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    radarAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
