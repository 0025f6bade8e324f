/*
 * Converts Profile objects to and from JSON objects keyed uid and content, sending both values
 * through one shared string adapter. Reading fails unless both keys appear with non-null values,
 * and any other key is skipped along with its value.
 */
package com.renmetix.androidcore.engine.profiles.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProfileJsonAdapter(moshi: Moshi) : JsonAdapter<Profile>() {

    /**
     * The key order fixes what selectName returns: 0 for uid, 1 for content, and -1 for any key
     * not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(),
            "uid")

    override fun toString(): String {
        val sb = StringBuilder(29)

        sb.append("GeneratedJsonAdapter(Profile)")

        return sb.toString()
    }

    /**
     * If a key repeats, the later value overwrites the earlier one. A JSON null throws as soon as
     * it is read, but a missing key throws only after the whole object has been consumed.
     */
    public override fun fromJson(reader: JsonReader): Profile  {
        reader.beginObject()

        var uid: String? = null
        var content: String? = null

        while (reader.hasNext()) {
            when(reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uid = this.stringAdapter.fromJson(reader)
                    if (uid == null) {
                        throw Util.unexpectedNull("uid", "uid", reader)
                    }
                }
                1 -> {
                    content = this.stringAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                }
                else -> {
                    // Do nothing
                }
            }
        }

        reader.endObject()

        if (uid == null) {
            throw Util.missingProperty("uid", "uid", reader)
        }
        if (content == null) {
            throw Util.missingProperty("content", "content", reader)
        }

        return Profile(uid, content)
    }

    /**
     * Rejects a null Profile rather than writing JSON null; otherwise it always writes both keys,
     * uid first.
     */
    public override fun toJson(writer: JsonWriter, value_: Profile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)

        writer.name("content")
        stringAdapter.toJson(writer, value_.content)

        writer.endObject()
    }

}
