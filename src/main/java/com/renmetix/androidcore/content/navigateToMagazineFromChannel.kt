package com.renmetix.androidcore.content

import androidx.navigation.NavController

import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.engine.context.ChannelContext

/**
 * Same as the no-article branch of openArticleContext: it hides the tab bar, then opens
 * the magazine screen.
 */
fun ContentNavigation.openFilteredChannelEmpty(
    channelContext: ChannelContext,
    contextParams: Map<String, Any?>?,
    navController: NavController,
) {
    channelContext.rendererShouldHideTabBar = true
    val magazineArgs =
        ContentNavigation.prepareDestinationVariablesBundle(channelContext, contextParams)

    navController.navigateSafe(R.id.to_magazineFragment, magazineArgs)
}
