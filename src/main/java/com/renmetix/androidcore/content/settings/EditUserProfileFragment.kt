/*
 * Hosts the edit-profile screen. It inflates its data binding synchronously and creates the view
 * model later, inside a lifecycle coroutine, because the root context lookup suspends. Title,
 * refresh flag and navigation variables come from the fragment arguments. Since the view model may
 * not exist yet when `onStart` runs, both `onStart` and the coroutine can call `becameVisible`,
 * each guarded so that only one of them fires. Removal of the fragment, but not a plain stop, is
 * reported to the view model as `dismissed`.
 */
package com.renmetix.androidcore.content.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.databinding.FragmentEditUserProfileBinding
import com.renmetix.androidcore.getAppComponents

import kotlinx.coroutines.launch

class EditUserProfileFragment : Fragment() {
    private lateinit var viewModel: EditUserProfileViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // `attachToParent` is false here because the fragment framework adds the returned root
        // view itself.
        val binding = FragmentEditUserProfileBinding.inflate(inflater, container, false)

        // Binding to the view lifecycle, rather than the fragment's, stops LiveData updates from
        // reaching a destroyed view.
        binding.lifecycleOwner = viewLifecycleOwner

        // the root context lookup suspends, so run it in a coroutine
        lifecycleScope.launch {
            val title = arguments?.getString("title")
            // The `?.` makes the result nullable even though `getBoolean` has a default, so the
            // factory call below falls back to false again.
            val initiateFullRefreshIfNeeded = arguments?.getBoolean("initiateFullRefreshIfNeeded",
                false)
            // Throws `IllegalStateException` if the argument is absent. The same applies to the
            // root context below when the app components or root context are missing.
            val navDestinationVariables = checkNotNull(
                arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
            val rootContext = checkNotNull(context?.applicationContext
                ?.let { it.getAppComponents()?.coreNavigation?.findRootContext() })

            val viewModelFactory = EditUserProfileViewModelFactory(
                title, initiateFullRefreshIfNeeded ?: false, navDestinationVariables, rootContext)

            // The lookup may resume after the fragment has been detached. In that case no view
            // model is created and `viewModel` stays uninitialized.
            if (isAdded) {
                viewModel = ViewModelProvider(this@EditUserProfileFragment, viewModelFactory)
                    .get(EditUserProfileViewModel::class.java).also {
                    binding.model = it
                }
                // onStart skipped the visibility call if it ran before the view model existed.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                    viewModel.becameVisible()
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The view model may still be pending when the first onStart runs; the coroutine then
        // makes that becameVisible call.
        if (::viewModel.isInitialized) {
            viewModel.becameVisible()
        }
    }

    override fun onStop() {
        super.onStop()
        // `isRemoving` is false for an ordinary stop, such as the app going to the background. So
        // `dismissed` fires only when the fragment is actually being removed, and only if its view
        // model was ever created.
        if (isRemoving && ::viewModel.isInitialized) {
            viewModel.dismissed()
        }
    }
}
