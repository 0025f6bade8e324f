package com.renmetix.androidcore.content

import android.view.View

import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.ChannelContext

/**
 * Open article detail deciding magazine mode vs detail mode
 * 
 * @param context Article context with parent
 * @param onView View for navigation context
 */
fun showArticleOnMain(context: ArticleContext, onView: View) {
    // Get bundle
    val bundle = ContentNavigation.prepareDestinationVariablesBundle(
        context = context
    )
    
    // Is in magazine  (has sort) - only if parent is a channel
    if (context.article.sort != null && context.parent is ChannelContext) {
        // Parent is a channel
        val parentChannel = (context.parent as? ChannelContext)
        // The magazine screen needs all three conditions: the article has a sort value, the parent
        // is a channel, and that channel's id equals the article's channelId. An article shown
        // under a different channel opens the plain detail screen.
        if (parentChannel?.channel?.id == context.article.channelId) { // Make sure the parent is actually the article channel
            // It is part of a magazine. Open magazine screen
            findContentNavController(onView).navigateSafe(R.id.to_articleDetailMagazine, bundle)
        } else {
            // Not a magazine, default detail
            findContentNavController(onView).navigateSafe(R.id.to_articleDetailFragment, bundle)
        }
    } else {
        // Not a magazine, default detail
        findContentNavController(onView).navigateSafe(R.id.to_articleDetailFragment, bundle)
    }
}
