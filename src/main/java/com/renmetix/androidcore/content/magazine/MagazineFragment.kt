/*
 * Shows the magazine screen by inflating its layout binding and then, inside a lifecycle
 * coroutine, building a MagazineViewModel from the navigation arguments and the app's root
 * context. Because the view model is assigned only once that coroutine runs, every lifecycle
 * callback checks that it is initialized before forwarding start, stop, removal or destroy events
 * to it. The coroutine also replays the visibility call if the fragment has already started. Each
 * new article ID leads to a grid insertion only when the view model confirms a new row.
 */
package com.renmetix.androidcore.content.magazine

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.databinding.FragmentMagazineBinding
import com.renmetix.androidcore.getAppComponents
import kotlinx.coroutines.launch

class MagazineFragment : Fragment() {
    /**
     * Assigned only inside the coroutine in onCreateView, so every other use checks isInitialized
     * first.
     */
    private lateinit var viewModel : MagazineViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentMagazineBinding.inflate(inflater, container, false)
        // Scopes the layout's data-binding observers to the view, so they stop when the view is
        // destroyed.
        binding.lifecycleOwner = this.viewLifecycleOwner

        lifecycleScope.launch {
            // A missing argument makes checkNotNull throw IllegalStateException inside the
            // coroutine.
            val navDestinationVariables : NavDestinationVariables = checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
            val rootContext = checkNotNull(context?.applicationContext?.getAppComponents()?.coreNavigation?.findRootContext()) { "Could not get root context" }
            // Skips all setup if the fragment is no longer attached when the coroutine reaches
            // this point.
            if (isAdded) {
                // Keyed to this fragment, so a recreated view gets the same view model and the
                // factory runs only the first time.
                viewModel = ViewModelProvider(this@MagazineFragment, MagazineViewModelFactory(navDestinationVariables, rootContext)).get(MagazineViewModel::class.java)
                binding.model = viewModel
                // onStart skipped the visibility call if it ran before the view model existed.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                    viewModel.becameVisible()
                try {
                    viewModel.latestArticleId.observe(viewLifecycleOwner, { articleId ->
                        if (articleId != null) {
                            // Null IDs are ignored, and the grid is told of an insertion only when
                            // the view model reports a new row.
                            if (viewModel.wasNewRowInserted(articleId)) {
                                binding.articleGrid.onNewItemInserted()
                            }
                        }
                    })
                    // Schedule changes are observed but currently ignored.
                    viewModel.scheduleLiveData.observe(viewLifecycleOwner, { })
                } catch ( e: Throwable ) {
                    // Failures while registering observers are logged and not rethrown, so the
                    // screen stays up without updates.
                    Log.e("MagazineFragment", "Error", e)
                }
            }
        }
        val root = binding.root
        return root
    }

    override fun onStart() {
        super.onStart()
        // When onStart runs before the coroutine has assigned the view model, this does nothing;
        // the coroutine makes the call instead.
        if (::viewModel.isInitialized) {
            viewModel.becameVisible()
        }
    }

    override fun onStop() {
        super.onStop()
        if (::viewModel.isInitialized) {
            viewModel.onFragmentStop()
            // Separates the fragment being removed for good from one that is only stopped, such as
            // when the app goes to the background.
            if (isRemoving) {
                viewModel.dismissed()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::viewModel.isInitialized) {
            viewModel.onFragmentDestroy()
        }
    }
}
