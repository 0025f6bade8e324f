/*
 * Reads and writes SourceJson as a JSON object through Moshi, with nested adapters for Long,
 * String? and Int. fromJson collects keys into locals and clears a bit of mask0 for each
 * defaultable property it reads. It then calls the plain constructor when all six defaultable
 * properties appeared, or else the Kotlin defaults constructor, looked up by reflection once and
 * cached in constructorRef. toJson writes all seven properties under fixed keys.
 */
package com.renmetix.androidcore.engine.conf.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SourceJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SourceJson>() {
    /**
     * Key indexes here, id 0 through sort 6, are the values the when branches in fromJson match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "name",
            "kind", "srckind", "srctype", "sort")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "label")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "sort")

    @Volatile
    private var constructorRef: Constructor<SourceJson>? = null

    /**
     * 32 is the length of "GeneratedJsonAdapter(SourceJson)": 21 + 10 + 1.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SourceJson").append(')')
    }

    override fun fromJson(reader: JsonReader): SourceJson {
        var id: Long? = null
        var label: String? = null
        var name: String? = null
        var kind: String? = null
        var srckind: String? = null
        var srctype: String? = null
        // sort starts at 0 and is only ever reassigned a non-null Int, so the sort!! below cannot
        // throw; when the key is absent, this 0 just fills the primitive slot of the defaults
        // constructor.
        var sort: Int? = 0
        // Bits 1 to 6 are the constructor positions of label through sort; bit 0, id, is never
        // cleared because id has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, which counts as present
                    // and is kept instead of the default.
                    mask0 = mask0 and 0xfffffffd.toInt() // Updated mask indicates this value was present.
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt() // Updated mask indicates this value was present.
                }
                3 -> {
                    kind = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt() // Updated mask indicates this value was present.
                }
                4 -> {
                    srckind = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt() // Updated mask indicates this value was present.
                }
                5 -> {
                    srctype = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt() // Updated mask indicates this value was present.
                }
                6 -> {
                    // As a non-null Int, sort rejects an explicit JSON null instead of storing it.
                    sort = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("sort", "sort", reader)
                    mask0 = mask0 and 0xffffffbf.toInt() // Updated mask indicates this value was present.
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0x7f is ~0x7e, all bits set except 1 to 6 (2+4+8+16+32+64 = 0x7e). Example: input with
        // only id and sort leaves bits 1 to 5 set, mask0 is -0x41, and the reflective path runs.
        if (mask0 == -0x7f) {
            // All parameters with defaults are present.
            return SourceJson(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                label = label,
                name = name,
                kind = kind,
                srckind = srckind,
                srctype = srctype,
                sort = sort!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SourceJson> = this.constructorRef ?:
                SourceJson::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 tells Kotlin which parameters take their declared defaults, and the marker is
            // null; the types looked up above must match this argument order, with primitive int
            // for both sort and the mask.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                label,
                name,
                kind,
                srckind,
                srctype,
                sort,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A null value_ is rejected before any token is written; otherwise all seven keys go out in
     * declaration order.
     */
    override fun toJson(writer: JsonWriter, value_: SourceJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("kind")
        nullableStringAdapter.toJson(writer, value_.kind)
        writer.name("srckind")
        nullableStringAdapter.toJson(writer, value_.srckind)
        writer.name("srctype")
        nullableStringAdapter.toJson(writer, value_.srctype)
        writer.name("sort")
        intAdapter.toJson(writer, value_.sort)
        writer.endObject()
    }
}
