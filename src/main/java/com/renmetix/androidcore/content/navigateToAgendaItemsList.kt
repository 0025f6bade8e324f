package com.renmetix.androidcore.content

import androidx.navigation.NavController

import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.engine.context.ChannelContext

/**
 * Navigate to agenda items list (and hide all container tabbars)
 *
 * @param context Agenda context
 * @param contextParams Params
 * @param navController NavController to use
 */
fun openAgendaChannel(context: ChannelContext, contextParams: Map<String, Any?>?, navController: NavController) {
    // Force hide tab bar
    context.rendererShouldHideTabBar = true

    // Bundle
    val bundle = ContentNavigation.prepareDestinationVariablesBundle(
        context = context,
        contextParams = contextParams
    )

    // Nav
    navController.navigateSafe(R.id.to_agendaItemsListFragment, bundle)
}
