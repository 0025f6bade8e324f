/*
 * Reads and writes MessagesResponse as an object with a single "messages" array. Each element goes
 * to the element adapter that Moshi resolves for List<Message>. Unknown keys are skipped. A
 * missing or null array throws instead of becoming an empty list.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MessagesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessagesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("messages")

  private val listOfMessageAdapter: JsonAdapter<List<Message>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Message::class.java),
      emptySet(), "messages")

  /**
   * 38 is the exact string length: 21 for "GeneratedJsonAdapter(", 16 for "MessagesResponse" and 1
   * for ")".
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MessagesResponse").append(')') }

  override fun fromJson(reader: JsonReader): MessagesResponse {
    var messages: List<Message>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> messages = listOfMessageAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("messages", "messages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MessagesResponse(
        messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
    )
  }

  /**
   * Throws on a null response; wrapping the adapter with nullSafe() lets null be written as JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: MessagesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messages")
    listOfMessageAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }
}
