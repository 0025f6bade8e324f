/*
 * Shows a search's channel filter table in a dialog, bound to a SearchViewModel. onCreateView
 * returns the root view at once and assigns the view model later, inside a coroutine, from the
 * search graph's back stack entry. onResume initializes the table only after that assignment.
 */
package com.renmetix.androidcore.content.search.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.search.SearchViewModel
import com.renmetix.androidcore.content.search.SearchViewModelFactory
import com.renmetix.androidcore.databinding.FragmentSearchChannelFilterBinding
import com.renmetix.androidcore.getAppComponents
import kotlinx.coroutines.launch

/**
 * [DialogFragment] to show the Channel filter table & its contents
 *
 * It uses the [SearchViewModel] to access the channel filter table.
 */
class ChannelFilterFragment : DialogFragment() {

    /**
     * Set only inside the coroutine in onCreateView, so reading it earlier throws; onResume checks
     * isInitialized first.
     */
    private lateinit var viewModel: SearchViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view: View
        FragmentSearchChannelFilterBinding.inflate(inflater, container, false).let { binding ->
            binding.lifecycleOwner = viewLifecycleOwner

            // The view is returned without waiting for this coroutine, so binding.model may be set
            // after onCreateView returns.
            lifecycleScope.launch {
                // checkNotNull throws IllegalStateException if the arguments or this entry are
                // missing.
                val navDestVariables =
                    checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
                val navRootContext = checkNotNull(context?.applicationContext?.run {
                    getAppComponents(this)?.coreNavigation?.findRootContext()
                })

                // If the fragment is no longer added, setup is skipped and viewModel stays
                // uninitialized.
                if (isAdded) {
                    // search graph's back stack entry
                    val searchGraphEntry by lazy {
                        findNavController().getBackStackEntry(R.id.search_graph)
                    }

                    // Using the graph entry's store shares one instance across that graph; the
                    // factory runs only when the store has none yet.
                    viewModel = createViewModelLazy(
                        viewModelClass = SearchViewModel::class,
                        storeProducer = { searchGraphEntry.viewModelStore },
                        extrasProducer = { searchGraphEntry.defaultViewModelCreationExtras },
                        factoryProducer = { SearchViewModelFactory(navDestVariables, navRootContext) }
                    ).value
                    binding.model = viewModel
                }
            }
            view = binding.root
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // the view model is set asynchronously in onCreateView
        if (this::viewModel.isInitialized) {
            // Runs on every resume once the view model is set.
            viewModel.channelFilterTable.initTable()
        }
    }
}
