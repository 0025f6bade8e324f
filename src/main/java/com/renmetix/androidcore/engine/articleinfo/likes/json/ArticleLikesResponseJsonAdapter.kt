/*
 * Converts ArticleLikesResponse to and from a JSON object with "uids" and "profiles" members,
 * handing each member to a Moshi adapter that is built once in the constructor. Reading accepts
 * the two members in any order and then requires each one to be present and non-null. Writing
 * emits both members in a fixed order.
 */
package com.renmetix.androidcore.engine.articleinfo.likes.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArticleLikesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleLikesResponse>() {
  /**
   * selectName returns a name's index in this list (uids 0, profiles 1) or -1, so this order must
   * match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uids",
      "profiles")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "uids")

  private val mapOfStringLikeBasicProfileAdapter: JsonAdapter<Map<String, LikeBasicProfile>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      LikeBasicProfile::class.java), emptySet(), "profiles")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ArticleLikesResponse").append(')') }

  override fun fromJson(reader: JsonReader): ArticleLikesResponse {
    var uids: List<String>? = null
    var profiles: Map<String, LikeBasicProfile>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null throws here, while an absent key is caught after endObject; a
            // repeated key keeps the last value read.
            uids = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uids", "uids",
                reader)
        }
        1 -> {
            profiles = mapOfStringLikeBasicProfileAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("profiles", "profiles", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys throw here instead of defaulting, so {"uids":[]} fails because profiles is
    // absent.
    return ArticleLikesResponse(
        uids = uids ?: throw Util.missingProperty("uids", "uids", reader),
        profiles = profiles ?: throw Util.missingProperty("profiles", "profiles", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ArticleLikesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uids")
    listOfStringAdapter.toJson(writer, value_.uids)
    writer.name("profiles")
    mapOfStringLikeBasicProfileAdapter.toJson(writer, value_.profiles)
    writer.endObject()
  }
}
