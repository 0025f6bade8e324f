/*
 * Converts ProfilesRequestBody to and from JSON, using one Moshi adapter for each property type.
 * While reading, a bitmask records which of the six keys appeared. If all of them did, the primary
 * constructor is called directly. Otherwise the Kotlin default-arguments constructor is called
 * through reflection, so that absent properties get their declared defaults. That constructor is
 * looked up once and cached in a volatile field, and writing emits every key in declaration order.
 */
package com.renmetix.androidcore.engine.profiles.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProfilesRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ProfilesRequestBody>() {

    /**
     * Caches the reflective constructor lookup; the field is volatile so a lookup made on one
     * thread is visible to others, and a race at worst repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProfilesRequestBody>? = null

    /**
     * Indices 0 to 5 follow this order, and each index matches the bit that key clears in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("newProfiles", "updateProfiles", "sinceDate",
            "groups", "profilesHash", "peopleFinderConfig")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            kotlin.collections.emptySet(), "newProfiles")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            kotlin.collections.emptySet(), "sinceDate")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "groups")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            kotlin.collections.emptySet(), "profilesHash")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            kotlin.collections.emptySet(), "peopleFinderConfig")

    override fun toString(): String {
        val sb = StringBuilder(41)

        sb.append("GeneratedJsonAdapter(ProfilesRequestBody)")

        return sb.toString()
    }

    public override fun fromJson(reader: JsonReader): ProfilesRequestBody {
        reader.beginObject()

        var newProfiles: List<String>? = null
        var updateProfiles: List<String>? = null
        var sinceDate: Long? = null
        var groups: String? = null
        // The initial false only satisfies the type; when the key is absent, the default-arguments
        // constructor supplies the declared default instead.
        var profilesHash: Boolean? = false
        var peopleFinderConfig: Map<String, Any>? = null

        // Each bit still set marks a property that was absent and takes its default value
        var mask0 = -1

        while (reader.hasNext()) {
            when(reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    newProfiles = this.nullableListOfStringAdapter.fromJson(reader)
                    // Each matched key clears its own bit: 0xfffffffe clears bit 0 for
                    // newProfiles, 0xfffffffd clears bit 1, and so on up to bit 5 for
                    // peopleFinderConfig. An explicit JSON null still counts as present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    updateProfiles = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    sinceDate = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    groups = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    profilesHash = this.booleanAdapter.fromJson(reader)
                    // profilesHash is non-nullable in the model, so a null here is rejected rather
                    // than stored.
                    if (profilesHash == null) {
                        throw Util.unexpectedNull("profilesHash", "profilesHash", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    peopleFinderConfig = this.nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                else -> {
                    // Do nothing
                }
            }
        }

        reader.endObject()
        // With all six bits cleared, mask0 is 0xffffffc0 and no defaults are needed. For example,
        // a body holding only groups leaves mask0 at 0xfffffff7, so the reflective path runs, and
        // bits 0, 1, 2, 4 and 5 tell the constructor which properties to default.
        if (mask0 == 0xffffffc0.toInt()) {
            return ProfilesRequestBody(
                    newProfiles = newProfiles,
                    updateProfiles = updateProfiles,
                    sinceDate = sinceDate,
                    groups = groups,
                    profilesHash = profilesHash!!,
                    peopleFinderConfig = peopleFinderConfig
            )
        } else {
            // Reads the volatile field once into a local, so the null check and the later use see
            // the same reference.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter list matches the constructor Kotlin generates for default
                // arguments: the six properties, then the int mask, then the marker type, for
                // which null is passed.
                localConstructor = ProfilesRequestBody::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                        Long::class.javaObjectType, String::class.java, Boolean::class.javaPrimitiveType, Map::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }

            // That constructor ignores the values passed for set bits and substitutes the declared
            // defaults.
            val newInstanceResult = localConstructor!!.newInstance(newProfiles, updateProfiles, sinceDate,
                    groups, profilesHash, peopleFinderConfig, mask0, null)

            return newInstanceResult
        }
    }

    /**
     * Throws on a null body instead of writing JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: ProfilesRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newProfiles")
        this.nullableListOfStringAdapter.toJson(writer, value_.newProfiles)

        writer.name("updateProfiles")
        this.nullableListOfStringAdapter.toJson(writer, value_.updateProfiles)

        writer.name("sinceDate")
        this.nullableLongAdapter.toJson(writer, value_.sinceDate)

        writer.name("groups")
        this.nullableStringAdapter.toJson(writer, value_.groups)

        writer.name("profilesHash")
        this.booleanAdapter.toJson(writer, value_.profilesHash)

        writer.name("peopleFinderConfig")
        this.nullableMapOfStringAnyAdapter.toJson(writer, value_.peopleFinderConfig)

        writer.endObject()
    }

}
