/*
 * Converts FinalThirdEntriesData to and from a JSON object with Moshi, sharing one Int adapter for
 * both fields. fromJson matches each key by index against options, keeps values in nullable locals
 * and skips unknown keys. It builds the object only after endObject, so key order does not matter.
 * toJson writes both keys in a fixed order.
 */
package com.renmetix.fifaplayer.json.match.overlay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FinalThirdEntriesDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FinalThirdEntriesData>() {
  /**
   * Index 0 is number and 1 is percentageOfTotal, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("number", "percentageOfTotal")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "number")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FinalThirdEntriesData").append(')') }

  public override fun fromJson(reader: JsonReader): FinalThirdEntriesData {
    var number: Int? = null
    var percentageOfTotal: Int? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last one wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here, while a missing key is caught later at
        // construction.
        0 -> number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number",
                reader)
        1 -> percentageOfTotal = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("percentageOfTotal", "percentageOfTotal", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FinalThirdEntriesData(
        number = number ?: throw Util.missingProperty("number", "number", reader),
        percentageOfTotal = percentageOfTotal ?: throw
            Util.missingProperty("percentageOfTotal", "percentageOfTotal", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FinalThirdEntriesData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    intAdapter.toJson(writer, value_.number)
    writer.name("percentageOfTotal")
    intAdapter.toJson(writer, value_.percentageOfTotal)
    writer.endObject()
  }
}
