/*
 * Builds the data-bound screen for editing a group conversation's properties and attaches its view
 * model from a coroutine on the fragment's lifecycle scope. The view model is stored in a lateinit
 * field, so onStart, onSaveInstanceState and onDestroy check that it has been assigned and
 * otherwise do nothing. When it exists, these callbacks forward to becameVisible, saveState and
 * dismissed.
 */
package com.renmetix.androidcore.content.messenger.conversations.group.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renmetix.androidcore.getAppComponents
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.databinding.FragmentEditGroupConversationPropertiesBinding
import kotlinx.coroutines.launch

class EditGroupConversationPropertiesFragment : Fragment() {
  private lateinit var viewModel:EditGroupConversationPropertiesViewModel

  override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?):View {
    val binding =  FragmentEditGroupConversationPropertiesBinding.inflate(inflater, container, false)
    binding.lifecycleOwner = viewLifecycleOwner

    lifecycleScope.launch {
      // If the navigation arguments, the app components or the root context are missing, this
      // throws IllegalStateException inside the coroutine, and no view model is created.
      val navDestinationVariables = arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables") ?: throw IllegalStateException("Required value was null.")
      val components = context?.applicationContext?.let { getAppComponents(it) } ?: throw IllegalStateException("Required value was null.")
      val rootContext = components.coreNavigation?.findRootContext()
              ?: throw IllegalStateException("Required value was null.")

      // If the fragment was detached before this point, the view model is never assigned, and
      // every lifecycle hook below skips its call.
      if (!isAdded) return@launch
      // Scoping the provider to this fragment returns the same instance while the fragment's view
      // model store lives. The fragment is also the saved-state owner, with no default state.
      viewModel = ViewModelProvider(this@EditGroupConversationPropertiesFragment, EditGroupConversationPropertiesViewModelFactory(this@EditGroupConversationPropertiesFragment, null, navDestinationVariables, rootContext))[EditGroupConversationPropertiesViewModel::class.java]
      binding.model = viewModel
    }

    return binding.root
  }

  override fun onStart() {
    super.onStart()

    if (this::viewModel.isInitialized) viewModel.becameVisible()
  }

  override fun onSaveInstanceState(outState:Bundle) {
    super.onSaveInstanceState(outState)

    if (this::viewModel.isInitialized) viewModel.saveState()
  }

  override fun onDestroy() {
    super.onDestroy()

    if (this::viewModel.isInitialized) viewModel.dismissed()
  }
}
