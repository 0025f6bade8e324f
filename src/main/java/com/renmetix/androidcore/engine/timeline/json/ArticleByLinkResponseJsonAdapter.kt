/*
 * Converts between JSON objects and ArticleByLinkResponse values with Moshi. The constructor
 * fetches one adapter per field type from the Moshi instance. Reading walks the object's names and
 * matches each against the options table to pick a slot, then parses that value with the matching
 * adapter. The response is built only after the closing brace, when missing required fields can be
 * detected. Writing emits all eighteen properties in a fixed order through the same adapters. Only
 * id and sources must be present and non-null; every other property accepts absence or null.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.renmetix.androidcore.engine.conf.json.SourceJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date
import kotlin.collections.emptySet

class ArticleByLinkResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleByLinkResponse>() {
  /**
   * Positions in this list are the numbers the when branch in fromJson matches on, so inserting or
   * reordering a name shifts every later branch and must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "cdate", "mdate", "sources",
      "author", "authorUid", "title", "link", "descr", "media", "content", "meta", "tags",
      "numLikes", "numComments", "liked", "intro", "contentSpecTag")

  /**
   * Used only for id; fromJson still checks its result for null, because a JSON null comes back as
   * null rather than as an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * One adapter serves both cdate and mdate, in reading and in writing.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "cdate")

  private val listOfSourceJsonAdapter: JsonAdapter<List<SourceJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SourceJson::class.java), emptySet(),
      "sources")

  /**
   * Shared by the ten nullable string properties, from author through contentSpecTag.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "author")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  /**
   * Int is requested as its boxed Java type so that a JSON null can come back as null for numLikes
   * and numComments.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "numLikes")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "liked")

  /**
   * The capacity matches the output's length: 21 characters of prefix, 21 of type name and the
   * closing parenthesis make 43, so the builder never grows.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ArticleByLinkResponse").append(')') }

  /**
   * Each local starts null and records whether its name has been seen; a name repeated in the
   * input overwrites the earlier value, so the last occurrence wins.
   */
  override fun fromJson(reader: JsonReader): ArticleByLinkResponse {
    var id: String? = null
    var cdate: Date? = null
    var mdate: Date? = null
    var sources: List<SourceJson>? = null
    var author: String? = null
    var authorUid: String? = null
    var title: String? = null
    var link: String? = null
    var descr: String? = null
    var media: String? = null
    var content: String? = null
    var meta: String? = null
    var tags: List<String>? = null
    var numLikes: Int? = null
    var numComments: Int? = null
    var liked: Boolean? = null
    var intro: String? = null
    var contentSpecTag: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options, or -1 when it is not listed; for example
      // "title" yields 6 and fills title, while an extra "score" key takes the skip branch.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array, leaving the
          // reader at the next name.
          reader.skipValue()
        }
        0 -> {
          // A present but null id fails right here, which is a different error from the
          // missing-property one raised after the loop.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          cdate = nullableDateAdapter.fromJson(reader)
        }
        2 -> {
          mdate = nullableDateAdapter.fromJson(reader)
        }
        3 -> {
          // Same rule as id: sources may not be JSON null, although an empty array passes.
          sources = listOfSourceJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sources",
              "sources", reader)
        }
        4 -> {
          author = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          authorUid = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          title = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          link = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          descr = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          media = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          content = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
          meta = nullableStringAdapter.fromJson(reader)
        }
        12 -> {
          // Unlike sources, tags accepts null, so an absent or null tags key leaves the property
          // null rather than an empty list.
          tags = nullableListOfStringAdapter.fromJson(reader)
        }
        13 -> {
          numLikes = nullableIntAdapter.fromJson(reader)
        }
        14 -> {
          numComments = nullableIntAdapter.fromJson(reader)
        }
        15 -> {
          liked = nullableBooleanAdapter.fromJson(reader)
        }
        16 -> {
          intro = nullableStringAdapter.fromJson(reader)
        }
        17 -> {
          contentSpecTag = nullableStringAdapter.fromJson(reader)
        }
      }
    }
    // The closing brace must be consumed before construction; only then has every name been seen,
    // so the missing checks below are meaningful.
    reader.endObject()
    // Only id and sources are checked here; the other sixteen properties are passed through,
    // absent ones staying null.
    return ArticleByLinkResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        cdate = cdate,
        mdate = mdate,
        sources = sources ?: throw Util.missingProperty("sources", "sources", reader),
        author = author,
        authorUid = authorUid,
        title = title,
        link = link,
        descr = descr,
        media = media,
        content = content,
        meta = meta,
        tags = tags,
        numLikes = numLikes,
        numComments = numComments,
        liked = liked,
        intro = intro,
        contentSpecTag = contentSpecTag
    )
  }

  override fun toJson(writer: JsonWriter, value_: ArticleByLinkResponse?) {
    // A null response is refused outright; callers that need to write null wrap this adapter with
    // nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name is written followed by its value, in options order, whether or not the value is
    // null; whether a null survives in the output is left to the writer.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("cdate")
    nullableDateAdapter.toJson(writer, value_.cdate)
    writer.name("mdate")
    nullableDateAdapter.toJson(writer, value_.mdate)
    writer.name("sources")
    listOfSourceJsonAdapter.toJson(writer, value_.sources)
    writer.name("author")
    nullableStringAdapter.toJson(writer, value_.author)
    writer.name("authorUid")
    nullableStringAdapter.toJson(writer, value_.authorUid)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("descr")
    nullableStringAdapter.toJson(writer, value_.descr)
    writer.name("media")
    nullableStringAdapter.toJson(writer, value_.media)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("meta")
    nullableStringAdapter.toJson(writer, value_.meta)
    writer.name("tags")
    nullableListOfStringAdapter.toJson(writer, value_.tags)
    writer.name("numLikes")
    nullableIntAdapter.toJson(writer, value_.numLikes)
    writer.name("numComments")
    nullableIntAdapter.toJson(writer, value_.numComments)
    writer.name("liked")
    nullableBooleanAdapter.toJson(writer, value_.liked)
    writer.name("intro")
    nullableStringAdapter.toJson(writer, value_.intro)
    writer.name("contentSpecTag")
    nullableStringAdapter.toJson(writer, value_.contentSpecTag)
    writer.endObject()
  }
}
