/*
 * Builds the master-detail screen: it inflates the data-bound layout, then in a coroutine resolves
 * the navigation arguments and root context, creates the view model and wires its LiveData to the
 * grid and, on tablets, to the nested detail navigation host. The view model is assigned only
 * inside that coroutine, so lifecycle callbacks check that it is initialized before forwarding
 * visibility and dismissal to it.
 */
package com.renmetix.androidcore.content.masterdetail

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.ContentNavigation
import com.renmetix.androidcore.databinding.FragmentMasterDetailBinding
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.getAppComponents
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import androidx.fragment.app.Fragment

/**
 * Shows the article grid and, on tablets, opens the selected article in the detail pane.
 */
class MasterDetailFragment : Fragment() {
    private var firstLoad = true
    /**
     * Weak handle to the child navigation host that shows the detail pane; it is set only on
     * tablets and cleared in onDestroy.
     */
    var detailNavHostFragmentRef: WeakReference<NavHostFragment>? = null

    /**
     * Assigned inside the coroutine in onCreateView, so it may still be unset when lifecycle
     * callbacks run.
     */
    lateinit var viewModel: MasterDetailViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentMasterDetailBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@MasterDetailFragment.viewLifecycleOwner

        }

        lifecycleScope.launch {
            // Throws IllegalStateException if the fragment was opened without the destination
            // variables argument.
            val navDestinationVariables: NavDestinationVariables = checkNotNull(
                arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
            )
            val rootContext: RootContext = checkNotNull(
                context?.applicationContext?.getAppComponents()
                    ?.coreNavigation
                    ?.findRootContext()
            )

            // The coroutine can resume after the fragment is detached, and ViewModelProvider needs
            // an attached fragment for its view model store.
            if (isAdded) {
                val viewModelFactory = MasterDetailViewModelFactory(
                    navDestinationVariables,
                    rootContext
                )
                viewModel = ViewModelProvider(
                    this@MasterDetailFragment, viewModelFactory
                )[MasterDetailViewModel::class.java]

                binding.model = viewModel

                try {
                    viewModel.latestArticleId.observe(this@MasterDetailFragment.viewLifecycleOwner) {
                        it?.let {
                            val articleGrid = binding.masterView.articleGrid
                            // The view model decides whether this id is a newly inserted row, so
                            // repeated or unchanged ids do not notify the grid.
                            if (viewModel.wasNewRowInserted(it)) {
                                articleGrid.onNewItemInserted()
                            }
                        }
                    }

                    // An observer, even one that does nothing, keeps this LiveData active for the
                    // view's lifecycle.
                    viewModel.scheduleLiveData.observe(this@MasterDetailFragment.viewLifecycleOwner) {
                    }

                    if (viewModel.isTablet) {
                        // If the layout has no detail host, the cast throws and the catch below
                        // logs it, so no selection observer is registered.
                        detailNavHostFragmentRef =
                            (childFragmentManager.findFragmentById(R.id.detail_nav_host_fragment) as NavHostFragment)
                                .let { WeakReference(it) }

                        viewModel.firstContext.observe(
                            this@MasterDetailFragment.viewLifecycleOwner
                        ) {
                            // nothing to do here
                        }
                        viewModel.selectedArticleContext.observe(
                            this@MasterDetailFragment.viewLifecycleOwner
                        ) {
                            it?.let {
                                val itemDetailArgs =
                                    ContentNavigation.prepareDestinationVariablesBundle(
                                        it,
                                        mapOf("inMasterDetailView" to true)
                                    )

                                // Navigation is skipped silently when the reference was cleared or
                                // the host has no controller yet.
                                detailNavHostFragmentRef?.get()?.navController?.navigate(
                                    R.id.to_articleDetail, itemDetailArgs
                                )
                            }
                        }

                    }
                } catch (e: Throwable) {
                    Log.e("MagazineFragment", "Error", e)
                }
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Visibility is forwarded only once the coroutine has created the view model; otherwise
        // the lateinit access would throw.
        if (::viewModel.isInitialized) viewModel.becameVisible()
    }

    override fun onStop() {
        super.onStop()
        // isRemoving separates real removal from a stop caused by backgrounding or a configuration
        // change, so dismissal is reported only once the fragment is leaving.
        if (isRemoving && ::viewModel.isInitialized) viewModel.dismissed()
    }

    override fun onDestroy() {
        super.onDestroy()

        detailNavHostFragmentRef?.clear()
    }
}
