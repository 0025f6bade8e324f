/*
 * Converts between JSON objects and ArticleDetailResponse values, delegating the nested article
 * object and the list of sources to adapters obtained once from Moshi. fromJson reads names in any
 * order, ignores unknown ones, and constructs the response only after the object closes. Both
 * fields are required and may not be null. toJson writes article first and then sources.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.renmetix.androidcore.engine.conf.json.SourceJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class ArticleDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleDetailResponse>() {
  /**
   * The when branch numbers in fromJson are positions in this list: article is 0, sources is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("article", "sources")

  private val articleAdapter: JsonAdapter<Article> = moshi.adapter(Article::class.java, emptySet(),
      "article")

  private val listOfSourceJsonAdapter: JsonAdapter<List<SourceJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SourceJson::class.java),
      emptySet(), "sources")

  /**
   * 21 prefix characters, 21 for the type name and the closing parenthesis make 43, the exact
   * length of the result.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ArticleDetailResponse").append(')') }

  override fun fromJson(reader: JsonReader): ArticleDetailResponse {
    var article: Article? = null
    var sources: List<SourceJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // articleAdapter consumes the whole nested article object; a JSON null in its place is
          // rejected rather than stored.
          article = articleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article",
              "article", reader)
        }
        1 -> {
          sources = listOfSourceJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sources",
              "sources", reader)
        }
      }
    }
    reader.endObject()
    // A missing article or sources ends in a missing-property error, raised after the closing
    // brace has been read.
    return ArticleDetailResponse(
        article = article ?: throw Util.missingProperty("article", "article", reader),
        sources = sources ?: throw Util.missingProperty("sources", "sources", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ArticleDetailResponse?) {
    // Writing null is refused; wrap this adapter with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("article")
    articleAdapter.toJson(writer, value_.article)
    writer.name("sources")
    listOfSourceJsonAdapter.toJson(writer, value_.sources)
    writer.endObject()
  }
}
