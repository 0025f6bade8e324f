/*
 * Stores one profile as a Room row and a Parcelable: name, job and contact columns copied out of a
 * JSON content string, plus that string itself. The companion's create functions parse the JSON
 * into a map and fill each column through static lookups. Those lookups read a field from the
 * preferences section first and fall back to the attributes section. Instance lookups reuse the
 * same helpers on a map parsed lazily from content and cached in a field that neither Room nor
 * parceling keeps, so a restored or copied profile parses again on first use.
 */
package com.renmetix.androidcore.engine.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.renmetix.androidcore.android.nullIfEmpty
import com.renmetix.androidcore.engine.isSameDayAsToday
import com.renmetix.androidcore.engine.md5
import com.renmetix.androidcore.engine.profiles.ProfileField
import com.renmetix.androidcore.engine.profiles.json.Profile as ProfileJson
import com.renmetix.androidcore.json.RawJsonValue
import com.renmetix.androidcore.json.toJsonString
import com.renmetix.androidcore.json.toRawJson
import com.renmetix.androidcore.json.valueAt
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Profile entity for entry of proifles into the local database.
 */
@Entity
@Parcelize
data class Profile(
    @PrimaryKey val uid: String,
    val fullName: String?,
    val firstName: String?,
    val middleName: String?,
    val lastName: String?,
    val prefix: String?,
    val jobTitle: String?,
    val company: String?,
    val department: String?,
    val picture: String?,
    val phone: String?,
    val email: String?,
    val sort: Int?,
    val sortInitial: Int?,
    val content: String?,
    val lastUpdated: Long?,
) : Parcelable {
    // region Backing Fields
    // Parsed form of [content], filled lazily by getData().
    @Ignore
    @IgnoredOnParcel
    private var data: Map<String, Any>? = null
    // endregion

    // region Methods
    /**
     * Return the computed basic info checksum of this profile.
     */
    fun getBasicInfoChecksum(): String {
        // Assemble parts.
        val parts: String = listOfNotNull(
            uid,
            fullName,
            picture,
            jobTitle
        ).joinToString()

        // Null fields are dropped before joining with the default ", " separator, so uid "u1" with
        // only fullName "Ann" set hashes the string "u1, Ann".
        return parts.md5()
    }

    /**
     * Treats the literal words firstName, lastName, middleName and prefix in format as
     * placeholders and replaces every occurrence with the profile's value, or with nothing if it
     * is missing; "lastName, firstName" becomes "Lee, Ann".
     */
    fun getDisplayName(format: String): String {
        var result = format

        for (part in listOf("firstName", "lastName", "middleName", "prefix")) {
            if (result.contains(part)) {
                // The String overload builds the lookup path from the placeholder word itself, so
                // it reads preferences.firstName and then attributes.firstName.
                val value = getProfileString(part) ?: ""
                result = result.replace(part, value)
            }
        }

        return result
    }
    // endregion

    // region API Properties
    /**
     * Check if this profile has phone numbers.
     */
    val hasPhoneNumbers: Boolean
        get() = getPhoneNumbers().isNotEmpty()

    /**
     * Check if this profile has email address.
     */
    val hasEmailAddresses: Boolean
        get() = getEmailAddresses().isNotEmpty()
    // endregion

    // region API Methods
    /**
     * Parses the [content] of this profile and returns all phone numbers in it.
     */
    fun getPhoneNumbers(): Map<String, String> {
        // Values that are not strings or are empty are skipped, and a section that is not a map
        // counts as empty.
        val phoneNumbers: MutableMap<String, String> = mutableMapOf()

        // Get attributes.
        val attributes: Map<String, Any> = getAttribute("phone")
            .cast<Map<String, Any>>(false) ?: mapOf()

        // Attribute entries go in first.
        phoneNumbers.putAll(
            attributes.mapNotNull { (k, v) ->
                (v as? String)?.nullIfEmpty()?.let { k to it }
            }.toMap()
        )

        // Get preferences.
        val preferences: Map<String, Any> = getPreference("phone")
            .cast<Map<String, Any>>(false) ?: mapOf()

        // Preference entries are added last, so they overwrite attribute entries that share a key.
        phoneNumbers.putAll(
            preferences.mapNotNull { (k, v) ->
                (v as? String)?.nullIfEmpty()?.let { k to it }
            }.toMap()
        )

        return phoneNumbers
    }

    /**
     * Parses the [content] of this profile and returns all email addresses in it.
     */
    fun getEmailAddresses(): Map<String, String> {
        // Built the same way as getPhoneNumbers: attribute entries first, then preference entries
        // overwriting any with the same key.
        val emailAddresses: MutableMap<String, String> = mutableMapOf()

        // Get attributes.
        val attributes: Map<String, Any> = getAttribute("email")
            .cast<Map<String, Any>>(false) ?: mapOf()

        emailAddresses.putAll(
            attributes.mapNotNull { (k, v) ->
                (v as? String)?.nullIfEmpty()?.let { k to it }
            }.toMap()
        )

        // Get preferences.
        val preferences: Map<String, Any> = getPreference("email")
            .cast<Map<String, Any>>(false) ?: mapOf()

        emailAddresses.putAll(
            preferences.mapNotNull { (k, v) ->
                (v as? String)?.nullIfEmpty()?.let { k to it }
            }.toMap()
        )

        return emailAddresses
    }

    fun getBirthDate(): Date? {
        // Uses the same preference-then-attribute lookup as the name fields, and returns null when
        // neither source has a non-empty value.
        val dateStr = getProfileString(ProfileField.DATE_OF_BIRTH) ?: return null

        // Parsed in UTC, so "1990-05-17" becomes midnight UTC on that day. SimpleDateFormat is
        // lenient by default, so "1990-02-30" rolls over to March 2.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        // Text that cannot be parsed yields null instead of throwing.
        return runCatching {
            format.parse(dateStr)
        }.getOrNull()
    }

    fun getFormattedBirthday(): String? {
        val date = getBirthDate() ?: return null

        // Formatting in UTC matches the UTC parse, so a device west of UTC still shows "May 17"
        // rather than the previous day. The month name follows the device locale.
        val format = SimpleDateFormat("MMMM d", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        return format.format(date)
    }

    fun hasBirthdayToday(): Boolean {
        // Passes the current moment as the receiver and the parsed birth date as the argument. A
        // missing or unparsable birth date gives false.
        return getBirthDate()?.let { Date().isSameDayAsToday(it) } ?: false
    }

    /**
     * Compares uid, full name and picture only.
     */
    fun areBasicDetailsEqual(other: Profile): Boolean {
        // Unlike getBasicInfoChecksum, jobTitle is not compared.
        return uid == other.uid &&
            fullName == other.fullName &&
            picture == other.picture
    }
    // endregion

    // region API Methods
    fun getProfileString(field: ProfileField): String? = getProfileString(field, getData())

    /**
     * These instance overloads all read from the cached map returned by getData.
     */
    fun getProfileString(field: String): String? = getProfileString(field, getData())

    fun getAttribute(key: String): RawJsonValue = getAttribute(key, getData())

    fun getAttribute(field: ProfileField): RawJsonValue = getAttribute(field, getData())

    fun getPreference(key: String): RawJsonValue = getPreference(key, getData())

    fun getPreference(field: ProfileField): RawJsonValue = getPreference(field, getData())
    // endregion

    // region Private Methods
    /**
     * Returns raw data object.
     */
    private fun getData(): Map<String, Any> {
        if (data == null) {
            // A null content, or text that toRawJson returns null for, is cached as an empty map,
            // so the parse runs at most once per instance.
            data = content?.toRawJson() ?: mapOf()
        }

        // Non-null here because the branch above just assigned a non-null map.
        return data!!
    }
    // endregion

    companion object {
        /**
         * Creates default instance from given [profileJson].
         */
        fun create(profileJson: ProfileJson, date: Long? = null): Profile {
            // Unparsable content gives an empty map, so every column except uid and content comes
            // out null.
            val content: Map<String, Any> = profileJson.content.toRawJson() ?: mapOf()

            // Passing the original text means the stored content is that exact string rather than
            // a re-serialised copy of the map.
            return create(profileJson.uid, content, profileJson.content, date)
        }

        fun create(
            uid: String,
            content: Map<String, Any>,
            contentString: String? = null,
            date: Long? = null
        ): Profile {
            // Sort columns start null and are not derived from content. Phone falls back to the
            // work number when no mobile number is present.
            return Profile(
                uid = uid,
                fullName = getFullName(content),
                firstName = getProfileString(ProfileField.FIRST_NAME, content),
                middleName = getProfileString(ProfileField.MIDDLE_NAME, content),
                lastName = getProfileString(ProfileField.LAST_NAME, content),
                prefix = getProfileString(ProfileField.PREFIX, content),
                jobTitle = getProfileString(ProfileField.JOB_TITLE, content),
                company = getProfileString(ProfileField.COMPANY, content),
                department = getProfileString(ProfileField.DEPARTMENT, content),
                picture = getProfileString(ProfileField.PICTURE, content),
                phone = getProfileString(ProfileField.PHONE_MOBILE, content)
                    ?: getProfileString(ProfileField.PHONE_WORK, content),
                email = getProfileString(ProfileField.EMAIL, content),
                sort = null,
                sortInitial = null,
                content = contentString ?: content.toJsonString(),
                lastUpdated = date
            )
        }

        /**
         * Extracts profile's string with [field] from given [data].
         */
        fun getProfileString(field: ProfileField, data: Map<String, Any>): String? = getProfileString(field.path, data)

        /**
         * Extracts profile's string with [field] from given [data].
         */
        fun getProfileString(field: String, data: Map<String, Any>): String? {
            // First lookup in preferences.
            val preferencesValue: String? = getPreference(field, data)
                .cast(String::class.java, true)
                ?.nullIfEmpty()

            // An empty preference was already mapped to null, so it falls through to the attribute
            // value instead of hiding it.
            if (preferencesValue != null) {
                return preferencesValue
            }

            // The ProfileField overload reaches this function with field.path, whereas the direct
            // getAttribute and getPreference overloads use field.code.
            return getAttribute(field, data)
                .cast(String::class.java, false)
                ?.nullIfEmpty()
        }

        /**
         * Lookups for attributes with given [key].
         */
        fun getAttribute(key: String, data: Map<String, Any>): RawJsonValue = data.valueAt("attributes.$key")

        /**
         * Lookups for attributes with given [field].
         */
        fun getAttribute(field: ProfileField, data: Map<String, Any>): RawJsonValue
        = getAttribute(field.code, data)

        /**
         * Lookups for preferences with given [key].
         */
        fun getPreference(key: String, data: Map<String, Any>): RawJsonValue = data.valueAt("preferences.$key")

        /**
         * Lookups for preferences with given [field].
         */
        fun getPreference(field: ProfileField, data: Map<String, Any>): RawJsonValue
        = getPreference(field.code, data)

        /**
         * Extarcts Full Name from [data].
         */
        fun getFullName(data: Map<String, Any>): String? {
            // Order matters for the result: with prefix "Dr", first "Ann" and last "Lee", the name
            // is "Dr Ann Lee".
            val fields = listOf(
                ProfileField.PREFIX,
                ProfileField.FIRST_NAME,
                ProfileField.MIDDLE_NAME,
                ProfileField.LAST_NAME,
            )

            // Blank values are dropped here, so no double spaces appear where a middle name is
            // missing.
            val values = fields.mapNotNull { getProfileString(it, data).takeIf { v -> !v.isNullOrBlank() } }

            // When every part is missing, the join is empty and nullIfEmpty turns it into null.
            return values.joinToString(" ").nullIfEmpty()
        }
    }
}
