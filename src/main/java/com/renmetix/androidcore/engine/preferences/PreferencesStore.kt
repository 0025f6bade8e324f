/*
 * Builds SharedPreferences whose keys and values are encrypted on disk, with the master key kept
 * in the Android keystore, and hands them out behind the plain SharedPreferences API through
 * delegation.
 */
package com.renmetix.androidcore.engine.preferences

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

class PreferencesStore internal constructor(private val securedPreferencesStore: SharedPreferences): SharedPreferences by securedPreferencesStore {

    companion object {
        fun create(context: Context): PreferencesStore {
            val keySpec: KeyGenParameterSpec = MasterKeys.AES256_GCM_SPEC
            val keyAlias = MasterKeys.getOrCreate(keySpec)
            // Key names use deterministic AES256-SIV, so the same name always maps to the same
            // stored entry and lookups work. Values use AES256-GCM.
            val securedPreferencesStore = EncryptedSharedPreferences.create(
                    "preferencesStore",
                    keyAlias,
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
            return PreferencesStore(securedPreferencesStore)
        }
    }
}
