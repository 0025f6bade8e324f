/*
 * Hosts the conversation screen. It inflates the binding at once, then, in a coroutine on the main
 * thread, reads the navigation arguments, builds the view model through
 * ConversationViewModelFactory and wires observers for new messages and text-field events. The
 * view model is assigned inside that coroutine, so each lifecycle callback checks that it is
 * initialized before using it, and the creation path calls becameVisible itself if onStart already
 * ran. The messages grid is held weakly so that onStop can record the first visible position,
 * which is used to restore scrolling the next time the view is created.
 */
package com.renmetix.androidcore.content.messenger.conversations

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.databinding.FragmentConversationBinding
import com.renmetix.androidcore.grid.ReversePagedRowsView
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConversationFragment : Fragment() {

    /**
     * Id of the last message handled by the observer. Repeated emissions of the same message are
     * ignored, so the last-seen date is updated and the grid is notified once per new message.
     */
    private var latestConversationMessageId: String? = null

    private lateinit var viewModel: ConversationViewModel

    private var wMessagesGrid: WeakReference<ReversePagedRowsView>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentConversationBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch(Dispatchers.Main) {
            val navDestinationVariables =
                arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
                    ?: throw IllegalStateException("Required value was null.")
            val rootContext =
                context?.applicationContext?.appComponents?.coreNavigation?.findRootContext()
                    ?: throw IllegalStateException("Could not get root context")

            // The launched block runs after dispatch, not at once. If the fragment was detached by
            // then, nothing is wired up and viewModel stays uninitialized.
            if (!isAdded) return@launch

            // Create viewmodel
            viewModel = ViewModelProvider(
                this@ConversationFragment,
                ConversationViewModelFactory(
                    this@ConversationFragment,
                    null,
                    navDestinationVariables,
                    rootContext
                )
            ).get(ConversationViewModel::class.java)
            binding.model = viewModel
            // onStart skipped the visibility call if it ran before the view model existed.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) viewModel.becameVisible()

            wMessagesGrid = WeakReference(binding.messagesGrid)

            try {
                // Restore scroll position
                viewModel.lastAdapterPosition?.apply {
                    // Posted to the grid's message queue instead of run now, while the view is
                    // still being created.
                    binding.messagesGrid.post { binding.messagesGrid.scrollToPosition(this) }
                }

                viewModel.latestConversationMessage.observe(viewLifecycleOwner) {
                    if (it != null) {
                        if (it.id != latestConversationMessageId) {
                            latestConversationMessageId = it.id
                            viewModel.updateConversationLastSeenDate(it)
                            binding.messagesGrid.onNewItemInserted()
                        }
                    }
                }

                // Clearing focus before the text means the field is left empty and unfocused after
                // the event.
                viewModel.clearTextFieldEvent.observe(viewLifecycleOwner) {
                    binding.editText.clearFocus()
                    binding.editText.text.clear()
                }

                viewModel.focusTextAreaEvent.observe(viewLifecycleOwner) {
                    binding.editText.requestFocus()
                }
            } catch (t: Throwable) {
                Log.e("ConversationFragment", "Error", t)
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (::viewModel.isInitialized) viewModel.becameVisible()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::viewModel.isInitialized) viewModel.saveState()
    }

    override fun onStop() {
        super.onStop()
        if (::viewModel.isInitialized) viewModel.dismissed()
        wMessagesGrid?.get()?.let { messagesGrid ->
            val scrollPosition =
                (messagesGrid.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            viewModel.lastAdapterPosition = scrollPosition
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model survives a configuration change, so its onDestroy is only called when the
        // activity is not changing configurations.
        if (::viewModel.isInitialized && activity?.isChangingConfigurations != true) viewModel.onDestroy()
        wMessagesGrid?.clear()
    }

}
