/*
 * Reads and writes RingsData as a JSON object through a single nullable Float adapter from moshi,
 * shared by all three properties. fromJson gathers values in locals keyed by a name table and
 * builds the object at the end. toJson writes the three keys in a fixed order.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RingsDataJsonAdapter(moshi: Moshi) : JsonAdapter<RingsData>() {
  /**
   * Index order here is what selectName returns and must match the 0 to 2 branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nominatorValue",
      "denominatorValue",
      "percentage")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "nominatorValue")

  /**
   * Capacity 31 is exactly the length of GeneratedJsonAdapter(RingsData): 21 + 9 + 1.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("RingsData").append(')') }

  override fun fromJson(reader: JsonReader): RingsData {
    var nominatorValue: Float? = null
    var denominatorValue: Float? = null
    var percentage: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> nominatorValue = nullableFloatAdapter.fromJson(reader)
        1 -> denominatorValue = nullableFloatAdapter.fromJson(reader)
        2 -> percentage = nullableFloatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RingsData(
        nominatorValue = nominatorValue,
        denominatorValue = denominatorValue,
        percentage = percentage
    )
  }

  override fun toJson(writer: JsonWriter, value_: RingsData?) {
    // Throws instead of writing null; callers needing null output wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nominatorValue")
    nullableFloatAdapter.toJson(writer, value_.nominatorValue)
    writer.name("denominatorValue")
    nullableFloatAdapter.toJson(writer, value_.denominatorValue)
    writer.name("percentage")
    nullableFloatAdapter.toJson(writer, value_.percentage)
    writer.endObject()
  }
}
