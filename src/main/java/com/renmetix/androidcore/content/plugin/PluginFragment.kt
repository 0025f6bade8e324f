/*
 * Hosts a plugin web view whose view model is built from the navigation arguments and the app's
 * root context once the layout is inflated. The web view's state is saved into the view model's
 * bundle in onStop and restored when the view is created again, with a saved instance state taking
 * priority over that bundle. When the style shows a back button, onStart installs a back handler
 * that walks the web view's history, and onStop removes it. The web view is held only through a
 * weak reference, which is cleared in onDestroy.
 */
package com.renmetix.androidcore.content.plugin

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.android.requireCoreActivity
import com.renmetix.androidcore.databinding.FragmentPluginBinding
import com.renmetix.androidcore.engine.navbar.WebViewTabStyle
import com.renmetix.androidcore.engine.plugin.PluginWebView
import com.renmetix.androidcore.getAppComponents
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * A fragment that renders plugin content.
 *
 * @constructor Creates a [PluginFragment].
 */
class PluginFragment: Fragment() {
    /** The view model. */
    private var viewModel: PluginViewModel? = null

    /** The web view. */
    private var webView: WeakReference<PluginWebView>? = null

    /** Handles navigation within the web view, or back to the previous screen. */
    fun handleBackNavigation(view: View) {
        // goBack returns Unit, so the elvis branch runs only when there is no web view or it has
        // no history left to go back to.
        webView
            ?.get()
            ?.takeIf(PluginWebView::canGoBack)
            ?.goBack()
            ?: with(requireCoreActivity()) {
                // The handler is removed before the activity's back press is triggered, so this
                // press and later ones are no longer routed through the fragment.
                setBackPressHandler(null)
                onBackPressed()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentPluginBinding.inflate(inflater, container, false).let { binding ->
        binding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {
            // Throws IllegalStateException when the fragment was opened without
            // "navDestinationVariables" in its arguments, or when no root context can be found.
            val navDestinationVariables = checkNotNull(
                arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
            )

            val rootContext = checkNotNull(
                context
                    ?.applicationContext
                    ?.getAppComponents()
                    ?.coreNavigation
                    ?.findRootContext()
            )

            // Setup is skipped if the fragment is no longer attached when the coroutine runs.
            if (isAdded) {
                viewModel = ViewModelProvider(
                    this@PluginFragment,
                    PluginViewModelFactory(navDestinationVariables, rootContext)
                )[PluginViewModel::class.java]
                binding.model = viewModel
                try {
                    webView = WeakReference(binding.webView)
                    // A saved instance state is restored first; otherwise the bundle that onStop
                    // wrote into the view model is used.
                    if (savedInstanceState != null) {
                        webView?.get()?.restoreState(savedInstanceState)
                    } else {
                        viewModel?.webViewBundle?.let { webView?.get()?.restoreState(it) }
                    }
                } catch (e: Throwable) {
                    Log.e("Plugin", "onCreateView", e)
                }
            }
        }

        binding.root
    }

    override fun onStart() {
        super.onStart()
        viewModel?.becameVisible()
        viewModel
            ?.style
            ?.takeIf(WebViewTabStyle::showBackButton)
            ?.let {
                requireCoreActivity().setBackPressHandler {
                    view?.let(::handleBackNavigation)
                }
            }
    }

    override fun onStop() {
        super.onStop()
        // The takeIf is used only for its side effect: whenever both the web view and the view
        // model exist, the web view's state is saved into a fresh bundle on the view model, and
        // the Boolean result is discarded.
        webView
            ?.get()
            ?.takeIf { webView ->
                viewModel?.let { viewModel ->
                    viewModel.webViewBundle = Bundle()
                    webView.saveState(checkNotNull(viewModel.webViewBundle))
                    true
                } ?: false
            }
        viewModel?.dismissed()
        viewModel
            ?.style
            ?.takeIf(WebViewTabStyle::showBackButton)
            ?.let { requireCoreActivity().setBackPressHandler(null) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView?.get()?.saveState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.clear()
    }
}
