/*
 * Supplies a ViewModelProvider factory that ignores the requested class and returns the shared
 * model held by the given AppComponents.
 */
package com.renmetix.androidcore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CoreApplicationModelFactory(
    /**
     * Holds the shared [CoreApplicationModel] handed out by [create].
     */
    private val appComponents: AppComponents
) : ViewModelProvider.Factory {
    /**
     * Every call returns that same instance, whatever modelClass asks for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        @Suppress("UNCHECKED_CAST")
        (appComponents.appModel as T)
}
