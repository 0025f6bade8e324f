/*
 * Shows the settings screen by inflating a data-bound layout and then, in a coroutine on the
 * fragment's lifecycle scope, building a SettingsViewModel from the navigation arguments and the
 * app's root context and binding it to the layout. Until that coroutine runs, settingsViewModel is
 * null, so every lifecycle callback reaches it null-safely. Each fragment lifecycle passes
 * visibility and dismissal to the model. A model shown in a tab is dismissed in onPause, and any
 * other model only in onDestroy, so each path calls dismissed from just one callback.
 */
package com.renmetix.androidcore.content.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.databinding.FragmentSettingsBinding
import kotlinx.coroutines.launch

class SettingsFragment : Fragment() {

    private var settingsViewModel: SettingsViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentSettingsBinding.inflate(inflater, container, false)
        // Lets LiveData used by the binding follow the view's lifecycle instead of the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {
            val navDestinationVariables =
                checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
            val context = context?.applicationContext
            val rootContext = checkNotNull(context?.appComponents?.coreNavigation?.findRootContext())
            // The coroutine may resume after the fragment has been detached, so the model is
            // created and bound only while it is still added.
            if (isAdded) {
                val factory =
                    SettingsViewModelFactory(navDestinationVariables, rootContext)
                settingsViewModel =
                    ViewModelProvider(this@SettingsFragment, factory).get(SettingsViewModel::class.java)
                binding.model = settingsViewModel
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        settingsViewModel?.becameVisible()
    }

    override fun onPause() {
        super.onPause()
        val model = settingsViewModel
        if (model != null && model.isInTab) {
            model.dismissed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val model = settingsViewModel
        if (model != null && !model.isInTab) {
            model.dismissed()
        }
    }

}
