/*
 * Hosts the group-participant picker. It inflates the data-binding layout, then, inside a
 * coroutine on the fragment's lifecycle scope, reads its navigation arguments and the root
 * context, builds the view model through its factory and binds it. Two observers link the view
 * model back to the views: one scrolls the grid to the top when the query changes, the other
 * empties the search bar on a clear event. onStart and onStop pass visibility changes to the view
 * model, but only once it has been assigned.
 */
package com.renmetix.androidcore.content.messenger.conversations.group.edit

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.databinding.FragmentAddGroupConversationParticipantsBinding
import com.renmetix.androidcore.getAppComponents
import kotlinx.coroutines.launch

class AddGroupConversationParticipantsFragment : Fragment() {
    private lateinit var viewModel: AddGroupConversationParticipantsViewModel

    /**
     * Last non-null query seen from the view model, kept so that a real change can be told apart
     * from the first value.
     */
    private var searchText: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAddGroupConversationParticipantsBinding.inflate(
            inflater, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {
            // checkNotNull throws IllegalStateException if the arguments lack
            // navDestinationVariables or the root context cannot be found.
            val navDestinationVariables = checkNotNull(
                arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
            )
            val rootContext = checkNotNull(context?.applicationContext?.getAppComponents()?.coreNavigation?.findRootContext())
            // Setup is skipped when the fragment is no longer attached.
            if (!isAdded) {
                return@launch
            }

            viewModel = ViewModelProvider(
                this@AddGroupConversationParticipantsFragment,
                AddGroupConversationParticipantsViewModelFactory(navDestinationVariables, rootContext)
            ).get(AddGroupConversationParticipantsViewModel::class.java)

            binding.model = viewModel
            try {
                viewModel.searchText.observe(viewLifecycleOwner, {
                    if (it != null) {
                        // Scrolls only when a previous query existed and differs. A first value of
                        // "an" is just recorded; a later change from "an" to "ann" resets the grid
                        // to position 0.
                        searchText?.let { searchText ->
                            if (searchText != it) {
                                binding.profilesGrid.scrollToPosition(0)
                            }
                        }
                        searchText = it
                    }
                })
                viewModel.clearSearchEvent.observe(viewLifecycleOwner) {
                    // Clears the text without submitting the empty query.
                    binding.searchBar.setQuery("", false)
                }
            } catch (throwable: Throwable) {
                // A failure while registering the observers is logged instead of crashing the
                // screen.
                Log.e("AddGroupParticipants", "Error onCreateView", throwable)
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // viewModel is assigned inside the launched coroutine, so this guard covers calls that
        // arrive before, or without, that assignment.
        if (this::viewModel.isInitialized) {
            viewModel.becameVisible()
        }
    }

    override fun onStop() {
        super.onStop()
        if (this::viewModel.isInitialized) {
            viewModel.dismissed()
        }
    }
}
