/*
 * Reads and writes EventCheckInProfile JSON by matching the three field names through a prebuilt
 * Options table and delegating each value to one nullable String adapter. fromJson records in a
 * bit mask which fields appeared: when all three were present it calls the ordinary constructor,
 * otherwise it calls Kotlin's synthetic defaults constructor by reflection so absent fields take
 * their declared defaults. That constructor is looked up once and kept in a volatile field.
 */
package com.renmetix.androidcore.engine.widgets.eventcheckin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventCheckInProfileJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventCheckInProfile>() {
    /**
     * Volatile so a constructor found on one thread is seen by others; two threads racing only
     * repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EventCheckInProfile>? = null

    /**
     * The order here sets the indices 0, 1 and 2 that the when in fromJson matches against.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
        "profileImageUrl")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("EventCheckInProfile").append(')')
    }

    public override fun fromJson(reader: JsonReader): EventCheckInProfile {
        var firstName: String? = null
        var lastName: String? = null
        var profileImageUrl: String? = null
        // Starts with all bits set; each field read clears its bit (bit 0 firstName, bit 1
        // lastName, bit 2 profileImageUrl), and any bit left set tells the defaults constructor to
        // use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit and passes null, which is the
                    // same as the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    profileImageUrl = nullableStringAdapter.fromJson(reader)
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
        // All three keys present gives 0xffffffff with bits 0 to 2 cleared, which is 0xfffffff8;
        // with only firstName present the mask is 0xfffffffe, so lastName and profileImageUrl fall
        // back to null.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return EventCheckInProfile(
                firstName = firstName,
                lastName = lastName,
                profileImageUrl = profileImageUrl
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef
                ?: EventCheckInProfile::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker parameter.
            return localConstructor.newInstance(
                firstName,
                lastName,
                profileImageUrl,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: EventCheckInProfile?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are always emitted; whether a null value is written or dropped depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("profileImageUrl")
        nullableStringAdapter.toJson(writer, value_.profileImageUrl)
        writer.endObject()
    }
}
