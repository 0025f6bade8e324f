/*
 * Converts a LineBreakValues to and from a JSON object of 21 integer fields using Moshi. Reading
 * matches each key to an index in a fixed name table, parses the value with one shared Int adapter
 * into a nullable local, and builds the LineBreakValues only after the object is closed and every
 * field has been seen. Writing emits all 21 keys in the same order as that table, so output that
 * is read back gives the same values. The only state, the name table and the Int adapter, is set
 * once in the constructor and never changed afterwards.
 */
package com.renmetix.fifaplayer.json.match.overlay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * The Moshi instance is used only in construction, to obtain the Int adapter; it is not kept as a
 * field.
 */
class LineBreakValuesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LineBreakValues>() {
    /**
     * The position of each name here is the index that selectName returns, so it must match the
     * when branches in fromJson. For example, "successfulUnit1" is at index 6, and "sumDefenders"
     * is at index 20, the last of the 21 entries.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attemptsUnit1",
            "attemptsUnit2", "attemptsUnit3", "attemptsUnits12", "attemptsUnits23",
            "attemptsUnits123", "successfulUnit1", "successfulUnit2", "successfulUnit3",
            "successfulUnits12", "successfulUnits23", "successfulUnits123",
            "successfulPercentageUnit1", "successfulPercentageUnit2", "successfulPercentageUnit3",
            "successfulPercentageUnits12", "successfulPercentageUnits23",
            "successfulPercentageUnits123", "sumAttackers", "sumMidfielders", "sumDefenders")

    /**
     * One Int adapter serves all 21 fields. The "attemptsUnit1" argument is only the field name
     * passed to the lookup; the same adapter is still used for every other key.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "attemptsUnit1")

    override fun toString(): String {
        // 37 is just the initial capacity of the builder; the result is the fixed text naming
        // LineBreakValues whatever its length.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("LineBreakValues").append(')')
        }
    }

    /**
     * Reads exactly one JSON object, keeping the last value seen for each known key and ignoring
     * unknown keys. It throws if any of the 21 keys is absent or holds JSON null.
     */
    override fun fromJson(reader: JsonReader): LineBreakValues {
        reader.beginObject()
        // Each local starts as null to mean "not seen yet"; the missingProperty checks after the
        // loop depend on this.
        var attemptsUnit1: Int? = null
        var attemptsUnit2: Int? = null
        var attemptsUnit3: Int? = null
        var attemptsUnits12: Int? = null
        var attemptsUnits23: Int? = null
        var attemptsUnits123: Int? = null
        var successfulUnit1: Int? = null
        var successfulUnit2: Int? = null
        var successfulUnit3: Int? = null
        var successfulUnits12: Int? = null
        var successfulUnits23: Int? = null
        var successfulUnits123: Int? = null
        var successfulPercentageUnit1: Int? = null
        var successfulPercentageUnit2: Int? = null
        var successfulPercentageUnit3: Int? = null
        var successfulPercentageUnits12: Int? = null
        var successfulPercentageUnits23: Int? = null
        var successfulPercentageUnits123: Int? = null
        var sumAttackers: Int? = null
        var sumMidfielders: Int? = null
        var sumDefenders: Int? = null
        // Keys may arrive in any order. A key that appears twice is assigned twice, and the later
        // value wins.
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 when the key is not in the table.
            when (reader.selectName(options)) {
                // A JSON null for a key fails at once with unexpectedNull, instead of being
                // treated like an absent key.
                0 -> attemptsUnit1 = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("attemptsUnit1", "attemptsUnit1", reader)
                1 -> attemptsUnit2 = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("attemptsUnit2", "attemptsUnit2", reader)
                2 -> attemptsUnit3 = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("attemptsUnit3", "attemptsUnit3", reader)
                3 -> attemptsUnits12 = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("attemptsUnits12", "attemptsUnits12", reader)
                4 -> attemptsUnits23 = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("attemptsUnits23", "attemptsUnits23", reader)
                5 -> attemptsUnits123 = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("attemptsUnits123", "attemptsUnits123", reader)
                6 -> successfulUnit1 = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("successfulUnit1", "successfulUnit1", reader)
                7 -> successfulUnit2 = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("successfulUnit2", "successfulUnit2", reader)
                8 -> successfulUnit3 = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("successfulUnit3", "successfulUnit3", reader)
                9 -> successfulUnits12 = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("successfulUnits12", "successfulUnits12", reader)
                10 -> successfulUnits23 = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("successfulUnits23", "successfulUnits23", reader)
                11 -> successfulUnits123 = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("successfulUnits123", "successfulUnits123", reader)
                12 -> successfulPercentageUnit1 = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("successfulPercentageUnit1", "successfulPercentageUnit1", reader)
                13 -> successfulPercentageUnit2 = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("successfulPercentageUnit2", "successfulPercentageUnit2", reader)
                14 -> successfulPercentageUnit3 = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("successfulPercentageUnit3", "successfulPercentageUnit3", reader)
                15 -> successfulPercentageUnits12 = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("successfulPercentageUnits12", "successfulPercentageUnits12", reader)
                16 -> successfulPercentageUnits23 = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("successfulPercentageUnits23", "successfulPercentageUnits23", reader)
                17 -> successfulPercentageUnits123 = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("successfulPercentageUnits123", "successfulPercentageUnits123", reader)
                18 -> sumAttackers = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("sumAttackers", "sumAttackers", reader)
                19 -> sumMidfielders = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("sumMidfielders", "sumMidfielders", reader)
                20 -> sumDefenders = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("sumDefenders", "sumDefenders", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before validation, so a missing-key error is raised only after the
        // whole object has been read.
        reader.endObject()
        // Checks run in constructor-argument order, and the first null local raises
        // missingProperty. For example, {"attemptsUnit1":3} fails naming attemptsUnit2, not a
        // later field.
        return LineBreakValues(
                attemptsUnit1 = attemptsUnit1 ?:
                        throw missingProperty("attemptsUnit1", "attemptsUnit1", reader),
                attemptsUnit2 = attemptsUnit2 ?:
                        throw missingProperty("attemptsUnit2", "attemptsUnit2", reader),
                attemptsUnit3 = attemptsUnit3 ?:
                        throw missingProperty("attemptsUnit3", "attemptsUnit3", reader),
                attemptsUnits12 = attemptsUnits12 ?:
                        throw missingProperty("attemptsUnits12", "attemptsUnits12", reader),
                attemptsUnits23 = attemptsUnits23 ?:
                        throw missingProperty("attemptsUnits23", "attemptsUnits23", reader),
                attemptsUnits123 = attemptsUnits123 ?:
                        throw missingProperty("attemptsUnits123", "attemptsUnits123", reader),
                successfulUnit1 = successfulUnit1 ?:
                        throw missingProperty("successfulUnit1", "successfulUnit1", reader),
                successfulUnit2 = successfulUnit2 ?:
                        throw missingProperty("successfulUnit2", "successfulUnit2", reader),
                successfulUnit3 = successfulUnit3 ?:
                        throw missingProperty("successfulUnit3", "successfulUnit3", reader),
                successfulUnits12 = successfulUnits12 ?:
                        throw missingProperty("successfulUnits12", "successfulUnits12", reader),
                successfulUnits23 = successfulUnits23 ?:
                        throw missingProperty("successfulUnits23", "successfulUnits23", reader),
                successfulUnits123 = successfulUnits123 ?:
                        throw missingProperty("successfulUnits123", "successfulUnits123", reader),
                successfulPercentageUnit1 = successfulPercentageUnit1 ?:
                        throw missingProperty("successfulPercentageUnit1",
                                "successfulPercentageUnit1", reader),
                successfulPercentageUnit2 = successfulPercentageUnit2 ?:
                        throw missingProperty("successfulPercentageUnit2",
                                "successfulPercentageUnit2", reader),
                successfulPercentageUnit3 = successfulPercentageUnit3 ?:
                        throw missingProperty("successfulPercentageUnit3",
                                "successfulPercentageUnit3", reader),
                successfulPercentageUnits12 = successfulPercentageUnits12 ?:
                        throw missingProperty("successfulPercentageUnits12",
                                "successfulPercentageUnits12", reader),
                successfulPercentageUnits23 = successfulPercentageUnits23 ?:
                        throw missingProperty("successfulPercentageUnits23",
                                "successfulPercentageUnits23", reader),
                successfulPercentageUnits123 = successfulPercentageUnits123 ?:
                        throw missingProperty("successfulPercentageUnits123",
                                "successfulPercentageUnits123", reader),
                sumAttackers = sumAttackers ?:
                        throw missingProperty("sumAttackers", "sumAttackers", reader),
                sumMidfielders = sumMidfielders ?:
                        throw missingProperty("sumMidfielders", "sumMidfielders", reader),
                sumDefenders = sumDefenders ?:
                        throw missingProperty("sumDefenders", "sumDefenders", reader)
        )
    }

    /**
     * Writes every field as a name/value pair. A null value is rejected, not written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: LineBreakValues?) {
        // A null LineBreakValues throws NullPointerException instead of writing anything.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, so the output lists
        // attemptsUnit1 first and sumDefenders last.
        writer.beginObject()
        // Each name call must come just before the value it labels; swapping the order would break
        // the writer's name/value pairing.
        writer.name("attemptsUnit1")
        intAdapter.toJson(writer, value_.attemptsUnit1)
        writer.name("attemptsUnit2")
        intAdapter.toJson(writer, value_.attemptsUnit2)
        writer.name("attemptsUnit3")
        intAdapter.toJson(writer, value_.attemptsUnit3)
        writer.name("attemptsUnits12")
        intAdapter.toJson(writer, value_.attemptsUnits12)
        writer.name("attemptsUnits23")
        intAdapter.toJson(writer, value_.attemptsUnits23)
        writer.name("attemptsUnits123")
        intAdapter.toJson(writer, value_.attemptsUnits123)
        writer.name("successfulUnit1")
        intAdapter.toJson(writer, value_.successfulUnit1)
        writer.name("successfulUnit2")
        intAdapter.toJson(writer, value_.successfulUnit2)
        writer.name("successfulUnit3")
        intAdapter.toJson(writer, value_.successfulUnit3)
        writer.name("successfulUnits12")
        intAdapter.toJson(writer, value_.successfulUnits12)
        writer.name("successfulUnits23")
        intAdapter.toJson(writer, value_.successfulUnits23)
        writer.name("successfulUnits123")
        intAdapter.toJson(writer, value_.successfulUnits123)
        writer.name("successfulPercentageUnit1")
        intAdapter.toJson(writer, value_.successfulPercentageUnit1)
        writer.name("successfulPercentageUnit2")
        intAdapter.toJson(writer, value_.successfulPercentageUnit2)
        writer.name("successfulPercentageUnit3")
        intAdapter.toJson(writer, value_.successfulPercentageUnit3)
        writer.name("successfulPercentageUnits12")
        intAdapter.toJson(writer, value_.successfulPercentageUnits12)
        writer.name("successfulPercentageUnits23")
        intAdapter.toJson(writer, value_.successfulPercentageUnits23)
        writer.name("successfulPercentageUnits123")
        intAdapter.toJson(writer, value_.successfulPercentageUnits123)
        writer.name("sumAttackers")
        intAdapter.toJson(writer, value_.sumAttackers)
        writer.name("sumMidfielders")
        intAdapter.toJson(writer, value_.sumMidfielders)
        writer.name("sumDefenders")
        intAdapter.toJson(writer, value_.sumDefenders)
        // Closes the object opened by beginObject. Every path through this method opens and closes
        // exactly one object.
        writer.endObject()
    }
}
