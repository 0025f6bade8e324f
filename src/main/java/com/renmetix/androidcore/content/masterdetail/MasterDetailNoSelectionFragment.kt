/*
 * Shows the placeholder for the detail pane when no article is selected, styling it from the root
 * context. The binding is returned at once, and its style is set later, once the coroutine runs.
 */
package com.renmetix.androidcore.content.masterdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.renmetix.androidcore.databinding.FragmentMasterDetailNoSelectionBinding
import com.renmetix.androidcore.getAppComponents
import com.renmetix.androidcore.grid.styling.MasterDetailNoSelectionStyle

class MasterDetailNoSelectionFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentMasterDetailNoSelectionBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@MasterDetailNoSelectionFragment.viewLifecycleOwner
        }

        // The block waits until the fragment's lifecycle is at least CREATED before resolving the
        // root context.
        lifecycleScope.launchWhenCreated {
            val rootContext = context?.applicationContext?.getAppComponents()
                ?.coreNavigation
                ?.findRootContext()

            // Throws IllegalStateException if no root context can be found; the second style
            // argument is left null.
            binding.style = MasterDetailNoSelectionStyle(checkNotNull(rootContext), null)
        }

        return binding.root
    }
}
