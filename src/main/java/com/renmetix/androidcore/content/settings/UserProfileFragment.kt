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
import com.renmetix.androidcore.databinding.FragmentUserProfileBinding
import com.renmetix.androidcore.getAppComponents
import kotlinx.coroutines.launch

class UserProfileFragment : Fragment() {
    private lateinit var viewModel: UserProfileViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding = FragmentUserProfileBinding.inflate(inflater, container, false).apply {
            // Binding follows the view lifecycle, so its LiveData observers stop when the view is
            // destroyed, not when the fragment is.
            lifecycleOwner = viewLifecycleOwner
        }
        lifecycleScope.launch {
            // Warning!  This continuation may run after the fragment has been detached from an
            // activity.
            val title = arguments?.getString("title")
            val initiateFullRefreshIfNeeded = arguments?.getBoolean("initiateFullRefreshIfNeeded", false)
            // A missing "navDestinationVariables" argument throws IllegalStateException inside the
            // coroutine.
            val navDestinationVariables = checkNotNull(
                    arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
            val rootContext = checkNotNull(
                    context?.applicationContext?.getAppComponents()?.coreNavigation?.findRootContext())
            // And thus we have the check.
            if (isAdded) {
                val viewModelFactory = UserProfileViewModelFactory(
                        title, initiateFullRefreshIfNeeded ?: false, navDestinationVariables, rootContext)
                viewModel = ViewModelProvider(this@UserProfileFragment, viewModelFactory).get(
                        UserProfileViewModel::class.java)
                binding.model = viewModel
                // onStart skipped the visibility call if it ran before the view model existed.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                    viewModel.becameVisible()
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // viewModel is assigned inside the coroutine, so onStart may run first; the coroutine then
        // makes the becameVisible call.
        if (::viewModel.isInitialized) {
            viewModel.becameVisible()
        }
    }

    override fun onStop() {
        super.onStop()
        // Only final removal counts as dismissal, not a stop from backgrounding or another screen
        // on top.
        if (isRemoving) {
            if (::viewModel.isInitialized) {
                viewModel.dismissed()
            }
        }
    }
}
