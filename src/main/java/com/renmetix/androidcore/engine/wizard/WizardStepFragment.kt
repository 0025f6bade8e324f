package com.renmetix.androidcore.engine.wizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.renmetix.androidcore.BR

class WizardStepFragment : Fragment() {

    private val viewModel: WizardStepViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(WizardStepViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Bind view model
        val layoutRes = viewModel.step.layoutRes
        // The layout comes from the step, so this one fragment hosts every step type; the step
        // itself is bound as the layout variable.
        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            layoutRes,
            container,
            false
        ).also {
            // Without this, view model won't be able to access
            // LiveData when they update (reactive) in the layout file
            it.lifecycleOwner = viewLifecycleOwner
            // We need this line or otherwise
            // the layout can't access the view model at all unlike activities
            it.setVariable(BR.step, viewModel.step)
        }.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background, not only on first display.
        viewModel.becameVisible()
    }

}
