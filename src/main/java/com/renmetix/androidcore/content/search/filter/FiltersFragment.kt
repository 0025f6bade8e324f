/*
 * Shows the search filters dialog and binds it to the search view model that the rest of the
 * search graph shares. The view is inflated and returned at once. A coroutine then reads the
 * navigation arguments, resolves the root context through the app components, and attaches the
 * view model to the binding.
 */
package com.renmetix.androidcore.content.search.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.search.SearchViewModel
import com.renmetix.androidcore.content.search.SearchViewModelFactory
import com.renmetix.androidcore.databinding.FragmentSearchFiltersBinding
import com.renmetix.androidcore.getAppComponents
import kotlinx.coroutines.launch

class FiltersFragment : DialogFragment() {

    /**
     * Assigned only inside the coroutine and only while the fragment is added, so reading it
     * earlier throws.
     */
    private lateinit var viewModel: SearchViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentSearchFiltersBinding.inflate(inflater, container, false)
        // Lets LiveData in the layout bindings follow the view lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        lifecycleScope.launch {
            // Throws IllegalStateException if the arguments or the "navDestinationVariables"
            // parcelable are missing.
            val destinationVariables = checkNotNull(arguments?.run {
                @Suppress("DEPRECATION")
                getParcelable<NavDestinationVariables>("navDestinationVariables")
            })
            val rootContext = checkNotNull(
                context
                    ?.applicationContext
                    ?.getAppComponents()
                    ?.coreNavigation
                    ?.findRootContext()
            )
            // The delegate resolves lazily when read below, and it needs the fragment attached to
            // reach the search graph's back stack entry.
            if (isAdded) {
                // The view model is shared through the search graph's back stack entry.
                val model: SearchViewModel by navGraphViewModels(R.id.search_graph) {
                    // Used only when no model exists yet for that entry; an existing model is
                    // returned as is.
                    SearchViewModelFactory(
                        destinationVariables,
                        rootContext,
                    )
                }
                viewModel = model
                binding.model = viewModel
            }
        }
        // Returned before the coroutine binds the model, so the layout can render without it.
        return binding.root
    }
}
