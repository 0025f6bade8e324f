/*
 * Converts ConversationProperties to and from a JSON object with the optional keys name and image,
 * and skips any other keys. name uses the plain nullable String adapter. image uses, for both
 * reading and writing, the adapter that the given Moshi supplies for the SerializeNulls qualifier.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.renmetix.androidcore.json.SerializeNulls
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConversationPropertiesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConversationProperties>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "image")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")
  private val nullableStringAtSerializeNullsAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(SerializeNulls()), "image")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ConversationProperties").append(')') }

  override fun fromJson(reader: JsonReader): ConversationProperties {
    reader.beginObject()
    var name: String? = null
    var image: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing key and a JSON null both leave the field null, and when a key repeats, its
        // last value wins.
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> image = nullableStringAtSerializeNullsAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConversationProperties(
        name = name,
        image = image
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConversationProperties?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("image")
    // How a null image is written depends on the qualified adapter, not on this class.
    nullableStringAtSerializeNullsAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
