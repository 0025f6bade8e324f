/*
 * Converts ConversationUpdateResponse to and from a JSON object with one optional key, mdate, and
 * skips any other keys on read.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class ConversationUpdateResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConversationUpdateResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mdate")

  /**
   * The date format, for both reading and writing, is whatever the Date adapter from the given
   * Moshi uses, and that lookup runs when this adapter is built.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "mdate")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ConversationUpdateResponse").append(')') }

  override fun fromJson(reader: JsonReader): ConversationUpdateResponse {
    var mdate: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing mdate and an explicit null both give a null mdate, so callers cannot tell the
        // two apart.
        0 -> mdate = nullableDateAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConversationUpdateResponse(mdate = mdate)
  }

  override fun toJson(writer: JsonWriter, value_: ConversationUpdateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mdate")
    // If the writer does not serialize nulls, a null mdate may be left out of the output entirely.
    nullableDateAdapter.toJson(writer, value_.mdate)
    writer.endObject()
  }
}
