/*
 * Reads and writes Rings as a JSON object, delegating each value to one of three child adapters
 * resolved from moshi at construction: strings, RingsData and a list of Event. fromJson collects
 * values in locals by name-table index and builds Rings after endObject. toJson writes all seven
 * keys in declaration order. The JSON key personalValue is read into, and written back from, the
 * property personalValues.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RingsJsonAdapter(moshi: Moshi) : JsonAdapter<Rings>() {
  /**
   * Indices 0 to 6 follow this order and drive the when branches; the key here is personalValue,
   * not the property name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "subtitle",
      "personalValue", "positionValue", "competitionValue", "teamValue", "events")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  /**
   * Shared by the four RingsData properties; nested objects go to whatever adapter moshi returns
   * for RingsData.
   */
  private val nullableRingsDataAdapter: JsonAdapter<RingsData?> = moshi.adapter(RingsData::class.java,
      emptySet(), "personalValues")

  /**
   * Built from the parameterized type List<Event> so moshi can pick an adapter for the element
   * type.
   */
  private val nullableListOfEventAdapter: JsonAdapter<List<Event>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java), emptySet(),
      "events")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Rings").append(')') }

  override fun fromJson(reader: JsonReader): Rings {
    var label: String? = null
    var subtitle: String? = null
    var personalValues: RingsData? = null
    var positionValue: RingsData? = null
    var competitionValue: RingsData? = null
    var teamValue: RingsData? = null
    var events: List<Event>? = null
    reader.beginObject()
    // Keys may arrive in any order; a duplicate key keeps the last value and an absent key leaves
    // null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = nullableStringAdapter.fromJson(reader)
        1 -> subtitle = nullableStringAdapter.fromJson(reader)
        2 -> personalValues = nullableRingsDataAdapter.fromJson(reader)
        3 -> positionValue = nullableRingsDataAdapter.fromJson(reader)
        4 -> competitionValue = nullableRingsDataAdapter.fromJson(reader)
        5 -> teamValue = nullableRingsDataAdapter.fromJson(reader)
        6 -> events = nullableListOfEventAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Rings(
        label = label,
        subtitle = subtitle,
        personalValues = personalValues,
        positionValue = positionValue,
        competitionValue = competitionValue,
        teamValue = teamValue,
        events = events
    )
  }

  override fun toJson(writer: JsonWriter, value_: Rings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    // Writes the JSON name, so a parsed object serializes back under the same key it was read
    // from.
    writer.name("personalValue")
    nullableRingsDataAdapter.toJson(writer, value_.personalValues)
    writer.name("positionValue")
    nullableRingsDataAdapter.toJson(writer, value_.positionValue)
    writer.name("competitionValue")
    nullableRingsDataAdapter.toJson(writer, value_.competitionValue)
    writer.name("teamValue")
    nullableRingsDataAdapter.toJson(writer, value_.teamValue)
    writer.name("events")
    nullableListOfEventAdapter.toJson(writer, value_.events)
    writer.endObject()
  }
}
