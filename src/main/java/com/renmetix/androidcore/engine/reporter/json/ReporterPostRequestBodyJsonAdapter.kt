/*
 * Converts ReporterPostRequestBody to and from JSON with Moshi, handing the article, the Long list
 * and the String list to adapters taken from the Moshi instance. fromJson collects the three
 * values and requires article and sources. A bit mask then decides whether tags needs its default,
 * which selects either the direct constructor or a cached reflective one.
 */
package com.renmetix.androidcore.engine.reporter.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReporterPostRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReporterPostRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("article", "sources",
        "tags")

    private val reporterPostArticleAdapter: JsonAdapter<ReporterPostArticle> =
        moshi.adapter(ReporterPostArticle::class.java, emptySet(), "article")

    /**
     * Elements use the boxed Long type because list type arguments must be objects.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "sources")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "tags")

    @Volatile
    private var constructorRef: Constructor<ReporterPostRequestBody>? = null

    /**
     * Capacity 45 equals the length of the built text: 21 + 23 + 1 characters.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ReporterPostRequestBody").append(')')
    }

    override fun fromJson(reader: JsonReader): ReporterPostRequestBody {
        var article: ReporterPostArticle? = null
        var sources: List<Long>? = null
        var tags: List<String>? = null
        // Only tags, at bit 2, has a default, so its bit is the only one ever cleared; article and
        // sources never touch the mask.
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
                    // Required values throw here on an explicit null, and at construction when
                    // absent.
                    article = reporterPostArticleAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("article", "article", reader)
                }
                1 -> {
                    sources = listOfLongAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("sources", "sources", reader)
                }
                2 -> {
                    tags = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
            }
        }
        reader.endObject()
        // -5 is -1 with bit 4 cleared, meaning tags appeared, even as JSON null, so the direct
        // constructor is enough.
        if (mask == -5) {
            return ReporterPostRequestBody(
                article = article ?: throw Util.missingProperty("article", "article", reader),
                sources = sources ?: throw Util.missingProperty("sources", "sources", reader),
                tags = tags
            )
        } else {
            // When tags was absent, the default-argument constructor receives the mask with bit 4
            // set and supplies the default null. Both List parameters share one erased class.
            val localConstructor: Constructor<ReporterPostRequestBody> = this.constructorRef ?:
            ReporterPostRequestBody::class.java.getDeclaredConstructor(
                            ReporterPostArticle::class.java, List::class.java, List::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
                            also { this.constructorRef = it }
            return localConstructor.newInstance(
                article ?: throw Util.missingProperty("article", "article", reader),
                sources ?: throw Util.missingProperty("sources", "sources", reader),
                tags,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReporterPostRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("article")
        reporterPostArticleAdapter.toJson(writer, value_.article)
        writer.name("sources")
        listOfLongAdapter.toJson(writer, value_.sources)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}
