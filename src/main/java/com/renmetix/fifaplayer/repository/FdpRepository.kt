/*
 * Serves one cached JSON document as a raw map. The document is read from an FdpCache on disk the
 * first time, then held in memory until cleared. get() fills the memory copy and pushes it into a
 * LiveData. getFdpResponse turns that map back into JSON text and parses it with a Moshi adapter.
 * clearCache drops the memory copy and reloads it at once only when the LiveData has observers.
 */
package com.renmetix.fifaplayer.repository

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.json.toJsonString
import com.renmetix.androidcore.json.toRawJson
import com.renmetix.fifaplayer.FdpCache
import com.renmetix.fifaplayer.json.player.FdpResponse
import com.renmetix.fifaplayer.json.player.FdpResponseJsonAdapter
import com.squareup.moshi.Moshi

import java.io.IOException

class FdpRepository(private val diskCache: FdpCache) {
  private val _liveDataJson = MutableLiveData<Map<String, Any?>>()
  private var memoryCache: Map<String, Any?>? = null

  companion object {
    fun create(application: Context): FdpRepository {
      val diskCache = FdpCache.create(application)
      return FdpRepository(diskCache)
    }
  }

  private val liveDataJson: LiveData<Map<String, Any?>>
    get() = _liveDataJson

  fun get(): Map<String, Any?>? {
    // A memory hit skips the disk read, so disk changes are not seen until clearCache runs.
    if (memoryCache != null) return memoryCache

    // If the read or the conversion throws, the error is logged and null is returned.
    return try {
      val cached = diskCache.read()
      // An empty disk cache stores null here, so the next call reads the disk again.
      memoryCache = if (cached != null) toRawJson(cached) else null
      _liveDataJson assign memoryCache
      memoryCache
    } catch (e: Throwable) {
      Log.w("FdpRepository", "Error caught", e)
      null
    }
  }

  @Throws(IOException::class)
  fun getFdpResponse(moshi: Moshi): FdpResponse? {
    val rawJson = get()

    return if (rawJson != null) {
      val json = toJsonString(rawJson)
      json?.let { FdpResponseJsonAdapter(moshi).fromJson(it) }
    } else {
      null
    }
  }

  fun clearCache() {
    memoryCache = null

    // With no observers, the reload waits until the next get() call.
    if (liveDataJson.hasObservers()) {
      get()
    }
  }
}
