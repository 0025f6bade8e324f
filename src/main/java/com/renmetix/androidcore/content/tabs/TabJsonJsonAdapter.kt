/*
 * Reads and writes TabJson with Moshi, matching the six known keys by their position in options
 * and passing each value to the adapter for its type. fromJson gathers the fields into locals and
 * builds the object only after the JSON object closes. toJson writes every key, including null
 * values.
 */
package com.renmetix.androidcore.content.tabs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TabJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TabJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "type", "icon",
      "selectedIcon", "iconSize", "params")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val tabTypeAdapter: JsonAdapter<TabType> = moshi.adapter(TabType::class.java, emptySet(),
      "type")

  /**
   * The boxed Integer type lets iconSize be null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "iconSize")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "params")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("TabJson").append(')') }

  override fun fromJson(reader: JsonReader): TabJson {
    var title: String? = null
    var type: TabType? = null
    var icon: String? = null
    var selectedIcon: String? = null
    var iconSize: Int? = null
    var params: Map<String, Any>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, so the order of the names there must match
      // these branches.
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        // An explicit null for type fails here, while a missing type fails after the object is
        // read. Every other field may be null or absent.
        1 -> type = tabTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> icon = nullableStringAdapter.fromJson(reader)
        3 -> selectedIcon = nullableStringAdapter.fromJson(reader)
        4 -> iconSize = nullableIntAdapter.fromJson(reader)
        5 -> params = nullableMapOfStringAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values are skipped, so extra fields do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TabJson(
        title = title,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        icon = icon,
        selectedIcon = selectedIcon,
        iconSize = iconSize,
        params = params
    )
  }

  override fun toJson(writer: JsonWriter, value_: TabJson?) {
    // Writing a null TabJson is rejected, and the message suggests nullSafe for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("type")
    tabTypeAdapter.toJson(writer, value_.type)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("selectedIcon")
    nullableStringAdapter.toJson(writer, value_.selectedIcon)
    writer.name("iconSize")
    nullableIntAdapter.toJson(writer, value_.iconSize)
    writer.name("params")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.params)
    writer.endObject()
  }
}
