/*
 * Shows the search screen, wiring its data binding to a SearchViewModel that is shared across the
 * search navigation graph. The view model is fetched inside a coroutine started from onCreateView,
 * so onStart and onStop check that it has been set before calling it. To keep the visibility call
 * from being lost, the coroutine makes that call itself when the fragment has already started, and
 * otherwise onStart makes it. onStop reports each stop, and also reports dismissal when the
 * fragment is being removed.
 */
package com.renmetix.androidcore.content.search

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.KeyboardHelper
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.databinding.FragmentSearchBinding
import com.renmetix.androidcore.getAppComponents
import kotlinx.coroutines.launch

class SearchFragment : Fragment() {

    private lateinit var viewModel: SearchViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSearchBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this.viewLifecycleOwner

        lifecycleScope.launch {
            // Throws IllegalStateException if there are no arguments or no parcelable under this
            // key.
            val navArguments = checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
            // Fails if any step of this chain is null.
            val rootContext = context?.applicationContext?.getAppComponents()?.coreNavigation?.findRootContext() ?: error("Could not get root context")
            // Skips setup if the fragment is no longer attached when the coroutine runs.
            if(isAdded) {
                // The view model is shared across the search navigation graph
                viewModel = navGraphViewModels<SearchViewModel>(R.id.search_graph) {
                    SearchViewModelFactory(navArguments, rootContext)
                }.value

                binding.model = viewModel
                // onStart skipped the visibility call if it ran before the view model existed.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                    viewModel.becameVisible()
                try {

                    // Restores the stored query without submitting it, since the second argument
                    // is false.
                    viewModel.searchText.value?.also { binding.searchBar.setQuery(it, false) }
                    // Each event moves focus to the search bar and opens the software keyboard.
                    viewModel.focusOnOpenEvent.observe(viewLifecycleOwner) {
                        binding.searchBar.run {
                            requestFocus()
                            KeyboardHelper(rootContext.coreLiveData).showSoftwareKeyboard(binding.searchBar)
                        }
                    }
                }catch(e: Throwable) {
                    // Failures while restoring the query or registering the observer are logged
                    // and not rethrown.
                    Log.e("MagazineFragment", "Error", e)
                }
            }
        }

        return binding.root
    }

    override fun onStart() {

        super.onStart()

        if(this::viewModel.isInitialized)
            viewModel.becameVisible()

        // Focus is requested on every start, and nothing happens if the view is gone.
        view?.findViewById<SearchView>(R.id.searchBar)?.requestFocus()
    }

    override fun onStop() {

        super.onStop()

        if(this::viewModel.isInitialized) {
            viewModel.onFragmentStop()
            // isRemoving separates a real removal from a stop caused by going to the background.
            if (isRemoving)
                viewModel.dismissed()
        }
    }
}
