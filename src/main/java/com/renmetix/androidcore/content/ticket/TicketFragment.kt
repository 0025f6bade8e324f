/*
 * Shows a ticket as a full-screen dialog. onCreateView inflates the data-binding layout and
 * returns it at once, while a coroutine on the fragment's lifecycleScope reads the navigation
 * arguments, finds the root context and builds a TicketViewModel through TicketViewModelFactory.
 * Only after that is the model assigned to the binding. onResume clears the window background,
 * raises brightness to maximum and stretches the dialog over the whole screen.
 */
package com.renmetix.androidcore.content.ticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.databinding.FragmentTicketBinding
import com.renmetix.androidcore.getAppComponents
import kotlinx.coroutines.launch

class TicketFragment : DialogFragment() {

    private lateinit var viewModel: TicketViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentTicketBinding.inflate(inflater, container, false)
        // Ties the binding's observers to the view lifecycle, so they stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // The model is assigned after the view has been returned, so the layout first binds with
        // no model set.
        lifecycleScope.launch {
            val navDestinationVariables: NavDestinationVariables =
                arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
                ?: throw IllegalStateException("Required value was null.")
            // Throws if the fragment has no context at that point or the app components can't
            // supply a root context.
            val rootContext = context?.applicationContext?.getAppComponents()?.coreNavigation?.findRootContext()
                ?: throw IllegalStateException("Could not get root context")
                    // Skips creating and binding the view model if the fragment is no longer
                    // attached when the coroutine runs.
                    if (isAdded) {
                    viewModel = ViewModelProvider(
                        this@TicketFragment,
                        TicketViewModelFactory(
                            navDestinationVariables,
                            rootContext
                        )
                    ).get(TicketViewModel::class.java)
                    binding.model = viewModel
                }
        }

        return binding.root
    }

    override fun onResume() {
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(null)
            val lp = window.attributes
            // 1.0f is the maximum window brightness, overriding the system setting while this
            // window is shown.
            lp.screenBrightness = 1.0f
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = lp
        }
        super.onResume()
    }
}
