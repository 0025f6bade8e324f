/*
 * Converts ChannelChannelJson to and from JSON with Moshi's streaming API. fromJson walks the
 * object's names and dispatches each known name, by its index in options, to the matching Long
 * adapter. It skips unknown names, then builds the object. toJson writes both fields in a fixed
 * order.
 */
package com.renmetix.androidcore.engine.conf.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [ChannelChannelJson].
 */
class ChannelChannelJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelChannelJson>() {

  /**
   * Index order matters: selectName returns 0 for parent and 1 for child, which matches the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("parent", "child")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "parent")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "child")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ChannelChannelJson").append(')')
  }

  override fun fromJson(reader: JsonReader): ChannelChannelJson {
    var parent: Long? = null

    // Held as nullable so that an absent child can be detected after the loop and reported as a
    // missing property.
    var child: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> parent = nullableLongAdapter.fromJson(reader)
        // An explicit JSON null for child is rejected here, while an absent child is rejected when
        // the object is constructed.
        1 -> child = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("child", "child", reader)
        -1 -> {
          // Unknown name,skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return ChannelChannelJson(parent, child ?: throw Util.missingProperty("child", "child", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: ChannelChannelJson?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      writer.name("parent")
      nullableLongAdapter.toJson(writer, value_.parent)

      writer.name("child")
      longAdapter.toJson(writer, value_.child)
      writer.endObject()
  }

}
