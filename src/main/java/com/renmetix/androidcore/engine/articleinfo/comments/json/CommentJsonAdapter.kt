/*
 * Converts JSON objects to Comment values and back with Moshi. fromJson reads keys in any order
 * into nullable locals, then builds a Comment, rejecting explicit nulls and absent keys for id,
 * author, cdate and deleted. A bit mask records whether parent_id and meta were present. That mask
 * decides between the plain constructor and Kotlin's synthetic defaults constructor, which is
 * found by reflection once and cached in constructorRef. toJson writes the eight fields in one
 * fixed order through the same per-type adapters.
 */
package com.renmetix.androidcore.engine.articleinfo.comments.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class CommentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Comment>() {
    /**
     * selectName returns a key's position in this list, or -1 if it is not listed, so the numbered
     * branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "parent_id",
            "uid", "comment", "author", "cdate", "meta", "deleted")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    /**
     * The boxed Long type lets this adapter return null for a JSON null, unlike longAdapter.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "parent_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "uid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "author")

    /**
     * Moshi has no built-in Date adapter, so the Moshi passed in must have one registered, or
     * building this adapter fails.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
            emptySet(), "cdate")

    /**
     * Values typed Any come back in Moshi's generic forms, so a number inside meta is read as a
     * Double.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    Any::class.java), emptySet(), "meta")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "deleted")

    /**
     * Filled on first use; Volatile publishes it across threads, and racing threads only repeat
     * the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Comment>? = null

    override fun toString(): String = StringBuilder(29)
            .append("GeneratedJsonAdapter(").append("Comment").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): Comment? {
        // All bits start set; clearing bit 1 or bit 6 records that parent_id or meta (constructor
        // parameters 1 and 6) appeared, even as an explicit null.
        var mask0 = -1
        var id: Long? = null
        var parentId: Long? = null
        var uid: String? = null
        var comment: String? = null
        var author: String? = null
        var cdate: Date? = null
        var meta: Map<String, Any>? = null
        var deleted: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null throws here, while an absent key is only caught after
                    // endObject; a repeated key keeps its last value.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    parentId = nullableLongAdapter.fromJson(reader)
                    // Marking parent_id as supplied keeps a JSON null as null instead of the
                    // declared default.
                    mask0 = mask0 and 2.inv()
                }

                2 -> uid = nullableStringAdapter.fromJson(reader)

                3 -> comment = nullableStringAdapter.fromJson(reader)

                4 -> {
                    author = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author", "author", reader)
                }

                5 -> {
                    cdate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cdate", "cdate", reader)
                }

                6 -> {
                    meta = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    deleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted", "deleted", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole value is consumed, nested objects included, so the reader lines up
                    // with the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffbd is every bit except 2 and 0x40, so this holds only when both parent_id and
        // meta were read; input lacking meta leaves 0xfffffffd and goes to the reflective path.
        if (mask0 == 0xffffffbd.toInt()) {
            // All parameters with defaults are set.
            // In this case we are allowed to use the non-default constructor.
            return Comment(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                parent_id = parentId,
                uid = uid,
                comment = comment,
                author = author ?: throw Util.missingProperty("author", "author", reader),
                cdate = cdate ?: throw Util.missingProperty("cdate", "cdate", reader),
                meta = meta,
                deleted = deleted ?: throw Util.missingProperty("deleted", "deleted", reader)
            )
        }

        // Reflectively invoke the synthetic defaults constructor.
        val localConstructor: Constructor<Comment> = this.constructorRef ?:
                Comment::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                Long::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, Date::class.java, Map::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // After the eight values come the mask and a trailing marker; each set bit makes the
        // constructor use that parameter's declared default in place of the null passed.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            parentId,
            uid,
            comment,
            author ?: throw Util.missingProperty("author", "author", reader),
            cdate ?: throw Util.missingProperty("cdate", "cdate", reader),
            meta,
            deleted ?: throw Util.missingProperty("deleted", "deleted", reader),
            mask0,
            null
        )
    }

    /**
     * A null value must be handled by wrapping with nullSafe; whether null fields appear in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Comment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("parent_id")
        nullableLongAdapter.toJson(writer, value.parent_id)
        writer.name("uid")
        nullableStringAdapter.toJson(writer, value.uid)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value.comment)
        writer.name("author")
        stringAdapter.toJson(writer, value.author)
        writer.name("cdate")
        dateAdapter.toJson(writer, value.cdate)
        writer.name("meta")
        nullableMapOfStringAnyAdapter.toJson(writer, value.meta)
        writer.name("deleted")
        booleanAdapter.toJson(writer, value.deleted)
        writer.endObject()
    }
}
