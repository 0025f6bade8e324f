/*
 * Converts MatchResponse to and from JSON with Moshi. The constructor takes one delegate adapter
 * per field type from the given Moshi instance. fromJson streams the object's keys and hands each
 * value to the delegate picked by the key's index in options, then builds the data class after the
 * object closes. toJson writes the five keys in a fixed order. Only registrationKey is enforced,
 * while the four lists may be absent and stay null.
 */
package com.renmetix.fifaplayer.json.match

import com.renmetix.fifaplayer.json.player.CameraAngle
import com.renmetix.fifaplayer.json.player.Event
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MatchResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MatchResponse>() {
    /**
     * The order of these names fixes the indexes that selectName returns in fromJson, so
     * reordering them means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("registrationKey", "cameraAngles",
  	    "playerSections", "teamSections", "highlights")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
  	    "registrationKey")

    private val nullableListOfCameraAngleAdapter: JsonAdapter<List<CameraAngle>?> =
  	    moshi.adapter(Types.newParameterizedType(List::class.java, CameraAngle::class.java), emptySet(),
  	    "cameraAngles")

    /**
     * Shared by playerSections and teamSections because both hold List<Sections>; the
     * "playerSections" label only names the field in Moshi error messages.
     */
    private val nullableListOfSectionsAdapter: JsonAdapter<List<Sections>?> =
  	    moshi.adapter(Types.newParameterizedType(List::class.java, Sections::class.java), emptySet(),
  	    "playerSections")

    private val nullableListOfEventAdapter: JsonAdapter<List<Event>?> =
  	    moshi.adapter(Types.newParameterizedType(List::class.java, Event::class.java), emptySet(),
  	    "highlights")

    /**
     * Capacity 35 is the exact result length: 21 chars for "GeneratedJsonAdapter(", 13 for
     * "MatchResponse" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("MatchResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MatchResponse {
        var registrationKey: String? = null
        var cameraAngles: List<CameraAngle>? = null
        var playerSections: List<Sections>? = null
        var teamSections: List<Sections>? = null
        var highlights: List<Event>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for registrationKey fails here at once, before the rest of
                // the object is read.
                0 -> registrationKey = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("registrationKey", 
                        "registrationKey", reader)

                // List fields accept null, so an explicit null and a missing key both leave the
                // value null; a repeated key keeps the last value read.
                1 -> cameraAngles = nullableListOfCameraAngleAdapter.fromJson(reader)
                2 -> playerSections = nullableListOfSectionsAdapter.fromJson(reader)
                3 -> teamSections = nullableListOfSectionsAdapter.fromJson(reader)
                4 -> highlights = nullableListOfEventAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A registrationKey that never appeared is reported as a missing property rather than an
        // unexpected null.
        return MatchResponse(
            registrationKey = registrationKey ?: throw Util.missingProperty("registrationKey", 
                "registrationKey", reader),
      	    cameraAngles = cameraAngles,
      	    playerSections = playerSections,
      	    teamSections = teamSections,
      	    highlights = highlights,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MatchResponse?) {
        if (value_ == null) {
            // A null MatchResponse is rejected outright; callers who need null output must use the
            // nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("registrationKey")
        stringAdapter.toJson(writer, value_.registrationKey)
        writer.name("cameraAngles")
        nullableListOfCameraAngleAdapter.toJson(writer, value_.cameraAngles)
        writer.name("playerSections")
        nullableListOfSectionsAdapter.toJson(writer, value_.playerSections)
        writer.name("teamSections")
        nullableListOfSectionsAdapter.toJson(writer, value_.teamSections)
        writer.name("highlights")
        nullableListOfEventAdapter.toJson(writer, value_.highlights)
        writer.endObject()
    }
}
