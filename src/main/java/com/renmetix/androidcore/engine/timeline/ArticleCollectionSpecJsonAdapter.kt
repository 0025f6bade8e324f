/*
 * Converts ArticleCollectionSpec to and from JSON objects with Moshi. Field names are matched
 * through a prebuilt Options table, and each value is decoded by a delegate adapter obtained once
 * from the Moshi instance. Decoded values collect in nullable locals until the closing brace, and
 * only then is the data class built. Every field except mdate must be present and non-null, or
 * reading throws through Moshi's Util helpers, while writing emits the seven keys in a fixed
 * order.
 */
package com.renmetix.androidcore.engine.timeline

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class ArticleCollectionSpecJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleCollectionSpec>() {
    /**
     * selectName returns positions in this list, so the when branches in fromJson must keep the
     * same order: id is 0 and mdate is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "channelId", "channelCategory", "sources", "max", "offset", "mdate")

    /**
     * One String adapter serves id, channelId and channelCategory; Moshi uses the trailing name
     * only when reporting errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            setOf(), "id")

    /**
     * javaObjectType yields java.lang.Long, because a generic List holds boxed values, not
     * primitive longs.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            Long::class.javaObjectType), setOf(), "sources")

    /**
     * Shared by max and offset.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "max")

    /**
     * Declared nullable because mdate is the one optional property; unlike the others, a JSON null
     * here is stored instead of rejected.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            setOf(), "mdate")

    /**
     * The capacity 43 is exact: 21 characters for "GeneratedJsonAdapter(", 21 for the class name,
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ArticleCollectionSpec").append(')') }

    override fun fromJson(reader: JsonReader): ArticleCollectionSpec {
        // Locals start as null so an absent key can be told apart from one that was read; a
        // repeated key simply overwrites the earlier value.
        var id: String? = null
        var channelId: String? = null
        var channelCategory: String? = null
        var sources: List<Long>? = null
        var max: Int? = null
        var offset: Int? = null
        var mdate: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For an unknown key selectName returns -1 without consuming the name, which is why
            // the name is skipped before its value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required field fails at once, naming both the property and the
                // JSON key.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> channelId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channelId", "channelId", reader)
                2 -> channelCategory = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channelCategory", "channelCategory", reader)
                3 -> sources = listOfLongAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sources", "sources", reader)
                4 -> max = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("max", "max", reader)
                5 -> offset = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("offset", "offset", reader)
                6 -> mdate = nullableDateAdapter.fromJson(reader)
            }
        }
        // Missing required keys are only detected after the whole object has been consumed.
        reader.endObject()
        // Checks run in argument order, so {"id":"a"} fails on channelId, the first one missing.
        return ArticleCollectionSpec(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                channelId = channelId ?: throw Util.missingProperty("channelId", "channelId",
                        reader),
                channelCategory = channelCategory ?: throw
                        Util.missingProperty("channelCategory", "channelCategory", reader),
                sources = sources ?: throw Util.missingProperty("sources", "sources", reader),
                max = max ?: throw Util.missingProperty("max", "max", reader),
                offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
                mdate = mdate
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArticleCollectionSpec?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in declaration order, whatever order they were read in.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("channelId")
        stringAdapter.toJson(writer, value_.channelId)
        writer.name("channelCategory")
        stringAdapter.toJson(writer, value_.channelCategory)
        writer.name("sources")
        listOfLongAdapter.toJson(writer, value_.sources)
        writer.name("max")
        intAdapter.toJson(writer, value_.max)
        writer.name("offset")
        intAdapter.toJson(writer, value_.offset)
        writer.name("mdate")
        nullableDateAdapter.toJson(writer, value_.mdate)
        writer.endObject()
    }
}
