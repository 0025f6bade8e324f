/*
 * Reads and writes Widgets as a JSON object holding only a type key, and hands that value to the
 * WidgetType adapter that Moshi resolves. fromJson always builds the base Widgets class and
 * ignores every other key in the object.
 */
package com.renmetix.fifaplayer.json.match

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WidgetsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Widgets>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val widgetTypeAdapter: JsonAdapter<WidgetType> = moshi.adapter(WidgetType::class.java,
      emptySet(), "type")

  /**
   * The capacity of 29 is the length of GeneratedJsonAdapter(Widgets).
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Widgets").append(')') }

  override fun fromJson(reader: JsonReader): Widgets {
    var type: WidgetType? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = widgetTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"type":"pitch","x":2}, x is skipped and the result carries whatever the WidgetType
    // adapter returned, while an object with no type key throws missingProperty.
    return Widgets(
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Widgets?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    widgetTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
