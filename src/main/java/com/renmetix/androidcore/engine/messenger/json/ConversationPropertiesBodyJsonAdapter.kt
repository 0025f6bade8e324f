/*
 * Converts ConversationPropertiesBody to and from a JSON object with the keys name, type, members
 * and image. Reading tracks which optional keys appeared in a bit mask, then picks either the
 * plain constructor or a reflected one that applies the Kotlin defaults. type and members are
 * required and must not be null.
 */
package com.renmetix.androidcore.engine.messenger.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConversationPropertiesBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConversationPropertiesBody>() {
  /**
   * The key order sets the indexes that selectName returns in fromJson: 0 is name, 1 is type, 2 is
   * members and 3 is image.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "members",
      "image")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "members")

  /**
   * Holds the reflected constructor that applies defaults once it has been looked up. It is marked
   * volatile so that a value stored by one thread is visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ConversationPropertiesBody>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ConversationPropertiesBody").append(')') }

  override fun fromJson(reader: JsonReader): ConversationPropertiesBody {
    var name: String? = null
    var type: String? = null
    var members: List<String>? = null
    var image: String? = null
    // A set bit means that parameter takes its default value, so starting at -1 treats every
    // parameter as absent until its key is read.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          // A type key with a null value fails here at once, while a missing type key fails only
          // after the whole object has been read.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        2 -> {
          members = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("members", "members", reader)
        }
        3 -> {
          image = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF6 has only bits 0 and 3 clear, which means both name and image were read. If only
    // name is present, the mask is 0xFFFFFFFE, so the reflected path runs and image gets its
    // default.
    return if (mask == 0xFFFFFFF6.toInt()) {
      @Suppress("UNCHECKED_CAST") ConversationPropertiesBody(
          name = name,
          type = type ?: throw Util.missingProperty("type", "type", reader),
          members = members ?: throw Util.missingProperty("members", "members", reader),
          image = image
      )
    } else {
      val localConstructor: Constructor<ConversationPropertiesBody> = this.constructorRef ?:
          ConversationPropertiesBody::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which parameters fall back to their defaults, and the
      // trailing null fills the marker parameter.
      localConstructor.newInstance(
          name,
          type ?: throw Util.missingProperty("type", "type", reader),
          members ?: throw Util.missingProperty("members", "members", reader),
          image,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ConversationPropertiesBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("members")
    listOfStringAdapter.toJson(writer, value_.members)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
