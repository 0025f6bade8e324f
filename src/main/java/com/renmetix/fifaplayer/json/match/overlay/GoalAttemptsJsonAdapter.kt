/*
 * Converts GoalAttempts to and from a JSON object, using four Moshi adapters looked up once at
 * construction. fromJson walks the object's names and picks a branch by each name's index in
 * options. It builds the instance after endObject. toJson writes all six names in a fixed order.
 * Only label is checked for null or absence, so JSON with just a label is enough to produce a
 * GoalAttempts.
 */
package com.renmetix.fifaplayer.json.match.overlay

import com.renmetix.fifaplayer.json.match.Attempts
import com.renmetix.fifaplayer.json.player.Event
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class GoalAttemptsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GoalAttempts>() {
  /**
   * Indices 0 to 5 here are the values the when in fromJson switches on, so this order and the
   * branches must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attempts", "label",
      "explanationUrl", "subtitle", "selectionEditionKey", "events")

  private val nullableListOfAttemptsAdapter: JsonAdapter<List<Attempts>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Attempts::class.java), emptySet(),
      "attempts")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "label")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "explanationUrl")

  private val nullableListOfEventAdapter: JsonAdapter<List<Event>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java), emptySet(),
      "events")

  /**
   * Capacity 34 equals 21 for the prefix, 12 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("GoalAttempts").append(')') }

  override fun fromJson(reader: JsonReader): GoalAttempts {
    var attempts: List<Attempts>? = null
    var label: String? = null
    var explanationUrl: String? = null
    var subtitle: String? = null
    var selectionEditionKey: String? = null
    var events: List<Event>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> attempts = nullableListOfAttemptsAdapter.fromJson(reader)
        // An explicit null for label fails at once; for example, {"label":null} throws here before
        // any later names are read.
        1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        2 -> explanationUrl = nullableStringAdapter.fromJson(reader)
        3 -> subtitle = nullableStringAdapter.fromJson(reader)
        4 -> selectionEditionKey = nullableStringAdapter.fromJson(reader)
        5 -> events = nullableListOfEventAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped after its name, so the reader lands on the next name and unknown
          // keys are ignored instead of failing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GoalAttempts(
        attempts = attempts,
        label = label ?: throw Util.missingProperty("label", "label", reader),
        explanationUrl = explanationUrl,
        subtitle = subtitle,
        selectionEditionKey = selectionEditionKey,
        events = events
    )
  }

  override fun toJson(writer: JsonWriter, value_: GoalAttempts?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attempts")
    nullableListOfAttemptsAdapter.toJson(writer, value_.attempts)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("explanationUrl")
    nullableStringAdapter.toJson(writer, value_.explanationUrl)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("selectionEditionKey")
    nullableStringAdapter.toJson(writer, value_.selectionEditionKey)
    writer.name("events")
    // Null lists and strings are passed to their adapters as they are. Whether they show up as
    // JSON null depends on the writer's serializeNulls setting.
    nullableListOfEventAdapter.toJson(writer, value_.events)
    writer.endObject()
  }
}
