/*
 * Converts SectionPenaltyShootout to and from a JSON object with one required "data" field, which
 * is delegated whole to a SectionData adapter. The optional section fields inside it are therefore
 * handled by that adapter. fromJson fails on a null or missing data and skips unknown keys.
 */
package com.renmetix.fifaplayer.json.match

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Maps instances of [SectionPenaltyShootout] to and from JSON.
 */
class SectionPenaltyShootoutJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SectionPenaltyShootout>() {

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val sectionDataAdapter: JsonAdapter<SectionData> =
      moshi.adapter<SectionData>(SectionData::class.java, emptySet(), "data")

  /**
   * A capacity of 44 is 20 + 2 + 22, the length of "GeneratedJsonAdapter(SectionPenaltyShootout)".
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter").append('(').append("SectionPenaltyShootout").append(')')
  }

  override fun fromJson(reader: JsonReader): SectionPenaltyShootout {
    var data: SectionData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for data throws immediately instead of leaving the variable null.
          data = sectionDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key check runs only after endObject, so an absent "data" is reported once the
    // whole object has been read.
    return SectionPenaltyShootout(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SectionPenaltyShootout?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // value_.data is non-null by its type, so this writes a full section object.
    sectionDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
