/*
 * Shows a swipeable pager of image pages backed by MediaViewerViewModel. The layout is inflated
 * and returned at once, while a coroutine on the fragment's lifecycle scope reads the navigation
 * arguments, finds a root context through the app components and then builds the view model. Only
 * after that does it attach the adapter, the page-change callback and the start page, so the pager
 * stays empty until the coroutine finishes. Both onStart and the coroutine may call becameVisible,
 * each guarded by whether the model exists or the fragment has started.
 */
package com.renmetix.androidcore.content.mediaviewer

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.renmetix.androidcore.BR
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.android.bindingRecyclerAdapter
import com.renmetix.androidcore.databinding.FragmentMediaviewerBinding
import com.renmetix.androidcore.getAppComponents
import kotlinx.coroutines.launch

internal class MediaViewerFragment: Fragment() {

    private lateinit var viewModel: MediaViewerViewModel

    /**
     * Built lazily on first use; its binder reads viewModel through setPageItem, so pages must not
     * bind before the view model is assigned.
     */
    private val pageAdapter by lazy {
        bindingRecyclerAdapter<ImageMediaPage, ViewDataBinding> {
            binder { binding, item, _ -> setPageItem(binding, item) }
            // Each item picks its own layout, and the item is asserted non-null.
            layouts { it!!.layoutResource }
            areItemsTheSame { old, new -> old.areItemsTheSame(new) }
            areContentsTheSame { old, new -> old.areContentsTheSame(new) }
        }
    }

    private var viewPager: ViewPager2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding = FragmentMediaviewerBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {

            // Missing arguments throw IllegalStateException inside the coroutine.
            val args = checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))

            val coreNavigation = context?.applicationContext?.getAppComponents()?.coreNavigation

            val rootContext = checkNotNull(coreNavigation?.findRootContext())

            // Skips setup if the fragment is no longer attached when the coroutine reaches this
            // point.
            if (isAdded) {
                val modelFactory = MediaViewerViewModelFactory(args, rootContext)
                // The provider returns an existing model for this fragment if one exists, so the
                // factory only runs on first creation.
                viewModel = ViewModelProvider(this@MediaViewerFragment, modelFactory)[MediaViewerViewModel::class.java]
                binding.model = viewModel
                // onStart skipped the visibility call if it ran before the view model existed.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                    viewModel.becameVisible()
                // Errors while wiring the pager are logged, not rethrown.
                try {
                    pageAdapter.items = viewModel.pageItems
                    viewPager = binding.viewPager
                    viewPager?.let {
                        it.adapter = pageAdapter
                        it.registerOnPageChangeCallback(viewModel.onPageChangedCallback)
                        it.setCurrentItem(viewModel.startIndex, false)
                    }
                } catch (error: Throwable) {
                    Log.e("MediaViewer", "onCreateView", error)
                }
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (::viewModel.isInitialized) {
            viewModel.becameVisible()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The argument is evaluated only when viewPager is non-null, which is set only after
        // viewModel is assigned.
        viewPager?.unregisterOnPageChangeCallback(viewModel.onPageChangedCallback)
        viewPager = null
    }

    // Binding variable ids: 1 = page item, 6 = page style, 2 = view model
    private fun setPageItem(page: ViewDataBinding, item: ImageMediaPage) {
        page.setVariable(BR.item, item)
        page.setVariable(BR.style, viewModel.mediaPageStyle)
        page.setVariable(BR.model, viewModel)
    }
}
