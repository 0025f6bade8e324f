/*
 * Represents an ad insert read from a schedule data map, with size, portrait and landscape
 * variants, a click URL and targeting each parsed lazily on first access. Targeting sets the page
 * index and the channel the insert applies to, and createCellItem wraps the insert in a
 * ScheduleAdCellItem with an AdContext.
 */
package com.renmetix.androidcore.engine.inserts.ads

import android.util.Size
import com.renmetix.androidcore.engine.context.AdContext
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.inserts.InsertType
import com.renmetix.androidcore.engine.inserts.ScheduleInsert
import com.renmetix.androidcore.engine.plugin.Plugin
import com.renmetix.androidcore.engine.toHttpUrlOrNull
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.json.valueAt
import okhttp3.HttpUrl

class ScheduleAdInsert(
	data: Map<String, Any?>,
	context: Context,
	val type: InsertType
) : ScheduleInsert("ads", data, context) {

	override val id = data.valueAt("id").cast(String::class.java, false)?.toInt()

	val isPluginAd = type == InsertType.AD_PLUGIN

	val size: Size? by lazy {
		val sizeArr = data.valueAt("size").cast(List::class.java, true)
		if (sizeArr != null && sizeArr.isNotEmpty() && sizeArr.size == 2) {
			Size((sizeArr[0] as Number).toInt(), (sizeArr[1] as Number).toInt())
		} else {
			null
		}
	}

	val portrait: AdInfo? by lazy {
		data.valueAt("portrait").cast<Map<String, Any?>>(true)
			?.let { AdInfo.fromJson(it) }
	}

	val landscape: AdInfo? by lazy {
		data.valueAt("landscape").cast<Map<String, Any?>>(true)?.let {
			AdInfo.fromJson(it)
		}
	}

	val url: HttpUrl? by lazy {
		// Landscape is tried when portrait is absent or its action does not parse as an HTTP URL.
		portrait?.action?.toHttpUrlOrNull() ?: landscape?.action?.toHttpUrlOrNull()
	}

	internal val targeting by lazy {
		// A throw while reading targeting yields null, which makes targetedIndex null and
		// isForContext false.
		try {
			data.valueAt("targeting").cast<Map<String, Any?>>(true)
		} catch (e: Throwable) {
			null
		}
	}

	private val inline: Boolean by lazy {
		targeting?.let {
			it.valueAt("type")?.cast(String::class.java, true)
		} == "inline"
	}

	/**
	 * Page is one-based, so page 3 gives index 2, and page 0 or a negative page clamps to 0.
	 */
	override val targetedIndex by lazy {
		targeting
			?.let { return@let it.valueAt("page") }
			?.parseInt()
			?.minus(1)
			?.coerceAtLeast(0)
	}

	// Matches when the targeted channel is this context's channel or the "*" wildcard
	override val isForContext: Boolean by lazy {
		// Without a ChannelContext the id becomes the string "null", so in practice only the
		// wildcard matches.
		val channelId = (context as? ChannelContext)?.channel?.id.toString()
		val channel = targeting?.valueAt("channel")?.cast(
			String::class.java, false
		)
		channel != null && (channelId == channel || channel == "*")
	}

	fun createPlugin(): Plugin? {
		// A plugin is created only for plugin-type inserts whose action parses as a URL.
		return if (isPluginAd) url?.let { Plugin.Factory.create(it, context.remoteConfig) }
		else null
	}

	override fun createCellItem(): CellItem {
		return ScheduleAdCellItem(this, AdContext(this, context))
	}

}
