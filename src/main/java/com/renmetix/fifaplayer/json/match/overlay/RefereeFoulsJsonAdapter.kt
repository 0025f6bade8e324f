/*
 * Converts a RefereeFouls value to and from a JSON object, using string, nullable-string and
 * parameterized list adapters obtained from the given Moshi instance. fromJson matches each key by
 * its index in the options table and gathers the values in nullable locals. It checks label, fouls
 * and events only after the closing brace, while subtitle and explanationUrl may be null or
 * absent. toJson always writes all five keys, so null optional fields appear as explicit JSON
 * nulls.
 */
package com.renmetix.fifaplayer.json.match.overlay

import com.renmetix.fifaplayer.json.match.Foul
import com.renmetix.fifaplayer.json.player.Event
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RefereeFoulsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RefereeFouls>() {
  /**
   * Indexes 0 to 4 in this list are what the branches of the when in fromJson depend on, so the
   * order must stay in step with them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "subtitle",
      "explanationUrl", "fouls", "events")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  /**
   * This single nullable adapter serves both subtitle and explanationUrl, which is why neither
   * field is rejected when its JSON value is null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subtitle")

  /**
   * The list type is built at runtime with Types.newParameterizedType, so Moshi can resolve the
   * Foul element adapter in spite of erased generics.
   */
  private val listOfFoulAdapter: JsonAdapter<List<Foul>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Foul::class.java), emptySet(), "fouls")

  private val listOfEventAdapter: JsonAdapter<List<Event>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Event::class.java), emptySet(), "events")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RefereeFouls").append(')') }

  public override fun fromJson(reader: JsonReader): RefereeFouls {
    var label: String? = null
    var subtitle: String? = null
    var explanationUrl: String? = null
    var fouls: List<Foul>? = null
    var events: List<Event>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An index of -1 marks an unknown name, which is skipped with its value; a key that repeats
      // replaces the value read earlier.
      when (reader.selectName(options)) {
        0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        1 -> subtitle = nullableStringAdapter.fromJson(reader)
        2 -> explanationUrl = nullableStringAdapter.fromJson(reader)
        3 -> fouls = listOfFoulAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fouls", "fouls",
            reader)
        4 -> events = listOfEventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events",
            "events", reader)
        -1 -> { reader.skipName(); reader.skipValue() }
      }
    }
    reader.endObject()
    // An optional field missing from the JSON stays null here, while a required one ends parsing
    // with missingProperty, for example an object with only label and fouls fails on events.
    return RefereeFouls(
        label = label ?: throw Util.missingProperty("label", "label", reader),
        subtitle = subtitle,
        explanationUrl = explanationUrl,
        fouls = fouls ?: throw Util.missingProperty("fouls", "fouls", reader),
        events = events ?: throw Util.missingProperty("events", "events", reader)
    )
  }

  /**
   * A null value throws here; wrapping the adapter with nullSafe() lets JSON null be written
   * instead.
   */
  public override fun toJson(writer: JsonWriter, value_: RefereeFouls?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("explanationUrl")
    nullableStringAdapter.toJson(writer, value_.explanationUrl)
    writer.name("fouls")
    listOfFoulAdapter.toJson(writer, value_.fouls)
    writer.name("events")
    listOfEventAdapter.toJson(writer, value_.events)
    writer.endObject()
  }
}
