/*
 * Inflates a data-bound layout and, in a coroutine, reads the navigation arguments and the root
 * context to get a view model scoped to the new-group navigation graph, so other fragments in that
 * graph get the same instance. The view model is set only after that step, so the onStart and
 * onStop hooks check that it exists before telling it about visibility changes.
 */
package com.renmetix.androidcore.content.messenger.conversations.group.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.databinding.FragmentNewGroupConversationPropertiesBinding
import com.renmetix.androidcore.getAppComponents
import kotlinx.coroutines.launch

class NewGroupConversationPropertiesFragment : Fragment() {
    private lateinit var viewModel : NewGroupConversationViewModel
    private var searchText : String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding = FragmentNewGroupConversationPropertiesBinding
                .inflate(inflater, container, false)
        // Binding expressions observe LiveData only once they have a lifecycle owner, and the
        // view's owner stops those observers when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // The view model is assigned inside this coroutine rather than directly, which is why
        // onStart and onStop check isInitialized before calling it.
        lifecycleScope.launch {
            // A missing "navDestinationVariables" argument makes requireNotNull throw an
            // IllegalArgumentException.
            val navDestinationVariables = requireNotNull(
                    arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
            val rootContext = requireNotNull((context?.applicationContext
                    ?.getAppComponents()?.coreNavigation)?.findRootContext())
            // The view model is created and bound only if the fragment is still attached.
            // Otherwise binding.model stays unset.
            if (isAdded) {
                // Reading .value forces the lazy delegate at once. The factory runs only if the
                // graph scope has no instance yet.
                viewModel = navGraphViewModels<NewGroupConversationViewModel>(
                        R.id.newGroupConversationGraph) {
                    NewGroupConversationViewModelFactory(
                            navDestinationVariables, rootContext)
                }.value
                binding.model = viewModel
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (::viewModel.isInitialized) {
            viewModel.onPropertiesFragmentBecomeVisible()
        }
    }

    override fun onStop() {
        super.onStop()
        if (::viewModel.isInitialized) {
            viewModel.onPropertiesFragmentStop()
        }
    }
}
