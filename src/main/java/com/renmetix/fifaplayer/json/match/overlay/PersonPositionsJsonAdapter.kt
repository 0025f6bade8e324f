/*
 * Converts a PersonPositions value to and from a JSON object with four required fields, using
 * delegate adapters taken from the Moshi instance given to the constructor. fromJson reads keys in
 * any order, matches each against the options table by index and keeps the values in nullable
 * locals. It builds the object only after the closing brace, so both a null value and an absent
 * key fail. toJson writes the four fields in a fixed order, with one float adapter serving both
 * size fields.
 */
package com.renmetix.fifaplayer.json.match.overlay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PersonPositionsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PersonPositions>() {
  /**
   * The position of each name here is the index that the when in fromJson matches on, so
   * reordering this list would send values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("personKey", "shirtNumber",
      "widthOnField", "heightOnField")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "personKey")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "shirtNumber")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "widthOnField")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PersonPositions").append(')') }

  public override fun fromJson(reader: JsonReader): PersonPositions {
    var personKey: String? = null
    var shirtNumber: Int? = null
    var widthOnField: Float? = null
    var heightOnField: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, so extra keys are skipped with their
      // values; a repeated key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here at once, while a key that never appears is caught
        // later when the object is built.
        0 -> personKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personKey",
            "personKey", reader)
        1 -> shirtNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shirtNumber",
            "shirtNumber", reader)
        2 -> widthOnField = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("widthOnField",
            "widthOnField", reader)
        3 -> heightOnField = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heightOnField",
            "heightOnField", reader)
        -1 -> { reader.skipName(); reader.skipValue() }
      }
    }
    reader.endObject()
    // Each still-null local means its key never appeared, for example
    // {"personKey":"a","shirtNumber":9,"widthOnField":1.5} fails here on heightOnField.
    return PersonPositions(
        personKey = personKey ?: throw Util.missingProperty("personKey", "personKey", reader),
        shirtNumber = shirtNumber ?: throw Util.missingProperty("shirtNumber", "shirtNumber", reader)
            ,
        widthOnField = widthOnField ?: throw Util.missingProperty("widthOnField", "widthOnField",
            reader),
        heightOnField = heightOnField ?: throw Util.missingProperty("heightOnField", "heightOnField",
            reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null; a caller must wrap the adapter with
   * nullSafe() to write nullable values.
   */
  public override fun toJson(writer: JsonWriter, value_: PersonPositions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("personKey")
    stringAdapter.toJson(writer, value_.personKey)
    writer.name("shirtNumber")
    intAdapter.toJson(writer, value_.shirtNumber)
    writer.name("widthOnField")
    floatAdapter.toJson(writer, value_.widthOnField)
    writer.name("heightOnField")
    floatAdapter.toJson(writer, value_.heightOnField)
    writer.endObject()
  }
}
