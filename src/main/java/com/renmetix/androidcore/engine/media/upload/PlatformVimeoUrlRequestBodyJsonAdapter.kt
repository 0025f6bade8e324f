/*
 * Converts PlatformVimeoUrlRequestBody to and from a JSON object with the keys "approach" and
 * "size" through Moshi. Reading collects both values and records in a bitmask whether "approach"
 * appeared. It then builds the object with the plain constructor, or with a reflective defaults
 * constructor when "approach" was missing. Writing always emits both keys, with "approach"
 * possibly null.
 */
package com.renmetix.androidcore.engine.media.upload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PlatformVimeoUrlRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlatformVimeoUrlRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("approach", "size")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "approach")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "size")

  @Volatile
  private var constructorRef: Constructor<PlatformVimeoUrlRequestBody>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"PlatformVimeoUrlRequestBody"})"

  override fun fromJson(reader: JsonReader): PlatformVimeoUrlRequestBody {
    var approach: String? = null
    var size: String? = null
    // All bits start set, and clearing bit 0 marks that "approach" was read, even as an explicit
    // null, so its constructor default must not replace it.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          approach = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        // An explicit JSON null for "size" fails here, while a missing "size" key fails later with
        // missingProperty.
        1 -> size = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("size", "size", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value means only bit 0 is cleared, so every parameter is known. For example,
    // {"size":"10"} leaves the mask at -1 and takes the reflective path, where "approach" gets its
    // default.
    if (mask0 == 0xfffffffe.toInt()) {
      return PlatformVimeoUrlRequestBody(
        approach = approach,
        size = size ?: throw Util.missingProperty("size", "size", reader)
      )
    }
    // The defaults constructor takes the two strings, the mask and a marker, and is looked up once
    // and cached in the volatile field.
    val localConstructor = constructorRef ?: PlatformVimeoUrlRequestBody::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(approach, size ?:
        throw Util.missingProperty("size", "size", reader), mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: PlatformVimeoUrlRequestBody?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("approach")
    nullableStringAdapter.toJson(writer, value_.approach)
    writer.name("size")
    stringAdapter.toJson(writer, value_.size)
    writer.endObject()
  }
}
