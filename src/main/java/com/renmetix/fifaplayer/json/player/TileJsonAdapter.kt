/*
 * Converts between a JSON object and a Tile using Moshi. Reading walks the object once and matches
 * each key against the options table. It then hands that key's value to one of three child
 * adapters taken from the Moshi instance, for a float, a nullable string or a nullable Event list.
 * Only value is required. Writing emits all five keys in a fixed order through the same adapters.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TileJsonAdapter(moshi: Moshi) : JsonAdapter<Tile>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must keep this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "label", "statisticType",
        "valueType", "events")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
        emptySet(), "value")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "label")
    /**
     * Built from a parameterized List<Event> type so Moshi supplies a list adapter that decodes
     * each element with the Event adapter.
     */
    private val nullableListOfEventAdapter: JsonAdapter<List<Event>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java),
                    emptySet(), "events")
    
    override fun toString(): String = "GeneratedJsonAdapter(Tile)"
    
    override fun fromJson(reader: JsonReader): Tile {
        // Locals start null so fromJson can tell a key never seen from one that was read; if a key
        // repeats, the later value overwrites the earlier one.
        var value: Float? = null
        var label: String? = null
        var statisticType: String? = null
        var valueType: String? = null
        var events: List<Event>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    value = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                }
                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    statisticType = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    valueType = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    events = nullableListOfEventAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // value has no default, so an object lacking it fails here after the whole object has been
        // consumed; label, statisticType, valueType and events pass on as null.
        return Tile(
                value = value ?: throw Util.missingProperty("value__", "value", reader),
                label = label,
                statisticType = statisticType,
                valueType = valueType,
                events = events
        )
    }
    
    override fun toJson(writer: JsonWriter, value: Tile?) {
        // Null Tiles are refused rather than written; callers that need null support must wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        floatAdapter.toJson(writer, value.value)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("statisticType")
        nullableStringAdapter.toJson(writer, value.statisticType)
        writer.name("valueType")
        nullableStringAdapter.toJson(writer, value.valueType)
        writer.name("events")
        // Null optional fields still go through their adapters, so whether their keys appear
        // depends on the writer's null handling.
        nullableListOfEventAdapter.toJson(writer, value.events)
        writer.endObject()
    }
}
