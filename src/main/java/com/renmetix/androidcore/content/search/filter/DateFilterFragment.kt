/*
 * Shows the date filter as a dialog whose layout is bound to a SearchViewModel shared across the
 * search_graph navigation graph. The view is inflated and returned at once, while a coroutine on
 * the fragment's lifecycle scope reads the navigation arguments and root context, then obtains the
 * shared view model and sets it on the binding. onResume then rebuilds the view model's date
 * filter table.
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
import com.renmetix.androidcore.databinding.FragmentSearchDateFilterBinding
import com.renmetix.androidcore.getAppComponents
import kotlinx.coroutines.launch

/**
 * Container for framework dialog.
 * Fragment displays a list of date values to filter.
 */
class DateFilterFragment : DialogFragment() {
	/**
	 * Stays null until the coroutine in onCreateView assigns it, so onResume skips the rebuild
	 * before then.
	 */
	private var viewModel: SearchViewModel? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val binding = FragmentSearchDateFilterBinding.inflate(inflater,container, false)
		binding.lifecycleOwner = viewLifecycleOwner

		lifecycleScope.launch {
			val navVariables = arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables") ?: throw IllegalStateException("Required value was null.")
			val rootContext = context?.applicationContext?.getAppComponents()?.coreNavigation?.findRootContext() ?: throw IllegalStateException("Required value was null.")
			// The graph-scoped view model is requested only while the fragment is still attached.
			if (isAdded) {
				viewModel = navGraphViewModels<SearchViewModel>(R.id.search_graph) {
					SearchViewModelFactory(navVariables,rootContext)
				}.value
				binding.model = viewModel ?: throw IllegalStateException()
			}
		}

		return binding.root
	}

	override fun onResume() {
		super.onResume()

		// Rebuild the table so its selection reflects the current filter value
		viewModel?.dateFilterTable?.initTable()
	}

}
