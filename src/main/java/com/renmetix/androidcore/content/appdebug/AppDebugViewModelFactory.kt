/*
 * Creates the debug view model whatever class is asked for. It restores the model's context from
 * the navigation variables and reads an optional style map from the JSON params.
 */
package com.renmetix.androidcore.content.appdebug

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.navbar.NavigationControlStyle
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType
import com.renmetix.androidcore.json.valueAt

class AppDebugViewModelFactory(
	private val navDestinationVariables: NavDestinationVariables,
	private val rootContext: RootContext
) : ViewModelProvider.Factory {
	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		// Throws if the context cannot be restored from the parcelable.
		val context = checkNotNull(Context.fromParcelable(navDestinationVariables.context, rootContext))
		val params = navDestinationVariables.params
		// Null params give a null map, so styleMap is null too and the style is built from null.
		val paramsMap: Map<String, Any?>? = params?.let {
			moshiSingleton.adapter<Any?>(rawJsonType).fromJson(it) as Map<String, Any?>?
		}

		val styleMap = paramsMap?.valueAt("style")?.cast<Map<String, Any?>>(true)

		val style = NavigationControlStyle(rootContext,styleMap)
		return AppDebugViewModel(context, style) as T
	}
}
