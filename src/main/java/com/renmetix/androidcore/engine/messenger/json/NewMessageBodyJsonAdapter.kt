/*
 * Converts NewMessageBody to and from a JSON object with Moshi. The constructor resolves one
 * delegate adapter per property and builds the options list that fromJson matches names against.
 * fromJson reads the fields in any order and records in a bitmask which defaulted properties
 * appeared. It then calls either the plain constructor or the default-filling one. toJson writes
 * the three fields back in a fixed order.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.renmetix.androidcore.json.SerializeNulls
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewMessageBodyJsonAdapter : JsonAdapter<NewMessageBody> {
    private val options: JsonReader.Options

    /**
     * Looked up with the SerializeNulls qualifier, so whichever adapter this Moshi instance
     * provides for that qualifier reads and writes message.
     */
    private val nullableStringAtSerializeNullsAdapter: JsonAdapter<String?>

    private val nullableStringAdapter: JsonAdapter<String?>

    private val nullableListOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any?>>?>

    constructor(moshi: Moshi) : super() {
        // Order matters: selectName returns the index of the matched name in this list, and the
        // branches in fromJson switch on that index.
        options = JsonReader.Options.of("message", "meta", "attachments")
        nullableStringAtSerializeNullsAdapter =
            moshi.adapter(String::class.java, setOf(SerializeNulls()), "message")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "meta")
        nullableListOfMapOfStringAnyAdapter = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
            ),
            emptySet(),
            "attachments"
        )
    }

    /**
     * Caches the default-argument constructor after its first reflective lookup; marked volatile
     * so a reference stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<NewMessageBody>? = null

    override fun toString(): String {
        // Capacity 36 is the exact length of GeneratedJsonAdapter(NewMessageBody): 20 + 1 + 14 +
        // 1.
        return StringBuilder(36)
            .append("GeneratedJsonAdapter").append("(").append("NewMessageBody").append(")")
            .toString()
    }

    override fun fromJson(reader: JsonReader): NewMessageBody {
        var message: String? = null
        var meta: String? = null
        var attachments: List<Map<String, Any?>>? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // message has no default, so its bit 0 is never cleared; if the key is absent,
                // message simply stays null.
                0 -> message = nullableStringAtSerializeNullsAdapter.fromJson(reader)
                1 -> {
                    meta = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 (value 2), which belongs to meta, the second constructor
                    // parameter.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    attachments = nullableListOfMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 means bits 1 and 2 are both cleared, so meta and attachments were both
        // present and no defaults are needed. Example: {"message":"hi","meta":"x"} leaves mask0 at
        // 0xfffffffd, which takes the reflective path, where the still-set bit 2 makes Kotlin use
        // the default for attachments.
        return if (mask0 == 0xfffffff9.toInt()) {
            NewMessageBody(message, meta, attachments)
        } else {
            val localConstructor: Constructor<NewMessageBody>? = this.constructorRef
            (if (localConstructor == null) {
                // This is the constructor Kotlin adds for default arguments: the three properties,
                // then the int mask, then a marker argument that is passed as null.
                val localConstructor1 = NewMessageBody::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor1
                localConstructor1
            } else localConstructor).newInstance(message, meta, attachments, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NewMessageBody?) {
        // Rejects a null value instead of writing a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three names are always written, even when a value is null; whether a null entry
        // reaches the output depends on the delegate adapter and the writer's null settings.
        writer.name("message")
        nullableStringAtSerializeNullsAdapter.toJson(writer, value_.message)
        writer.name("meta")
        nullableStringAdapter.toJson(writer, value_.meta)
        writer.name("attachments")
        nullableListOfMapOfStringAnyAdapter.toJson(writer, value_.attachments)
        writer.endObject()
    }
}
