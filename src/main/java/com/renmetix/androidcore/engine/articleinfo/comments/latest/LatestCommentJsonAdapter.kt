/*
 * Converts JSON objects to LatestComment values and back with Moshi. fromJson collects keys in any
 * order into nullable locals and skips unknown ones. It then calls the constructor directly, since
 * no parameter default needs tracking. Every field except uid and comment is required: an explicit
 * null throws while reading, and an absent key throws after endObject. toJson writes the seven
 * fields in a fixed order.
 */
package com.renmetix.androidcore.engine.articleinfo.comments.latest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class LatestCommentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LatestComment>() {
    /**
     * Branch numbers in fromJson are positions in this list, so reordering it alone would route
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "article", "uid",
            "comment", "author", "cdate", "sources")

    /**
     * Shared by id and article, both non-null Longs; the property name given only shapes error
     * messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "uid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "author")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
            emptySet(), "cdate")

    /**
     * A JSON null for the whole list is rejected in fromJson, while an empty array yields an empty
     * list.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
                    emptySet(), "sources")

    /**
     * Capacity 35 is the exact length of GeneratedJsonAdapter(LatestComment).
     */
    override fun toString(): String = StringBuilder(35)
            .append("GeneratedJsonAdapter(").append("LatestComment").append(')')
            .toString()

    /**
     * The non-null return means a top-level JSON null fails at beginObject unless the adapter is
     * wrapped with nullSafe.
     */
    override fun fromJson(reader: JsonReader): LatestComment {
        var id: Long? = null
        var article: Long? = null
        var uid: String? = null
        var comment: String? = null
        var author: String? = null
        var cdate: Date? = null
        var sources: List<Long>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws at once; a repeated key overwrites the earlier value.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)

                1 -> article = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article",
                        "article", reader)

                2 -> uid = nullableStringAdapter.fromJson(reader)

                3 -> comment = nullableStringAdapter.fromJson(reader)

                4 -> author = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author",
                        "author", reader)

                5 -> cdate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cdate",
                        "cdate", reader)

                6 -> sources = listOfLongAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sources", "sources", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested value so the next name lines up.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared throws missingProperty naming it, so input lacking
        // sources fails here even with every other field present.
        return LatestComment(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                article = article ?: throw Util.missingProperty("article", "article", reader),
                uid = uid,
                comment = comment,
                author = author ?: throw Util.missingProperty("author", "author", reader),
                cdate = cdate ?: throw Util.missingProperty("cdate", "cdate", reader),
                sources = sources ?: throw Util.missingProperty("sources", "sources", reader)
        )
    }

    /**
     * Null must be handled by nullSafe; null uid or comment pairs are dropped unless the writer
     * serializes nulls.
     */
    override fun toJson(writer: JsonWriter, value: LatestComment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("article")
        longAdapter.toJson(writer, value.article)
        writer.name("uid")
        nullableStringAdapter.toJson(writer, value.uid)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value.comment)
        writer.name("author")
        stringAdapter.toJson(writer, value.author)
        writer.name("cdate")
        dateAdapter.toJson(writer, value.cdate)
        writer.name("sources")
        listOfLongAdapter.toJson(writer, value.sources)
        writer.endObject()
    }
}
