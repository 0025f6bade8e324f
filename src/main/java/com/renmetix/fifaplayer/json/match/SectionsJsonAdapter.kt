/*
 * Converts Sections to and from a JSON object with the keys label and widgets. Each value is
 * handed to an adapter fetched from Moshi when this adapter is built. Reading gathers both values
 * into nullable locals and builds Sections only after the object closes, so a missing key is
 * reported once the whole object has been consumed.
 */
package com.renmetix.fifaplayer.json.match

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SectionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Sections>() {
  /**
   * selectName returns 0 for label, 1 for widgets and -1 for any other key, and the when branches
   * below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "widgets")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val listOfWidgetsAdapter: JsonAdapter<List<Widgets>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Widgets::class.java), emptySet(),
      "widgets")

  /**
   * The capacity of 30 is the exact length of GeneratedJsonAdapter(Sections).
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Sections").append(')') }

  override fun fromJson(reader: JsonReader): Sections {
    var label: String? = null
    var widgets: List<Widgets>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("label", "label", reader)
        1 -> widgets = listOfWidgetsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("widgets", "widgets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key given as null throws unexpectedNull inside the loop, an absent key throws
    // missingProperty here, and a repeated key keeps its last value.
    return Sections(
        label = label ?: throw Util.missingProperty("label", "label", reader),
        widgets = widgets ?: throw Util.missingProperty("widgets", "widgets", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Sections?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("widgets")
    listOfWidgetsAdapter.toJson(writer, value_.widgets)
    writer.endObject()
  }
}
