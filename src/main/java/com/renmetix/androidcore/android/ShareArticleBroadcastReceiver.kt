/*
 * Turns the share chooser's callback broadcast into an analytics event built from the article,
 * source and channel extras and the chosen app's package. The event is stored on an IO coroutine
 * while the broadcast is kept pending.
 */
package com.renmetix.androidcore.android

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.engine.analytics.AnalyticsEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Called by the share chooser (ShareArticleCommand) with the target the user picked; reports it as `share_article`. */
class ShareArticleBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return
        intent ?: return
        val articleId = intent.getLongExtra("ARTICLE_ID", -1L)
        // -1 marks a missing extra: without an article id nothing is reported, while missing
        // source or channel ids are sent as -1.
        if (articleId == -1L) return
        @Suppress("DEPRECATION")
        val chosen = intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
        val event = AnalyticsEvent.shareItem(
            articleId,
            intent.getLongExtra("SOURCE_ID", -1L),
            intent.getLongExtra("CHANNEL_ID", -1L),
            chosen?.packageName
        )
        val analytics = context.appComponents.analytics
        // goAsync keeps the broadcast open past onReceive; finish in finally closes it even when
        // add throws.
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO + Job()).launch {
            try {
                analytics.add(event)
            } finally {
                pending.finish()
            }
        }
    }
}
