/*
 * Converts a Layers to and from a JSON object with the keys phase, value and inPossession.
 * fromJson reads the keys in any order and skips any unknown key with its value. phase and value
 * must be present and non-null, while inPossession may be absent or null. toJson always writes the
 * three keys in the same order.
 */
package com.renmetix.fifaplayer.json.match.overlay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LayersJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Layers>() {
  /**
   * The index of each name here must match its branch in fromJson: 0 for phase, 1 for value, 2 for
   * inPossession.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phase", "value",
      "inPossession")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phase")

  /**
   * javaObjectType asks for the boxed Boolean, so that a JSON null can be read as Kotlin null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "inPossession")

  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Layers").append(')') }

  public override fun fromJson(reader: JsonReader): Layers {
    var phase: String? = null
    // Errors name the property "value__" together with the JSON key "value". For example,
    // {"phase":"p"} ends in missingProperty for value.
    var value__: String? = null
    var inPossession: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> phase = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phase", "phase",
            reader)
        1 -> value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        2 -> inPossession = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Layers(
        phase = phase ?: throw Util.missingProperty("phase", "phase", reader),
        value = value__ ?: throw Util.missingProperty("value__", "value", reader),
        inPossession = inPossession
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Layers?) {
    // A null Layers is rejected here, so callers that need null support must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phase")
    stringAdapter.toJson(writer, value_.phase)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("inPossession")
    nullableBooleanAdapter.toJson(writer, value_.inPossession)
    writer.endObject()
  }
}
