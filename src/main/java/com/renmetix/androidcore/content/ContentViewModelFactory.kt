/*
 * Saved-state factory for ContentViewModel; the framework passes create a SavedStateHandle
 * restored for the owner and seeded from defaultState. modelClass is not consulted, so every
 * request returns a ContentViewModel built with the app components and a PlatformComponents
 * factory.
 */
package com.renmetix.androidcore.content

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.renmetix.androidcore.AppComponents
import com.renmetix.androidcore.engine.PlatformComponents

/**
 * Builds the [ContentViewModel] of the tab host with the owner's saved state (the selected tab).
 */
class ContentViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultState: Bundle?,
    private val appComponents: AppComponents
) : AbstractSavedStateViewModelFactory(owner, defaultState) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        ContentViewModel(PlatformComponents.Factory(appComponents), appComponents, handle) as T
}
