/*
 * Converts a GoalEvent to and from a JSON object with four keys using Moshi. fromJson reads each
 * known key into a local variable through the matching delegate adapter, skips unknown keys, and
 * builds the GoalEvent only after the object is closed. toJson writes the same four keys in a
 * fixed order. personShirtName is the only required field: an explicit null or a missing key
 * throws.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoalEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GoalEvent>() {
  /**
   * The order of these names fixes the indices 0 to 3 that selectName returns and that fromJson
   * switches on, so the two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayMinute", "personShirtName",
      "eventType", "label")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "displayMinute")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "personShirtName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "eventType")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("GoalEvent").append(')') }

  override fun fromJson(reader: JsonReader): GoalEvent {
    var displayMinute: Int? = null
    var personShirtName: String? = null
    var eventType: String? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> displayMinute = nullableIntAdapter.fromJson(reader)
        // An explicit JSON null throws right here, before the rest of the object is read.
        1 -> personShirtName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personShirtName", "personShirtName", reader)
        2 -> eventType = nullableStringAdapter.fromJson(reader)
        3 -> label = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys return -1. Both the name and its value must be consumed, or the next
          // hasNext and selectName would read out of step.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing personShirtName throws missingProperty. If a key appears twice, its last value
    // wins.
    return GoalEvent(
        displayMinute = displayMinute,
        personShirtName = personShirtName ?: throw Util.missingProperty("personShirtName", "personShirtName", reader),
        eventType = eventType,
        label = label
    )
  }

  override fun toJson(writer: JsonWriter, value_: GoalEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayMinute")
    nullableIntAdapter.toJson(writer, value_.displayMinute)
    writer.name("personShirtName")
    stringAdapter.toJson(writer, value_.personShirtName)
    writer.name("eventType")
    nullableStringAdapter.toJson(writer, value_.eventType)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }
}
