/*
 * Builds a BirthdaysViewModel from navigation variables. It restores the parcelled context against
 * the root context and decodes the optional JSON params into a map.
 */
package com.renmetix.androidcore.content.peoplefinder.birthdays

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.BirthdaysProfilesCollectionContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType

class BirthdaysViewModelFactory(
        private val navDestinationVariables: NavDestinationVariables,
        private val rootContext: RootContext
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Recover associated context
        val context = Context.fromParcelable(navDestinationVariables.context, rootContext)
                // The safe cast turns any other context type into null, so a wrong type throws the
                // same exception as a missing context.
                as? BirthdaysProfilesCollectionContext
                ?: throw IllegalStateException("Required value was null.")

        // Parse any expanded params
        val params =
                navDestinationVariables.params?.let {

                    // A null params string skips parsing and gives null params. A JSON value that
                    // is not an object fails this cast.
                    @Suppress("UNCHECKED_CAST")
                    (moshiSingleton.adapter<Any>(rawJsonType).fromJson(it) as Map<String, Any?>?)
                }

        // The model is returned for whatever modelClass was requested.
        @Suppress("UNCHECKED_CAST")
        return BirthdaysViewModel(context, params) as T


    }

}
