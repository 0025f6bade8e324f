/*
 * Opens the system share sheet for an article. It gives the chooser a broadcast PendingIntent, so
 * ShareArticleBroadcastReceiver gets the article, source and channel ids once the user picks a
 * target.
 */
package com.renmetix.androidcore.content

import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.fragment.app.FragmentActivity

import com.renmetix.androidcore.android.ActivityCommand
import com.renmetix.androidcore.android.ShareArticleBroadcastReceiver
import com.renmetix.androidcore.engine.context.ArticleContext

class ShareArticleCommand(
    private val articleContext: ArticleContext,
    private val shareIntent: Intent
) : ActivityCommand {
    override fun execute(activity: FragmentActivity) {
        // The ids are copied into plain extras because the receiver only gets this Intent, not
        // articleContext.
        val receiverIntent = Intent(activity, ShareArticleBroadcastReceiver::class.java).apply {
            putExtra("ARTICLE_ID", articleContext.article.id)
            putExtra("SOURCE_ID", articleContext.article.sourceId)
            putExtra("CHANNEL_ID", articleContext.article.channelId)
        }

        // Android 12 (S) and later require an explicit mutability flag on PendingIntents; the
        // chooser fills in the chosen target, which an immutable one would drop.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        else
            PendingIntent.FLAG_UPDATE_CURRENT

        // With FLAG_UPDATE_CURRENT, a later share with the same request code and receiver reuses
        // this PendingIntent and replaces its extras, so the receiver always sees the latest
        // article.
        val chooseIntent = PendingIntent.getBroadcast(
            activity,
            3,
            receiverIntent,
            flags
        )

        // The chooser fires intentSender when a target is chosen; the null title leaves the
        // chooser's default heading.
        activity.startActivity(
            Intent.createChooser(
                shareIntent,
                null,
                chooseIntent.intentSender
            )
        )
    }
}
