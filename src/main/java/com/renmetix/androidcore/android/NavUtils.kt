package com.renmetix.androidcore.android

import android.os.Bundle
import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.NavGraph

fun NavController.clearBackStack(
    inclusive: Boolean = true
) {
    // Pops the current destination until popBackStack reports nothing popped. Each pop is
    // inclusive while more than one destination remains, and only the last pop follows the
    // argument.
    do {
        var shouldPopSuccess = false
        currentDestination?.let {
            shouldPopSuccess = popBackStack(it.id, if (getDestinationCountOnBackStack() > 1) true else inclusive)
        }
    } while (shouldPopSuccess)
}

// Destinations on the back stack, graphs not counted
fun NavController.getDestinationCountOnBackStack(): Int =
    currentBackStack.value.count { it.destination !is NavGraph }

/**
 * Navigates unless the current destination has no route to [resId] (as after a double tap): that
 * is logged instead of thrown.
 */
fun NavController.navigateSafe(resId: Int, args: Bundle? = null) {
    try {
        navigate(resId, args)
    } catch (e: IllegalArgumentException) {
        Log.w("NavUtils", "navigateSafe: no route to $resId from $currentDestination", e)
    }
}

@JvmName("navigateSafeWith")
fun navigateSafe(navController: NavController, resId: Int, args: Bundle? = null) =
    navController.navigateSafe(resId, args)
