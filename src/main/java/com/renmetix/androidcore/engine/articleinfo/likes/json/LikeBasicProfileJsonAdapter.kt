/*
 * Converts LikeBasicProfile to and from a JSON object with three optional string members, sharing
 * one nullable String adapter for all of them. An absent key and an explicit null both leave the
 * field null, so reading never fails on missing data. Writing passes each field to the writer in a
 * fixed order, including fields that are null.
 */
package com.renmetix.androidcore.engine.articleinfo.likes.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LikeBasicProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LikeBasicProfile>() {
  /**
   * The index order here (firstName 0, lastName 1, profileImageUrl 2) must match the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
      "profileImageUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LikeBasicProfile").append(')') }

  override fun fromJson(reader: JsonReader): LikeBasicProfile {
    var firstName: String? = null
    var lastName: String? = null
    var profileImageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            firstName = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
            lastName = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
            profileImageUrl = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown member such as {"age":3} is skipped name first, then value, which leaves
          // the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LikeBasicProfile(
        firstName = firstName,
        lastName = lastName,
        profileImageUrl = profileImageUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: LikeBasicProfile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("profileImageUrl")
    nullableStringAdapter.toJson(writer, value_.profileImageUrl)
    writer.endObject()
  }
}
