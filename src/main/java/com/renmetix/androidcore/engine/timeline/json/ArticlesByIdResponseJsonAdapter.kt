/*
 * Reads and writes ArticlesByIdResponse as a JSON object with a single articles member, and hands
 * the list of ArticleDetailResponse to an adapter obtained from Moshi. fromJson skips unknown
 * names and requires articles to be present and non-null.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ArticlesByIdResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ArticlesByIdResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("articles")

  private val listOfArticleDetailResponseAdapter: JsonAdapter<List<ArticleDetailResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ArticleDetailResponse::class.java), emptySet(), "articles")

  /**
   * The capacity 42 equals the length of the resulting text.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ArticlesByIdResponse").append(')') }

  override fun fromJson(reader: JsonReader): ArticlesByIdResponse {
    var articles: List<ArticleDetailResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null list fails at once, while an empty array is accepted as an empty list. If
        // the name is repeated, the last value overwrites the earlier ones.
        0 -> articles = listOfArticleDetailResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("articles", "articles", reader)
      }
    }
    reader.endObject()
    // If articles never appeared, missingProperty is thrown, so an object without that member
    // never yields a response.
    return ArticlesByIdResponse(
        articles = articles ?: throw Util.missingProperty("articles", "articles", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ArticlesByIdResponse?) {
    // Null input throws rather than writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("articles")
    listOfArticleDetailResponseAdapter.toJson(writer, value_.articles)
    writer.endObject()
  }
}
