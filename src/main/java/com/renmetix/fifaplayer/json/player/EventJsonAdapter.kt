/*
 * Converts Event objects to and from JSON objects with Moshi. The init block builds one adapter
 * for nullable strings and one for nullable integers from the supplied Moshi instance, and both
 * reading and writing share them. Reading walks the object's keys, matches each against a fixed
 * name table and fills one local per property before building the Event. Writing emits the same
 * twelve keys in the same order. No property is required, so any subset of keys yields an Event.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EventJsonAdapter(moshi: Moshi) : JsonAdapter<Event>() {
    /**
     * The position of each name in this table is the index selectName returns, so it must stay in
     * step with the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "phaseType", "displayMinute", "additionalTimeInMinutes", "syncOffsetInMs", "label", "description", "positioning", "personKey", "personDisplayName", "personShirtName", "eventType")
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableIntAdapter: JsonAdapter<Int?>

    override fun toString(): String {
        // Capacity 27 is the exact length of the result: 20 characters for the prefix plus 7 for
        // "(Event)".
        val sb = StringBuilder(27)
        sb.append("GeneratedJsonAdapter").append("(Event)")
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): Event? {
        reader.beginObject()
        // Each local starts as null, so a key absent from the input leaves that property null in
        // the resulting Event.
        var name: String? = null
        var phaseType: String? = null
        var displayMinute: Int? = null
        var additionalTimeInMinutes: Int? = null
        var syncOffsetInMs: Int? = null
        var label: String? = null
        var description: String? = null
        var positioning: String? = null
        var personKey: String? = null
        var personDisplayName: String? = null
        var personShirtName: String? = null
        var eventType: String? = null
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, since each branch simply
            // reassigns its local.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> phaseType = nullableStringAdapter.fromJson(reader)
                2 -> displayMinute = nullableIntAdapter.fromJson(reader)
                3 -> additionalTimeInMinutes = nullableIntAdapter.fromJson(reader)
                4 -> syncOffsetInMs = nullableIntAdapter.fromJson(reader)
                5 -> label = nullableStringAdapter.fromJson(reader)
                6 -> description = nullableStringAdapter.fromJson(reader)
                7 -> positioning = nullableStringAdapter.fromJson(reader)
                8 -> personKey = nullableStringAdapter.fromJson(reader)
                9 -> personDisplayName = nullableStringAdapter.fromJson(reader)
                10 -> personShirtName = nullableStringAdapter.fromJson(reader)
                11 -> eventType = nullableStringAdapter.fromJson(reader)
                else -> {
                }
            }
        }
        reader.endObject()
        // Arguments are passed by position, so this order has to match the Event constructor's
        // parameter order.
        return Event(name, phaseType, displayMinute, additionalTimeInMinutes, syncOffsetInMs,
                label, description, positioning, personKey, personDisplayName, personShirtName, eventType)
    }

    override fun toJson(writer: JsonWriter, value_: Event?) {
        // Only a null Event is rejected here; null properties inside it are handed on to the
        // nullable adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("phaseType")
        nullableStringAdapter.toJson(writer, value_.phaseType)
        writer.name("displayMinute")
        nullableIntAdapter.toJson(writer, value_.displayMinute)
        writer.name("additionalTimeInMinutes")
        nullableIntAdapter.toJson(writer, value_.additionalTimeInMinutes)
        writer.name("syncOffsetInMs")
        nullableIntAdapter.toJson(writer, value_.syncOffsetInMs)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("positioning")
        nullableStringAdapter.toJson(writer, value_.positioning)
        writer.name("personKey")
        nullableStringAdapter.toJson(writer, value_.personKey)
        writer.name("personDisplayName")
        nullableStringAdapter.toJson(writer, value_.personDisplayName)
        writer.name("personShirtName")
        nullableStringAdapter.toJson(writer, value_.personShirtName)
        writer.name("eventType")
        nullableStringAdapter.toJson(writer, value_.eventType)
        writer.endObject()
    }

    init {
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "name")
        // javaObjectType yields the boxed Integer class rather than primitive int, which is what
        // lets a JSON null decode to a null Int; the last argument names a property for Moshi's
        // error messages.
        nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "displayMinute")
    }
}
