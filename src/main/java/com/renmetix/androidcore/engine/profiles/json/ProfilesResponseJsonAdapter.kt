/*
 * Converts a ProfilesResponse to and from a JSON object with the keys deleted, modificationDate,
 * now, profiles and profilesHash. Each field goes through a delegate adapter fetched from the
 * Moshi instance once at construction, and modificationDate and now share one Long adapter.
 * fromJson gathers values into locals and builds the response after the object closes, while
 * toJson writes the keys in a fixed order.
 */
package com.renmetix.androidcore.engine.profiles.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProfilesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfilesResponse>() {
  /**
   * Indexes here must match the when branches in fromJson, from 0 for deleted to 4 for
   * profilesHash, so reordering these names would send values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deleted", "modificationDate",
      "now", "profiles", "profilesHash")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "deleted")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "modificationDate")

  private val nullableListOfProfileAdapter: JsonAdapter<List<Profile>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Profile::class.java), emptySet(),
      "profiles")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "profilesHash")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ProfilesResponse").append(')') }

  override fun fromJson(reader: JsonReader): ProfilesResponse {
    // A key absent from the input leaves its local null, and a repeated key overwrites the earlier
    // value.
    var deleted: List<String>? = null
    var modificationDate: Long? = null
    var now: Long? = null
    var profiles: List<Profile>? = null
    var profilesHash: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> deleted = nullableListOfStringAdapter.fromJson(reader)
        1 -> modificationDate = nullableLongAdapter.fromJson(reader)
        2 -> now = nullableLongAdapter.fromJson(reader)
        3 -> profiles = nullableListOfProfileAdapter.fromJson(reader)
        4 -> profilesHash = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The response is built only after endObject succeeds, so a truncated or malformed object
    // throws before any result exists.
    return ProfilesResponse(deleted, modificationDate, now, profiles, profilesHash)
  }

  override fun toJson(writer: JsonWriter, value_: ProfilesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the same order as the options list, whatever order they were read in.
    writer.name("deleted")
    nullableListOfStringAdapter.toJson(writer, value_.deleted)
    writer.name("modificationDate")
    nullableLongAdapter.toJson(writer, value_.modificationDate)
    writer.name("now")
    nullableLongAdapter.toJson(writer, value_.now)
    writer.name("profiles")
    nullableListOfProfileAdapter.toJson(writer, value_.profiles)
    writer.name("profilesHash")
    nullableStringAdapter.toJson(writer, value_.profilesHash)
    writer.endObject()
  }
}
