/*
 * Converts EventCheckInResultBody to and from JSON with Moshi. fromJson walks the object's keys,
 * hands known ones to the nullable String and profile adapters, skips the rest, and records in a
 * bit mask which keys appeared. When both keys appeared it calls the primary constructor.
 * Otherwise it calls the defaults constructor, found by reflection and cached in constructorRef,
 * so Kotlin defaults fill the missing fields. toJson always writes both keys.
 */
package com.renmetix.androidcore.engine.widgets.eventcheckin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventCheckInResultBodyJsonAdapter(moshi: Moshi) : JsonAdapter<EventCheckInResultBody>() {

    /**
     * The order here sets what selectName returns: 0 for "reason" and 1 for "user".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reason", "user")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "reason")

    private val nullableEventCheckInProfileAdapter: JsonAdapter<EventCheckInProfile?> =
        moshi.adapter(EventCheckInProfile::class.java, emptySet(), "user")

    /**
     * Cached once found and volatile so other threads see it; a race between threads only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EventCheckInResultBody>? = null

    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("EventCheckInResultBody").append(')')
        }

    override fun fromJson(reader: JsonReader): EventCheckInResultBody {
        var reason: String? = null
        var user: EventCheckInProfile? = null
        // All bits start set and each key read clears its own bit; reading both keys goes -1 → -2
        // → -4.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName returned -1, so the key is unknown and both its name and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    {
                        reason = this.nullableStringAdapter.fromJson(reader)
                        mask = mask and (1 shl 0).inv()
                    }
                1 ->
                    {
                        user = this.nullableEventCheckInProfileAdapter.fromJson(reader)
                        mask = mask and (1 shl 1).inv()
                    }
            }
        }
        reader.endObject()

        return if (mask == -4) {
            EventCheckInResultBody(
                reason,
                user,
            )
        } else {
            // These parameters match Kotlin's synthetic defaults constructor: the two fields, an
            // int mask of defaulted parameters and the marker type. A bit that is still set, as in
            // mask -2 when "user" was absent, tells the constructor to use that field's default.
            val localConstructor: Constructor<EventCheckInResultBody> =
                this.constructorRef ?: EventCheckInResultBody::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        EventCheckInProfile::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(reason, user, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: EventCheckInResultBody?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("reason")
        this.nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("user")
        this.nullableEventCheckInProfileAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
