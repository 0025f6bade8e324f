/*
 * Converts TimelineRequestBody to and from a JSON object holding articleCollectionSpecs and lang.
 * Both members are required and non-null: a JSON null throws unexpectedNull while reading, and a
 * member still missing at the end throws missingProperty. Unknown names are skipped, and the spec
 * list goes through an adapter Moshi supplies for ArticleCollectionSpec.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.renmetix.androidcore.engine.timeline.ArticleCollectionSpec
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TimelineRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineRequestBody>() {
  /**
   * Indexes 0 and 1 in this table select the when branches in fromJson, so the order must stay in
   * step with them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("articleCollectionSpecs", "lang")

  private val listOfArticleCollectionSpecAdapter: JsonAdapter<List<ArticleCollectionSpec>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ArticleCollectionSpec::class.java), emptySet(), "articleCollectionSpecs")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lang")

  /**
   * 41 is the exact length of the produced text.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TimelineRequestBody").append(')') }

  override fun fromJson(reader: JsonReader): TimelineRequestBody {
    var articleCollectionSpecs: List<ArticleCollectionSpec>? = null
    var lang: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A repeated name overwrites the earlier value, so the last occurrence wins.
        0 -> articleCollectionSpecs =
            listOfArticleCollectionSpecAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("articleCollectionSpecs", "articleCollectionSpecs", reader)
        1 -> lang = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang", "lang",
            reader)
      }
    }
    reader.endObject()
    // The checks run in parameter order, so when both members are missing the error names
    // articleCollectionSpecs.
    return TimelineRequestBody(
        articleCollectionSpecs = articleCollectionSpecs ?: throw
            Util.missingProperty("articleCollectionSpecs", "articleCollectionSpecs", reader),
        lang = lang ?: throw Util.missingProperty("lang", "lang", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TimelineRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Members are written in the same order as the options table, and a null value throws above
    // before anything is written.
    writer.beginObject()
    writer.name("articleCollectionSpecs")
    listOfArticleCollectionSpecAdapter.toJson(writer, value_.articleCollectionSpecs)
    writer.name("lang")
    stringAdapter.toJson(writer, value_.lang)
    writer.endObject()
  }
}
