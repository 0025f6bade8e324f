/*
 * Converts between LineBreaks objects and their JSON form with Moshi. fromJson reads the object's
 * keys once, matches each against options and hands its value to the String, nullable String, Byte
 * or LineBreakValues adapter. It then checks that the required fields are present and builds the
 * data class. toJson writes all eight keys in a fixed order through the same adapters. Each
 * delegate adapter is taken from the Moshi instance once, at construction, and reused on every
 * call.
 */
package com.renmetix.fifaplayer.json.match.overlay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LineBreaksJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LineBreaks>() {

  /**
   * The position of each name in this list is its branch number in fromJson's when, so reordering
   * the list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label",
      "selectionEditionKey", "linebreaksAttemptedTotal", "linebreaksSuccesfulTotal",
      "linebreaksSuccesfulPercentage", "values", "explanationUrl", "subtitle")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "selectionEditionKey")

  private val byteAdapter: JsonAdapter<Byte> = moshi.adapter(Byte::class.java, emptySet(),
      "attemptedTotal")

  private val lineBreakValuesAdapter: JsonAdapter<LineBreakValues> =
      moshi.adapter(LineBreakValues::class.java, emptySet(), "values")

  override fun toString(): String = "GeneratedJsonAdapter(LineBreaks)"

  /**
   * Values go into nullable locals so that a key that never appeared can be told apart from one
   * that was read. A key that appears twice overwrites its earlier value.
   */
  override fun fromJson(reader: JsonReader): LineBreaks {
    reader.beginObject()
    var label: String? = null
    var attemptedTotal: Byte? = null
    var succesfulTotal: Byte? = null
    var succesfulPercentage: Byte? = null
    var selectionEditionKey: String? = null
    var values: LineBreakValues? = null
    var explanationUrl: String? = null
    var subtitle: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails at once, and the error names both the
        // property and the JSON key.
        0 -> label = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("label", "label", reader)
        // A nullable field takes an explicit null, and it also stays null when its key is absent.
        1 -> selectionEditionKey = nullableStringAdapter.fromJson(reader)
        2 -> attemptedTotal = byteAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("attemptedTotal", "linebreaksAttemptedTotal", reader)
        3 -> succesfulTotal = byteAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("succesfulTotal", "linebreaksSuccesfulTotal", reader)
        4 -> succesfulPercentage = byteAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("succesfulPercentage", "linebreaksSuccesfulPercentage",
            reader)
        5 -> values = lineBreakValuesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("values", "values", reader)
        6 -> explanationUrl = nullableStringAdapter.fromJson(reader)
        7 -> subtitle = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after the whole object is consumed. For example,
    // {"label":"a"} reads without error but then fails on attemptedTotal, the first missing field
    // in argument order.
    return LineBreaks(
        label = label ?: throw Util.missingProperty("label", "label", reader),
        attemptedTotal = attemptedTotal ?:
            throw Util.missingProperty("attemptedTotal", "linebreaksAttemptedTotal", reader),
        succesfulTotal = succesfulTotal ?:
            throw Util.missingProperty("succesfulTotal", "linebreaksSuccesfulTotal", reader),
        succesfulPercentage = succesfulPercentage ?:
            throw Util.missingProperty("succesfulPercentage", "linebreaksSuccesfulPercentage",
            reader),
        selectionEditionKey = selectionEditionKey,
        values = values ?:
            throw Util.missingProperty("values", "values", reader),
        explanationUrl = explanationUrl,
        subtitle = subtitle
    )
  }

  /**
   * A null value is refused rather than written. Nullable fields go through nullableStringAdapter,
   * and whether their nulls appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: LineBreaks?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("selectionEditionKey")
    nullableStringAdapter.toJson(writer, value_.selectionEditionKey)
    writer.name("linebreaksAttemptedTotal")
    byteAdapter.toJson(writer, value_.attemptedTotal)
    writer.name("linebreaksSuccesfulTotal")
    byteAdapter.toJson(writer, value_.succesfulTotal)
    writer.name("linebreaksSuccesfulPercentage")
    byteAdapter.toJson(writer, value_.succesfulPercentage)
    writer.name("values")
    lineBreakValuesAdapter.toJson(writer, value_.values)
    writer.name("explanationUrl")
    nullableStringAdapter.toJson(writer, value_.explanationUrl)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.endObject()
  }
}
