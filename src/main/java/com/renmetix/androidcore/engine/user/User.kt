/*
 * Wraps one user's profile, a map with "attributes" and "preferences" sub-maps, and exposes typed
 * reads, writes and membership checks over it. Reads look in preferences first and fall back to
 * attributes. Writes only ever touch preferences, creating nested maps along a dotted key path.
 * Each change reaches analytics in one of two ways: the "PrepareSync" methods add a set or unset
 * event right away, while the "AddToUpdate" methods record the key in keysToSave until
 * prepareUpdateSyncEvents builds one event per pending key and empties that map. Consent, wizards,
 * dismissed forms and seen alerts are all stored as preferences under fixed keys.
 */
package com.renmetix.androidcore.engine.user

import com.renmetix.androidcore.android.nullIfEmpty
import com.renmetix.androidcore.engine.isSameDayAsToday
import com.renmetix.androidcore.engine.md5
import com.renmetix.androidcore.engine.alerts.AlertButton
import com.renmetix.androidcore.engine.alerts.InAppAlert
import com.renmetix.androidcore.engine.analytics.Analytics
import com.renmetix.androidcore.engine.analytics.AnalyticsEvent
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.inserts.forms.FormSuiteInsert
import com.renmetix.androidcore.engine.profiles.ProfileField
import com.renmetix.androidcore.engine.taxonomy.Taxonomy
import com.renmetix.androidcore.json.formatJsonString
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType
import com.renmetix.androidcore.json.sorted
import com.renmetix.androidcore.json.toJsonString
import com.renmetix.androidcore.json.valueAt

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class User(
    rawData: Map<String, Any>
) {

    /**
     * Preference paths used by the methods below, relative to the "preferences" map. For example,
     * COMPLETED_WIZARDS_KEY holds a list of wizard names and SEEN_IN_APP_ALERTS_KEY holds a list
     * of alert ids.
     */
    companion object {
        private const val COMPLETED_WIZARDS_KEY = "completedWizards"
        private const val CONSENT_KEY = "app.consent"
        const val DISMISSED_FORMS_KEY = "dismissedForms"
        const val GROUPS_KEY = "groups"
        const val NOTIFICATIONS_CENTER_KEY = "renmetixNotifications"
        const val SEEN_IN_APP_ALERTS_KEY = "seenInAppAlerts"
    }

    /**
     * The map passed to the constructor, kept as given. toJson serializes this map rather than
     * data, so top-level entries added to or removed from data are not part of its output.
     */
    val rawData = rawData

    /**
     * Read once, at construction, from the top-level "uid" entry, so later edits to data do not
     * change it.
     */
    val uid = rawData.valueAt("uid").cast<String>()

    val phoneNumbers: Map<String, String>
        get() {
            // Merges phone numbers from attributes and preferences. Entries whose value is not a
            // String, or that nullIfEmpty maps to null, are dropped. For example, attributes
            // {work: "1", home: 5} and preferences {work: "2"} give {work: "2"}.
            val attributes = (getAttribute("phone")
                .cast<Map<*, *>>() ?: mapOf<String, String>()
            )
                .mapNotNull { pair ->
                    val value = pair.value
                    if (value is String && value.nullIfEmpty() != null) {
                        Pair(pair.key as String, value.nullIfEmpty() ?: "")
                    } else {
                        null
                    }
                }
                .toMap()
            val preferences = (getPreference("phone")
                .cast<Map<*, *>>() ?: mapOf<String, String>()
            )
                .mapNotNull { pair ->
                    val value = pair.value
                    if (value is String && value.nullIfEmpty() != null) {
                        Pair(pair.key as String, value.nullIfEmpty() ?: "")
                    } else {
                        null
                    }
                }
                .toMap()
            // The map on the right of + wins on duplicate keys, so a preference number replaces an
            // attribute number with the same key.
            return attributes + preferences
        }

    val emailAddresses: Map<String, String>
        get() {
            // Same merge as phoneNumbers but under "email": String values only, with preferences
            // overriding attributes key by key.
            val attributes = (getAttribute("email")
                .cast<Map<*, *>>() ?: mapOf<String, String>()
            )
                .mapNotNull { pair ->
                    val value = pair.value
                    if (value is String && value.nullIfEmpty() != null) {
                        Pair(pair.key as String, value.nullIfEmpty() ?: "")
                    } else {
                        null
                    }
                }
                .toMap()
            val preferences = (getPreference("email")
                .cast<Map<*, *>>() ?: mapOf<String, String>()
            )
                .mapNotNull { pair ->
                    val value = pair.value
                    if (value is String && value.nullIfEmpty() != null) {
                        Pair(pair.key as String, value.nullIfEmpty() ?: "")
                    } else {
                        null
                    }
                }
                .toMap()
            return attributes + preferences
        }

    /**
     * The setter writes only to preferences. Setting null removes the preference, after which the
     * getter falls back to any attribute value that is still stored.
     */
    var firstName: String?
        get() = getProfileString(ProfileField.FIRST_NAME)
        set(value) = setPreference(ProfileField.FIRST_NAME, value)

    /**
     * Looked up by the field's path string instead of through the ProfileField overload, with the
     * same preference-then-attribute order.
     */
    val variationLanguage: String?
        get() = getProfileString(ProfileField.VARIATION_LANGUAGE.path)

    /**
     * Returns null if no variation language is set, or if no taxonomy entry has a matching tag.
     */
    fun getVariationLanguageLabel(taxonomy: Taxonomy): String? =
        variationLanguage?.let { variationTag ->
            taxonomy.variationLanguages.find { it.tag == variationTag }?.label
        }

    /**
     * Keys waiting for a deferred analytics event, each mapped to the type used to read its value
     * back. Since it is a map, setting the same key twice leaves one entry, with the type from the
     * last call.
     */
    private val keysToSave by lazy { mutableMapOf<String, PreferenceType>() }

    /**
     * Working copy that every getter and setter below reads and writes. toMutableMap copies only
     * the top level, so the nested "attributes" and "preferences" maps are the same objects held
     * in rawData.
     */
    val data: MutableMap<String, Any> = rawData.toMutableMap()

    /**
     * Getter and setter for string values in attributes.
     */
    fun getAttribute(path: String) = data.valueAt("attributes.$path")
    fun getAttribute(field: ProfileField) = getAttribute(field.code)

    /**
     * A null value is ignored rather than clearing the field. It requires data to already hold an
     * "attributes" entry that is a mutable map, or the !! and cast fail.
     */
    private fun setAttribute(field: ProfileField, value: String?) {
        value?.let { (data["attributes"]!! as MutableMap<String, Any?>)[field.path] = it }
    }

    /**
     * Builds the path "app.<section code>.<key>", or "app.<section code>" when key is null, and
     * stores the Boolean through the Boolean sync overload. Nothing is sent if the same value is
     * already stored.
     */
    suspend fun setAppPreference(
        analytics: Analytics,
        value: Boolean,
        key: String?,
        section: UserAppPreferenceSectionKey = UserAppPreferenceSectionKey.GENERAL
    ) =
        setPreferenceAndPrepareSync(
            analytics,
            listOf("app", section.code, key)
                .filterNotNull()
                .joinToString("."),
            value
        )

    /**
     * Reads the same path that setAppPreference writes, with getProfileValue, so an attribute at
     * that path is used when no preference is present.
     */
    fun getAppPreference(key: String?, section: UserAppPreferenceSectionKey = UserAppPreferenceSectionKey.GENERAL) =
        (listOf("app", section.code, key).filterNotNull().joinToString("."))
            .let { path -> getProfileValue(path) }

    /**
     * Getter and setter for string values in preferences.
     */
    fun getPreference(path: String) = data.valueAt("preferences.$path")
    /**
     * Unlike getPreference(path), this reads by the field's path and returns only a String, after
     * nullIfEmpty.
     */
    fun getPreference(
        field: ProfileField,
    ) = getPreference(field.path).cast<String>().nullIfEmpty()

    private fun setPreference(
        field: ProfileField,
        value: String?
    ) {
        setPreference(field.path, value)
    }

    fun setPreference(
        profileKey: String,
        value: String?
    ) = setPreferenceAny(profileKey, value)

    fun setPreferenceAny(
        profileKey: String,
        value: Any?
    ) {
        // Requires data["preferences"] to exist as a mutable map, otherwise this cast fails.
        val preferences = data["preferences"] as MutableMap<String, Any>
        val keyPath = profileKey.split(".")
        if (value != null) {
            if (keyPath.size > 1) {
                // For "app.general.push" = true, this walks or creates
                // preferences["app"]["general"] and sets "push" inside it. A key with no dots is
                // set directly on preferences.
                val innerMap = getNestedMapPath(preferences, keyPath.subList(0, keyPath.size - 1))
                innerMap[keyPath.last()] = value
            } else {
                preferences[profileKey] = value
            }
        } else {
            if (keyPath.size > 1) {
                // Removal also goes through getNestedMapPath, so unsetting "a.b.c" when "a" is
                // missing leaves empty maps at "a" and "a.b".
                val innerMap = getNestedMapPath(preferences, keyPath.subList(0, keyPath.size - 1))
                innerMap.remove(keyPath.last())
            } else {
                preferences.remove(profileKey)
            }
        }
    }

    private fun getNestedMapPath(
        start: MutableMap<String, Any>,
        keyPath: List<String>
    ): MutableMap<String, Any> {
        // Recursive walk that consumes one path segment per call and inserts an empty map for any
        // missing segment. An existing entry on the path that is not a map makes the cast fail.
        if (keyPath.isNotEmpty()) {
            if (!start.containsKey(keyPath.first())) {
                start[keyPath.first()] = mutableMapOf<String, Any>()
            }
            return getNestedMapPath(
                start[keyPath.first()] as MutableMap<String, Any>,
                keyPath.subList(1, keyPath.size),
            )
        } else {
            return start
        }
    }

    /**
     * Get a profile value, preferring values in preferences over attributes if a conflict exists.
     */
    fun getProfileString(field: ProfileField) =
        getPreference(field.path).cast<String>().nullIfEmpty() ?: getAttribute(field.path).cast<String>().nullIfEmpty()

    /**
     * Returns the raw stored value of any type, with preference first and attribute second. Unlike
     * getProfileString, it does not filter out non-strings.
     */
    fun getProfileValue(key: String) =
        getPreference(key).cast<Any>(false) ?: getAttribute(key).cast<Any>(false)

    /**
     * LANGUAGE turns a stored tag into its name in the device locale, for example "fr" to "French"
     * on an English device. DATE_OF_BIRTH goes through formattedBirthday.
     */
    fun getFormattedProfileValue(field: ProfileField) =
        when (field) {
            ProfileField.FULL_NAME -> fullName
            ProfileField.LANGUAGE -> getProfileString(ProfileField.LANGUAGE)?.let { languageCode ->
                Locale.forLanguageTag(languageCode).displayLanguage
            }
            ProfileField.DATE_OF_BIRTH -> formattedBirthday
            else -> getProfileString(field)
        }

    /**
     * True when either source holds the value, either as the whole stored string or as one element
     * of a stored list.
     */
    fun has(value: String, field: String): Boolean =
        hasPreferenceValue(value, field) || hasAttributeValue(value, field)

    /**
     * Setter and updaters for user preferences. These functions will handle the setting and saving
     * of preferences, either by creating an analytics event immediately, or by adding the keys to
     * be saved to the keysToSave set for later processing by prepareUpdateSyncEvents.
     */
    suspend fun setPreferenceAndPrepareSync(
        analytics: Analytics,
        key: String,
        value: String?,
    ) {
        // Skips the write and the event when the value is already present. A null value always
        // removes the key and always sends an unset event, even if nothing was stored.
        if (value == null || !hasPreferenceValue(value, key)) {
            setPreference(key, value)
            analytics.add(
                if (value == null) {
                    AnalyticsEvent.unsetUserPreference(key)
                } else {
                    AnalyticsEvent.setUserPreference(key, formatJsonString(value))
                }
            )
        }
    }

    /**
     * hasPreferenceValue compares with ==, so a stored Boolean true matches true, and a stored
     * list matches if it contains the Boolean.
     */
    suspend fun setPreferenceAndPrepareSync(
        analytics: Analytics,
        key: String,
        value: Boolean,
    ) {
        if (!hasPreferenceValue(value, key)) {
            setPreferenceAny(key, value)
            analytics.add(AnalyticsEvent.setUserPreference(key, value))
        }
    }

    /**
     * This overload has no equality check. Each call writes the list and adds an event, which is
     * encoded as a JSON array of JSON strings.
     */
    private suspend fun setPreferenceAndPrepareSync(
        analytics: Analytics,
        key: String,
        value: List<String>?,
    ) {
        setPreferenceAny(key, value)
        analytics.add(
            if (value == null) {
                AnalyticsEvent.unsetUserPreference(key)
            } else {
                AnalyticsEvent.setUserPreference(
                    key,
                    value.joinToString(
                        separator = ",", prefix = "[", postfix = "]"
                    ) { formatJsonString(it) }
                )
            }
        )
    }

    /**
     * The preference is written even when toJsonString returns null. In that case no analytics
     * event is added.
     */
    private suspend fun setPreferenceAndPrepareSync(
        analytics: Analytics,
        key: String,
        value: Map<String, Any>?,
    ) {
        setPreferenceAny(key, value)
        if (value == null) {
            analytics.add(AnalyticsEvent.unsetUserPreference(key))
        } else {
            value.toJsonString()?.let {
                analytics.add(AnalyticsEvent.setUserPreference(key, it))
            }
        }
    }

    suspend fun updateValuesAndPrepareSync(
        analytics: Analytics,
        key: String,
        toAdd: List<String>,
        toRemove: List<String>,
    ) {
        // A single stored String is treated as a one-element list, so a key holding "a" is updated
        // as if it held ["a"].
        val existingValues = (getPreference(key).cast<MutableList<String>>() ?: mutableListOf()).apply {
            if (isEmpty()) {
                getPreference(key).cast<String>()?.let { add(it) }
            }
        }
        val removeExisting = toRemove.intersect(existingValues)
        val newValues = toAdd.subtract(existingValues)
        // Example: existing ["a", "b"], toAdd ["b", "c"] and toRemove ["a", "x"] give
        // removeExisting {a}, newValues {c} and result ["b", "c"]. Values to remove that are not
        // stored are ignored, and new values are appended in toAdd order.
        val result = existingValues - removeExisting + newValues
        // Compared as sets, so a change in order or duplicates alone does not trigger a write or
        // an event.
        if (result.toSet() != existingValues.toSet()) {
            setPreferenceAndPrepareSync(analytics, key, result)
        }
    }

    /**
     * Deferred counterpart of setPreferenceAndPrepareSync. It changes data at once but only
     * records the key, and no event exists until prepareUpdateSyncEvents runs.
     */
    fun setPreferenceAndAddToUpdate(
        key: String,
        value: String?,
    ) {
        if (value == null || !hasPreferenceValue(value, key)) {
            setPreference(key, value)
            addToKeysToSave(key, PreferenceType.STRING)
        }
    }

    fun setPreferenceAndAddToUpdate(
        key: String,
        value: Boolean,
    ) {
        if (!hasPreferenceValue(value, key)) {
            setPreferenceAny(key, value)
            addToKeysToSave(key, PreferenceType.BOOLEAN)
        }
    }

    fun setPreferenceAndAddToUpdate(
        key: String,
        value: List<String>?,
    ) {
        // Like its PrepareSync counterpart, this writes without checking the current value.
        setPreferenceAny(key, value)
        addToKeysToSave(key, PreferenceType.LIST)
    }

    fun updateValuesAndAddToUpdate(
        key: String,
        toAdd: List<String>,
        toRemove: List<String>,
    ) {
        // Same merge as updateValuesAndPrepareSync. The only difference is that the result is
        // queued in keysToSave instead of being sent.
        val existingValues = (getPreference(key).cast<MutableList<String>>() ?: mutableListOf()).apply {
            if (isEmpty()) {
                getPreference(key).cast<String>()?.let { add(it) }
            }
        }
        val removeExisting = toRemove.intersect(existingValues)
        val newValues = toAdd.subtract(existingValues)
        val result = existingValues - removeExisting + newValues
        if (result.toSet() != existingValues.toSet()) {
            setPreferenceAndAddToUpdate(key, result)
        }
    }

    private fun addToKeysToSave(key: String, preferenceType: PreferenceType) {
        keysToSave[key] = preferenceType
    }

    /**
     * Reads each pending key's current value, not the value it had when queued, so several writes
     * to one key produce a single event. Returns false with no events when nothing is pending.
     */
    suspend fun prepareUpdateSyncEvents(analytics: Analytics): Boolean {
        if (keysToSave.isEmpty()) return false
        keysToSave.forEach { (key, type) ->
            val preference = getPreference(key)
            when (type) {
                PreferenceType.BOOLEAN -> {
                    // If parseBoolean yields null, for example because the key was removed, no
                    // event is added for a BOOLEAN key, yet the key is still cleared below.
                    preference.parseBoolean()?.let {
                        analytics.add(AnalyticsEvent.setUserPreference(key, it))
                    }
                }
                PreferenceType.STRING -> {
                    // A missing String becomes an unset event, so a queued null write is reported
                    // as a removal.
                    preference.cast<String>(false).let {
                        analytics.add(
                            if (it == null) {
                                AnalyticsEvent.unsetUserPreference(key)
                            } else {
                                AnalyticsEvent.setUserPreference(key, formatJsonString(it))
                            }
                        )
                    }
                }
                PreferenceType.LIST -> {
                    // Encoded the same way as the immediate List overload: a bracketed,
                    // comma-separated array of JSON strings.
                    preference.cast<List<String>>().let {
                        analytics.add(
                            if (it == null) {
                                AnalyticsEvent.unsetUserPreference(key)
                            } else {
                                AnalyticsEvent.setUserPreference(
                                    key,
                                    it.joinToString(
                                        separator = ",",
                                        prefix = "[",
                                        postfix = "]"
                                    ) { formatJsonString(it) })
                            }
                        )
                    }
                }
            }
        }
        // Cleared only after every key has been handled, so a second call sends nothing until new
        // keys are queued.
        keysToSave.clear()
        return true
    }

    enum class PreferenceType {
        BOOLEAN,
        STRING,
        LIST
    }

    /**
     * When the stored value is a list, the check is membership; otherwise it is equality with the
     * stored String. For example, tags = ["x", "y"] matches "x", and tags = "x" matches "x".
     */
    private fun hasPreferenceValue(
        value: String,
        field: String,
    ): Boolean {
        getPreference(field).run {
            val list = cast<List<*>>(false)
            if (list != null) {
                return list.contains(value)
            } else {
                return cast<String>() == value
            }
        }
    }

    private fun hasPreferenceValue(
        value: Any,
        field: String,
    ): Boolean {
        getPreference(field).run {
            val list = cast<List<*>>(false)
            if (list != null) {
                return list.contains(value)
            } else {
                // Generic form used by the Boolean paths. The stored value of any type is compared
                // with == against value.
                return cast<Any>() == value
            }
        }
    }

    /**
     * Same check as hasPreferenceValue(String), but against attributes. It is public, and has()
     * uses it as the fallback.
     */
    fun hasAttributeValue(
        value: String,
        field: String,
    ): Boolean {
        getAttribute(field).run {
            val list = cast<List<*>>(false)
            if (list != null) {
                return list.contains(value)
            } else {
                return cast<String>() == value
            }
        }
    }

    /**
     * Fields mapped to simplified user profile properties.
     */
    var middleName: String?
        get() = getProfileString(ProfileField.MIDDLE_NAME)
        set(value) = setPreference(ProfileField.MIDDLE_NAME, value)

    var lastName: String?
        get() = getProfileString(ProfileField.LAST_NAME)
        set(value) = setPreference(ProfileField.LAST_NAME, value)

    var profileImageUrl: String?
        get() = getProfileString(ProfileField.PICTURE)
        set(value) = setPreference(ProfileField.PICTURE, value)

    var jobTitle: String?
        get() = getProfileString(ProfileField.JOB_TITLE)
        set(value) = setPreference(ProfileField.JOB_TITLE, value)

    var company: String?
        get() = getProfileString(ProfileField.COMPANY)
        set(value) = setPreference(ProfileField.COMPANY, value)

    var department: String?
        get() = getProfileString(ProfileField.DEPARTMENT)
        set(value) = setPreference(ProfileField.DEPARTMENT, value)

    var workEmail: String?
        get() = getProfileString(ProfileField.EMAIL)
        set(value) = setPreference(ProfileField.EMAIL, value)

    var workPhone: String?
        get() = getProfileString(ProfileField.PHONE_WORK)
        set(value) = setPreference(ProfileField.PHONE_WORK, value)

    var mobilePhone: String?
        get() = getProfileString(ProfileField.PHONE_MOBILE)
        set(value) = setPreference(ProfileField.PHONE_MOBILE, value)

    /**
     * For example, first "Ana", no middle name and last "Ruiz" give "Ana Ruiz". The result is null
     * only when no name piece is set.
     */
    val fullName: String?
        get() {
            // Prefer entire full name value.
            getProfileString(ProfileField.FULL_NAME)?.let { return it }
            // Otherwise, manually put name pieces together.
            return listOfNotNull(firstName, middleName, lastName).joinToString(" ").nullIfEmpty()
        }

    /**
     * Parsed as yyyy-MM-dd in UTC, so "1990-03-07" becomes midnight UTC on that day.
     */
    val birthday: Date?
        get() =
            getProfileString(ProfileField.DATE_OF_BIRTH)?.let {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }
                // Unparseable dates yield no birthday.
                try {
                    dateFormat.parse(it)
                } catch (e: Throwable) {
                    null
                }
            }

    val formattedBirthday: String?
        get() =
            birthday?.let {
                // Formatted in UTC, matching the parse, so the day does not shift with the device
                // time zone. "1990-03-07" shows as "March 7" in an English locale.
                SimpleDateFormat("MMMM d", Locale.getDefault()).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }.format(it)
            }

    val displayName: String?
        get() = this.fullName

    /**
     * Posting comments depends only on a name being available, whether a full name or assembled
     * name pieces.
     */
    val canPostComments: Boolean
        get() = this.displayName != null

    /**
     * Reads the stored "checksum" entry. calculateChecksum computes a value from the current data.
     */
    val profileChecksum: String?
        get() = data.valueAt("checksum").cast<String>()

    /**
     * Returns false when there is no birthday or it cannot be parsed. Otherwise it calls
     * isSameDayAsToday on the current Date with the birthday as argument.
     */
    fun hasBirthdayToday(): Boolean {
        birthday?.let {
            return Date().isSameDayAsToday(it)
        }
        return false
    }

    /**
     * Builds the md5 of the string form of sorted(data), so it covers everything in data,
     * including the stored checksum entry itself.
     */
    fun calculateChecksum(): String = sorted(data).toString().md5()

    /**
     * String-keyed version of getProfileString(ProfileField), used for dotted paths that have no
     * ProfileField.
     */
    fun getProfileString(key: String) =
        getPreference(key).cast<String>().nullIfEmpty() ?: getAttribute(key).cast<String>().nullIfEmpty()

    /**
     * The stored list is matched exactly, so a name differing in case counts as not completed.
     */
    fun hasCompletedWizard(name: String): Boolean =
        getPreference(COMPLETED_WIZARDS_KEY).cast<List<String>>()?.contains(name) ?: false

    fun hasCompletedAnyWizards(): Boolean =
        !getPreference(COMPLETED_WIZARDS_KEY).cast<List<String>>().isNullOrEmpty()

    /**
     * Reads the user's notification preference for the given channel, or null if none is set.
     */
    fun hasNotificationEnabledForChannelId(channelId: Long): Boolean? =
        getPreference(
            listOf(
                NOTIFICATIONS_CENTER_KEY,
                "channels",
                channelId.toString()
            ).joinToString(".")
        ).parseBoolean()

    /**
     * Setters for wizards, keeping track of which wizards have been completed by the user.
     */
    suspend fun resetCompletedWizards(analytics: Analytics) {
        // null is cast to String? to pick the String overload, which removes the key and sends an
        // unset event. A bare null would match more than one overload.
        setPreferenceAndPrepareSync(analytics, COMPLETED_WIZARDS_KEY, null as String?)
    }

    suspend fun markWizardAsCompleted(analytics: Analytics, name: String) {
        // The List overload is used, so the whole updated list is stored and sent. A name that is
        // already present causes no write.
        val currentValue = getPreference(COMPLETED_WIZARDS_KEY).cast<List<String>>() ?: emptyList()
        if (!currentValue.contains(name)) {
            setPreferenceAndPrepareSync(analytics, COMPLETED_WIZARDS_KEY, currentValue + name)
        }
    }

    /**
     * Setters for terms of service. These will keep track of a given consent key and when the ToS
     * for that key was signed.
     */
    private fun consentKeyForKey(consentKey: String?) =
        // An empty key falls back to the plain "consent" field.
        listOf(
            CONSENT_KEY, consentKey.nullIfEmpty() ?: "consent"
        ).joinToString(".")

    /**
     * Keeps track of consent along with the entity the consent applies to (for example, an article).
     * This will allow us to check in the future if consent was given for the entity itself and if
     * the consent has changed since it was given.
     */
    suspend fun giveConsent(analytics: Analytics, consentKey: String, article: Article?) {
        // With an article, this stores {timestamp: epoch millis as a string, article: {id, mdate
        // formatted in UTC}} through the Map overload. gaveConsent later compares both the id and
        // the mdate.
        article?.let {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            val articleData = mapOf(
                "id" to it.id,
                "mdate" to dateFormat.format(it.mdate)
            )
            val values = mapOf(
                "timestamp" to System.currentTimeMillis().toString(),
                "article" to articleData
            )
            setPreferenceAndPrepareSync(analytics, consentKeyForKey(consentKey), values)
        } ?: setPreferenceAndPrepareSync(
            analytics,
            consentKeyForKey(consentKey),
            System.currentTimeMillis().toString()
        )
    }

    /**
     * Removes the whole consent entry for the key, including any article data, and sends an unset
     * event.
     */
    suspend fun revokeConsent(analytics: Analytics, consentKey: String) {
        setPreferenceAndPrepareSync(analytics, consentKeyForKey(consentKey), null as String?)
    }

    /**
     * With an article, this checks only whether a consent timestamp is stored and ignores the
     * article's id and mdate. Without one, it is the negation of gaveConsent.
     */
    fun consentForKeyIsNull(consentKey: String, article: Article?) =
        if (article != null) {
            getPreference(consentKeyForKey(consentKey)).cast<Map<String, Any>>()
                ?.valueAt("timestamp")?.cast<String>()?.let {
                    Date(it.toLong())
                } == null
        } else {
            !gaveConsent(consentKey, article)
        }

    /**
     * Checks to see if the user has already signed a particular ToS along with an entity that they
     * have also agreed to. If the ToS has changed or the entity has changed, we assume the user
     * has not signed this particular ToS + entity combination.
     */
    fun gaveConsent(consentKey: String, article: Article?): Boolean {
        // Consent counts only when a timestamp exists and the stored article id and mdate equal
        // the given article's values. A changed article therefore needs consent again.
        if (article != null) {
            val consent = getPreference(consentKeyForKey(consentKey)).cast<Map<String, Any>>()
            val timestamp = consent?.valueAt("timestamp")?.cast<String>()?.toLong()?.let {
                Date(it)
            }
            // The id may come back as a Long, or as a Double, which is how Moshi decodes JSON
            // numbers into a Map. Both forms are accepted.
            val articleId = consent?.valueAt("article.id")?.cast<Long>()
                ?: consent?.valueAt("article.id")?.cast<Double>()?.toLong()
            val articleMDate = (consent?.valueAt("article.mdate")?.cast<String>())?.let {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }.parse(it)
            }
            // If the timestamp for consent is null, the user has not signed this ToS.
            timestamp ?: return false
            // Check to see if the id/mdate for the consent differ from what is passed into this
            // function to account for changes.
            if (articleId != article.id || articleMDate != article.mdate) return false
        } else {
            // Without an article, consent counts when the key holds a String that converts with
            // toLong. A non-numeric String makes toLong throw.
            consentDate(consentKey) ?: return false
        }
        return true
    }

    /**
     * Calculates the date for a given consent key using the user preference. Returns null if the
     * consent does not exist.
     */
    private fun consentDate(consentKey: String?): Date? =
        getPreference(consentKeyForKey(consentKey)).cast<String>()?.let {
            // The stored String is epoch milliseconds, as written by giveConsent when no article
            // is given.
            Date(it.toLong())
        }

    /**
     * Dismissed forms are stored as a list of the ids of the dismissed forms. These functions will
     * allow the ids to be retrieved in the form of an Int.
     * There's also a reset function that allows all dismissed forms to be reset.
     */
    val dismissedForms: List<Int>
        get() = getPreference(DISMISSED_FORMS_KEY).cast<List<Number>>()?.map {
            // Numbers decoded from JSON may be Doubles, so 3.0 becomes form id 3.
            it.toDouble().toInt()
        } ?: listOf()

    /**
     * Clears the list without checking its current value, always sends an unset event, then
     * signals a schedule change, so anything scheduled around dismissed forms can update.
     */
    suspend fun resetDismissedForms(context: Context): Unit = withContext(Dispatchers.IO) {
        setPreference(DISMISSED_FORMS_KEY, null)
        context.analytics.add(
            AnalyticsEvent.unsetUserPreference(DISMISSED_FORMS_KEY)
        )
        context.schedule.triggerScheduleChanged()
    }

    suspend fun dismissForm(
        form: FormSuiteInsert,
        context: Context
    ) = withContext(Dispatchers.IO) {
        // Does nothing when the form has no id or is already dismissed. Otherwise it appends the
        // id, stores the list, sends it and signals a schedule change.
        form.id?.let {
            val currentDismissedForms = dismissedForms
            if (!currentDismissedForms.contains(it)) {
                val newDismissedForms = (currentDismissedForms + it).toMutableList()
                setPreferenceAny(DISMISSED_FORMS_KEY, newDismissedForms)
                context.analytics.add(
                    AnalyticsEvent.setUserPreference(
                        DISMISSED_FORMS_KEY,
                        newDismissedForms
                    )
                )
                context.schedule.triggerScheduleChanged()
            }
        }
    }

    /**
     * in apps alerts
     */
    fun didSeeInAppAlertId(alertId: String): Boolean =
        getPreference(SEEN_IN_APP_ALERTS_KEY).cast<List<String>>()?.contains(alertId) ?: false

    /**
     * Only the first interaction with an alert is recorded. On later calls the alert is already
     * listed, so neither the seen list nor the messageClick event is sent again.
     */
    suspend fun markInAppAlertAsSeen(alert: InAppAlert, alertButton: AlertButton, analytics: Analytics) {
        val alertsSeen = getPreference(SEEN_IN_APP_ALERTS_KEY).cast<List<String>>() ?: listOf()
        if (!alertsSeen.contains(alert.id)) {
            val newInAppAlerts = alertsSeen.toMutableList().apply {
                add(alert.id)
            }
            setPreferenceAndPrepareSync(
                analytics,
                SEEN_IN_APP_ALERTS_KEY,
                newInAppAlerts
            )
            analytics.add(
                AnalyticsEvent.messageClick(alert.id, alertButton)
            )
        }
    }

    /**
     * Ticketing
     */
    fun getTicketById(ticketId: String): String? {
        // Looks first for preferences.tickets.<id> as a map holding a "ticket" String. Failing
        // that, it reads the same path as a plain String from preferences, then from attributes.
        return getPreference("tickets.$ticketId").cast<Map<String, Any>>()?.valueAt("ticket")
            ?.cast<String>() ?: getProfileString("tickets.$ticketId")
    }

    fun toJson(): String {
        // Serializes with the shared Moshi adapter for raw JSON maps.
        return moshiSingleton.adapter<Map<String, Any?>>(rawJsonType).toJson(rawData)
    }
}
