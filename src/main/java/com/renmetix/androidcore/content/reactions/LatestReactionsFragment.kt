package com.renmetix.androidcore.content.reactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.databinding.FragmentLatestReactionsBinding
import kotlinx.coroutines.launch

class LatestReactionsFragment : Fragment() {

    private lateinit var viewModel: LatestReactionsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = FragmentLatestReactionsBinding.inflate(inflater, container, false)

        // Lets LiveData bound in the layout follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {
            val navDestVars = arguments
                ?.getParcelable<NavDestinationVariables>("navDestinationVariables")
                ?: throw IllegalStateException("Required value was null.")

            val rootContext = context?.applicationContext
                ?.appComponents
                ?.coreNavigation
                ?.findRootContext()
                ?: throw IllegalStateException("Required value was null.")

            // The fragment may have been removed by the time this runs, and creating a ViewModel
            // then would fail.
            if (isAdded) {
                viewModel = ViewModelProvider(
                    this@LatestReactionsFragment,
                    LatestReactionsViewModelFactory(navDestVars, rootContext)
                ).get(LatestReactionsViewModel::class.java)
                binding.model = viewModel
                // onStart skipped the visibility call if it ran before the view model existed.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                    viewModel.becameVisible()
            }
        }
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        // viewModel is assigned inside the coroutine started in onCreateView, so it may not exist
        // yet here. Without this check the lateinit read would throw, and visibility calls made
        // before assignment are made by the coroutine instead.
        if (this::viewModel.isInitialized) {
            viewModel.becameVisible()
        }
    }


    override fun onStop() {
        super.onStop()
        if (this::viewModel.isInitialized) {
            viewModel.dismissed()
        }
    }
}
