/*
 * Clears the app model's global loading flag by setting showGlobalLoadingState to false.
 */
package com.renmetix.androidcore.content

fun ContentNavigation.showPluginResult() {
    appModel.showGlobalLoadingState.set(false)
}
