/*
 * Shows an article in a web view and hosts the page's full-screen content in an overlay container.
 * The view model is built inside a coroutine from navigation arguments and a root context, so each
 * lifecycle callback checks that it is initialized before using it. The Chrome client moves
 * full-screen content into the overlay, hides the tab bar and routes back presses to
 * handleBackNavigation, which closes the overlay before leaving the screen. The scroll position is
 * saved to the view model on pause and restored on start.
 */
package com.renmetix.androidcore.content.article.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.renmetix.androidcore.getAppComponents
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.android.requireCoreActivity
import com.renmetix.androidcore.databinding.FragmentArticleDetailBinding

import java.lang.ref.WeakReference

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ArticleDetailFragment : Fragment() {

    internal lateinit var viewModel: ArticleDetailViewModel

    private var nestedScrollView: WeakReference<NestedScrollView?>? = null

    lateinit var fullScreenLayout: FrameLayout

    var customView: View? = null
    var customViewCallback: WebChromeClient.CustomViewCallback? = null

    private var navDestinationBundle: Bundle? = null

    private val articleWebChromeClient: WebChromeClient by lazy {
        object : WebChromeClient() {
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                // Only one overlay can exist at a time, so a second request is declined at once by
                // reporting it as hidden through its own callback.
                if (customView != null) {
                    callback?.onCustomViewHidden()
                    return
                }

                customView = view
                fullScreenLayout.visibility = View.VISIBLE
                fullScreenLayout.addView(view)
                customViewCallback = callback

                viewModel.context.appModel.hideTabBar()
                // While in full screen, a back press goes to handleBackNavigation, which closes
                // the overlay instead of leaving the screen.
                requireCoreActivity().setBackPressHandler {
                    view?.let { handleBackNavigation(it) }
                }
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
                // Returns early when nothing is shown, so repeated calls from onStop or back
                // handling do nothing.
                if (customView == null)
                    return

                fullScreenLayout.visibility = View.GONE
                customView!!.visibility = View.GONE
                fullScreenLayout.removeView(customView)
                customViewCallback?.onCustomViewHidden()

                customView = null

                viewModel.context.appModel.showTabBar()
            }
        }
    }

    private val inCustomView: Boolean get() = customView != null
    private fun hideCustomView() {
        articleWebChromeClient.onHideCustomView()
    }

    internal fun handleBackNavigation(view: View) {
        if (inCustomView)
            hideCustomView()
        else {
            val activity = requireCoreActivity()
            // The custom handler is cleared first, so this back press gets the activity's own
            // handling.
            activity.setBackPressHandler(null)
            activity.onBackPressed()
        }
    }

    /**
     * A bundle set here takes precedence over the fragment arguments when onCreateView's coroutine
     * reads navDestinationVariables.
     */
    fun setNavArgumentsBundle(bundle: Bundle) {
        navDestinationBundle = bundle
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentArticleDetailBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {
            // If neither source holds the parcelable, error throws IllegalStateException.
            val navParams = (navDestinationBundle ?: arguments)
                ?.getParcelable<NavDestinationVariables>("navDestinationVariables")
                ?: error("Required value was null.")

            val rootContext =
                context
                    ?.applicationContext
                    ?.let(::getAppComponents)
                    ?.coreNavigation
                    ?.findRootContext()
                        ?: error("Required value was null.")

            // If the fragment is no longer added by the time this runs, viewModel stays
            // uninitialized, and onStart and onPause then return early.
            if (isAdded) {
                viewModel = ViewModelProvider(
                    this@ArticleDetailFragment,
                    ArticleDetailViewModelFactory(navParams, rootContext)
                )[ArticleDetailViewModel::class.java]

                binding.model = viewModel
                nestedScrollView = WeakReference(binding.nestedScrollView)

                viewModel.context.articleDeleted.observe(viewLifecycleOwner) {
                    findNavController().popBackStack()
                }
            }
        }

        // These two assignments run synchronously, before the coroutine, so fullScreenLayout is
        // set before any custom view can be shown.
        binding.articleWebView.webChromeClient = articleWebChromeClient
        fullScreenLayout = binding.fullScreenLayoutContainer

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (!::viewModel.isInitialized)
            return

        viewModel.becameVisible()
        // Restore the saved scroll position after a short delay
        lifecycleScope.launch {
            // Waits 250 ms. If the weakly held scroll view is gone by then, no restore happens.
            delay(250)
            nestedScrollView?.get()?.let {
                it.scrollY = viewModel.nestedScrollPos
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (!::viewModel.isInitialized)
            return

        // The position is stored in the view model, so onStart can restore it after the view is
        // recreated.
        nestedScrollView
            ?.get()
            ?.let { viewModel.nestedScrollPos = it.scrollY }

        viewModel.onFragmentPause()
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen drops the back handler and closes any full-screen overlay.
        requireCoreActivity().setBackPressHandler(null)
        if (inCustomView)
            hideCustomView()
    }

    override fun onDestroy() {
        super.onDestroy()
        nestedScrollView?.clear()
    }
}
