package com.renmetix.androidcore.android

import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Gives each bottom tab its own [NavHostFragment] (and back stack), one per graph in [navGraphIds];
 * a graph's id is the id of its menu item. Selecting a tab attaches its host and detaches the others,
 * selecting it again pops it to its start. A deep link in [intent] goes to the host whose graph
 * handles it. Returns the selected tab's controller.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
): LiveData<NavController> {
    val selectedNavController = MutableLiveData<NavController>()
    val hosts = navGraphIds.mapIndexed { index, graphId ->
        val tag = "bottomNavigation#$index"
        val host = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
            ?: NavHostFragment.create(graphId).also {
                fragmentManager.beginTransaction().add(containerId, it, tag).commitNow()
            }
        host.navController.includeFeatureGraphs()
        host.navController.graph.id to host
    }.toMap()

    // Until the tabs are loaded no item is selected, so every host stays detached. A selection
    // commits later: it may come from a command run inside another fragment manager's transaction.
    fun show(itemId: Int, now: Boolean = true) {
        val selected = hosts[itemId]
        fragmentManager.beginTransaction().apply {
            hosts.values.forEach { if (it == selected) attach(it) else detach(it) }
            selected?.let { setPrimaryNavigationFragment(it) }
        }.run { if (now) commitNow() else commit() }
        selected?.let {
            // findContentNavController looks the container up: it answers for the selected tab
            rootView.findViewById<android.view.View>(containerId)?.let { v -> Navigation.setViewNavController(v, it.navController) }
            selectedNavController.value = it.navController
        }
    }

    show(selectedItemId)
    setOnItemSelectedListener { item ->
        if (!fragmentManager.isStateSaved && hosts.containsKey(item.itemId)) {
            show(item.itemId, now = false)
            true
        } else false
    }
    setOnItemReselectedListener { item ->
        // The menu checks its first item as it is built, so the first selection arrives as a reselection.
        val host = hosts[item.itemId]
        if (host?.isDetached == true) show(item.itemId)
        else host?.navController?.let { it.popBackStack(it.graph.startDestinationId, false) }
    }
    hosts.values.firstOrNull { it.navController.handleDeepLink(intent) }?.let {
        if (selectedItemId != it.navController.graph.id) selectedItemId = it.navController.graph.id
    }
    return selectedNavController
}

/**
 * A feature module's graph, found by name in its installed split as include-dynamic finds it,
 * replaces the placeholder of its id in the tab's graph.
 */
private fun NavController.includeFeatureGraphs() {
    val id = context.resources.getIdentifier("fifa_player_graph", "navigation", "com.renmetix.fifaplayer")
    if (id != 0) graph.addDestination(navInflater.inflate(id))
}
