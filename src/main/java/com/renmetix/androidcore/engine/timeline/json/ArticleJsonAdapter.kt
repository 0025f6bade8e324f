/*
 * Converts Article objects to and from JSON objects with Moshi. The constructor gets one delegate
 * adapter per value type. fromJson matches each JSON name against the options table, passes the
 * value to the matching delegate, and records in a bit mask which defaultable properties were
 * seen. When every defaultable property appeared, the Article constructor is called directly;
 * otherwise the defaults constructor is looked up once by reflection, cached in constructorRef,
 * and given the mask. toJson writes all eighteen properties in the same order as the options
 * table.
 */
package com.renmetix.androidcore.engine.timeline.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

internal class ArticleJsonAdapter(moshi: Moshi) : JsonAdapter<Article>() {
  /**
   * selectName returns the index of a name in this list, so the when branches in fromJson depend
   * on this exact order, and inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "cdate",
      "mdate", "sources", "author", "authorUid", "title", "link", "descr", "media",
      "content", "meta", "tags", "numLikes", "numComments", "liked", "intro",
      "contentSpecTag")

  /**
   * The third argument only names the property in adapter lookup errors; this non-null String
   * adapter serves only id, while the nullable String adapter below is shared by ten properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      emptySet(), "cdate")

  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "sources")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "author")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "tags")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "numLikes")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "liked")

  @Volatile
  private var constructorRef: Constructor<Article>? = null

  /**
   * The capacity 29 is the exact length of the resulting text.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Article").append(')') }

  override fun fromJson(reader: JsonReader): Article {
    // Bit i stands for constructor parameter i, and starting at -1 marks every parameter as
    // defaulted. Each branch below clears the bit of the property it reads, even when the JSON
    // value is null. Bits 0 to 2 (id, cdate, mdate) are never cleared.
    var mask0 = -1
    var id: String? = null
    var cdate: Date? = null
    var mdate: Date? = null
    var sources: List<Long>? = null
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
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for id fails here with unexpectedNull, while an absent id is caught only
        // after the loop by missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        // cdate and mdate clear no mask bit, so when they are absent they simply stay null.
        1 -> cdate = nullableDateAdapter.fromJson(reader)
        2 -> mdate = nullableDateAdapter.fromJson(reader)
        3 -> {
          sources = nullableListOfLongAdapter.fromJson(reader)
          // Clears bit 3, the position of sources; the later branches clear bits 4 through 17 in
          // turn.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          author = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          authorUid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          link = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          descr = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          media = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          content = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          meta = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          tags = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          numLikes = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          numComments = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          liked = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          intro = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          contentSpecTag = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffc0007 is the mask with bits 3 to 17 all cleared, meaning every defaultable property was
    // present. For example, JSON holding only id and title leaves -1 with just bit 6 cleared,
    // which differs from this value, so the reflective path runs.
    if (mask0 == 0xfffc0007.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Article(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          cdate = cdate,
          mdate = mdate,
          sources = sources,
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
          contentSpecTag = contentSpecTag)
    }
    // Reflectively invoke the synthetic defaults constructor.
    val localConstructor: Constructor<Article> = this.constructorRef ?:
        Article::class.java.getDeclaredConstructor(String::class.java, Date::class.java,
        Date::class.java,
        List::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, List::class.java,
        Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The parameter types listed in the lookup above must match Article's constructor exactly,
    // with Int and Boolean boxed and followed by the int mask and the marker, or
    // getDeclaredConstructor throws. The mask tells that constructor which parameters get their
    // default values. In the id-and-title example, every property but title is defaulted, while a
    // property sent as JSON null is passed as null. The final null fills the marker parameter.
    return localConstructor.newInstance( 
        id ?: throw Util.missingProperty("id", "id", reader),
        cdate,
        mdate,
        sources,
        author,
        authorUid,
        title,
        link,
        descr,
        media,
        content,
        meta,
        tags,
        numLikes,
        numComments,
        liked,
        intro,
        contentSpecTag,
        mask0,
        null)
  }

  /**
   * A null Article throws instead of being written as JSON null; wrapping the adapter with
   * nullSafe handles null before this point.
   */
  override fun toJson(writer: JsonWriter, value_: Article?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is passed to its adapter, nulls included, and whether null members appear in
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("cdate")
    nullableDateAdapter.toJson(writer, value_.cdate)
    writer.name("mdate")
    nullableDateAdapter.toJson(writer, value_.mdate)
    writer.name("sources")
    nullableListOfLongAdapter.toJson(writer, value_.sources)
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
