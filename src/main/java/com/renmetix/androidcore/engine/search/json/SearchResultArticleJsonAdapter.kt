/*
 * Reads and writes SearchResultArticle as a JSON object through Moshi's streaming JsonReader and
 * JsonWriter. At construction it gets one delegate adapter per value type from the supplied Moshi.
 * fromJson matches each property name against a fixed option table, hands the value to the
 * matching delegate and keeps it in a local until the object closes. Only id is required; any
 * other property may be null or absent, and unknown names are skipped. toJson writes all eighteen
 * names in declaration order and lets the delegates write the values.
 */
package com.renmetix.androidcore.engine.search.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [SearchResultArticle].
 */
class SearchResultArticleJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResultArticle>() {
    /**
     * selectName returns the position of a name in this list, so the order must match the numbered
     * branches in fromJson; for example "tags" is index 12.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "cdate", "mdate", "sources", "author", "authorUid",
        "title", "link", "descr", "media", "content", "meta", "tags",
        "numLikes", "numComments", "liked", "intro", "contentSpecTag"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * One adapter serves both cdate and mdate, and the date format depends on whichever Date
     * adapter the supplied Moshi provides.
     */
    private val nullableDateAdapter: JsonAdapter<java.util.Date?> = moshi.adapter(
        java.util.Date::class.java, emptySet(), "cdate"
    )
    /**
     * The element type is the boxed java.lang.Long, so the list holds object Longs rather than
     * primitives.
     */
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "sources"
    )
    /**
     * One nullable String adapter is shared by all eleven optional string fields; id has its own
     * adapter because it must not be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "author")
    /**
     * javaObjectType asks for the boxed Integer type, so a JSON null can be read as a Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "numLikes")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "liked")

    override fun toString(): String = "GeneratedJsonAdapter(SearchResultArticle)"

    override fun fromJson(reader: JsonReader): SearchResultArticle {
        // Every local starts as null, so a property absent from the JSON reaches the constructor
        // as null.
        var id: String? = null
        var cdate: java.util.Date? = null
        var mdate: java.util.Date? = null
        var sources: List<Long>? = null
        var author: String? = null
        var authorUid: String? = null
        var title: String? = null
        var link: String? = null
        var descr: String? = null
        var media: String? = null
        var content: String? = null
        var meta: String? = null
        var tags: String? = null
        var numLikes: Int? = null
        var numComments: Int? = null
        var liked: Boolean? = null
        var intro: String? = null
        var contentSpecTag: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit "id": null fails here with unexpectedNull, which reports the
                    // reader's current path.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> cdate = nullableDateAdapter.fromJson(reader)
                2 -> mdate = nullableDateAdapter.fromJson(reader)
                3 -> sources = nullableListOfLongAdapter.fromJson(reader)
                4 -> author = nullableStringAdapter.fromJson(reader)
                5 -> authorUid = nullableStringAdapter.fromJson(reader)
                6 -> title = nullableStringAdapter.fromJson(reader)
                7 -> link = nullableStringAdapter.fromJson(reader)
                8 -> descr = nullableStringAdapter.fromJson(reader)
                9 -> media = nullableStringAdapter.fromJson(reader)
                10 -> content = nullableStringAdapter.fromJson(reader)
                11 -> meta = nullableStringAdapter.fromJson(reader)
                12 -> tags = nullableStringAdapter.fromJson(reader)
                13 -> numLikes = nullableIntAdapter.fromJson(reader)
                14 -> numComments = nullableIntAdapter.fromJson(reader)
                15 -> liked = nullableBooleanAdapter.fromJson(reader)
                16 -> intro = nullableStringAdapter.fromJson(reader)
                17 -> contentSpecTag = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // On -1 selectName has not consumed the name, so both the name and its value
                    // must be skipped to reach the next property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This catches a JSON object that has no id key at all, which the explicit-null check
        // above never sees.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        // The arguments are positional, so their order must stay in step with the data class
        // constructor.
        return SearchResultArticle(
            id, cdate, mdate, sources, author, authorUid, title, link, descr,
            media, content, meta, tags, numLikes, numComments, liked, intro, contentSpecTag
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchResultArticle?) {
        // A null top-level value is rejected here; wrapping this adapter with nullSafe() lets null
        // be written instead.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value_.id)
        writer.name("cdate"); nullableDateAdapter.toJson(writer, value_.cdate)
        writer.name("mdate"); nullableDateAdapter.toJson(writer, value_.mdate)
        writer.name("sources"); nullableListOfLongAdapter.toJson(writer, value_.sources)
        writer.name("author"); nullableStringAdapter.toJson(writer, value_.author)
        writer.name("authorUid"); nullableStringAdapter.toJson(writer, value_.authorUid)
        writer.name("title"); nullableStringAdapter.toJson(writer, value_.title)
        writer.name("link"); nullableStringAdapter.toJson(writer, value_.link)
        writer.name("descr"); nullableStringAdapter.toJson(writer, value_.descr)
        writer.name("media"); nullableStringAdapter.toJson(writer, value_.media)
        writer.name("content"); nullableStringAdapter.toJson(writer, value_.content)
        writer.name("meta"); nullableStringAdapter.toJson(writer, value_.meta)
        // tags are written back as the raw comma-separated string; only toArticleJson splits them.
        writer.name("tags"); nullableStringAdapter.toJson(writer, value_.tags)
        writer.name("numLikes"); nullableIntAdapter.toJson(writer, value_.numLikes)
        writer.name("numComments"); nullableIntAdapter.toJson(writer, value_.numComments)
        writer.name("liked"); nullableBooleanAdapter.toJson(writer, value_.liked)
        writer.name("intro"); nullableStringAdapter.toJson(writer, value_.intro)
        writer.name("contentSpecTag"); nullableStringAdapter.toJson(writer, value_.contentSpecTag)
        writer.endObject()
    }
}
