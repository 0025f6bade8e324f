/*
 * Reads and writes FinalThirdEntries as a JSON object. It gets one Moshi adapter per value type
 * from the Moshi instance in the constructor, and both directions share them. fromJson matches
 * each name to its index in options and keeps each value in a local variable. It builds the object
 * only after endObject, so it finds absent required fields in one pass. toJson writes the same
 * nine names in a fixed order and passes each value to the matching adapter.
 */
package com.renmetix.fifaplayer.json.match.overlay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FinalThirdEntriesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FinalThirdEntries>() {
  /**
   * The position of each name here is the index that selectName returns and that the when branches
   * in fromJson test, so adding or reordering a name means changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("selectionEditionKey", "left",
      "leftInside", "middle", "rightInside", "right", "label", "explanationUrl", "subtitle")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "selectionEditionKey")

  private val finalThirdEntriesDataAdapter: JsonAdapter<FinalThirdEntriesData> =
      moshi.adapter(FinalThirdEntriesData::class.java, emptySet(), "left")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "label")

  /**
   * The capacity 39 is the exact length of the result: 21 characters for the prefix, 17 for the
   * type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FinalThirdEntries").append(')') }

  override fun fromJson(reader: JsonReader): FinalThirdEntries {
    var selectionEditionKey: String? = null
    var left: FinalThirdEntriesData? = null
    var leftInside: FinalThirdEntriesData? = null
    var middle: FinalThirdEntriesData? = null
    var rightInside: FinalThirdEntriesData? = null
    var right: FinalThirdEntriesData? = null
    var label: String? = null
    var explanationUrl: String? = null
    var subtitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> selectionEditionKey = nullableStringAdapter.fromJson(reader)
        // The five area fields and label must not be JSON null: an explicit null fails here at
        // once, with the reader's path. A name that appears twice keeps its last value.
        1 -> left = finalThirdEntriesDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("left",
            "left", reader)
        2 -> leftInside = finalThirdEntriesDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leftInside",
            "leftInside", reader)
        3 -> middle = finalThirdEntriesDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("middle",
            "middle", reader)
        4 -> rightInside = finalThirdEntriesDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rightInside",
            "rightInside", reader)
        5 -> right = finalThirdEntriesDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("right", "right",
            reader)
        6 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
        7 -> explanationUrl = nullableStringAdapter.fromJson(reader)
        8 -> subtitle = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If any of the six required values is still null here, its name never appeared, so
    // missingProperty is thrown. The three nullable fields stay null when absent.
    return FinalThirdEntries(
        selectionEditionKey = selectionEditionKey,
        left = left ?: throw Util.missingProperty("left", "left", reader),
        leftInside = leftInside ?: throw Util.missingProperty("leftInside", "leftInside", reader),
        middle = middle ?: throw Util.missingProperty("middle", "middle", reader),
        rightInside = rightInside ?: throw Util.missingProperty("rightInside", "rightInside", reader),
        right = right ?: throw Util.missingProperty("right", "right", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        explanationUrl = explanationUrl,
        subtitle = subtitle
    )
  }

  override fun toJson(writer: JsonWriter, value_: FinalThirdEntries?) {
    // A null value is rejected rather than written, so callers that may pass null need the
    // nullSafe wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("selectionEditionKey")
    nullableStringAdapter.toJson(writer, value_.selectionEditionKey)
    writer.name("left")
    finalThirdEntriesDataAdapter.toJson(writer, value_.left)
    writer.name("leftInside")
    finalThirdEntriesDataAdapter.toJson(writer, value_.leftInside)
    writer.name("middle")
    finalThirdEntriesDataAdapter.toJson(writer, value_.middle)
    writer.name("rightInside")
    finalThirdEntriesDataAdapter.toJson(writer, value_.rightInside)
    writer.name("right")
    finalThirdEntriesDataAdapter.toJson(writer, value_.right)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("explanationUrl")
    nullableStringAdapter.toJson(writer, value_.explanationUrl)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.endObject()
  }
}
