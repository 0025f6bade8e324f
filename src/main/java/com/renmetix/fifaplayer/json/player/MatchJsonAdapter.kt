/*
 * Converts between JSON objects and Match values using the Moshi streaming reader and writer.
 * Reading matches each key against a fixed name table, hands each value to a delegate adapter
 * obtained from the shared Moshi instance, and keeps the results in local variables. Once the
 * object closes, it checks the required fields before building a Match. Writing walks the same 22
 * fields in a fixed order. The name table, the when-branch indices and the constructor arguments
 * must stay in step whenever a field is added or renamed.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Holds no per-call state, so one instance can serve repeated reads and writes; every delegate
 * adapter is looked up once, when the class is constructed.
 */
class MatchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Match>() {
    /**
     * Pre-encodes the 22 accepted keys so that selectName can return a position without allocating
     * strings; each index here must match the when branch in fromJson, for example "localDateTime"
     * is index 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("registrationKey",
        "competitionEditionKey", "competitionPhaseName", "round", "matchNumber", "localDateTime",
        "venueName", "venueCity", "venueCountryCode", "matchStatus", "matchDataStatusType",
        "homeTeamEdition", "awayTeamEdition", "matchScore", "sections", "topStats", "cameraAngles",
        "highlights", "venueImageUrl", "dateTimeOffset", "isHighPerformanceDataReady",
        "timePlayed")

    /**
     * One adapter is shared by all 10 String fields; the field name given here only labels Moshi's
     * lookup error, and read errors name the real key themselves.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "registrationKey")

    /**
     * Asks for the primitive int class, so Moshi supplies its non-null int adapter; round and
     * matchNumber share it.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java, emptySet(),
            "round")

    /**
     * The Moshi instance must have a Date adapter registered, because Moshi rejects platform
     * classes such as java.util.Date without one, and construction would fail here.
     */
    private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "localDateTime")

    /**
     * homeTeamEdition and awayTeamEdition both use this single Team adapter.
     */
    private val teamAdapter: JsonAdapter<Team?> = moshi.adapter(Team::class.java,
            emptySet(), "homeTeamEdition")

    private val matchScoreAdapter: JsonAdapter<MatchScore?> = moshi.adapter(MatchScore::class.java,
            emptySet(), "matchScore")

    /**
     * Builds the List<Section> type with Types.newParameterizedType because a generic list type
     * cannot be named by a class literal; the next three list adapters are built the same way.
     */
    private val nullableListOfSectionAdapter: JsonAdapter<List<Section>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java,Section::class.java), emptySet(),
            "sections")

    private val nullableListOfTopStatsAdapter: JsonAdapter<List<TopStats>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, TopStats::class.java),
            emptySet(), "topStats")

    private val nullableListOfCameraAngleAdapter: JsonAdapter<List<CameraAngle>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, CameraAngle::class.java), emptySet(),
            "cameraAngles")

    private val nullableListOfEventAdapter: JsonAdapter<List<Event>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Event::class.java), emptySet(),
            "highlights")

    /**
     * javaObjectType selects the boxed Boolean, whose Moshi adapter is null-safe, so a JSON null
     * here yields null instead of an error.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType, emptySet(), "isHighPerformanceDataReady")

    /**
     * Unlike intAdapter, this uses the boxed Integer, so timePlayed may be null or absent while
     * round and matchNumber may not.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "timePlayed")

    /**
     * Gives a readable label for debugging that names only Match's simple class name.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${Match::class.java.simpleName})"

    /**
     * Either throws or returns a fully built Match, and never returns null. The reader must be
     * positioned at the start of an object.
     */
    override fun fromJson(reader: JsonReader): Match? {
        reader.beginObject()
        // A null in any of these locals means the key has not been read yet, and the checks after
        // the loop rely on that.
        var registrationKey: String? = null
        var competitionEditionKey: String? = null
        var competitionPhaseName: String? = null
        var round: Int? = null
        var matchNumber: Int? = null
        var localDateTime: Date? = null
        var venueName: String? = null
        var venueCity: String? = null
        var venueCountryCode: String? = null
        var matchStatus: String? = null
        var matchDataStatusType: String? = null
        var homeTeamEdition: Team? = null
        var awayTeamEdition: Team? = null
        var matchScore: MatchScore? = null
        var sections: List<Section>? = null
        var topStats: List<TopStats>? = null
        var cameraAngles: List<CameraAngle>? = null
        var highlights: List<Event>? = null
        var venueImageUrl: String? = null
        var dateTimeOffset: String? = null
        var isHighPerformanceDataReady: Boolean? = null
        var timePlayed: Int? = null
        // When a key appears twice, the later value overwrites the earlier one, because each
        // branch simply reassigns.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key outside the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, including nested
                    // objects, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Required fields reject a null result right away. Util.unexpectedNull builds
                    // an exception naming the key and the reader path, which is thrown at the
                    // point of the bad value.
                    registrationKey = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("registrationKey", "registrationKey",
                            reader)
                }
                1 -> competitionEditionKey = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("competitionEditionKey",
                            "competitionEditionKey", reader)
                2 -> competitionPhaseName = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("competitionPhaseName", "competitionPhaseName",
                            reader)
                3 -> round = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("round", "round", reader)
                4 -> matchNumber = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("matchNumber", "matchNumber", reader)
                5 -> localDateTime = dateAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("localDateTime", "localDateTime", reader)
                6 -> venueName = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("venueName", "venueName", reader)
                7 -> venueCity = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("venueCity", "venueCity", reader)
                8 -> venueCountryCode = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("venueCountryCode", "venueCountryCode",
                            reader)
                9 -> matchStatus = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("matchStatus", "matchStatus", reader)
                10 -> matchDataStatusType = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("matchDataStatusType", "matchDataStatusType",
                            reader)
                11 -> homeTeamEdition = teamAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("homeTeamEdition", "homeTeamEdition", reader)
                12 -> awayTeamEdition = teamAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("awayTeamEdition", "awayTeamEdition", reader)
                13 -> matchScore = matchScoreAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("matchScore", "matchScore", reader)
                // The list fields 14 to 17 accept a JSON null or an absent key, and either leaves
                // the local null.
                14 -> sections = nullableListOfSectionAdapter.fromJson(reader)
                15 -> topStats = nullableListOfTopStatsAdapter.fromJson(reader)
                16 -> cameraAngles = nullableListOfCameraAngleAdapter.fromJson(reader)
                17 -> highlights = nullableListOfEventAdapter.fromJson(reader)
                18 -> venueImageUrl = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("venueImageUrl", "venueImageUrl", reader)
                19 -> dateTimeOffset = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("dateTimeOffset", "dateTimeOffset", reader)
                // Indices 20 and 21 are the only scalar fields that may stay null, because they
                // use the boxed adapters.
                20 -> isHighPerformanceDataReady = nullableBooleanAdapter.fromJson(reader)
                21 -> timePlayed = nullableIntAdapter.fromJson(reader)
                else -> {
                }
            }
        }
        reader.endObject()
        // Required keys that never appeared are reported in declaration order, so only the first
        // one missing is named; an object lacking both round and venueName fails on round.
        return if (registrationKey == null) {
            throw Util.missingProperty("registrationKey", "registrationKey", reader)
        } else if (competitionEditionKey == null) {
            throw Util.missingProperty("competitionEditionKey", "competitionEditionKey",
                    reader)
        } else if (competitionPhaseName == null) {
            throw Util.missingProperty("competitionPhaseName", "competitionPhaseName",
                    reader)
        } else if (round == null) {
            throw Util.missingProperty("round", "round", reader)
        } else if (matchNumber == null) {
            throw Util.missingProperty("matchNumber", "matchNumber", reader)
        } else if (localDateTime == null) {
            throw Util.missingProperty("localDateTime", "localDateTime", reader)
        } else if (venueName == null) {
            throw Util.missingProperty("venueName", "venueName", reader)
        } else if (venueCity == null) {
            throw Util.missingProperty("venueCity", "venueCity", reader)
        } else if (venueCountryCode == null) {
            throw Util.missingProperty("venueCountryCode", "venueCountryCode", reader)
        } else if (matchStatus == null) {
            throw Util.missingProperty("matchStatus", "matchStatus", reader)
        } else if (matchDataStatusType == null) {
            throw Util.missingProperty("matchDataStatusType", "matchDataStatusType",
                    reader)
        } else if (homeTeamEdition == null) {
            throw Util.missingProperty("homeTeamEdition", "homeTeamEdition", reader)
        } else if (awayTeamEdition == null) {
            throw Util.missingProperty("awayTeamEdition", "awayTeamEdition", reader)
        } else if (matchScore == null) {
            throw Util.missingProperty("matchScore", "matchScore", reader)
        } else if (venueImageUrl == null) {
            throw Util.missingProperty("venueImageUrl", "venueImageUrl", reader)
        } else if (dateTimeOffset == null) {
            throw Util.missingProperty("dateTimeOffset", "dateTimeOffset", reader)
        } else {
            // Every required local is non-null in this branch, so the smart casts let them pass to
            // Match's non-null parameters.
            Match(
                registrationKey = registrationKey, competitionEditionKey =
                    competitionEditionKey, competitionPhaseName = competitionPhaseName,
                round = round, matchNumber = matchNumber, localDateTime = localDateTime,
                venueName = venueName, venueCity = venueCity, venueCountryCode =
                    venueCountryCode, matchStatus = matchStatus, matchDataStatusType =
                    matchDataStatusType, homeTeamEdition = homeTeamEdition,
                awayTeamEdition = awayTeamEdition, matchScore = matchScore, sections =
                    sections, topStats = topStats, cameraAngles = cameraAngles, highlights =
                    highlights, venueImageUrl = venueImageUrl, dateTimeOffset =
                    dateTimeOffset, isHighPerformanceDataReady = isHighPerformanceDataReady,
                timePlayed = timePlayed)
        }
    }

    /**
     * Writes keys in the same order as the options table, which keeps a read of this output using
     * the same indices.
     */
    override fun toJson(writer: JsonWriter, value_: Match?) {
        // Null is rejected rather than written; callers who need to write null must use the
        // nullSafe wrapper that the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field name is written, even for optional fields; their null values go to the
        // null-safe delegates.
        writer.beginObject()
        writer.name("registrationKey")
        stringAdapter.toJson(writer, value_.registrationKey)
        writer.name("competitionEditionKey")
        stringAdapter.toJson(writer, value_.competitionEditionKey)
        writer.name("competitionPhaseName")
        stringAdapter.toJson(writer, value_.competitionPhaseName)
        writer.name("round")
        intAdapter.toJson(writer, value_.round)
        writer.name("matchNumber")
        intAdapter.toJson(writer, value_.matchNumber)
        writer.name("localDateTime")
        dateAdapter.toJson(writer, value_.localDateTime)
        writer.name("venueName")
        stringAdapter.toJson(writer, value_.venueName)
        writer.name("venueCity")
        stringAdapter.toJson(writer, value_.venueCity)
        writer.name("venueCountryCode")
        stringAdapter.toJson(writer, value_.venueCountryCode)
        writer.name("matchStatus")
        stringAdapter.toJson(writer, value_.matchStatus)
        writer.name("matchDataStatusType")
        stringAdapter.toJson(writer, value_.matchDataStatusType)
        writer.name("homeTeamEdition")
        teamAdapter.toJson(writer, value_.homeTeamEdition)
        writer.name("awayTeamEdition")
        teamAdapter.toJson(writer, value_.awayTeamEdition)
        writer.name("matchScore")
        matchScoreAdapter.toJson(writer, value_.matchScore)
        writer.name("sections")
        // The four lists pass through their own null-safe adapters, so a Match with no sections
        // still serializes.
        nullableListOfSectionAdapter.toJson(writer, value_.sections)
        writer.name("topStats")
        nullableListOfTopStatsAdapter.toJson(writer, value_.topStats)
        writer.name("cameraAngles")
        nullableListOfCameraAngleAdapter.toJson(writer, value_.cameraAngles)
        writer.name("highlights")
        nullableListOfEventAdapter.toJson(writer, value_.highlights)
        writer.name("venueImageUrl")
        stringAdapter.toJson(writer, value_.venueImageUrl)
        writer.name("dateTimeOffset")
        stringAdapter.toJson(writer, value_.dateTimeOffset)
        writer.name("isHighPerformanceDataReady")
        // The boxed adapters accept null for the two optional scalar fields, matching how fromJson
        // reads them.
        nullableBooleanAdapter.toJson(writer, value_.isHighPerformanceDataReady)
        writer.name("timePlayed")
        nullableIntAdapter.toJson(writer, value_.timePlayed)
        writer.endObject()
    }
}
