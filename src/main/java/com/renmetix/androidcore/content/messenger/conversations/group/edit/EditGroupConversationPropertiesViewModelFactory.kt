/*
 * Turns navigation arguments into an edit view model. It resolves the parcelled context against
 * the root context, which must yield a ConversationContext. It reads an optional "style" map from
 * the JSON params to build the navigation style. Before construction it marks the context to hide
 * the tab bar. The SavedStateHandle supplied by the base factory is passed to the view model.
 */
package com.renmetix.androidcore.content.messenger.conversations.group.edit

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.ConversationContext
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.navbar.NavigationControlStyle
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType
import com.renmetix.androidcore.json.valueAt

class EditGroupConversationPropertiesViewModelFactory(owner:SavedStateRegistryOwner, defaultState:Bundle?, private val navDestinationVariables:NavDestinationVariables, private val rootContext:RootContext):AbstractSavedStateViewModelFactory(owner, defaultState) {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(key:String, modelClass:Class<T>, handle:SavedStateHandle):T {
    // A context that resolves to another type fails the safe cast and throws here.
    val conversationContext = Context.fromParcelable(navDestinationVariables.context, rootContext) as? ConversationContext ?: throw IllegalStateException("Required value was null.")
    // When params is null, parameters and styleData stay null, and the style is built from the
    // context alone.
    val parameters = navDestinationVariables.params?.let { moshiSingleton.adapter<Map<String, Any?>>(rawJsonType).fromJson(it) }
    val styleData = parameters?.valueAt("style")?.cast<Map<String, Any?>>(true)
    val style = NavigationControlStyle(conversationContext, styleData)
    // This flag is set on the context object that the view model then receives, so the renderer
    // sees it from the start.
    conversationContext.rendererShouldHideTabBar = true

    // This returns the edit view model whatever modelClass was requested.
    return EditGroupConversationPropertiesViewModel(conversationContext, style, handle) as T
  }
}
