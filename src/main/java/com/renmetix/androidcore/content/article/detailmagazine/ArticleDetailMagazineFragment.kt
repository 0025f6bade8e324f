/*
 * Hosts a ViewPager2 of magazine-style article detail pages. onCreateView inflates the binding and
 * launches a coroutine that reads the navigation arguments, finds the root context and builds the
 * view model through its factory. It then starts the data source, attaches a fresh adapter and
 * feeds each pages emission into the adapter's list. onStart reports visibility to the view model.
 * onStop saves the context under the current page as lastActiveContext, through weak references
 * that onDestroy clears.
 */
package com.renmetix.androidcore.content.article.detailmagazine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.databinding.FragmentArticleDetailMagazineBinding
import com.renmetix.androidcore.getAppComponents

import java.lang.ref.WeakReference

import kotlinx.coroutines.launch

class ArticleDetailMagazineFragment : Fragment() {
    /**
     * Stays null until the coroutine in onCreateView has run with the fragment added, so every
     * later use goes through a safe call.
     */
    private var viewModel: ArticleDetailMagazineViewModel? = null
    private var viewPagerRef: WeakReference<ViewPager2>? = null
    private var viewPagerAdapter: WeakReference<ArticleDetailMagazineAdapter>? = null

    /**
     * Left uninitialised if the fragment is not added when the coroutine runs. onStop reads the
     * adapter through viewPagerAdapter instead.
     */
    lateinit var pageAdapter: ArticleDetailMagazineAdapter

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding = FragmentArticleDetailMagazineBinding.inflate(
            inflater,
            container,
            false).apply {
                lifecycleOwner = viewLifecycleOwner
        }

        lifecycleScope.launch {
            // Missing navigation arguments or a missing root context throw inside the coroutine,
            // before any view model is built.
            val navDestinationVariables = arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
                ?: throw IllegalStateException("Required value was null.")
            val rootContext = context?.applicationContext?.getAppComponents()?.coreNavigation?.findRootContext()
                ?: throw IllegalStateException("Required value was null.")

            // When the fragment is no longer attached, nothing is wired and viewModel stays null.
            if (isAdded) {
                val factory = ArticleDetailMagazineViewModelFactory(navDestinationVariables, rootContext)
                viewModel = ViewModelProvider(this@ArticleDetailMagazineFragment, factory).get(
                    ArticleDetailMagazineViewModel::class.java
                ).also {
                    binding.model = it
                    // The data source starts right after the binding receives the model.
                    it.initDataSource()
                }

                viewPagerRef = WeakReference(binding.viewPager)
                // No initial-load callback is passed, so onInitialLoad does nothing here.
                pageAdapter = ArticleDetailMagazineAdapter.create(this@ArticleDetailMagazineFragment)
                binding.viewPager.also {
                    it.adapter = pageAdapter
                }
                viewPagerAdapter = WeakReference(pageAdapter)

                // Observing with viewLifecycleOwner ties the observer to the view. Each emission
                // replaces the adapter's whole list.
                viewModel?.pages?.observe(viewLifecycleOwner) {
                    pageAdapter.list = it
                }
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Does nothing if the view model has not been created yet.
        viewModel?.becameVisible()
    }

    override fun onStop() {
        super.onStop()
        // Returns early when the pager was never set or has been collected.
        val pos = viewPagerRef?.get()?.currentItem ?: return
        viewPagerAdapter?.get()?.let { adapter ->
            adapter.list?.let {
                // Guards against a stale position, for example currentItem 3 with a three-item
                // list is skipped and lastActiveContext keeps its old value.
                if (pos < it.size) {
                    viewModel?.lastActiveContext = it[pos]
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the weak references means a later onStop finds no pager and returns early.
        viewPagerRef?.clear()
        viewPagerAdapter?.clear()
    }
}
