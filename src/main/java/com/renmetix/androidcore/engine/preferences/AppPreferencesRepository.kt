/*
 * Each property reads the whole AppPreferences value by decoding the JSON stored under
 * appPreferences. Each setter writes a changed copy of the whole object back as one JSON string.
 * Nothing is cached, so every get decodes again and every set is a read, copy and write. When
 * nothing is stored, reads fall back to a value with zero app starts and with completed login and
 * local authentication off.
 */
package com.renmetix.androidcore.engine.preferences

import com.renmetix.androidcore.json.moshiSingleton

/**
 * The app's own settings, kept as one AppPreferences JSON value in the preferences store.
 */
class AppPreferencesRepository(private val preferencesStore: PreferencesStore) {

    companion object {
        const val appPrefKey = "appPreferences"
    }

    private val adapter = AppPreferencesJsonAdapter(moshiSingleton)

    private var preferences: AppPreferences
        get() = getAppPreferences() ?: AppPreferences(numberOfAppStarts = 0, hasCompletedLogin = false,
            hasLocalAuthenticationEnabled = false)
        set(value) = preferencesStore.edit().putString(appPrefKey, adapter.toJson(value)).apply()

    fun getAppPreferences(): AppPreferences? =
        preferencesStore.getString(appPrefKey, null)?.let { adapter.fromJson(it) }

    var hasCompletedLogin: Boolean
        get() = preferences.hasCompletedLogin
        set(value) { preferences = preferences.copy(hasCompletedLogin = value) }

    var language: String
        get() = preferences.language
        set(value) { preferences = preferences.copy(language = value) }

    var airplaneModeEnabled: Boolean
        get() = preferences.airplaneModeEnabled
        set(value) { preferences = preferences.copy(airplaneModeEnabled = value) }

    var airplaneModeOverCellular: Boolean
        get() = preferences.airplaneModeOverCellular
        set(value) { preferences = preferences.copy(airplaneModeOverCellular = value) }

    var magazineConfiguration: MagazineConfiguration
        @JvmName("magazineConfiguration") get() = preferences.magazineConfiguration
        set(value) { preferences = preferences.copy(magazineConfiguration = value) }

    fun getMagazineConfiguration(): MagazineConfiguration = magazineConfiguration

    fun resetMagazineConfiguration() {
        magazineConfiguration = MagazineConfiguration()
    }

    fun incrementAppVisits() {
        preferences = preferences.let { it.copy(numberOfAppStarts = it.numberOfAppStarts + 1) }
    }

    /**
     * Records the checksum and tells whether it differs from the one recorded before.
     */
    fun hasResourcesChecksumChanged(checksum: String?): Boolean {
        // Example: with "a" stored, a call with "a" returns false and writes nothing. A call with
        // "b" stores "b" and returns true, so a following call with "b" returns false.
        val current = preferences
        if (current.resourcesChecksum == checksum) return false
        preferences = current.copy(resourcesChecksum = checksum)
        return true
    }

    /**
     * Clears every setting except the magazine configuration, which a logout still reads and
     * resets itself.
     */
    fun clearPreferences() {
        // The configuration is read before the key is removed and written back afterwards, so the
        // store ends up holding default settings plus this configuration. Without the first line,
        // the removal would lose it.
        val magazineConfiguration = magazineConfiguration
        preferencesStore.edit().remove(appPrefKey).apply()
        this.magazineConfiguration = magazineConfiguration
    }
}
