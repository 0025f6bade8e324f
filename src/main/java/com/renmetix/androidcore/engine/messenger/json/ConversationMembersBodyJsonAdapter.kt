/*
 * Converts between a JSON object and a ConversationMembersBody using Moshi. fromJson matches each
 * key against the two options and decodes it with the string or list delegate, skipping any other
 * key with its value. It then requires both action and uids. toJson writes action and then uids,
 * and rejects a null body.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConversationMembersBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationMembersBody>() {
    /**
     * The when branches in fromJson use these positions, with 0 for action and 1 for uids.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action",
        "uids")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "action")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "uids")

    /**
     * The capacity 45 is 21 for "GeneratedJsonAdapter(", 23 for "ConversationMembersBody" and 1
     * for ")".
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ConversationMembersBody").append(')') }

    override fun fromJson(reader: JsonReader): ConversationMembersBody {
        var action: String? = null
        var uids: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    action = stringAdapter.fromJson(reader)
                    // An explicit null fails here. A key that never appears fails only after
                    // endObject. So {"action":"x"} passes this loop and then throws the
                    // missing-property error for uids.
                    if (action == null) {
                        throw Util.unexpectedNull("action", "action", reader)
                    }
                }
                1 -> {
                    uids = listOfStringAdapter.fromJson(reader)
                    if (uids == null) {
                        throw Util.unexpectedNull("uids", "uids", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key is repeated, the last value read is the one that is kept.
        return ConversationMembersBody(
            action = action ?: throw Util.missingProperty("action", "action", reader),
            uids = uids ?: throw Util.missingProperty("uids", "uids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConversationMembersBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("uids")
        listOfStringAdapter.toJson(writer, value_.uids)
        writer.endObject()
    }
}
