/*
 * Keeps the suggested-tags JSON in an encrypted file, and create places it under the app cache
 * directory with a fixed name, so every instance it builds uses the same file.
 */
package com.renmetix.androidcore.engine.reporter.tags

import android.content.Context
import com.renmetix.androidcore.engine.config.EncryptedFileCache
import java.io.File

class SuggestedTagsCache(
    appContext: Context,
    file: File): EncryptedFileCache(appContext, file) {

  companion object {
    private const val FILENAME = "suggestedTags.json"

    @Suppress("unused")
    private const val TAG = "SuggestedTags"

    fun create(appContext: Context): SuggestedTagsCache {
      val file = File(appContext.cacheDir, FILENAME)
      return SuggestedTagsCache(appContext, file)
    }
  }
}
