/*
 * Converts between a JSON object and a Conversation using Moshi. fromJson reads the object's keys
 * in one pass, matches each against the options table and decodes it with that field's delegate
 * adapter, then builds the Conversation once the object closes. The fields id, members, cdate and
 * type are required and reject both JSON null and absence; the other six may be null or missing.
 * toJson writes all ten fields in a fixed order.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class ConversationJsonAdapter(moshi: Moshi) : JsonAdapter<Conversation>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "members",
        "cdate", "mdate", "type", "props", "lastSeenMsgDate", "newMsgCount", "latestMsg",
        "auto")

    /**
     * Serves both id and type. The last argument of each moshi.adapter call only labels Moshi's
     * error messages, and every delegate is looked up once, at construction.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "members")

    /**
     * This and nullableDateAdapter come from the same Date lookup and differ only in declared
     * nullability, so the Moshi passed in must be able to supply a Date adapter.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "cdate")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "mdate")

    /**
     * Values in props go through Moshi's adapter for Any, so their runtime types follow the JSON
     * shape; for example, numbers arrive as Double.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "props")

    /**
     * javaObjectType gives the boxed Integer class, so null can pass through.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "newMsgCount")

    private val nullableMessageAdapter: JsonAdapter<Message?> = moshi.adapter(Message::class.java,
        emptySet(), "latestMsg")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "auto")

    /**
     * The capacity 34 is the exact length: 21 for "GeneratedJsonAdapter(", 12 for "Conversation"
     * and 1 for ")".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Conversation").append(')') }

    override fun fromJson(reader: JsonReader): Conversation {
        // Each local stays null until its key is read. A repeated key overwrites the earlier
        // value, so the last occurrence wins, and this includes a later null on an optional field.
        var id: String? = null
        var members: List<String>? = null
        var cdate: Date? = null
        var mdate: Date? = null
        var type: String? = null
        var props: Map<String, Any>? = null
        var lastSeenMsgDate: Date? = null
        var newMsgCount: Int? = null
        var latestMsg: Message? = null
        var auto: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A key that is present with JSON null fails here at once. For example, "id":
                    // null throws here, while an object with no id key throws only after
                    // endObject, through missingProperty.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    members = listOfStringAdapter.fromJson(reader)
                    if (members == null) {
                        throw Util.unexpectedNull("members", "members", reader)
                    }
                }
                2 -> {
                    cdate = dateAdapter.fromJson(reader)
                    if (cdate == null) {
                        throw Util.unexpectedNull("cdate", "cdate", reader)
                    }
                }
                3 -> mdate = nullableDateAdapter.fromJson(reader)
                4 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                5 -> props = nullableMapOfStringAnyAdapter.fromJson(reader)
                6 -> lastSeenMsgDate = nullableDateAdapter.fromJson(reader)
                7 -> newMsgCount = nullableIntAdapter.fromJson(reader)
                8 -> latestMsg = nullableMessageAdapter.fromJson(reader)
                9 -> auto = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Conversation(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            members = members ?: throw Util.missingProperty("members", "members", reader),
            cdate = cdate ?: throw Util.missingProperty("cdate", "cdate", reader),
            mdate = mdate,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            props = props,
            lastSeenMsgDate = lastSeenMsgDate,
            newMsgCount = newMsgCount,
            latestMsg = latestMsg,
            auto = auto
        )
    }

    override fun toJson(writer: JsonWriter, value_: Conversation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null optional fields are still handed to their delegates, and the writer's
        // serializeNulls setting decides whether the name and null appear in the output.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("members")
        listOfStringAdapter.toJson(writer, value_.members)
        writer.name("cdate")
        dateAdapter.toJson(writer, value_.cdate)
        writer.name("mdate")
        nullableDateAdapter.toJson(writer, value_.mdate)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("props")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.props)
        writer.name("lastSeenMsgDate")
        nullableDateAdapter.toJson(writer, value_.lastSeenMsgDate)
        writer.name("newMsgCount")
        nullableIntAdapter.toJson(writer, value_.newMsgCount)
        writer.name("latestMsg")
        nullableMessageAdapter.toJson(writer, value_.latestMsg)
        writer.name("auto")
        nullableBooleanAdapter.toJson(writer, value_.auto)
        writer.endObject()
    }
}
