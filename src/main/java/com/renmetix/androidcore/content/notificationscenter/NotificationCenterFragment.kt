/*
 * Renders a data-bound notifications layout whose view model is built later, inside a coroutine on
 * the fragment's lifecycle scope, from a parcelable argument and a navigation controller taken
 * from the app components. Because the view is returned before that coroutine assigns the view
 * model, onStart and onStop check whether it exists yet. The coroutine reports visibility itself
 * if the fragment had already started.
 */
package com.renmetix.androidcore.content.notificationscenter

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.databinding.FragmentNotificationCenterBinding
import kotlinx.coroutines.launch

/**
 * Responsible for rendering a list of notifications.
 */
class NotificationCenterFragment : Fragment() {

    /**
     * Assigned only inside the coroutine launched in onCreateView, so it can still be
     * uninitialized when onStart or onStop run.
     */
    private lateinit var viewModel: NotificationCenterViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentNotificationCenterBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {
            // checkNotNull throws if the argument or controller is missing, ending the coroutine
            // before the view model is set.
            val navDestinationVariables = checkNotNull(
                arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
            )
            val navController = checkNotNull(
                context?.applicationContext?.appComponents?.coreNavigation?.findRootContext()
            )

            // Skips all view model setup if the fragment is no longer added when this code runs.
            if (isAdded) {
                viewModel = ViewModelProvider(
                    this@NotificationCenterFragment,
                    NotificationCenterViewModelFactory(navDestinationVariables, navController)
                ).get(NotificationCenterViewModel::class.java)

                binding.model = viewModel
                // onStart skipped the visibility call if it ran before the view model existed.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                    viewModel.becameVisible()

                try {
                    // A failure here is logged and does not end the coroutine.
                    viewModel.table.notifications.observe(viewLifecycleOwner, {
                        // The observation just needs to be active.
                    })
                } catch (t: Throwable) {
                    Log.e("NotificationsFragment", "Error onCreateView", t)
                }
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (this::viewModel.isInitialized) {
            viewModel.becameVisible()
        }
    }

    override fun onStop() {
        super.onStop()
        if (this::viewModel.isInitialized) {
            // Called only after becameVisible could have run, since both need the view model.
            viewModel.dismissed()
        }
    }
}
