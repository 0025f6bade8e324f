/*
 * Converts between a JSON object and a ConversationProfilesRequestBody using Moshi. Both fields
 * are optional: fromJson accepts null, a missing key or unknown keys, which are skipped. For
 * example, {} yields since = null and uids = null.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ConversationProfilesRequestBodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<ConversationProfilesRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("since", "uids")

    /**
     * javaObjectType gives the boxed Long class, so the adapter can carry null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "since")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "uids")

    /**
     * The capacity 53 is 21 for "GeneratedJsonAdapter(", 31 for the class name and 1 for ")".
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("ConversationProfilesRequestBody").append(')') }

    override fun fromJson(reader: JsonReader): ConversationProfilesRequestBody {
        var since: Long? = null
        var uids: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check here, so a JSON null simply leaves or resets the field to null.
                0 -> since = nullableLongAdapter.fromJson(reader)
                1 -> uids = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConversationProfilesRequestBody(
            since = since,
            uids = uids
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConversationProfilesRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are always written. The writer's serializeNulls setting decides whether null
        // fields appear in the output.
        writer.beginObject()
        writer.name("since")
        nullableLongAdapter.toJson(writer, value_.since)
        writer.name("uids")
        nullableListOfStringAdapter.toJson(writer, value_.uids)
        writer.endObject()
    }
}
