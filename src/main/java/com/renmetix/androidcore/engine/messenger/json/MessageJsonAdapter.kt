/*
 * Maps a JSON object onto Message and back. The per-type adapters are fetched from Moshi once in
 * the constructor and reused across fields, so the Moshi instance must be able to supply one for
 * Date. fromJson collects each key into a nullable local and checks the four required fields after
 * the object ends. toJson writes all nine keys in a fixed order.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.util.Date

class MessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Message>() {
  /**
   * Order matters: selectName returns an index into this list, and the when branches in fromJson
   * depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "conversation", "from",
      "cdate", "message", "status", "type", "meta", "attachments")

  /**
   * Shared by id and type; the name argument only labels error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Shared by conversation, from, message and meta.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "conversation")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "cdate")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "status")

  /**
   * Each attachment is an arbitrary JSON object decoded through Moshi's generic Any handling, so
   * numbers arrive as Double.
   */
  private val nullableListOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(
      Map::class.java, String::class.java, Any::class.java)), emptySet(), "attachments")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Message").append(')') }

  override fun fromJson(reader: JsonReader): Message {
    var id: String? = null
    var conversation: String? = null
    var from: String? = null
    var cdate: Date? = null
    var message: String? = null
    // Kept as Boolean? so that an absent status can be told apart from false.
    var status: Boolean? = null
    var type: String? = null
    var meta: String? = null
    var attachments: List<Map<String, Any>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // Optional fields accept an explicit null and treat it the same as an absent key.
        1 -> conversation = nullableStringAdapter.fromJson(reader)
        2 -> from = nullableStringAdapter.fromJson(reader)
        3 -> cdate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cdate", "cdate",
            reader)
        4 -> message = nullableStringAdapter.fromJson(reader)
        5 -> status = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        6 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        7 -> meta = nullableStringAdapter.fromJson(reader)
        8 -> attachments = nullableListOfMapOfStringAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName did not consume the unmatched name, so the name is skipped before its
          // value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field fails here only when its key never appeared; an explicit null already
    // failed inside the loop.
    return Message(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        conversation = conversation,
        from = from,
        cdate = cdate ?: throw Util.missingProperty("cdate", "cdate", reader),
        message = message,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        meta = meta,
        attachments = attachments
    )
  }

  /**
   * Null-valued keys such as meta are written or dropped according to the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value_: Message?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("conversation")
    nullableStringAdapter.toJson(writer, value_.conversation)
    writer.name("from")
    nullableStringAdapter.toJson(writer, value_.`from`)
    writer.name("cdate")
    dateAdapter.toJson(writer, value_.cdate)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("status")
    booleanAdapter.toJson(writer, value_.status)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("meta")
    nullableStringAdapter.toJson(writer, value_.meta)
    writer.name("attachments")
    nullableListOfMapOfStringAnyAdapter.toJson(writer, value_.attachments)
    writer.endObject()
  }
}
