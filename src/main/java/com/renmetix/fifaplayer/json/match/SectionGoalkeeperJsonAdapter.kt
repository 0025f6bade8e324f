/*
 * Converts SectionGoalkeeper to and from a JSON object with one required "data" field, which is
 * handed to a GoalkeeperData adapter. fromJson rejects an explicit null at once and fails after
 * the object ends if the key never appeared. Other keys are skipped. toJson writes only the data
 * field.
 */
package com.renmetix.fifaplayer.json.match

import com.renmetix.fifaplayer.json.player.GoalkeeperData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Maps instances of [SectionGoalkeeper] to and from JSON.
 */
class SectionGoalkeeperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SectionGoalkeeper>() {

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The adapter type is non-nullable, which matches the property; null handling is done explicitly
   * in fromJson.
   */
  private val goalkeeperDataAdapter: JsonAdapter<GoalkeeperData> =
      moshi.adapter<GoalkeeperData>(GoalkeeperData::class.java, emptySet(), "data")

  /**
   * A capacity of 39 is 20 + 2 + 17, the length of "GeneratedJsonAdapter(SectionGoalkeeper)".
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter").append('(').append("SectionGoalkeeper").append(')')
  }

  override fun fromJson(reader: JsonReader): SectionGoalkeeper {
    var data: GoalkeeperData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here through unexpectedNull, which reports the property
          // and the reader's path.
          data = goalkeeperDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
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
    return SectionGoalkeeper(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SectionGoalkeeper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    goalkeeperDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
