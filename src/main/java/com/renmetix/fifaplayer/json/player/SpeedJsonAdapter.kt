/*
 * Converts Speed objects to and from JSON objects with Moshi. fromJson walks the keys and fills
 * local variables, keeping a bitmask of which defaulted distances were present. It then builds
 * Speed directly, or through Kotlin's defaults constructor, which it finds by reflection and
 * caches in constructorRef. toJson writes all four properties in a fixed order. Both directions
 * use the same per-type adapters, taken from the Moshi instance at construction.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpeedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Speed>() {

    /**
     * Key order sets the indexes selectName returns, 0 for label through 3 for distDeadBall, and
     * these match the when branches in fromJson.
     */
    private val options =
        JsonReader.Options.of("label", "distInPossession", "distOutPossession", "distDeadBall")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "label",
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType,
        emptySet(),
        "distInPossession",
    )

    /**
     * Filled lazily on first use; two threads may both look it up, and each stores an equivalent
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Speed>? = null

    override fun fromJson(reader: JsonReader): Speed {
        var label: String? = null
        var distInPossession = 0.0
        var distOutPossession = 0.0
        var distDeadBall = 0.0
        // All bits start set, meaning every defaulted parameter is still missing; reading a
        // distance clears its bit (1, 2 or 3), while bit 0, for label, is never cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null and an absent label both leave null, since label has no
                    // default.
                    label = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    val distInPossession0 = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("distInPossession", "distInPossession", reader)
                    distInPossession = distInPossession0
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    val distOutPossession0 = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("distOutPossession", "distOutPossession", reader)
                    distOutPossession = distOutPossession0
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    val distDeadBall0 = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("distDeadBall", "distDeadBall", reader)
                    distDeadBall = distDeadBall0
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 means bits 1 to 3 are cleared, so all three distances were present. Example:
        // if only distInPossession is present, mask is 0xfffffffd, so the reflective path is
        // taken.
        if (mask == 0xfffffff1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Speed(
                label = label,
                distInPossession = distInPossession,
                distOutPossession = distOutPossession,
                distDeadBall = distDeadBall,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                Speed::class.java.getDeclaredConstructor(
                String::class.java, Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // The mask tells the constructor which distances to replace with 0.0, and the trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                label,
                distInPossession,
                distOutPossession,
                distDeadBall,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Speed?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        // A null label still goes through the adapter; whether the pair is emitted depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("distInPossession")
        doubleAdapter.toJson(writer, value_.distInPossession)
        writer.name("distOutPossession")
        doubleAdapter.toJson(writer, value_.distOutPossession)
        writer.name("distDeadBall")
        doubleAdapter.toJson(writer, value_.distDeadBall)
        writer.endObject()
    }

    /**
     * Capacity 27 is the exact length of GeneratedJsonAdapter(Speed): 21 + 5 + 1.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Speed").append(')')
    }
}
