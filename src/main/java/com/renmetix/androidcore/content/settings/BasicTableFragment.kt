/*
 * Shows a settings table screen. It inflates a data-binding layout, then in a coroutine reads
 * navigation variables and a BasicTableParcelable from the fragment arguments, resolves a root
 * context from the app's core navigation, and builds a BasicTableViewModel through a factory. The
 * model is bound to the layout, and the table's scroll events move the table view. onStart and
 * onStop pass visibility and removal on to the model, and do nothing while viewModel is still
 * null.
 */
package com.renmetix.androidcore.content.settings

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.databinding.FragmentBasicTableBinding
import kotlinx.coroutines.launch

class BasicTableFragment : Fragment() {
    private var viewModel: BasicTableViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragmentBasicTableBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner

            lifecycleScope.launch {
                // checkNotNull throws IllegalStateException when the argument is absent, which
                // ends the coroutine before any model is created.
                val navDestinationVariables = checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
                val coreNavigation = context?.applicationContext?.appComponents?.coreNavigation
                val rootContext = checkNotNull(coreNavigation?.findRootContext())

                val parcelable = checkNotNull(arguments?.getParcelable<BasicTableParcelable>("BASIC_TABLE_PARCELABLE"))

                // Stops here if the fragment is no longer attached, so no view model is created
                // for a detached fragment.
                if (!isAdded) {
                    return@launch
                }

                val factory = BasicTableViewModelFactory(navDestinationVariables, rootContext, parcelable)
                // The provider is scoped to this fragment, so a recreated fragment gets the
                // existing model, and the factory is used only when none exists yet.
                viewModel = ViewModelProvider(this@BasicTableFragment, factory).get(
                    BasicTableViewModel::class.java)

                model = viewModel

                // A failure while attaching the observer is only logged, so the screen still shows
                // but does not scroll on request.
                try {
                    val tableModule = viewModel?.table

                    val scrollToPositionEvent = tableModule?.scrollToPositionEvent
                    scrollToPositionEvent?.observe(viewLifecycleOwner) { position ->
                        tableView.scrollToPosition(position)
                    }
                }
                catch (t: Throwable) {
                    Log.e("BasicTableFragment", "Error setting observer", t)
                }
            }

            return root
        }
    }

    override fun onStart() {
        super.onStart()

        viewModel?.becameVisible()
    }

    override fun onStop() {
        super.onStop()

        // isRemoving is true only when the fragment is being taken off for good, so stopping
        // because the app went to the background does not report a dismissal.
        if (isRemoving) {
            viewModel?.dismissed()
        }
    }
}
