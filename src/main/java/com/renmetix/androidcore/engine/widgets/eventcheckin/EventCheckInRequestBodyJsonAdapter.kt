/*
 * Converts EventCheckInRequestBody to and from a JSON object with two required string fields,
 * sharing one non-null String adapter. fromJson skips unknown keys, throws unexpectedNull on an
 * explicit null and missingProperty on an absent field, and toJson writes event then ticket.
 */
package com.renmetix.androidcore.engine.widgets.eventcheckin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventCheckInRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventCheckInRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("event", "ticket")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "event")

    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("EventCheckInRequestBody").append(')')
    }

    public override fun fromJson(reader: JsonReader): EventCheckInRequestBody {
        var event: String? = null
        var ticket: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Util.unexpectedNull builds a JsonDataException naming the field and the reader's
                // path.
                0 -> event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event",
                        "event", reader)
                1 -> ticket = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticket",
                        "ticket", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the value unread, so skipValue consumes it before
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        return EventCheckInRequestBody(
            event = event ?: throw Util.missingProperty("event", "event", reader),
            ticket = ticket ?: throw Util.missingProperty("ticket", "ticket", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: EventCheckInRequestBody?): Unit {
        // Nulls are refused here; callers that need them wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("ticket")
        stringAdapter.toJson(writer, value_.ticket)
        writer.endObject()
    }
}
