package com.renmetix.androidcore.content

import androidx.navigation.NavController

import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.engine.context.ChannelContext

/**
 * Navigate to master-detail (and hide on container)
 * 
 * @param context Master-detail context
 * @param contextParams Context variables map
 * @param navController Controller to use
 */
fun openEmptyChannel(context: ChannelContext, contextParams: Map<String, Any?>?, navController: NavController) {
    // Force hide tab bar
    context.rendererShouldHideTabBar = true
    
    // Bundle
    val bundle = ContentNavigation.prepareDestinationVariablesBundle(
        context = context,
        contextParams = contextParams
    )
    
    // Nav
    navController.navigateSafe(R.id.to_masterDetailFragment, bundle)
}
