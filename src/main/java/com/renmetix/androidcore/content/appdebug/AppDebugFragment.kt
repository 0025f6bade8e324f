/*
 * Hosts the debug screen. The view is inflated at once, and a coroutine then builds the view model
 * from the navigation arguments and the root context and binds it. Start and stop events reach
 * that model only once it exists.
 */
package com.renmetix.androidcore.content.appdebug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.databinding.FragmentAppDebugBinding
import com.renmetix.androidcore.getAppComponents
import kotlinx.coroutines.launch

class AppDebugFragment : Fragment() {

	private var viewModel: AppDebugViewModel? = null

	override fun onCreateView(inflater: LayoutInflater,
							  container: ViewGroup?,
							  savedInstanceState: Bundle?): View? {
		val binding = FragmentAppDebugBinding.inflate(inflater, container, false)
		binding.lifecycleOwner = viewLifecycleOwner

		// Runs on the fragment's lifecycle scope. Both checkNotNull calls throw if the arguments
		// or the root context are missing.
		lifecycleScope.launch {
			val navVars = checkNotNull(arguments?.getParcelable<NavDestinationVariables?>("navDestinationVariables"))
			val rootCtx = checkNotNull(context?.applicationContext?.getAppComponents()?.coreNavigation?.findRootContext())

			if (!isAdded) return@launch

			val factory = AppDebugViewModelFactory(navVars, rootCtx)
			viewModel = ViewModelProvider(this@AppDebugFragment, factory)[AppDebugViewModel::class.java]
			binding.model = viewModel
		}

		return binding.root
	}

	override fun onStart() {
		super.onStart()
		viewModel?.apply {
			becameVisible()
		}
	}

	override fun onStop() {
		super.onStop()

		// Only a real removal counts as a dismissal, not a plain stop such as going to the
		// background.
		if (isRemoving) {
			viewModel?.dismissed()
		}
	}

}
