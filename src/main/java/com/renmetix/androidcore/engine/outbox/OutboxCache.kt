/*
 * Points an EncryptedFileCache at a fixed file in the app's cache directory, and OutboxClient
 * reads and stores outbox replies through it. Because the file lives in cacheDir, the system may
 * delete it when storage runs low.
 */
package com.renmetix.androidcore.engine.outbox

import android.content.Context
import com.renmetix.androidcore.engine.config.EncryptedFileCache
import java.io.File

class OutboxCache(
  appContext: Context,
  file: File
) : EncryptedFileCache(appContext, file) {

  companion object {
    private const val FILENAME = "outbox.json"
    private const val TAG = "OutboxCache"

    fun create(
      appContext: Context
    ): OutboxCache {
      val outboxFile = File(
          appContext.cacheDir,
          FILENAME
      )

      return OutboxCache(
          appContext = appContext,
          file = outboxFile
      )
    }
  }
}
