/*
 * Reads and writes SectionBallPossession as a JSON object with one required "data" key. The value
 * is delegated to Moshi's BallPossession adapter, and any other keys are skipped.
 */
package com.renmetix.fifaplayer.json.match

import com.renmetix.fifaplayer.json.player.BallPossession
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SectionBallPossessionJsonAdapter(moshi: Moshi) : JsonAdapter<SectionBallPossession>() {
  private val options = JsonReader.Options.of("data")
  private val ballPossessionAdapter: JsonAdapter<BallPossession> =
      moshi.adapter(BallPossession::class.java, emptySet(), "data")

  /**
   * Capacity 43 is the exact length: 21 chars for "GeneratedJsonAdapter(", 21 for
   * "SectionBallPossession" and 1 for ")".
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("SectionBallPossession").append(')')
  }

  override fun fromJson(reader: JsonReader): SectionBallPossession {
    var `data_`: BallPossession? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null under "data" throws at once, naming property data_ and JSON key data.
        0 -> `data_` = ballPossessionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The widget type comes from the Widgets constructor, so only data is passed here; an absent
    // "data" key throws.
    return SectionBallPossession(
      data = `data_` ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SectionBallPossession?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Only the data key is written; the widget type is not emitted.
    writer.name("data")
    ballPossessionAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
