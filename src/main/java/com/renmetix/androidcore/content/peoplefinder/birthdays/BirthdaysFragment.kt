/*
 * Shows the birthdays screen. onCreateView returns the binding at once, then a coroutine resolves
 * the destination variables and root context, builds BirthdaysViewModel through its factory and
 * wires the observers. On tablets, selecting a profile navigates the embedded detail host.
 * Lifecycle callbacks report visibility and destruction to the view model through safe calls, so
 * they do nothing if they run before the coroutine has set it.
 */
package com.renmetix.androidcore.content.peoplefinder.birthdays

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment

import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.content.ContentNavigation
import com.renmetix.androidcore.databinding.FragmentBirthdaysBinding

import java.lang.ref.WeakReference

import kotlinx.coroutines.launch

class BirthdaysFragment : Fragment() {

    private var viewModel: BirthdaysViewModel? = null
    /**
     * Held weakly so the fragment does not keep the search bar alive after its view is gone.
     */
    private var wSearchView: WeakReference<SearchView>? = null
    /**
     * Last non-null query seen; null until the first emission, so the first query never triggers a
     * scroll.
     */
    private var searchText: String? = null
    /**
     * Latest list from the view model; empty until it first emits.
     */
    private var scrollItemIndicators: List<String> = listOf()
    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentBirthdaysBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The checkNotNull calls throw IllegalStateException outside the try block when arguments
        // or app components are missing, so those failures are not logged there.
        lifecycleScope.launch {
            val navDestinationVariables = checkNotNull(
                arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
            )
            val rootContext = checkNotNull(
                context?.applicationContext?.appComponents
                    ?.coreNavigation
                    ?.findRootContext()
            )
            // Skips setup when the fragment is no longer attached by the time the coroutine runs.
            if (isAdded) {
                val viewModel = ViewModelProvider(this@BirthdaysFragment, BirthdaysViewModelFactory(
                    navDestinationVariables, rootContext
                ))
                    .get(BirthdaysViewModel::class.java)
                this@BirthdaysFragment.viewModel = viewModel
                binding.model = viewModel
                try {
                    viewModel.scrollItemIndicators.observe(viewLifecycleOwner) {
                        scrollItemIndicators = it
                    }
                    wSearchView = WeakReference(binding.masterView.searchBar)
                    // Null queries are ignored. For example, null then "ann" only records "ann",
                    // while "ann" then "anna" scrolls the grid to 0.
                    viewModel.searchText.observe(viewLifecycleOwner) {
                        if (it != null) {
                            // Jump back to the top when the search query changes
                            if (searchText != null && searchText != it) {
                                binding.masterView.profilesGrid.scrollToPosition(0)
                            }
                            searchText = it
                        }
                    }
                    if (viewModel.isTablet) {
                        // If the detail host is absent, the cast throws inside the try: the error
                        // is logged and no selection observer is registered.
                        detailNavHostFragmentRef = WeakReference(
                            childFragmentManager.findFragmentById(R.id.detail_nav_host_fragment)
                                    as NavHostFragment
                        )
                        viewModel.selectedProfileContext.observe(viewLifecycleOwner) { context ->
                            if (context != null) {
                                val bundle = ContentNavigation.prepareDestinationVariablesBundle(
                                    context, mapOf<String, Any>(
                                        "inMasterDetailView" to true
                                    )
                                )
                                // Navigates only the child detail host, leaving the outer
                                // navigation untouched; a null selection changes nothing.
                                detailNavHostFragmentRef?.get()?.navController?.navigate(
                                    R.id.to_profileDetail, bundle
                                )
                            }
                        }
                    }
                } catch (e: Throwable) {
                    Log.e("BirthdaysFragment", "Error onCreateView", e)
                }
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        viewModel?.becameVisible()
    }

    override fun onStop() {
        super.onStop()
        viewModel?.dismissed()
        // Drops search focus whenever the fragment stops being visible.
        wSearchView?.get()?.clearFocus()
    }

    private var detailNavHostFragmentRef: WeakReference<NavHostFragment>? = null

    override fun onDestroy() {
        super.onDestroy()
        // Only the weak references are cleared; the view model reference stays set after
        // destruction.
        wSearchView?.clear()
        detailNavHostFragmentRef?.clear()
        viewModel?.onFragmentDestroy()
    }
}
