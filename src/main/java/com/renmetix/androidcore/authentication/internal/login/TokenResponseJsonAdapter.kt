/*
 * Converts between JSON objects and TokenResponse using Moshi. It reads five known keys, matched
 * by position in one shared options table, and writes them back in the same fixed order. Parsing
 * requires a non-null "token". The other four fields are optional strings that stay null when they
 * are absent or null. Both directions hand string work to two adapters that are fetched once from
 * the Moshi instance at construction.
 */
package com.renmetix.androidcore.authentication.internal.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TokenResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TokenResponse>() {
  /**
   * The index order here must match the branch numbers in fromJson: selectName returns 0 for
   * "token" through 4 for "platform", and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "apiKey", "magazine",
      "loginURL", "platform")

  /**
   * Used only for token, so a JSON null there is an error rather than a null result.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * Shared by the four optional fields; a JSON null read through it yields null instead of
   * failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "apiKey")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TokenResponse").append(')') }

  public override fun fromJson(reader: JsonReader): TokenResponse {
    var token: String? = null
    var apiKey: String? = null
    var magazine: String? = null
    var loginURL: String? = null
    var platform: String? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one, since each branch just
    // reassigns its local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A token key that is present but null fails here through unexpectedNull, separately from
        // the missing-key check when the result is built.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        1 -> apiKey = nullableStringAdapter.fromJson(reader)
        2 -> magazine = nullableStringAdapter.fromJson(reader)
        3 -> loginURL = nullableStringAdapter.fromJson(reader)
        4 -> platform = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With {"apiKey":"k"} the missing token throws missingProperty; {"token":"t"} yields a
    // response whose other four fields are null.
    return TokenResponse(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        apiKey = apiKey,
        magazine = magazine,
        loginURL = loginURL,
        platform = platform
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TokenResponse?) {
    // Null input is rejected instead of being written as a JSON null, so callers needing that must
    // use the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written, but whether null-valued pairs appear in the output depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("apiKey")
    nullableStringAdapter.toJson(writer, value_.apiKey)
    writer.name("magazine")
    nullableStringAdapter.toJson(writer, value_.magazine)
    writer.name("loginURL")
    nullableStringAdapter.toJson(writer, value_.loginURL)
    writer.name("platform")
    nullableStringAdapter.toJson(writer, value_.platform)
    writer.endObject()
  }
}
