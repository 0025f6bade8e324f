/*
 * Reads and writes the timeline response JSON object, whose only recognized key is collections.
 * Decoding walks the object's keys, passes the collections value to a Moshi list adapter for
 * ArticleCollection and skips every other key. Writing emits only that key through the same list
 * adapter.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TimelineResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TimelineResponse>() {
  /**
   * selectName returns 0 when the name is collections and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("collections")

  private val listOfArticleCollectionAdapter: JsonAdapter<List<ArticleCollection>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ArticleCollection::class.java),
      emptySet(), "collections")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TimelineResponse").append(')') }

  override fun fromJson(reader: JsonReader): TimelineResponse {
    var collections: List<ArticleCollection>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for collections fails here, before the object is built.
        0 -> collections = listOfArticleCollectionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("collections", "collections", reader)
        -1 -> {
          // Unknown keys and their values are skipped, so extra fields do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing collections key throws here, and a repeated key keeps its last value.
    return TimelineResponse(
        collections = collections ?: throw Util.missingProperty("collections", "collections", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TimelineResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("collections")
    listOfArticleCollectionAdapter.toJson(writer, value_.collections)
    writer.endObject()
  }
}
