/*
 * Converts SearchResponse to and from JSON. Both the article list and the source list are handed
 * to list adapters built from the Moshi instance. Each property must be present and non-null when
 * parsing, and writing emits both in a fixed order.
 */
package com.renmetix.androidcore.engine.search.json

import com.renmetix.androidcore.engine.conf.json.SourceJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for the [SearchResponse] class.
 */
class SearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResponse>() {
    /**
     * Index 0 is articles and 1 is sources, which matches the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("articles", "sources")

    private val listOfSearchResultArticleAdapter: JsonAdapter<List<SearchResultArticle>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SearchResultArticle::class.java),
            emptySet(), "articles")

    private val listOfSourceJsonAdapter: JsonAdapter<List<SourceJson>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SourceJson::class.java),
            emptySet(), "sources")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SearchResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchResponse {
        var articles: List<SearchResultArticle>? = null
        var sources: List<SourceJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for either list throws right away, while an absent key is
                // caught only after the object has ended.
                0 -> articles = listOfSearchResultArticleAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("articles", "articles", reader)
                1 -> sources = listOfSourceJsonAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("sources", "sources", reader)
            }
        }
        reader.endObject()
        // If a key never appeared its local is still null, and missingProperty throws, so a
        // response without "articles" or "sources" fails to parse.
        return SearchResponse(
            articles = articles ?: throw Util.missingProperty("articles", "articles", reader),
            sources = sources ?: throw Util.missingProperty("sources", "sources", reader)
        )
    }

    /**
     * A null value throws, so callers that need to write null must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: SearchResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("articles")
        listOfSearchResultArticleAdapter.toJson(writer, value_.articles)
        writer.name("sources")
        listOfSourceJsonAdapter.toJson(writer, value_.sources)
        writer.endObject()
    }
}
