/*
 * Converts SearchRequestBody to and from JSON with Moshi, handing each field to one of three
 * shared adapters: one for Int, one for nullable String and one for nullable Date. fromJson reads
 * the keys in any order and records in a bit mask which fields that have Kotlin defaults were
 * present. It then builds the object directly when every such field was read. Otherwise it goes
 * through the class's synthetic defaults constructor, which it looks up by reflection and caches.
 */
package com.renmetix.androidcore.engine.search.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Generated JSON adapter for the [SearchRequestBody] class.
 */
class SearchRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SearchRequestBody>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sourcelist", "taglist", "q", "tag", "rows", "channels", "since", "until"
    )

    /**
     * Shared by sourcelist, taglist and rows.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sourcelist")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "q")

    /**
     * The Moshi passed in must provide an adapter for Date, or building this adapter fails.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
        "since")

    /**
     * Filled on the first fromJson call that needs the defaults constructor and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<SearchRequestBody>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SearchRequestBody").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchRequestBody {
        // The zero and null starting values are placeholders; on the reflective path, fields whose
        // mask bit is still set take their Kotlin defaults instead.
        var sourcelist: Int = 0
        var taglist: Int = 0
        var q: String? = null
        var tag: String? = null
        var rows: Int = 0
        var channels: String? = null
        var since: Date? = null
        var until: Date? = null
        reader.beginObject()
        // Starts with all bits set; reading a field with a default clears its bit (sourcelist bit
        // 0, taglist 1, tag 3, rows 4, channels 5, since 6, until 7). A set bit therefore means
        // the constructor should use that field's default.
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, so extra fields in the JSON do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for an Int field throws instead of falling back to the
                    // default.
                    sourcelist = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("sourcelist", "sourcelist", reader)
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                1 -> {
                    taglist = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taglist",
                            "taglist", reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                2 -> {
                    // q has no default, so bit 2 is never cleared and a missing q is left as null.
                    q = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    tag = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                4 -> {
                    rows = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rows", "rows",
                            reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                5 -> {
                    channels = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                6 -> {
                    since = nullableDateAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                7 -> {
                    until = nullableDateAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0, 1 and 3 to 7 from 0xffffffff leaves 0xffffff04, because bit 2 (q) and
        // the upper bits stay set. This value means every field with a default was present. For
        // example, a body holding only "q" keeps mask -1 and takes the reflective path, which
        // gives sourcelist 1, taglist 1 and rows 24.
        return if (mask1 == 0xffffff04.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            SearchRequestBody(
                sourcelist = sourcelist,
                taglist = taglist,
                q = q,
                tag = tag,
                rows = rows,
                channels = channels,
                since = since,
                until = until
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SearchRequestBody> =
                this.constructorRef ?: SearchRequestBody::class.java.getDeclaredConstructor(
                        Int::class.java,
                        Int::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.java,
                        String::class.java,
                        Date::class.java,
                        Date::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments are the eight fields, then the mask, then null for the constructor
            // marker parameter.
            localConstructor.newInstance(
                sourcelist,
                taglist,
                q,
                tag,
                rows,
                channels,
                since,
                until,
                mask1,
                null
            )
        }
    }

    /**
     * Always writes all eight names in a fixed order, whatever their values.
     */
    override fun toJson(writer: JsonWriter, value_: SearchRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sourcelist")
        intAdapter.toJson(writer, value_.sourcelist)
        writer.name("taglist")
        intAdapter.toJson(writer, value_.taglist)
        writer.name("q")
        nullableStringAdapter.toJson(writer, value_.q)
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value_.tag)
        writer.name("rows")
        intAdapter.toJson(writer, value_.rows)
        writer.name("channels")
        nullableStringAdapter.toJson(writer, value_.channels)
        writer.name("since")
        nullableDateAdapter.toJson(writer, value_.since)
        writer.name("until")
        nullableDateAdapter.toJson(writer, value_.until)
        writer.endObject()
    }
}
