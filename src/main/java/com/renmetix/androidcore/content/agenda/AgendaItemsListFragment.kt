/*
 * Shows an agenda list bound to an AgendaItemsListViewModel, which is built inside a coroutine on
 * the fragment's lifecycle scope once the navigation arguments and a root context are found.
 * Because that setup can finish after onStart, the visibility and removal calls in the lifecycle
 * callbacks check that the view model exists first. On tablets, selections published by the view
 * model drive navigation in an embedded detail nav host, which is held through a weak reference
 * that is cleared on destroy.
 */
package com.renmetix.androidcore.content.agenda

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment

import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.content.ContentNavigation
import com.renmetix.androidcore.databinding.FragmentAgendaItemsListBinding

import java.lang.ref.WeakReference

import kotlinx.coroutines.launch

/** This fragment displays the output of an [AgendaItemsListViewModel]. */
class AgendaItemsListFragment : Fragment() {

    /** The viewModel for this fragment. */
    private lateinit var viewModel: AgendaItemsListViewModel

    /** Reference to the detail content's nav-host-fragment. */
    internal var detailNavHostFragmentRef: WeakReference<NavHostFragment>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAgendaItemsListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {
            // checkNotNull throws IllegalStateException if the argument or the root context is
            // missing, so the coroutine fails instead of going on with null.
            val destinationVariables = checkNotNull(
                arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
            )
            val rootContext = checkNotNull(
                context?.applicationContext?.appComponents?.coreNavigation?.findRootContext()
            )
            // Setup is skipped if the fragment was detached while the coroutine ran.
            if (isAdded) {
                // The factory passes destinationVariables and rootContext into the view model, and
                // a provider scoped to this fragment returns the existing instance after
                // recreation.
                viewModel = ViewModelProvider(
                    this@AgendaItemsListFragment,
                    AgendaItemsListViewModelFactory(destinationVariables, rootContext)
                ).get(AgendaItemsListViewModel::class.java)
                binding.model = viewModel
                // onStart skipped the visibility call if it ran before the view model existed.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                    viewModel.becameVisible()

                if (viewModel.isTablet) {
                    // The cast throws if the child fragment manager holds no NavHostFragment with
                    // this id.
                    detailNavHostFragmentRef =
                        WeakReference(
                            childFragmentManager.findFragmentById(R.id.detail_nav_host_fragment)
                                as NavHostFragment
                        )
                    // Null selections are ignored, and each non-null article context is navigated
                    // to with an extra inMasterDetailView flag set to true.
                    viewModel.selectedArticleContext.observe(viewLifecycleOwner) { articleContext ->
                        articleContext?.also {
                            val detailDestinationVariablesBundle =
                                ContentNavigation.prepareDestinationVariablesBundle(
                                    it,
                                    mapOf<String, Any?>("inMasterDetailView" to true)
                                )

                            // If the weakly held nav host is gone, the navigation is skipped
                            // without error.
                            detailNavHostFragmentRef
                                ?.get()
                                ?.navController
                                ?.navigate(
                                    R.id.to_articleDetail,
                                    detailDestinationVariablesBundle
                                )
                        }
                    }
                }
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // This covers starts after setup, while a start that happens before setup is handled
        // inside the coroutine.
        if (::viewModel.isInitialized) viewModel.becameVisible()
    }

    override fun onStop() {
        super.onStop()

        // If this fragment is being removed, notify its associated view model.

        if (isRemoving) {
            // This runs only when the fragment is actually being removed, not when it is stopped
            // for backgrounding or a configuration change.
            if (::viewModel.isInitialized) viewModel.dismissed()
        }
    }

    override fun onDestroy() {
        // After clear, any later selection finds a null reference and does not navigate.
        detailNavHostFragmentRef?.clear()
        super.onDestroy()
    }

}
