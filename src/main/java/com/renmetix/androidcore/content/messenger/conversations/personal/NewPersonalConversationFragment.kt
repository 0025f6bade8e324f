/*
 * Builds the screen for starting a personal conversation and creates its view model in a
 * lifecycle-scope coroutine. Once the view model exists, the fragment watches its search text and
 * scrolls the profile grid back to the top when the query changes. Visibility is paired with the
 * start and stop callbacks through becameVisible and dismissed, and onDestroy calls
 * onFragmentDestroy. Every hook first checks whether the view model has been assigned.
 */
package com.renmetix.androidcore.content.messenger.conversations.personal

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renmetix.androidcore.getAppComponents
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.databinding.FragmentNewPersonalConversationBinding
import kotlinx.coroutines.launch

class NewPersonalConversationFragment : Fragment() {
  private lateinit var viewModel:NewPersonalConversationViewModel

  /**
   * Holds the last non-null query seen. It starts as null, so the first value to arrive never
   * triggers a scroll.
   */
  private var searchText:String? = null

  override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?):View {
    val binding = FragmentNewPersonalConversationBinding.inflate(inflater, container, false)
    binding.lifecycleOwner = viewLifecycleOwner

    lifecycleScope.launch {
      val navDestinationVariables = arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables") ?: throw IllegalStateException("Required value was null.")
      val components = context?.applicationContext?.let { getAppComponents(it) } ?: throw IllegalStateException("Required value was null.")
      val rootContext = components.coreNavigation?.findRootContext() ?: throw IllegalStateException("Required value was null.")

      if (!isAdded) return@launch
      // This factory gets no saved-state owner, unlike the group edit factory.
      viewModel = ViewModelProvider(this@NewPersonalConversationFragment, NewPersonalConversationViewModelFactory(navDestinationVariables, rootContext))[NewPersonalConversationViewModel::class.java]
      binding.model = viewModel
      // onStart skipped the visibility call if it ran before the view model existed.
      if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
        viewModel.becameVisible()

      try {
        viewModel.searchText.observe(viewLifecycleOwner) { text ->
          if (text != null) {
            // Typing "ab" and then "abc" scrolls to position 0. A repeated "abc", or the very
            // first value, leaves the scroll position unchanged.
            if ((null != searchText) && (searchText != text)) binding.profilesGrid.scrollToPosition(0)
            searchText = text
          }
        }
      } catch (ex:Throwable) {
        // Errors while registering the observer are logged rather than rethrown, so the binding
        // and view model stay in place.
        Log.e("PeopleFinderFragment", "Error onCreateView", ex)
      }
    }

    return binding.root
  }

  override fun onStart() {
    super.onStart()

    if (this::viewModel.isInitialized) viewModel.becameVisible()
  }

  override fun onStop() {
    super.onStop()

    // This runs on every stop, so it pairs with becameVisible on each later start.
    if (this::viewModel.isInitialized) viewModel.dismissed()
  }

  override fun onDestroy() {
    super.onDestroy()

    if (this::viewModel.isInitialized) viewModel.onFragmentDestroy()
  }
}
