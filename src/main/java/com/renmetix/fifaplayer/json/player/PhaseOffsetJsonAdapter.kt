/*
 * Reads and writes PhaseOffset as a JSON object with the keys phaseType and phaseOffsetInSec.
 * fromJson gathers both keys into nullable locals, skips any other key, and constructs PhaseOffset
 * only after the object ends, so both keys must appear with non-null values. toJson writes
 * phaseType and then phaseOffsetInSec.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhaseOffsetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhaseOffset>() {

    /**
     * selectName returns 0 for phaseType, 1 for phaseOffsetInSec and -1 for anything else, which
     * matches the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phaseType", "phaseOffsetInSec")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "phaseType")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "phaseOffsetInSec")

    override fun toString(): String = "GeneratedJsonAdapter(PhaseOffset)"

    override fun fromJson(reader: JsonReader): PhaseOffset {
        var phaseType: String? = null
        var phaseOffsetInSec: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> phaseType = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("phaseType", "phaseType", reader)
                1 -> phaseOffsetInSec = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("phaseOffsetInSec", "phaseOffsetInSec", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"phaseType":"x"} this throws missingProperty for phaseOffsetInSec, and a
        // repeated key keeps its last value.
        return PhaseOffset(
                phaseType = phaseType ?: throw Util.missingProperty("phaseType", "phaseType",
                        reader),
                phaseOffsetInSec = phaseOffsetInSec ?: throw
                        Util.missingProperty("phaseOffsetInSec", "phaseOffsetInSec", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PhaseOffset?) {
        // A null PhaseOffset is refused here; wrapping the adapter with nullSafe writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phaseType")
        stringAdapter.toJson(writer, value_.phaseType)
        writer.name("phaseOffsetInSec")
        doubleAdapter.toJson(writer, value_.phaseOffsetInSec)
        writer.endObject()
    }
}
