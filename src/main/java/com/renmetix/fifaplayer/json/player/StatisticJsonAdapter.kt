/*
 * Converts Statistic objects to and from JSON objects with Moshi. fromJson reads keys into
 * nullable locals and rejects an explicit null on any required property as soon as it is read.
 * After the object closes, it rejects any required property that never appeared. Statistic has no
 * defaulted parameters, so the constructor is called directly, with no mask or reflection. toJson
 * writes all nine properties in the order of the options list.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatisticJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Statistic>() {

    /**
     * Each key's index in this list is the branch number selectName returns in fromJson, so
     * reordering keys means renumbering the when branches.
     */
    private val options = JsonReader.Options.of(
        "statisticId", "code", "name", "shortDefinition", "sum", "value",
        "average", "valueType", "label")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "statisticId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "code")

    /**
     * Uses boxed Double so sum and value can be null, unlike doubleAdapter, which serves the
     * required average.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "sum")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "average")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "label")

    /**
     * Capacity 31 equals the length of GeneratedJsonAdapter(Statistic): 21 + 9 + 1.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Statistic").append(')')
    }

    override fun fromJson(reader: JsonReader): Statistic {
        // Every local starts null, so a required property that is still null after the loop was
        // absent.
        var statisticId: Int? = null
        var code: String? = null
        var name: String? = null
        var shortDefinition: String? = null
        var sum: Double? = null
        var value: Double? = null
        var average: Double? = null
        var valueType: String? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped along with their values; a repeated key keeps its last
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    statisticId = intAdapter.fromJson(reader)
                    // An explicit JSON null for a required property fails here, naming the
                    // property, rather than later as missing.
                    if (statisticId == null) {
                        throw Util.unexpectedNull("statisticId", "statisticId", reader)
                    }
                }
                1 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                3 -> {
                    shortDefinition = stringAdapter.fromJson(reader)
                    if (shortDefinition == null) {
                        throw Util.unexpectedNull("shortDefinition", "shortDefinition", reader)
                    }
                }
                // Nullable properties accept an explicit null and need no check; absent and null
                // give the same result.
                4 -> sum = nullableDoubleAdapter.fromJson(reader)
                5 -> value = nullableDoubleAdapter.fromJson(reader)
                6 -> {
                    average = doubleAdapter.fromJson(reader)
                    if (average == null) {
                        throw Util.unexpectedNull("average", "average", reader)
                    }
                }
                7 -> {
                    valueType = stringAdapter.fromJson(reader)
                    if (valueType == null) {
                        throw Util.unexpectedNull("valueType", "valueType", reader)
                    }
                }
                8 -> label = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required properties still null here were never present and fail as missing. Example: an
        // object with only statisticId and code fails on name, the first missing one in argument
        // order.
        return Statistic(
            statisticId = statisticId ?: throw Util.missingProperty("statisticId", "statisticId",
                reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            shortDefinition = shortDefinition ?: throw Util.missingProperty("shortDefinition",
                "shortDefinition", reader),
            sum = sum,
            value = value,
            average = average ?: throw Util.missingProperty("average", "average", reader),
            valueType = valueType ?: throw Util.missingProperty("valueType", "valueType", reader),
            label = label
        )
    }

    override fun toJson(writer: JsonWriter, value_: Statistic?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statisticId")
        intAdapter.toJson(writer, value_.statisticId)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("shortDefinition")
        stringAdapter.toJson(writer, value_.shortDefinition)
        writer.name("sum")
        // A null sum or value is handed to the adapter; whether the pair appears in the output
        // depends on the writer's serializeNulls setting.
        nullableDoubleAdapter.toJson(writer, value_.sum)
        writer.name("value")
        nullableDoubleAdapter.toJson(writer, value_.value)
        writer.name("average")
        doubleAdapter.toJson(writer, value_.average)
        writer.name("valueType")
        stringAdapter.toJson(writer, value_.valueType)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
