/*
 * Converts ArticleInfoCommentsRequestBody to and from a JSON object with one string member, "req".
 * Reading ignores any other names. Writing always emits exactly that single member.
 */
package com.renmetix.androidcore.engine.articleinfo.comments.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated Adapter for [ArticleInfoCommentsRequestBody] allows us to provide the field name as 'req'
 */
class ArticleInfoCommentsRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleInfoCommentsRequestBody>() {
  /**
   * selectName returns 0 for "req" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("req")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "req")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ArticleInfoCommentsRequestBody").append(')')
    }

  override fun fromJson(reader: JsonReader): ArticleInfoCommentsRequestBody {
    var req: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws. If "req" appears more than once, the last value wins.
        0 -> req = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("req", "req", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Thrown only after the whole object is consumed, when "req" never appeared.
    return ArticleInfoCommentsRequestBody(
        req = req ?: throw Util.missingProperty("req", "req", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ArticleInfoCommentsRequestBody?) {
    // Null values are rejected outright. Callers wrap the adapter with nullSafe() to allow them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("req")
    stringAdapter.toJson(writer, value_.req)
    writer.endObject()
  }
}
