/*
 * Builds the index screen and attaches its view model. onCreateView inflates the binding and
 * returns its root, while a coroutine on the fragment's lifecycle scope reads the navigation
 * arguments, looks up the root context and then creates and binds the view model. onStart and
 * onStop pass visibility and removal to that view model through null checks, so they do nothing
 * until it is set.
 */
package com.renmetix.androidcore.content.index

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.databinding.FragmentIndexBinding
import com.renmetix.androidcore.getAppComponents
import kotlinx.coroutines.launch

class IndexFragment : Fragment() {
    private var viewModel: IndexViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentIndexBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {
            // A missing argument or root context throws IllegalStateException, so the view model
            // is never created.
            val navDestinationVariables: NavDestinationVariables = checkNotNull(arguments?.getParcelable("navDestinationVariables"))
            val rootContext = checkNotNull(context?.applicationContext?.getAppComponents()?.coreNavigation?.findRootContext()) {
                "Could not get root context"
            }

            // If the fragment is no longer attached, no view model is created.
            if (isAdded) {
                ViewModelProvider(this@IndexFragment, IndexViewModelFactory(navDestinationVariables, rootContext))
                    .get(IndexViewModel::class.java).apply {
                        // Kept so the lifecycle callbacks below can reach the same instance.
                        this@IndexFragment.viewModel = this
                        binding.model = this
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
        // isRemoving is false when the fragment only goes to the background, so dismissed runs
        // only on actual removal.
        if (isRemoving) {
            viewModel?.dismissed()
        }
    }
}
