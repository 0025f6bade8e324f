/*
 * Converts Team to and from JSON objects with Moshi, matching the four known keys by index and
 * skipping all others. Required strings use a non-null String adapter, and the image URL uses a
 * nullable one. A bit mask records whether the image URL key was seen. If it was, the primary
 * constructor is called directly; otherwise a reflective default-argument constructor is looked up
 * once, cached and given the mask so Kotlin fills in the default. Writing emits all four keys in
 * declaration order.
 */
package com.renmetix.fifaplayer.json.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TeamJsonAdapter(moshi: Moshi) : JsonAdapter<Team>() {
    /**
     * Order matters: selectName returns the position in this list, so when branches 0 to 3 must
     * match teamEditionKey, name, teamImageUrl and teamCode.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "teamEditionKey",
            "name",
            "teamImageUrl",
            "teamCode"
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "teamEditionKey")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "teamImageUrl")

    /**
     * Cached default-argument constructor; it is volatile so a value stored by one thread is seen
     * by others, and a race only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Team>? = null

    /**
     * Capacity 26 is the exact length of GeneratedJsonAdapter(Team): 21 + 4 + 1 characters.
     */
    override fun toString(): String = StringBuilder(26)
        .append("GeneratedJsonAdapter(")
        .append("Team")
            .append(')').toString()

    override fun fromJson(reader: JsonReader): Team {
        var teamEditionKey: String? = null
        var name: String? = null
        var teamImageUrl: String? = null
        var teamCode: String? = null
        // All bits start set, meaning every defaultable parameter takes its default. Clearing bit
        // 2 (value 4) marks teamImageUrl, the third constructor parameter, as supplied.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present key holding JSON null fails here via unexpectedNull, while an
                    // absent key is caught later by missingProperty.
                    teamEditionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamEditionKey",
                        "teamEditionKey",
                        reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name",
                        reader)
                }
                2 -> {
                    // Note the mask change
                    teamImageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    teamCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamCode",
                        "teamCode",
                        reader)
                }
            }
        }
        reader.endObject()
        // -1 with bit 4 cleared is -5, so this branch runs whenever the teamImageUrl key appeared,
        // even as {"teamImageUrl": null}, and that null is passed explicitly.
        if (mask == -5) {
            @Suppress("USELESS_CAST")
            return Team(
                teamEditionKey = teamEditionKey as String? ?: throw Util.missingProperty("teamEditionKey",
                    "teamEditionKey",
                    reader),
                name = name as String? ?: throw Util.missingProperty("name", "name", reader),
                teamImageUrl = teamImageUrl,
                teamCode = teamCode as String? ?: throw Util.missingProperty("teamCode", "teamCode", reader)
            )
        } else {
            // teamImageUrl was absent: use the synthetic default-argument constructor with the mask.
            var localConstructor: Constructor<Team>? = this.constructorRef
            if (localConstructor == null) {
                // The synthetic signature is the four String parameters, then the int mask, then
                // the default-constructor marker type.
                localConstructor = Team::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }

            val args = arrayOfNulls<Any>(6)
            args[0] = teamEditionKey ?: throw Util.missingProperty("teamEditionKey", "teamEditionKey", reader)
            args[1] = name ?: throw Util.missingProperty("name", "name", reader)
            args[2] = teamImageUrl
            args[3] = teamCode ?: throw Util.missingProperty("teamCode", "teamCode", reader)
            // Here mask is still -1, so bit 4 is set and the constructor substitutes the declared
            // default null for teamImageUrl instead of using args[2].
            args[4] = mask
            args[5] = null
            return localConstructor.newInstance(*args) as Team
        }
    }

    override fun toJson(writer: JsonWriter, value_: Team?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("teamEditionKey")
        stringAdapter.toJson(writer, value_.teamEditionKey)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("teamImageUrl")
        nullableStringAdapter.toJson(writer, value_.teamImageUrl)
        writer.name("teamCode")
        stringAdapter.toJson(writer, value_.teamCode)
        writer.endObject()
    }
}
