/*
 * Reads and writes ChannelJson as a JSON object through Moshi, with one nested adapter per
 * property type fetched from the Moshi instance at construction. fromJson gathers keys in any
 * order into locals and tracks in mask0 which defaultable parameters appeared. It then builds the
 * object through the plain constructor, or, if any of those is missing, through the Kotlin
 * defaults constructor found by reflection and cached in constructorRef. toJson writes every
 * property back under its fixed key.
 */
package com.renmetix.androidcore.engine.conf.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChannelJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelJson>() {
    /**
     * selectName returns a key's index in this list (id is 0, user_sort is 9), and the when
     * branches in fromJson match on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "sort",
            "name", "label", "channeltype", "channelinfo", "sources", "language", "tags",
            "user_sort")

    /**
     * A JSON null read for id comes back as null, and fromJson turns it into an error, so id is
     * the only property here that refuses null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "sort")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "name")

    /**
     * Map values stay typed as Any, so their runtime types are whatever Moshi produces for untyped
     * JSON.
     */
    private val nullableListOfMapOfStringAnyAdapter:
            JsonAdapter<List<Map<String, Any>>?> = moshi.adapter<List<Map<String, Any>>?>(
                    Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)),
            emptySet(), "sources")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "tags")

    @Volatile
    private var constructorRef: Constructor<ChannelJson>? = null

    /**
     * 33 is the exact length of "GeneratedJsonAdapter(ChannelJson)": 21 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ChannelJson").append(')')
    }

    override fun fromJson(reader: JsonReader): ChannelJson {
        var id: Long? = null
        var sort: Int? = null
        var name: String? = null
        var label: String? = null
        var channeltype: String? = null
        var channelinfo: String? = null
        var sources: List<Map<String, Any>>? = null
        var language: String? = null
        var tags: List<String>? = null
        var user_sort: Int? = null
        // All bits start set; reading a defaultable key clears the bit at that parameter's
        // constructor position, so a bit still set afterwards means the default is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails here with unexpectedNull, while a missing id fails
                    // only after endObject, with missingProperty.
                    id = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id", reader)
                }
                // sort, name, channeltype and channelinfo clear no bit, so when absent they reach
                // either constructor as null.
                1 -> sort = nullableIntAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    // Bit 3 is label's position; sources, language, tags and user_sort below clear
                    // bits 6, 7, 8 and 9, and a repeated key just overwrites the local and clears
                    // the same bit again.
                    mask0 = mask0 and 0xfffffff7.toInt() // Updated mask indicates this value was present.
                }
                4 -> channeltype = nullableStringAdapter.fromJson(reader)
                5 -> channelinfo = nullableStringAdapter.fromJson(reader)
                6 -> {
                    sources = nullableListOfMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt() // Updated mask indicates this value was present.
                }
                7 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt() // Updated mask indicates this value was present.
                }
                8 -> {
                    tags = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt() // Updated mask indicates this value was present.
                }
                9 -> {
                    user_sort = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt() // Updated mask indicates this value was present.
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0x3c9 is ~0x3c8, every bit set except 3, 6, 7, 8 and 9 (8+64+128+256+512 = 0x3c8), so
        // equality means all five defaultable keys appeared. Example: omitting only tags leaves
        // bit 8 set, mask0 is -0x2c9, and the reflective path runs.
        if (mask0 == -0x3c9) {
            // All parameters with defaults are present.
            return ChannelJson(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                sort = sort,
                name = name,
                label = label,
                channeltype = channeltype,
                channelinfo = channelinfo,
                sources = sources,
                language = language,
                tags = tags,
                user_sort = user_sort
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ChannelJson> = this.constructorRef ?:
                ChannelJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                Int::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, String::class.java, List::class.java, String::class.java,
                List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the synthetic constructor: the ten values, then mask0 telling
            // Kotlin which parameters take their defaults, then a null marker; the lookup above
            // must name the same types in the same order.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                sort,
                name,
                label,
                channeltype,
                channelinfo,
                sources,
                language,
                tags,
                user_sort,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChannelJson?) {
        // A null value is rejected before beginObject, so the writer is left untouched.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("sort")
        nullableIntAdapter.toJson(writer, value_.sort)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("channeltype")
        nullableStringAdapter.toJson(writer, value_.channeltype)
        writer.name("channelinfo")
        nullableStringAdapter.toJson(writer, value_.channelinfo)
        writer.name("sources")
        nullableListOfMapOfStringAnyAdapter.toJson(writer, value_.sources)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)
        writer.name("user_sort")
        nullableIntAdapter.toJson(writer, value_.user_sort)
        writer.endObject()
    }
}
