/*
 * Routes a link's parsed ids to a screen. An article id wins over a channel id, and a link with
 * neither id is only logged.
 */
package com.renmetix.androidcore.content

import android.util.Log
import android.view.View

import okhttp3.HttpUrl

suspend fun ContentNavigation.handleUniversalLinkIds(
    articleId: Long?,
    channelId: Long?,
    onView: View,
    url: HttpUrl
) {
    when {
        articleId == null && channelId != null -> handleSelectOnChannel(channelId, onView)
        articleId != null -> handleSelectOnArticle(articleId, channelId, onView)
        else -> Log.w("Navigation", "Cannot read article / channel ids from link: $url")
    }
}
