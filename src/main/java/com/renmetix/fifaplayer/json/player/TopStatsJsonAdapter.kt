/*
 * Converts between a JSON object and a TopStats using Moshi. fromJson reads the keys value, label,
 * key, statisticType, valueType and valueToDisplay in any order. It routes each one through a
 * double, nullable string or non-null string child adapter and then builds the object. toJson
 * writes the same six keys back in a fixed order. The JSON key statisticType maps to the statType
 * property.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TopStatsJsonAdapter(moshi: Moshi) : JsonAdapter<TopStats>() {
    /**
     * Index order here must match the when branches in fromJson; valueToDisplay is listed so that
     * a written object can be read back without it counting as an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "label", "key",
        "statisticType", "valueType", "valueToDisplay")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "value")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "label")
    /**
     * Used for key and valueType, which TopStats declares non-null, so a JSON null for either is
     * rejected instead of stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "key")
    
    override fun toString(): String = "GeneratedJsonAdapter(TopStats)"
    
    override fun fromJson(reader: JsonReader): TopStats {
        var value: Double? = null
        var label: String? = null
        var key: String? = null
        var statType: String? = null
        var valueType: String? = null
        var valueToDisplay: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    value = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                }
                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                        reader)
                }
                3 -> {
                    statType = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    valueType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valueType",
                        "valueType", reader)
                }
                // The text read here is handed to the constructor, but the TopStats initializer
                // recomputes valueToDisplay from value and valueType, so this input never survives
                // into the object.
                5 -> {
                    valueToDisplay = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // value, key and valueType must each have appeared, or this throws after the object has
        // been consumed; label, statType and valueToDisplay may stay null.
        return TopStats(
                value = value ?: throw Util.missingProperty("value__", "value", reader),
                label = label,
                key = key ?: throw Util.missingProperty("key", "key", reader),
                statType = statType,
                valueType = valueType ?: throw Util.missingProperty("valueType", "valueType", reader),
                valueToDisplay = valueToDisplay
        )
    }
    
    override fun toJson(writer: JsonWriter, value: TopStats?) {
        // Null is refused; wrap the adapter in nullSafe() to write nullable TopStats.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        doubleAdapter.toJson(writer, value.value)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("statisticType")
        nullableStringAdapter.toJson(writer, value.statType)
        writer.name("valueType")
        stringAdapter.toJson(writer, value.valueType)
        // The written text is the derived display string, such as 12 for an Integer stat of 12.7,
        // so reading it back yields the same text again.
        writer.name("valueToDisplay")
        nullableStringAdapter.toJson(writer, value.valueToDisplay)
        writer.endObject()
    }
}
