/*
 * Reads and writes RadarValue as a JSON object. fromJson matches each key against a fixed name
 * table and collects values in locals before building the object. toJson always writes the same
 * four keys in order, using two child adapters taken from moshi at construction.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RadarValueJsonAdapter(moshi: Moshi) : JsonAdapter<RadarValue>() {
  /**
   * Position in this list is the index selectName returns, so it must stay in step with the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label",
      "playerValue",
      "positionValue",
      "competitionValue")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  /**
   * Shared by all three Int properties, not just playerValue.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "playerValue")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("RadarValue").append(')') }

  override fun fromJson(reader: JsonReader): RadarValue {
    var label: String? = null
    var playerValue: Int? = null
    var positionValue: Int? = null
    var competitionValue: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a missing key leaves its local null, e.g.
      // {"label":"A","label":"B"} gives label B.
      when (reader.selectName(options)) {
        0 -> label = nullableStringAdapter.fromJson(reader)
        1 -> playerValue = nullableIntAdapter.fromJson(reader)
        2 -> positionValue = nullableIntAdapter.fromJson(reader)
        3 -> competitionValue = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the value of an unmatched key so the reader moves on to the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RadarValue(
        label = label,
        playerValue = playerValue,
        positionValue = positionValue,
        competitionValue = competitionValue
    )
  }

  override fun toJson(writer: JsonWriter, value_: RadarValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("playerValue")
    nullableIntAdapter.toJson(writer, value_.playerValue)
    writer.name("positionValue")
    nullableIntAdapter.toJson(writer, value_.positionValue)
    writer.name("competitionValue")
    nullableIntAdapter.toJson(writer, value_.competitionValue)
    writer.endObject()
  }
}
