/*
 * Stores the push token in preferences under a single key. Each read goes to the store, and
 * clearing writes null under that same key.
 */
package com.renmetix.androidcore.engine.notifications.fcm

import com.renmetix.androidcore.engine.preferences.PreferencesStore

class FCMTokenRepository(
  private val preferencesStore: PreferencesStore
) {

  private val tokenPrefKey = "fcmToken"

  val token: String?
    get() = preferencesStore.getString(tokenPrefKey, null)

  private fun setToken(newToken: String?) {
    preferencesStore.edit()
        .putString(tokenPrefKey, newToken)
        .apply()
  }


  fun updateToken(_token: String, immediateSync: Boolean = false) {
    // Skips the write when the stored value already matches.
    if (_token != token) {
      setToken(_token)
    }
  }

  fun clearToken() {
    setToken(null)
  }
}
