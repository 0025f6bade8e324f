package com.renmetix.androidcore.android

import androidx.navigation.NavController

fun NavController.clearBackStack(
    inclusive: Boolean = true
) {
    // Pops the current destination until popBackStack reports nothing popped. Each pop is
    // inclusive while more than one destination remains, and only the last pop follows the
    // argument.
    do {
        var shouldPopSuccess = false
        currentDestination?.let {
            shouldPopSuccess = popBackStack(it.id, if (destinationCountOnBackStack > 1) true else inclusive)
        }
    } while (shouldPopSuccess)
}

// NavController does not expose this count publicly, so it is read through reflection
val NavController.destinationCountOnBackStack: Int
    get() {
        val getter = NavController::class.java.getDeclaredMethod("getDestinationCountOnBackStack")
        getter.isAccessible = true
        return getter.invoke(this) as Int
    }
