package com.renmetix.androidcore.content

import androidx.navigation.NavController

import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.engine.context.ChannelContext

/** Navigate to index */
fun openIndexChannel(context: ChannelContext, navController: NavController) {
    // Bundle
    val bundle = ContentNavigation.prepareDestinationVariablesBundle(
        context = context,
        contextParams = context.componentParams
    )

    // Nav
    navController.navigateSafe(R.id.to_indexFragment, bundle)
}
