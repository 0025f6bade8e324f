/*
 * Opens the article detail screen for an article context, or the magazine screen when none is
 * given. In both cases the chosen context is marked to hide the tab bar before its arguments are
 * bundled.
 */
package com.renmetix.androidcore.content

import androidx.navigation.NavController

import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.ChannelContext

fun ContentNavigation.openArticleContext(
    articleContext: ArticleContext?,
    navController: NavController,
    channelContext: ChannelContext,
    contextParams: Map<String, Any?>?
) {
    if (articleContext != null) {
        articleContext.rendererShouldHideTabBar = true
        val args =
            ContentNavigation.prepareDestinationVariablesBundle(articleContext)

        navController.navigateSafe(R.id.to_articleDetailFragment, args)
    } else {
        // contextParams is only used on this branch, so it has no effect when an article is
        // opened.
        channelContext.rendererShouldHideTabBar = true

        val magazineArgs =
            ContentNavigation.prepareDestinationVariablesBundle(
                channelContext,
                contextParams
            )

        navController.navigateSafe(R.id.to_magazineFragment, magazineArgs)
    }
}
