/*
 * Converts PlayerInfo objects to and from JSON objects with Moshi. Field adapters are fetched from
 * the supplied Moshi once, in the constructor, and shared by fromJson and toJson. fromJson reads
 * keys in any order into local variables. It keeps a bit mask of which parameters with defaults
 * were absent. It then either calls the PlayerInfo constructor directly or, when some were absent,
 * calls a reflective constructor that fills in defaults. toJson writes all fifteen keys in one
 * fixed order.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlayerInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerInfo>() {
    /**
     * selectName returns the position of a matched name in this list, so this order must stay in
     * step with the numbered branches in fromJson. A name not listed gives -1. The JSON key
     * selectionEditionUrl feeds the property selectionImageUrl.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "firstName",
            "surName",
            "playerImageUrl",
            "playerNBUrl",
            "shirtNumber",
            "playerPositionCode",
            "playerNationality",
            "teamImageUrl",
            "selectionEditionUrl",
            "playerKey",
            "selectionEditionKey",
            "isReferee",
            "socialDisplayName",
            "displayName",
            "nameParts"
        )

    /**
     * Shared by every String? property, not only firstName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "firstName")

    /**
     * Its result is null-checked in fromJson, so a JSON null for shirtNumber fails the read rather
     * than storing null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "shirtNumber")

    /**
     * Used for the properties whose JSON null is rejected in fromJson: playerPositionCode,
     * playerNationality, selectionEditionUrl and displayName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "playerPositionCode")

    /**
     * Boxed Boolean type, so isReferee can hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "isReferee")

    /**
     * The list itself is null-checked in fromJson, so a JSON null for nameParts fails the read.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "nameParts")

    @Volatile
    private var constructorRef: Constructor<PlayerInfo>? = null

    /**
     * The capacity 32 is the exact length of the result: 21 characters for GeneratedJsonAdapter(
     * plus 10 for PlayerInfo plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PlayerInfo").append(')')
    }

    /**
     * A repeated key overwrites the earlier value. A JSON null for a required property throws
     * unexpectedNull as soon as it is read, while a missing required key is only caught after
     * endObject, when the object is built, and throws missingProperty.
     */
    override fun fromJson(reader: JsonReader): PlayerInfo {
        var firstName: String? = null
        var surName: String? = null
        var playerImageUrl: String? = null
        var playerNBUrl: String? = null
        var shirtNumber: Int? = null
        var playerPositionCode: String? = null
        var playerNationality: String? = null
        var teamImageUrl: String? = null
        var selectionImageUrl: String? = null
        var playerKey: String? = null
        var selectionEditionKey: String? = null
        var isReferee: Boolean? = null
        var socialDisplayName: String? = null
        var displayName: String? = null
        var nameParts: List<String>? = null

        // All bits start set. Bits 7, 13 and 14 match the positions of teamImageUrl, displayName
        // and nameParts in the constructor argument list, and each is cleared when its key is
        // read. A bit still set tells the synthetic constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> firstName = nullableStringAdapter.fromJson(reader)
                1 -> surName = nullableStringAdapter.fromJson(reader)
                2 -> playerImageUrl = nullableStringAdapter.fromJson(reader)
                3 -> playerNBUrl = nullableStringAdapter.fromJson(reader)
                4 -> shirtNumber = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shirtNumber", "shirtNumber", reader)
                5 -> playerPositionCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "playerPositionCode", "playerPositionCode", reader)
                6 -> playerNationality = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "playerNationality", "playerNationality", reader)
                7 -> {
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // replaces the default instead of falling back to it.
                    teamImageUrl = nullableStringAdapter.fromJson(reader)
                    // Clear the default-value bit: teamImageUrl was given.
                    mask0 = mask0 and 0x0000_0080.inv()
                }
                // Property and JSON names differ here, so errors pass both selectionImageUrl and
                // selectionEditionUrl.
                8 -> selectionImageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "selectionImageUrl", "selectionEditionUrl", reader)
                9 -> playerKey = nullableStringAdapter.fromJson(reader)
                10 -> selectionEditionKey = nullableStringAdapter.fromJson(reader)
                11 -> isReferee = nullableBooleanAdapter.fromJson(reader)
                12 -> socialDisplayName = nullableStringAdapter.fromJson(reader)
                13 -> {
                    displayName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("displayName", "displayName", reader)
                    // Clear the default-value bit: displayName was given.
                    mask0 = mask0 and 0x0000_2000.inv()
                }
                14 -> {
                    nameParts = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("nameParts", "nameParts", reader)
                    // Clear the default-value bit: nameParts was given.
                    mask0 = mask0 and 0x0000_4000.inv()
                }
                -1 -> {
                    // Unmatched name: skip both the name and its value so the loop resumes at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property with a default value was read, so the primary constructor can be used
        if (mask0 == -24705) {
            // The constant is -1 with 0x80, 0x2000 and 0x4000 cleared, that is -1 - 128 - 8192 -
            // 16384 = -24705, meaning all three keys were read. displayName and nameParts cannot
            // be null then, because a null read throws, and the casts below rely on that.
            @Suppress("UNCHECKED_CAST")
            return PlayerInfo(
                firstName,
                surName,
                playerImageUrl,
                playerNBUrl,
                shirtNumber ?: throw Util.missingProperty("shirtNumber", "shirtNumber", reader),
                playerPositionCode
                    ?: throw Util.missingProperty("playerPositionCode",
                        "playerPositionCode", reader),
                playerNationality
                    ?: throw Util.missingProperty("playerNationality",
                        "playerNationality", reader),
                teamImageUrl,
                selectionImageUrl
                    ?: throw Util.missingProperty("selectionImageUrl",
                        "selectionEditionUrl", reader),
                playerKey,
                selectionEditionKey,
                isReferee,
                socialDisplayName,
                displayName as String,
                nameParts as List<String>,
            )
        } else {
            // Reached when at least one of the three keys was absent. The parameter list mirrors
            // the synthetic constructor: the fifteen property types in order, with primitive int
            // for shirtNumber and boxed Boolean for isReferee, then the int mask and the
            // DefaultConstructorMarker. A mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            val localConstructor: Constructor<PlayerInfo> =
                this.constructorRef ?: PlayerInfo::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    String::class.java, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Missing required values still throw before the call. Nulls passed for absent
            // defaulted properties are replaced inside the constructor because their mask bits are
            // set. Example: an object without nameParts leaves mask0 at -1 - 128 - 8192 = -8321,
            // so bit 14 stays set and nameParts gets its default.
            return localConstructor.newInstance(
                firstName,
                surName,
                playerImageUrl,
                playerNBUrl,
                shirtNumber ?: throw Util.missingProperty("shirtNumber",
                    "shirtNumber", reader),
                playerPositionCode ?: throw Util.missingProperty("playerPositionCode",
                    "playerPositionCode", reader),
                playerNationality ?: throw Util.missingProperty("playerNationality",
                    "playerNationality", reader),
                teamImageUrl,
                selectionImageUrl ?: throw Util.missingProperty("selectionImageUrl",
                    "selectionEditionUrl", reader),
                playerKey,
                selectionEditionKey,
                isReferee,
                socialDisplayName,
                displayName,
                nameParts,
                mask0,
                /* DefaultConstructorMarker */
                null
            )
        }
    }

    /**
     * Writes keys in the same order as options, using the JSON name selectionEditionUrl for
     * selectionImageUrl. A null PlayerInfo throws, so callers that need to write null must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PlayerInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)

        writer.name("surName")
        nullableStringAdapter.toJson(writer, value_.surName)

        writer.name("playerImageUrl")
        nullableStringAdapter.toJson(writer, value_.playerImageUrl)

        writer.name("playerNBUrl")
        nullableStringAdapter.toJson(writer, value_.playerNBUrl)

        writer.name("shirtNumber")
        intAdapter.toJson(writer, value_.shirtNumber)

        writer.name("playerPositionCode")
        stringAdapter.toJson(writer, value_.playerPositionCode)

        writer.name("playerNationality")
        stringAdapter.toJson(writer, value_.playerNationality)

        writer.name("teamImageUrl")
        nullableStringAdapter.toJson(writer, value_.teamImageUrl)

        writer.name("selectionEditionUrl")
        stringAdapter.toJson(writer, value_.selectionImageUrl)

        writer.name("playerKey")
        nullableStringAdapter.toJson(writer, value_.playerKey)

        writer.name("selectionEditionKey")
        nullableStringAdapter.toJson(writer, value_.selectionEditionKey)

        writer.name("isReferee")
        nullableBooleanAdapter.toJson(writer, value_.isReferee)

        writer.name("socialDisplayName")
        nullableStringAdapter.toJson(writer, value_.socialDisplayName)

        writer.name("displayName")
        // Non-null adapters are used where the property type excludes null.
        stringAdapter.toJson(writer, value_.displayName)

        writer.name("nameParts")
        listOfStringAdapter.toJson(writer, value_.nameParts)

        writer.endObject()
    }
}
