/*
 * Builds a ProfileDetailViewModel from navigation variables. The parcelled context must restore to
 * a ProfileContext, and the optional params JSON becomes a map. That map's "style" entry is the
 * fixed data for a ProfileDetailStyle, which is passed with the context and params.
 */
package com.renmetix.androidcore.content.peoplefinder.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.ProfileContext
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType
import com.renmetix.androidcore.json.valueAt

class ProfileDetailViewModelFactory(
        private val navDestinationVariables: NavDestinationVariables,
        private val rootContext: RootContext
) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {

    // Recover associated context
    val context = Context.fromParcelable(navDestinationVariables.context, rootContext)
                  // Any other context type fails just as a missing one does.
                  as? ProfileContext
                  ?: throw IllegalStateException("Required value was null.")

    // Parse any expanded params
    val params = navDestinationVariables.params?.let {
      // This assumes the top-level JSON is an object. With no params string, both params and the
      // style data are null.
      @Suppress("UNCHECKED_CAST")
      (moshiSingleton.adapter<Any>(rawJsonType).fromJson(it) as Map<String, Any?>?)
    }

    // Create our style from the provided params
    val style = ProfileDetailStyle(
            context,
            params?.valueAt("style")?.cast<Map<String, Any?>>()
    )

    // The model is returned regardless of which modelClass was requested.
    @Suppress("UNCHECKED_CAST")
    return ProfileDetailViewModel(context, params, style) as T


  }

}
