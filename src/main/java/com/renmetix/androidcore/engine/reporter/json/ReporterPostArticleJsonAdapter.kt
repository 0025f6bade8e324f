/*
 * Converts ReporterPostArticle to and from JSON with Moshi, using one String adapter that allows
 * null and one that does not. fromJson reads known names into locals while a bit mask records
 * which defaultable properties appeared. It then builds the object with the plain constructor, or,
 * when any of those properties were missing, with a cached reflective constructor that fills in
 * their defaults. toJson writes all six names in a fixed order.
 */
package com.renmetix.androidcore.engine.reporter.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReporterPostArticleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReporterPostArticle>() {
    /**
     * selectName returns the index of a name in this list, and that index is the branch number in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "content",
        "contentType", "author", "meta", "media")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "contentType")

    @Volatile
    private var constructorRef: Constructor<ReporterPostArticle>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ReporterPostArticle").append(')')
    }

    override fun fromJson(reader: JsonReader): ReporterPostArticle {
        var title: String? = null
        var content: String? = null
        var contentType: String? = null
        var author: String? = null
        var meta: String? = null
        var media: String? = null
        // Every bit starts set, which means use the default, and reading a defaultable property
        // clears its bit. Bit 3 belongs to author, which has no default, so it is never cleared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    // An explicit JSON null for contentType throws instead of falling back to
                    // plain; only an absent name gets the default.
                    contentType = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("contentType", "contentType", reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    // author throws here on an explicit null, and below when absent, because it
                    // has no default.
                    author = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("author", "author", reader)
                }
                4 -> {
                    meta = nullableStringAdapter.fromJson(reader)
                    mask = mask and (16.inv())
                }
                5 -> {
                    media = nullableStringAdapter.fromJson(reader)
                    mask = mask and (32.inv())
                }
            }
        }
        reader.endObject()
        // -56 is -1 with bits 1, 2, 4, 16 and 32 cleared, so all five defaultable names were
        // present. contentType!! holds because clearing bit 4 required a non-null value.
        if (mask == -56) {
            @Suppress("UNCHECKED_CAST")
            return ReporterPostArticle(
                title = title,
                content = content,
                contentType = contentType!!,
                author = author ?: throw Util.missingProperty("author", "author", reader),
                meta = meta,
                media = media
            )
        } else {
            // Otherwise Kotlin's default-argument constructor takes the six values, the mask and a
            // marker, and each set bit makes it use that parameter's default. For example, JSON
            // lacking only contentType leaves the mask at -52, with bit 4 still set, so
            // contentType becomes plain.
            val localConstructor: Constructor<ReporterPostArticle> = this.constructorRef ?:
                    ReporterPostArticle::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).
                            also { this.constructorRef = it }
            return localConstructor.newInstance(
                title,
                content,
                contentType,
                 author ?: throw Util.missingProperty("author", "author", reader),
                meta,
                media,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReporterPostArticle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("contentType")
        stringAdapter.toJson(writer, value_.contentType)
        writer.name("author")
        stringAdapter.toJson(writer, value_.author)
        writer.name("meta")
        nullableStringAdapter.toJson(writer, value_.meta)
        writer.name("media")
        nullableStringAdapter.toJson(writer, value_.media)
        writer.endObject()
    }
}
