/*
 * Converts NewMessageResponse to and from a JSON object that holds a single message field, handing
 * the field itself to Moshi's adapter for Message. Reading skips unknown names and requires
 * message to be present and non-null. Writing emits only that one field.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewMessageResponseJsonAdapter : JsonAdapter<NewMessageResponse> {
    private val options: JsonReader.Options

    private val messageAdapter: JsonAdapter<Message>

    constructor(moshi: Moshi) : super() {
        options = JsonReader.Options.of("message")
        messageAdapter = moshi.adapter(Message::class.java, emptySet(), "message")
    }

    override fun toString(): String {
        // Capacity 40 is the exact length of GeneratedJsonAdapter(NewMessageResponse): 20 + 1 + 18
        // + 1.
        return StringBuilder(40)
            .append("GeneratedJsonAdapter").append("(").append("NewMessageResponse").append(")")
            .toString()
    }

    override fun fromJson(reader: JsonReader): NewMessageResponse {
        var message: Message? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, with an error that names the property
                // and the reader's path.
                0 -> message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // Unknown names are consumed together with their values so that the loop can
                    // move on to the next field.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing message is detected only after the whole object has been read, and it throws
        // instead of building a response.
        return NewMessageResponse(
            message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NewMessageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        this.messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
