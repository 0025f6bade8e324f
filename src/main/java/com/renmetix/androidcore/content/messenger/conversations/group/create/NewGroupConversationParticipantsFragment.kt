/*
 * Shows the participant picker for a new group conversation. It inflates the layout, then in a
 * coroutine on the fragment's lifecycle scope reads the navigation arguments and root context and
 * obtains a view model scoped to the newGroupConversationGraph navigation graph, so other
 * destinations in that graph can share the same instance. Once the model is bound, two observers
 * react to it: the profiles grid scrolls to the top when the search text changes, and the search
 * bar is emptied on a clear event. The start and destroy callbacks forward to the model only after
 * it has been created.
 */
package com.renmetix.androidcore.content.messenger.conversations.group.create

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.renmetix.androidcore.CoreNavigation
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.databinding.FragmentNewGroupConversationParticipantsBinding
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.getAppComponents
import kotlinx.coroutines.launch

class NewGroupConversationParticipantsFragment : Fragment() {
    /**
     * Assigned only inside the coroutine in onCreateView, and only if the fragment is still added,
     * so onStart and onDestroy must check isInitialized before using it.
     */
    private lateinit var viewModel: NewGroupConversationViewModel;

    /**
     * Last non-null query seen by the observer. It is null until the first value arrives, so the
     * initial value never causes a scroll.
     */
    private var searchText: String? = null;

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?)
    : View {
        val view: View =
            FragmentNewGroupConversationParticipantsBinding
                .inflate(inflater, container, false)
            .let {
                it
                .also {
                    it.lifecycleOwner = this.viewLifecycleOwner;

                    this@NewGroupConversationParticipantsFragment.lifecycleScope.launch {
                        // Each of these three lookups throws IllegalStateException inside the
                        // coroutine when its value is missing, instead of building a model without
                        // arguments or root context.
                        val navDestinationVariables: NavDestinationVariables =
                            this@NewGroupConversationParticipantsFragment.arguments
                                ?.getParcelable<NavDestinationVariables?>("navDestinationVariables") ?:
                                throw IllegalStateException("Required value was null.");
                        val coreNavigation: CoreNavigation =
                            this@NewGroupConversationParticipantsFragment.context
                                ?.applicationContext
                                ?.getAppComponents()
                                ?.coreNavigation ?:
                                throw IllegalStateException("Required value was null.");
                        val rootContext: RootContext =
                            coreNavigation
                                .findRootContext() ?:
                                throw IllegalStateException("Required value was null.");

                        // Skips binding when the fragment has been detached by the time this code
                        // runs.
                        if (this@NewGroupConversationParticipantsFragment.isAdded) {
                            viewModel =
                                this@NewGroupConversationParticipantsFragment
                                        .navGraphViewModels<NewGroupConversationViewModel>(
                                            com.renmetix.androidcore.R.id.newGroupConversationGraph,
                                        ) {
                                            // The factory is used only when the graph scope has no
                                            // model yet; otherwise the existing instance is
                                            // returned and these arguments are ignored.
                                            NewGroupConversationViewModelFactory(
                                                navDestinationVariables,
                                                rootContext,
                                            );
                                        }.value;
                            // Because lifecycleOwner was set above, binding expressions that read
                            // LiveData from the model update with the view lifecycle.
                            it.model = viewModel;

                            try {
                                (viewModel.searchText).observe(viewLifecycleOwner) { searchText: String? ->
                                    if (searchText != null) {
                                        val prevSearchText: String? = this@NewGroupConversationParticipantsFragment.searchText;
                                        // Example: a previous value of "an" followed by "ann"
                                        // scrolls to the top, while a repeated "ann" or the very
                                        // first value leaves the position alone.
                                        if (prevSearchText != null && prevSearchText != searchText) {
                                            it.profilesGrid.scrollToPosition(0);
                                        }
                                        this@NewGroupConversationParticipantsFragment.searchText = searchText;
                                    }
                                };
                                (viewModel.clearSearchEvent).observe(viewLifecycleOwner) { _ ->
                                    it.searchBar.setQuery("", false);
                                };
                            } catch (error: Throwable) {
                                // A failure while registering the observers is only logged; the
                                // model stays bound to the layout.
                                Log.e("NewGroupConversation", "Error onCreateView", error);
                            }
                        }
                    };
                };
            }
            .let {
                it.root
            };

        return view
    }

    override fun onStart() {
        super.onStart()
        // The view model is created asynchronously and may not exist yet
        if (this::viewModel.isInitialized) {
            viewModel.becameVisible()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is the fragment's onDestroy, not the view's, so the model is told once per fragment
        // instance rather than each time the view is rebuilt.
        if (this::viewModel.isInitialized) {
            viewModel.onFragmentDestroy()
        }
    }
}
