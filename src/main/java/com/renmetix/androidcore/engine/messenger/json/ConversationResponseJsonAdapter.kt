/*
 * Converts ConversationResponse to and from a JSON object whose only key, conversation, holds a
 * Conversation. The Conversation value itself is handled by the adapter that the given Moshi
 * supplies, and any other keys are skipped on read.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConversationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConversationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("conversation")

  private val conversationAdapter: JsonAdapter<Conversation> =
      moshi.adapter(Conversation::class.java, emptySet(), "conversation")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ConversationResponse").append(')') }

  override fun fromJson(reader: JsonReader): ConversationResponse {
    var conversation: Conversation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A conversation key whose value is null fails here at once with unexpectedNull.
        0 -> conversation = conversationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("conversation",
            "conversation", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing conversation key is found only here, after the whole object has been read, and it
    // raises missingProperty.
    return ConversationResponse(
        conversation = conversation ?: throw Util.missingProperty("conversation", "conversation",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConversationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conversation")
    // Only the conversation key is written, and the nested layout comes from the Conversation
    // adapter.
    conversationAdapter.toJson(writer, value_.conversation)
    writer.endObject()
  }
}
