/*
 * Shows a searchable grid of profiles with an alphabetical fast scroller, and on tablets shows the
 * selected profile in a detail pane beside it. onCreateView returns the inflated binding at once;
 * a coroutine then builds the view model from the navigation arguments and the root context and
 * wires every listener and observer. The scrollItemIndicators field mirrors the view model's
 * per-position strings, and both the fast scroller's indicator provider and the grid's scroll
 * listener read it. onStart, onStop and onDestroy reach the view model only once it exists,
 * because it is assigned inside that coroutine.
 */
package com.renmetix.androidcore.content.peoplefinder

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.observe
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.content.ContentNavigation
import com.renmetix.androidcore.databinding.FragmentPeopleFinderBinding
import com.renmetix.androidcore.engine.context.ProfileContext
import com.renmetix.androidcore.getAppComponents
import com.reddit.indicatorfastscroll.FastScrollItemIndicator
import com.reddit.indicatorfastscroll.FastScrollerView
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class PeopleFinderFragment : Fragment() {
    /**
     * Assigned inside the coroutine in onCreateView, so every lifecycle method checks
     * isInitialized before touching it.
     */
    lateinit var viewModel: PeopleFinderViewModel

    /**
     * Held weakly so that onStart and onStop can clear the search bar's focus without keeping the
     * view alive; onDestroy clears it.
     */
    private var wSearchView: WeakReference<SearchView>? = null

    /**
     * Last non-null search string seen. It stays null until the first emission, so that first
     * value is only stored and never scrolls the grid.
     */
    private var searchText: String? = null

    /**
     * Set only on tablets, from the child fragment manager, and used to navigate the detail pane.
     */
    private var detailNavHostFragmentRef: WeakReference<NavHostFragment>? = null

    /**
     * One string per grid position, mirrored from the view model. It is empty until the first
     * emission, so the indicator provider returns null and the scroll listener does nothing.
     */
    private var scrollItemIndicators: List<String> = listOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPeopleFinderBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {
            // The "navDestinationVariables" parcelable argument is required; if it is missing,
            // checkNotNull throws IllegalStateException out of the coroutine, outside the try
            // below.
            val navDestinationVariables = checkNotNull(
                this@PeopleFinderFragment.arguments?.getParcelable<NavDestinationVariables>(
                    "navDestinationVariables",
                ),
            )
            // A null at any link of this chain fails the same way, also before the try.
            val rootContext = checkNotNull(
                this@PeopleFinderFragment.context
                    ?.applicationContext
                    ?.getAppComponents()
                    ?.coreNavigation
                    ?.findRootContext(),
            )

            // If the fragment is no longer added, no view model is created and nothing below is
            // wired.
            if (this@PeopleFinderFragment.isAdded) {
                this@PeopleFinderFragment.viewModel = ViewModelProvider(
                    this@PeopleFinderFragment,
                    PeopleFinderViewModelFactory(navDestinationVariables, rootContext),
                )[PeopleFinderViewModel::class.java]
                binding.model = viewModel
                // onStart skipped the visibility call if it ran before the view model existed.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    viewModel.becameVisible()
                }

                // Any failure while wiring is logged, and the steps after the failing one are
                // skipped.
                try {
                    this@PeopleFinderFragment.viewModel.apply {
                        // The list is copied into the field so the scroller callbacks can read it
                        // synchronously.
                        scrollItemIndicators
                            .observe(this@PeopleFinderFragment.viewLifecycleOwner) { siList ->
                                this@PeopleFinderFragment.scrollItemIndicators = siList
                            }
                    }

                    val searchView = binding.masterView.searchBar
                    this@PeopleFinderFragment.wSearchView = WeakReference(searchView)

                    val fastScrollerView = binding.masterView.fastscroller
                    val gridView = binding.masterView.profilesGrid
                    // Each position maps to its string's first character, uppercased, as a text
                    // indicator; for example "maria" gives "M". An empty string, or a position
                    // past the end of the list, gives null and no indicator.
                    fastScrollerView.setupWithRecyclerView(
                        gridView,
                        { position ->
                            if (position < this@PeopleFinderFragment.scrollItemIndicators.size) {
                                this@PeopleFinderFragment.scrollItemIndicators[position]?.let { s ->
                                    s.firstOrNull()?.uppercaseChar()?.let { c ->
                                        FastScrollItemIndicator.Text(
                                            c.toString(),
                                        )
                                    }
                                }
                            } else {
                                null
                            }
                        },
                    )

                    // With the default scroller off, the library does not scroll the grid itself;
                    // the callback below does the scrolling.
                    fastScrollerView.setUseDefaultScroller(false)

                    fastScrollerView.itemIndicatorSelectedCallbacks.add(
                        object : FastScrollerView.ItemIndicatorSelectedCallback {
                            override fun onItemIndicatorSelected(
                                indicator: FastScrollItemIndicator,
                                indicatorCenterY: Int,
                                itemPosition: Int,
                            ) {
                                val layoutManager =
                                    binding.masterView.profilesGrid.layoutManager as GridLayoutManager
                                val firstVisibleIndex =
                                    layoutManager.findFirstCompletelyVisibleItemPosition()
                                // When the target is at or below the first fully visible item, the
                                // jump overshoots by the visible span so the target lands near the
                                // top rather than at the bottom. Example: first=0, last=11, target
                                // 40 gives 40+11=51. A target above the first visible item gets no
                                // offset.
                                var sectionStartingIndex = itemPosition
                                var offset = 0
                                if (firstVisibleIndex <= itemPosition) {
                                    offset += layoutManager.findLastCompletelyVisibleItemPosition() - firstVisibleIndex
                                }
                                sectionStartingIndex += offset

                                val rcv = binding.masterView.profilesGrid
                                // Stopping an ongoing fling first keeps it from overriding the
                                // jump; the same jump is repeated 200 ms later.
                                rcv.stopScroll()
                                rcv.scrollToPosition(sectionStartingIndex) // will just scroll there
                                rcv.postDelayed(
                                    {
                                        rcv.scrollToPosition(sectionStartingIndex)
                                    },
                                    200,
                                )
                            }
                        },
                    )

                    val thumbView = binding.masterView.fastscrollerThumb
                    thumbView.setupWithFastScroller(binding.masterView.fastscroller)

                    binding.masterView.profilesGrid.addOnScrollListener(
                        object : RecyclerView.OnScrollListener() {
                            override fun onScrolled(
                                recyclerView: RecyclerView,
                                dx: Int,
                                dy: Int,
                            ) {
                                val layoutManager =
                                    recyclerView.layoutManager as GridLayoutManager
                                val firstVisibleIndex =
                                    layoutManager.findFirstVisibleItemPosition()

                                // This also rejects -1, which is returned when no item is visible.
                                if (firstVisibleIndex in this@PeopleFinderFragment.scrollItemIndicators.indices) {
                                    val firstVisibleItem =
                                        this@PeopleFinderFragment.scrollItemIndicators[firstVisibleIndex]
                                    if (firstVisibleItem != null) {
                                        val firstVisibleLetter =
                                            firstVisibleItem.firstOrNull()
                                                ?.uppercaseChar()
                                                ?.toString()
                                        // Acts only when the top letter changes, for example from
                                        // "A" to "B" as "Ben" reaches the top, and then updates
                                        // the view model's header text.
                                        if (firstVisibleLetter != this@PeopleFinderFragment.viewModel.sectionHeaderText.value) {
                                            this@PeopleFinderFragment.viewModel.sectionHeaderText.assign(
                                                firstVisibleLetter,
                                            )
                                            val itemView = layoutManager.findViewByPosition(
                                                firstVisibleIndex,
                                            )
                                            try {
                                                // The top item's inline letter label is hidden,
                                                // since the header now shows that letter. The label
                                                // on the previously hidden item is restored, and its
                                                // position is recorded only when a label was
                                                // actually hidden.
                                                if (itemView != null &&
                                                    itemView
                                                        .findViewById<TextView>(R.id.sectionLetterLabelView)
                                                        .visibility == View.VISIBLE
                                                ) {
                                                    itemView.findViewById<TextView>(R.id.sectionLetterLabelView).visibility =
                                                        View.GONE
                                                    val previousSectionIndex =
                                                        this@PeopleFinderFragment.viewModel.previousSectionHeaderPosition
                                                    if (previousSectionIndex != null) {
                                                        val previousSectionView =
                                                            layoutManager.findViewByPosition(
                                                                previousSectionIndex,
                                                            )
                                                        // If a view lacks the label, the lookup yields null
                                                        // and the visibility access throws; the catch
                                                        // ignores it and leaves the state as it is.
                                                        try {
                                                            if (previousSectionView != null &&
                                                                previousSectionView
                                                                    .findViewById<TextView>(
                                                                        R.id.sectionLetterLabelView,
                                                                    ).visibility == View.GONE
                                                            ) {
                                                                previousSectionView
                                                                    .findViewById<TextView>(
                                                                        R.id.sectionLetterLabelView,
                                                                    ).visibility = View.VISIBLE
                                                            }
                                                        } catch (inner: Throwable) {
                                                            // no content yet?
                                                        }
                                                    }
                                                    this@PeopleFinderFragment.viewModel.previousSectionHeaderPosition =
                                                        firstVisibleIndex
                                                }
                                            } catch (inner: Throwable) {
                                                // no content yet?
                                            }
                                        }
                                    }
                                }
                            }
                        },
                    )

                    // Null values are ignored. A later value that differs from the stored one
                    // sends the grid back to the top.
                    this@PeopleFinderFragment.viewModel.searchText.observe(
                        this@PeopleFinderFragment.viewLifecycleOwner,
                    ) { s ->
                        s?.let {
                            if (this@PeopleFinderFragment.searchText != null &&
                                this@PeopleFinderFragment.searchText != s
                            ) {
                                binding.masterView.profilesGrid.scrollToPosition(0) // if this is a new search string, move the recycler to the top
                            }
                            this@PeopleFinderFragment.searchText = s
                        }
                    }

                    // The cast fails if the child fragment manager has no NavHostFragment with
                    // this id; the outer try catches that, and tablet navigation is then never
                    // wired.
                    if (viewModel.isTablet) {
                        with(this@PeopleFinderFragment.childFragmentManager) {
                            this@PeopleFinderFragment.detailNavHostFragmentRef = WeakReference(
                                this.findFragmentById(
                                    com.renmetix.androidcore.R.id.detail_nav_host_fragment,
                                ) as NavHostFragment,
                            )
                        }
                        // Each non-null selection navigates the detail pane to the profile detail,
                        // with inMasterDetailView set to true; a null selection does nothing.
                        this@PeopleFinderFragment.viewModel.selectedProfileContext.observe(
                            this@PeopleFinderFragment.viewLifecycleOwner,
                        ) { selectedProfileContext: ProfileContext? ->
                            selectedProfileContext?.let { pc ->
                                val destVars = ContentNavigation.prepareDestinationVariablesBundle(
                                    pc,
                                    mapOf("inMasterDetailView" to true),
                                )
                                this@PeopleFinderFragment.detailNavHostFragmentRef
                                    ?.get()
                                    ?.navController
                                    ?.apply {
                                        this.navigate(R.id.to_profileDetail, destVars)
                                    }
                            }
                        }
                    }
                } catch (t: Throwable) {
                    // Only the log entry records the failure; the view is still returned, partly
                    // wired.
                    Log.e(
                        "PeopleFinderFragment",
                        "Error onCreateView",
                        t,
                    )
                }
            }
        }

        return binding.root
    }

    /**
     * If the view model already exists, its visibility is reported here; otherwise the coroutine
     * reports it after creating it. Clearing focus keeps the search bar unfocused on return.
     */
    override fun onStart() {
        super.onStart()

        if (this::viewModel.isInitialized) {
            this.viewModel.becameVisible()
        }

        this.wSearchView?.get()?.clearFocus()
    }

    /**
     * Pairs with becameVisible in onStart, skipped if the view model was never created.
     */
    override fun onStop() {
        super.onStop()

        if (this::viewModel.isInitialized) {
            this.viewModel.dismissed()
        }

        this.wSearchView?.get()?.clearFocus()
    }

    /**
     * Releases the weak references and notifies the view model, again only if it was created.
     */
    override fun onDestroy() {
        super.onDestroy()

        this.wSearchView?.clear()
        this.detailNavHostFragmentRef?.clear()
        if (this::viewModel.isInitialized) {
            this.viewModel.onFragmentDestroy()
        }
    }
}
