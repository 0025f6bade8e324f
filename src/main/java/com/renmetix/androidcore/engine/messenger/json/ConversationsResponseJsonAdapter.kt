/*
 * Converts between ConversationsResponse and a JSON object holding a single "conversations" array.
 * Reading walks the object key by key and hands the array to a list adapter that Moshi resolves
 * once at construction. The response is built only after the object closes. Writing emits the same
 * one-key object. A missing key or an explicit null both throw instead of giving an empty list.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConversationsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConversationsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("conversations")

  private val listOfConversationAdapter: JsonAdapter<List<Conversation>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Conversation::class.java),
      emptySet(), "conversations")

  /**
   * Capacity 43 is the exact string length: 21 for "GeneratedJsonAdapter(", 21 for the type name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ConversationsResponse").append(')') }

  override fun fromJson(reader: JsonReader): ConversationsResponse {
    var conversations: List<Conversation>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> conversations = listOfConversationAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("conversations", "conversations", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConversationsResponse(
        conversations = conversations ?: throw Util.missingProperty("conversations",
            "conversations", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConversationsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conversations")
    listOfConversationAdapter.toJson(writer, value_.conversations)
    writer.endObject()
  }
}
