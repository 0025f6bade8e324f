/*
 * Converts GoalkeeperData to and from a JSON object of six nullable save counts with Moshi. One
 * shared Int? adapter handles every field. fromJson maps each recognized key, by its index in
 * options, to a local variable, skips unknown keys, and builds GoalkeeperData after endObject.
 * Because every field is nullable, a missing key or a JSON null yields null and no key is
 * required. toJson writes all six keys in a fixed order.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GoalkeeperDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GoalkeeperData>() {
  /**
   * Names are listed in the order of the indices 0 to 5 used in fromJson; reordering one without
   * the other would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("goalkeeperSaves",
      "goalkeeperSavesWithFeet", "goalkeeperSavesWithHands", "goalkeeperSavesWithHead",
      "goalkeeperSavesWithLowerBody", "goalkeeperSavesWithUpperBody")

  /**
   * One Int? adapter serves all six fields. The "saves" argument is only the label Moshi uses when
   * reporting a lookup failure.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "saves")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("GoalkeeperData").append(')') }

  override fun fromJson(reader: JsonReader): GoalkeeperData {
    var saves: Int? = null
    var savesWithFeet: Int? = null
    var savesWithHands: Int? = null
    var savesWithHead: Int? = null
    var savesWithLowerBody: Int? = null
    var savesWithUpperBody: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"goalkeeperSaves":3,"x":1,"goalkeeperSavesWithHead":null} sets saves to 3,
      // skips x through -1, sets savesWithHead to null, and leaves the other four null.
      when (reader.selectName(options)) {
        0 -> saves = nullableIntAdapter.fromJson(reader)
        1 -> savesWithFeet = nullableIntAdapter.fromJson(reader)
        2 -> savesWithHands = nullableIntAdapter.fromJson(reader)
        3 -> savesWithHead = nullableIntAdapter.fromJson(reader)
        4 -> savesWithLowerBody = nullableIntAdapter.fromJson(reader)
        5 -> savesWithUpperBody = nullableIntAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Closing the object after the loop leaves the reader past this object, so an enclosing
    // adapter can continue.
    reader.endObject()
    return GoalkeeperData(
        saves = saves,
        savesWithFeet = savesWithFeet,
        savesWithHands = savesWithHands,
        savesWithHead = savesWithHead,
        savesWithLowerBody = savesWithLowerBody,
        savesWithUpperBody = savesWithUpperBody
    )
  }

  /**
   * Null fields are still passed to the writer, and the writer's serializeNulls setting decides
   * whether their names appear in the output.
   */
  override fun toJson(writer: JsonWriter, value_: GoalkeeperData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("goalkeeperSaves")
    nullableIntAdapter.toJson(writer, value_.saves)
    writer.name("goalkeeperSavesWithFeet")
    nullableIntAdapter.toJson(writer, value_.savesWithFeet)
    writer.name("goalkeeperSavesWithHands")
    nullableIntAdapter.toJson(writer, value_.savesWithHands)
    writer.name("goalkeeperSavesWithHead")
    nullableIntAdapter.toJson(writer, value_.savesWithHead)
    writer.name("goalkeeperSavesWithLowerBody")
    nullableIntAdapter.toJson(writer, value_.savesWithLowerBody)
    writer.name("goalkeeperSavesWithUpperBody")
    nullableIntAdapter.toJson(writer, value_.savesWithUpperBody)
    writer.endObject()
  }
}
