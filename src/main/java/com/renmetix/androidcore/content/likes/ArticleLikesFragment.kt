package com.renmetix.androidcore.content.likes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.databinding.FragmentArticleLikesBinding

import kotlinx.coroutines.launch

class ArticleLikesFragment : Fragment() {
    private lateinit var viewModel: ArticleLikesViewModel

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate view and obtain an instance of the binding class.
        val binding = FragmentArticleLikesBinding.inflate(inflater, container, false).apply {
            // Specify the fragment's view lifecycle as the lifecycle owner of the binding. This is necessary
            // so that the binding can observe LiveData updates
            lifecycleOwner = viewLifecycleOwner
        }
        
        lifecycleScope.launch {
            // Both the navigation arguments and the root context are required. If either is
            // missing, requireNotNull throws instead of leaving the view model unset.
            val navDestinationVariables = requireNotNull(
                    arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
            )
            
            val rootContext = requireNotNull(
                    context?.applicationContext
                            ?.appComponents
                            ?.coreNavigation
                            ?.findRootContext()
            )
            
            // The coroutine can run after the fragment has been detached. Creating the view model
            // or binding it then would use a fragment with no host, so that work is skipped.
            if (isAdded) {
                viewModel = ViewModelProvider(
                        this@ArticleLikesFragment,
                        ArticleLikesViewModelFactory(navDestinationVariables, rootContext)
                ).get(ArticleLikesViewModel::class.java)
                
                binding.model = viewModel
                // onStart skipped the visibility call if it ran before the view model existed.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                    viewModel.becameVisible()
                
                // Observe liked so that the view model refreshes the data source when this
                // page's like status changes.
                viewModel.liked.observe(viewLifecycleOwner, Observer {
                    // Every emission is forwarded here. refresh() ignores values it has already
                    // handled.
                    viewModel.refresh()
                })
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // viewModel is only assigned inside the coroutine, so onStart can run before it exists.
        // When that happens, the coroutine makes the becameVisible call instead.
        if (::viewModel.isInitialized) {
            viewModel.becameVisible()
        }
    }
}
