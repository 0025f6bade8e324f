/*
 * Converts between JSON objects and ArticleCollection values using Moshi adapters for the id
 * string and the article list, both obtained once in the constructor. Reading fills two slots by
 * name, skips anything else, and requires both fields to be present and non-null. Writing emits
 * both keys.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class ArticleCollectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleCollection>() {
  /**
   * Index 0 is id and 1 is articles; the when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "articles")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val listOfArticleAdapter: JsonAdapter<List<Article>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Article::class.java), emptySet(),
      "articles")

  /**
   * 21 prefix characters, 17 for the type name and the closing parenthesis give the 39-character
   * capacity.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ArticleCollection").append(')') }

  override fun fromJson(reader: JsonReader): ArticleCollection {
    var id: String? = null
    var articles: List<Article>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // The article list may be empty but not JSON null; how each Article is parsed rests with
          // the adapter Moshi supplies.
          articles = listOfArticleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articles",
              "articles", reader)
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its slot null and fails here with a missing-property error.
    return ArticleCollection(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        articles = articles ?: throw Util.missingProperty("articles", "articles", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ArticleCollection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("articles")
    listOfArticleAdapter.toJson(writer, value_.articles)
    writer.endObject()
  }
}
