package com.renmetix.androidcore.engine

import android.net.Uri
import com.renmetix.androidcore.Constants
import com.renmetix.androidcore.engine.context.Context

/**
 * A platform media link carries the "o4c_art" article parameter and is only served through the
 * image proxy (as PlatformImageFetcher does): "<proxy>?url=<link without o4c_art>&art=<id>".
 * Other links, or any link when no proxy is configured, are returned unchanged.
 */
fun String.proxifyMediaItemLinkIfNeeded(context: Context): String {
    val uri = Uri.parse(this)
    val art = runCatching { uri.getQueryParameter(Constants.ARTICLE_ID_PARAM) }.getOrNull() ?: return this
    val proxyUrl = context.root.platform.appPreferencesRepository.magazineConfiguration.proxyUrl ?: return this
    val source = uri.buildUpon().clearQuery().apply {
        uri.queryParameterNames.filter { it != Constants.ARTICLE_ID_PARAM }.forEach { appendQueryParameter(it, uri.getQueryParameter(it)) }
    }.build()
    return Uri.parse(proxyUrl).buildUpon()
        .appendQueryParameter("url", source.toString())
        .appendQueryParameter("art", art)
        .build().toString()
}

@JvmName("proxifyMediaItemLinkOf")
fun proxifyMediaItemLinkIfNeeded(link: String, context: Context): String = link.proxifyMediaItemLinkIfNeeded(context)
