/*
 * Builds the messenger screen's data binding and returns its root right away, then finishes setup
 * in a coroutine: it reads the navigation arguments, resolves the root context, creates the view
 * model and binds it. Until that coroutine assigns the view model, onStart and onStop skip their
 * visibility calls, so the coroutine makes up a missed start itself. After that, view-lifecycle
 * observers show an undo snackbar for deletions, signal the conversation grid when the leading
 * conversation changes, and on tablets send the selected conversation into the embedded detail
 * navigation host.
 */
package com.renmetix.androidcore.content.messenger

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.snackbar.Snackbar
import com.renmetix.androidcore.R
import com.renmetix.androidcore.content.ContentNavigation
import com.renmetix.androidcore.databinding.FragmentMessengerBinding
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.getAppComponents
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class MessengerFragment : Fragment() {

    private lateinit var viewModel: MessengerViewModel

    /**
     * Set only on tablets; weakly held so this field never keeps the child host alive, and cleared
     * in onDestroy.
     */
    private var detailNavHostFragmentRef: WeakReference<NavHostFragment>? = null

    /**
     * Last seen leading conversation id: ids "a" then "a" give no grid call, and a later "b" gives
     * exactly one.
     */
    private var firstConversationId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding = FragmentMessengerBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Runs on the fragment's lifecycleScope, so the view is already returned and attached
        // before the view model exists.
        lifecycleScope.launch {
            // A missing argument or root context throws here, outside the try below, so that catch
            // does not log it.
            val navDestinationVariables = arguments
                ?.getParcelable<NavDestinationVariables>("navDestinationVariables")
                ?: error("Required value was null.")
            val rootContext = context?.applicationContext?.getAppComponents()?.coreNavigation
                ?.findRootContext() ?: error("Required value was null.")
            // The fragment may have been detached while the root context was being resolved
            if (!(isAdded)) {
                return@launch
            }
            val factory = MessengerViewModelFactory(navDestinationVariables, rootContext)
            // Scoped to this fragment, so a recreated view gets the existing view model and the
            // factory is not called again.
            viewModel = ViewModelProvider(this@MessengerFragment, factory)[MessengerViewModel::class.java]
            binding.model = viewModel
            // onStart skipped the visibility call if it ran before the view model existed.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                viewModel.becameVisible()
            // Any error while wiring observers is logged and swallowed; the screen stays without
            // those observers.
            try {
                viewModel.showSnackbarEvent.observe(viewLifecycleOwner) {
                    // Each event shows a long snackbar whose Undo action asks the view model to
                    // restore the deleted conversation.
                    val snackbar = Snackbar.make(
                        binding.root,
                        rootContext.localize
                            .translate(TranslationKey.MESSAGING_NOT_PART_OF_CONVERSATION_MESSAGE),
                        Snackbar.LENGTH_LONG,
                    )
                    snackbar.setActionTextColor(Color.WHITE)
                    snackbar.setAction(
                        rootContext.localize.translate(TranslationKey.UNDO))
                    {
                        viewModel.undoDeleteConversation()
                    }
                    snackbar.show()
                }
                viewModel.firstConversation.observe(viewLifecycleOwner) { conversation ->
                    if (conversation != null) {
                        if (conversation.id != firstConversationId) {
                            firstConversationId = conversation.id
                            binding.masterView.conversationsGrid.onNewItemInserted()
                        }
                    }
                }
                // If the layout has no detail host, the cast throws and the catch below logs it.
                if (viewModel.isTablet) {
                    val detailNavHostFragment = childFragmentManager.findFragmentById(R.id.detail_nav_host_fragment)
                        as NavHostFragment
                    detailNavHostFragmentRef = WeakReference(detailNavHostFragment)
                    viewModel.selectedConversationContext.observe(viewLifecycleOwner) { conversationContext ->
                        if (conversationContext != null) {
                            // The extra flag tells the detail destination that it is shown inside
                            // the master-detail layout.
                            val navDestinationVariables =
                                ContentNavigation.prepareDestinationVariablesBundle(
                                    conversationContext, mapOf("inMasterDetailView" to true))
                            // Navigation is skipped silently once the weakly held host is gone.
                            detailNavHostFragmentRef?.get()?.navController
                                ?.navigate(R.id.to_conversationDetail, navDestinationVariables)
                        }
                    }
                }
            }
            catch (caught: Throwable) {
                Log.e("MessengerFragment", "Error", caught)
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Before the coroutine has assigned the view model, this start is picked up there instead.
        if (::viewModel.isInitialized)
            viewModel.becameVisible()
    }

    override fun onStop() {
        super.onStop()
        if (::viewModel.isInitialized)
            viewModel.dismissed()
    }

    override fun onDestroy() {
        detailNavHostFragmentRef?.clear()
        super.onDestroy()
    }
}
