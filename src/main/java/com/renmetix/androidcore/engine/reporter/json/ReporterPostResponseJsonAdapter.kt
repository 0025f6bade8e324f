/*
 * Converts ReporterPostResponse to and from JSON with Moshi, reading the names "articleId" and
 * "article" and skipping any other name. fromJson records in a bit mask whether articleId was
 * present. If it was, it calls the normal constructor. If not, it calls a reflective constructor
 * that takes the mask, so the class's own default for articleId applies. That constructor is
 * looked up once and kept in a volatile field for later calls.
 */
package com.renmetix.androidcore.engine.reporter.json

import com.renmetix.androidcore.engine.timeline.json.Article
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReporterPostResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReporterPostResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("articleId", "article")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "articleId")

  private val articleAdapter: JsonAdapter<Article> = moshi.adapter(Article::class.java, emptySet(),
      "article")

  @Volatile
  private var constructorRef: Constructor<ReporterPostResponse>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ReporterPostResponse").append(')') }

  override fun fromJson(reader: JsonReader): ReporterPostResponse {
    var articleId: Long? = null
    var article: Article? = null
    // All bits start set; bit 0 still set after the loop means articleId never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          articleId = nullableLongAdapter.fromJson(reader)
          // Clearing bit 0 turns -1 into -2 (0xfffffffe), which marks articleId as supplied even
          // when its JSON value was null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // A JSON null for article is rejected here with JsonDataException rather than later as a
        // missing property.
        1 -> article = articleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article",
            "article", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffe only when articleId was read, so no default is needed.
    if (mask0 == 0xfffffffe.toInt()) {
      return ReporterPostResponse(
        articleId = articleId,
        article = article ?: throw Util.missingProperty("article", "article", reader)
      )
    }
    // Looked up by the parameter types Long, Article, int mask and the marker type, then cached so
    // reflection runs only on the first call.
    val localConstructor: Constructor<ReporterPostResponse> = this.constructorRef ?:
        ReporterPostResponse::class.java.getDeclaredConstructor(Long::class.javaObjectType,
        Article::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Passing mask0 (still -1 here) makes the constructor use its default for articleId; the
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(
      articleId,
      article ?: throw Util.missingProperty("article", "article", reader),
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReporterPostResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("articleId")
    // A null articleId goes through the nullable adapter; whether "articleId": null is emitted
    // depends on the writer's serializeNulls setting.
    nullableLongAdapter.toJson(writer, value_.articleId)
    writer.name("article")
    articleAdapter.toJson(writer, value_.article)
    writer.endObject()
  }
}
