/*
 * Moshi adapter that reads and writes RelatedArticlesRequestBody. toJson always writes id, rows
 * and sourceList in that order. fromJson reads the known names, skips unknown ones and rejects
 * explicit nulls. It also records in mask0 whether sourceList was seen, which decides between the
 * plain constructor and Kotlin's synthetic defaults constructor.
 */
package com.renmetix.androidcore.engine.article.related

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class RelatedArticlesRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelatedArticlesRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "rows", "sourceList")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rows")

  /**
   * Volatile so that a constructor found on one thread is visible to others; a race only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RelatedArticlesRequestBody>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RelatedArticlesRequestBody)"

  override fun fromJson(reader: JsonReader): RelatedArticlesRequestBody {
    var id: Long? = null
    var rows: Int? = null
    // This 0 reaches the defaults constructor only when sourceList was absent, and that
    // constructor then applies the declared default 1 instead.
    var sourceList: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any field throws rather than falling back to a default.
        0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> rows = intAdapter.fromJson(reader) ?: throw unexpectedNull("rows", "rows", reader)
        2 -> {
          sourceList = intAdapter.fromJson(reader) ?:
              throw unexpectedNull("sourceList", "sourceList", reader)
          // Bit 2 (value 4) marks sourceList, the third parameter; clearing it turns -1 into
          // 0xfffffffb (-5), meaning no default is applied.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when sourceList was read, so every argument is known and no reflection is needed.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RelatedArticlesRequestBody(
          id = id ?: throw missingProperty("id", "id", reader),
          rows = rows ?: throw missingProperty("rows", "rows", reader),
          sourceList = sourceList!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<RelatedArticlesRequestBody> = this.constructorRef ?:
          RelatedArticlesRequestBody::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: {"id":7,"rows":3} leaves mask0 at -1, so sourceList 0 arrives with bit 2 set and
      // the object stores the default 1; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          id ?: throw missingProperty("id", "id", reader),
          rows ?: throw missingProperty("rows", "rows", reader),
          sourceList,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RelatedArticlesRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("rows")
    intAdapter.toJson(writer, value_.rows)
    writer.name("sourceList")
    intAdapter.toJson(writer, value_.sourceList)
    writer.endObject()
  }
}
