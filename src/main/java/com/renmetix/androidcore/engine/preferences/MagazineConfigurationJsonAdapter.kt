/*
 * Reads and writes MagazineConfiguration as a JSON object with four string fields: platform,
 * magazineId, apiKey and login.
 */
package com.renmetix.androidcore.engine.preferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MagazineConfigurationJsonAdapter(
  @Suppress("UNUSED_PARAMETER") moshi: Moshi
) : JsonAdapter<MagazineConfiguration>() {
  private val options: JsonReader.Options = JsonReader.Options.of("platform", "magazineId", "apiKey", "login")

  override fun toString(): String = "GeneratedJsonAdapter(MagazineConfiguration)"

  override fun fromJson(reader: JsonReader): MagazineConfiguration {
    // Slots follow the order of options: 0 is platform, 1 magazineId, 2 apiKey and 3 login.
    // Unknown names are skipped, and an explicit null leaves its slot null.
    val values = arrayOfNulls<String>(4)
    reader.beginObject()
    while (reader.hasNext()) {
      val index = reader.selectName(options)
      if (index == -1) {
        reader.skipName()
        reader.skipValue()
      } else if (reader.peek() == JsonReader.Token.NULL) {
        reader.nextNull<Unit>()
      } else {
        values[index] = reader.nextString()
      }
    }
    reader.endObject()
    // An absent platform keeps the build's default one.
    val default = MagazineConfiguration()
    return MagazineConfiguration(values[0] ?: default.platform, values[1], values[2], values[3])
  }

  override fun toJson(writer: JsonWriter, value: MagazineConfiguration?) {
    if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    // Null fields are handed to the writer as null. Reading them back, whether written as null or
    // left out, yields null again.
    writer.name("platform").value(value.platform)
    writer.name("magazineId").value(value.magazineId)
    writer.name("apiKey").value(value.apiKey)
    writer.name("login").value(value.login)
    writer.endObject()
  }
}
