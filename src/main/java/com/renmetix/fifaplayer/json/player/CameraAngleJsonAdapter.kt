/*
 * Converts CameraAngle to and from JSON for Moshi. The constructor fetches the needed adapters
 * from the given Moshi once, and the three String properties share one of them. fromJson streams
 * the object's keys into local variables and builds the data class only after the object ends.
 * toJson writes every field in a fixed order.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CameraAngleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CameraAngle>() {
    /**
     * selectName returns the position of a key in this list, so the branches in fromJson depend on
     * this exact order, and reordering it would map values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uri", "cameraAngle",
            "phaseOffsets", "label", "highlights")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "uri")

    private val nullableListOfPhaseOffsetAdapter: JsonAdapter<List<PhaseOffset>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PhaseOffset::class.java),
            emptySet(), "phaseOffsets")

    private val nullableListOfEventAdapter: JsonAdapter<List<Event>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java),
            emptySet(), "highlights")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CameraAngle").append(')') }


    /**
     * Values are gathered as nullables because keys may come in any order, and a repeated key
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader): CameraAngle {
        var uri: String? = null
        var cameraAngle: String? = null
        var phaseOffsets: List<PhaseOffset>? = null
        var label: String? = null
        var highlights: List<Event>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for a required string throws here at once, while a key
                // that never appears is caught only after endObject.
                0 -> uri = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uri",
                        "uri", reader)
                1 -> cameraAngle = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cameraAngle", "cameraAngle", reader)
                2 -> phaseOffsets = this.nullableListOfPhaseOffsetAdapter.fromJson(reader)
                3 -> label = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                        "label", reader)
                4 -> highlights = this.nullableListOfEventAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"uri":"a","label":"b"} has no cameraAngle and ends in missingProperty for
        // cameraAngle, while absent phaseOffsets or highlights simply stay null.
        return CameraAngle(
                uri = uri ?: throw Util.missingProperty("uri", "uri", reader),
                cameraAngle = cameraAngle ?: throw Util.missingProperty("cameraAngle",
                        "cameraAngle", reader),
                phaseOffsets = phaseOffsets,
                label = label ?: throw Util.missingProperty("label", "label", reader),
                highlights = highlights
        )
    }

    /**
     * Every key is always written, so a null phaseOffsets or highlights is handed to its list
     * adapter instead of being left out.
     */
    override fun toJson(writer: JsonWriter, value_: CameraAngle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uri")
        this.stringAdapter.toJson(writer, value_.uri)
        writer.name("cameraAngle")
        this.stringAdapter.toJson(writer, value_.cameraAngle)
        writer.name("phaseOffsets")
        this.nullableListOfPhaseOffsetAdapter.toJson(writer, value_.phaseOffsets)
        writer.name("label")
        this.stringAdapter.toJson(writer, value_.label)
        writer.name("highlights")
        this.nullableListOfEventAdapter.toJson(writer, value_.highlights)
        writer.endObject()
    }
}
