/*
 * Shows a wizard bound to WizardViewModel. Between onStart and onStop it sends back presses to the
 * wizard's own back navigation.
 */
package com.renmetix.androidcore.engine.wizard

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.renmetix.androidcore.android.requireCoreActivity
import com.renmetix.androidcore.databinding.FragmentWizardBinding

class WizardFragment : Fragment() {

    private val viewModel: WizardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(WizardViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Without a wizard there is nothing to show, so the fragment pops itself off the back
        // stack and returns no view.
        if (viewModel.wizard == null) {
            Log.w("WizardFragment", "Wizard is null, NavController will navigate back")
            findNavController().popBackStack()
            return null
        }

        val binding = FragmentWizardBinding.inflate(inflater, container, false).also {
            // Lets LiveData in the layout update with the view's lifecycle.
            it.lifecycleOwner = viewLifecycleOwner
            it.model = viewModel
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        viewModel.wizard?.let {
            // The handler is registered on start and cleared on stop, so it only acts while this
            // fragment is started; it does nothing once the view is gone.
            requireCoreActivity().setBackPressHandler {
                view?.let { v ->
                    it.handleBackNavigation(v)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        requireCoreActivity().setBackPressHandler(null)
    }
}
