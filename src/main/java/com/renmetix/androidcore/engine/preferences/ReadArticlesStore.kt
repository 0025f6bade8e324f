/*
 * Keeps the set of read article ids under one key in the encrypted preferences, holds a cached
 * copy in memory and publishes each change through LiveData. Every write goes through the private
 * readArticleIds setter, which stores the set, drops the cache and re-reads it for observers.
 */
package com.renmetix.androidcore.engine.preferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renmetix.androidcore.android.assign

class ReadArticlesStore(private val preferencesStore: PreferencesStore) {

    companion object {
        const val appPrefKey = "readArticles"
    }

    // In-memory copy of the stored ids, reloaded lazily after each write
    private var cachedPreferences: Set<String>? = null

    private val _readArticleIdsLive = MutableLiveData<Set<String>?>(readArticleIds)
    val readArticleIdsLive: LiveData<Set<String>?> = _readArticleIdsLive

    fun markArticleAsRead(articleId: String) {
        // Copies into a new set so the cached one is never changed in place. A missing entry
        // starts an empty set, and an id that is already present causes no write.
        val readArticles = this.readArticleIds?.toMutableSet() ?: mutableSetOf()
        if (!readArticles.contains(articleId)) {
            readArticles.add(articleId)
            this.readArticleIds = readArticles
        }
    }

    private var readArticleIds: Set<String>?
        get() {
            if (cachedPreferences == null) {
                cachedPreferences = preferencesStore.getStringSet(appPrefKey, null)?.toSet()
            }
            return cachedPreferences
        }
        set(value) {
            preferencesStore.edit().putStringSet(appPrefKey, value).apply()
            cachedPreferences = null
            _readArticleIdsLive.assign(readArticleIds)
        }

    fun clear() {
        // Passes null through the setter, which also clears the cache and pushes the re-read value
        // to observers.
        readArticleIds = null
    }
}
