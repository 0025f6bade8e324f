/*
 * Hosts a comments screen whose binding is inflated and returned at once, while a coroutine builds
 * the view model from the navigation arguments and the root context. That view model then drives
 * the screen through observed LiveData. Row insertions scroll the grid, and a close event pops the
 * back stack. Input values focus the edit text and show the keyboard, and mention events add spans
 * to the text. The mentions text watcher is first attached during setup, then removed in onStop
 * and re-added in onStart through a weakly held edit text.
 */
package com.renmetix.androidcore.content.comments

import android.os.Bundle
import android.text.Spannable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.renmetix.androidcore.android.KeyboardHelper
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.mentions.mentionable.ProfileMentionable
import com.renmetix.androidcore.content.mentions.mentionable.UrlMentionable
import com.renmetix.androidcore.databinding.FragmentCommentsBinding
import com.renmetix.androidcore.getAppComponents
import com.linkedin.android.spyglass.mentions.MentionSpan
import com.linkedin.android.spyglass.ui.MentionsEditText
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class CommentsFragment : Fragment() {
    /**
     * Assigned inside the coroutine started in onCreateView, so onStart checks isInitialized
     * before using it.
     */
    lateinit var viewModel: CommentsViewModel

    /**
     * Held weakly, so the fragment does not keep the edit text alive; onStart and onStop read it
     * to move the text watcher.
     */
    private var wEditText: WeakReference<MentionsEditText>? = null
    /**
     * Set on the first cells emission, so the scroll to selectOnOpen runs once per fragment
     * instance and not on later list updates.
     */
    var firstLoad = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentCommentsBinding.inflate(inflater, container, false)
        // Lets data binding observe LiveData against the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {
            // checkNotNull throws IllegalStateException when the navDestinationVariables argument
            // is absent; this happens outside the try below, so that catch does not log it.
            val navigationVariables = checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
            val appContext = context?.applicationContext
            val rootContext = checkNotNull(appContext?.getAppComponents()?.coreNavigation?.findRootContext())
            // Stops setup if the fragment is no longer attached.
            if (!isAdded) return@launch

            // ViewModelProvider returns the instance already stored for this fragment if one
            // exists, so a recreated view reuses the same view model.
            viewModel = ViewModelProvider(this@CommentsFragment, CommentsViewModelFactory(navigationVariables, rootContext))[CommentsViewModel::class.java]
            binding.model = viewModel
            // onStart skipped the visibility call if it ran before the view model existed.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                viewModel.becameVisible()
            }
            try {
                viewModel.commentsCount?.observe(viewLifecycleOwner) {
                    // The grid is told of an insert only when the view model reports the new count
                    // as an added row, and scrolls to the bottom only in comment context.
                    if (viewModel.wasNewRowInserted(it)) {
                        binding.commentsGrid.onNewItemInserted(scrollToBottom = viewModel.inCommentContext)
                    }
                }

                viewModel.closeViewEvent.observe(viewLifecycleOwner) {
                    findNavController().popBackStack()
                }

                viewModel.textInputCommentValue.observe(viewLifecycleOwner) {
                    if (it != null) {
                        binding.editText.requestFocus()
                        // Selection is deferred through post to the view's message queue and
                        // placed after the last character; a 12-character value gives selection
                        // 12.
                        binding.editText.post {
                            binding.editText.setSelection(it.length)
                        }

                        KeyboardHelper(viewModel.context.coreLiveData).showSoftwareKeyboard(binding.editText)
                    } else {
                        // A null value removes focus from the field.
                        binding.editText.clearFocus()
                    }
                }

                if (viewModel.inCommentContext) {
                    // Registered only in comment context, so other contexts never focus the field
                    // on open.
                    viewModel.focusOnOpenEvent.observe(viewLifecycleOwner) {
                        binding.editText.requestFocus()
                        KeyboardHelper(viewModel.context.coreLiveData).showSoftwareKeyboard(binding.editText)
                    }
                }

                this@CommentsFragment.wEditText = WeakReference(binding.editText)
                // This same watcher instance is removed in onStop and re-added in onStart.
                binding.editText.addTextChangedListener(viewModel.mentionsModel.textWatcher)

                viewModel.mentionsModel.addMentionEvent.observe(viewLifecycleOwner) { mentionable ->
                    if (mentionable != null) {
                        if (mentionable is ProfileMentionable) {
                            binding.editText.insertMention(mentionable)
                        } else if (mentionable is UrlMentionable) {
                            val existingMentions = viewModel.mentionsModel.getMentions()
                            // fromLiteral escapes the URL, so characters such as '.' or '?' match
                            // literally and every occurrence in the text is found.
                            Regex.fromLiteral(mentionable.url).findAll(binding.editText.text).forEach {
                                // A failure on one occurrence is logged and the loop moves on to
                                // the next.
                                try {
                                    val startIndex = it.range.first
                                    // range.last is inclusive, so one is added for setSpan's
                                    // exclusive end; a match at 10..29 spans 10 to 30.
                                    val endIndex = it.range.last + 1
                                    // Ignore if a mention already exists for this segment of text
                                    if (existingMentions.isNullOrEmpty() || existingMentions.none { mention -> mention.indices.first() == startIndex }) {
                                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge
                                        // out of the mention span.
                                        binding.editText.text.setSpan(MentionSpan(mentionable, viewModel.mentionsModel.mentionSpanConfig), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    }
                                } catch (e: Throwable) {
                                    Log.e("CommentsFragment", "Error creating url mention span", e)
                                }
                            }
                        }
                    }
                }

                viewModel.cells?.observe(viewLifecycleOwner) { cells ->
                    if (!firstLoad) {
                        firstLoad = true
                        // A null selectOnOpen skips the scroll; otherwise the smooth scroll waits
                        // 500 ms after the first cells emission.
                        viewModel.selectOnOpen?.toInt()?.let {
                            binding.commentsGrid.postDelayed({
                                binding.commentsGrid.smoothScrollToPosition(it)
                            }, 500)
                        }
                    }
                }
            }
            catch (e: Throwable) {
                // An exception here is logged, and any observers after the failing step are not
                // registered.
                Log.e("CommentsFragment", "onCreateView", e)
            }
        }

        return binding.root
    }//onCreateView

    override fun onStart() {
        super.onStart()

        if (::viewModel.isInitialized) {
            viewModel.becameVisible()
            // Removing before adding keeps the watcher from being attached twice, as on the first
            // start after setup already attached it.
            this.wEditText?.get()?.let {
                it.removeTextChangedListener(viewModel.mentionsModel.textWatcher)
                it.addTextChangedListener(viewModel.mentionsModel.textWatcher)
            }
        }
    }//onStart

    override fun onStop() {
        super.onStop()

        this.wEditText?.get()?.removeTextChangedListener(viewModel.mentionsModel.textWatcher)
    }//onStop
}//CommentsFragment
