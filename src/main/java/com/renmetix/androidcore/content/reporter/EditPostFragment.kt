/*
 * Hosts the post editor screen. The fragment inflates a data-bound layout at once, then builds an
 * EditPostViewModel from the navigation arguments and the root context inside a coroutine on its
 * lifecycle scope. Until that coroutine assigns viewModel, each lifecycle callback that forwards
 * to the model first checks that it is initialized, so visibility, state saving and dismissal are
 * skipped rather than failing. Tags sent back from another screen under the "requestTags" key are
 * passed into the model's table.
 */
package com.renmetix.androidcore.content.reporter

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.databinding.FragmentEditPostBinding
import kotlinx.coroutines.launch

class EditPostFragment : Fragment() {
    private lateinit var viewModel: EditPostViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The result bundle carries tags as a String array under "tags". A missing array is
        // ignored; otherwise the array is turned into a list and handed to the table's setTags.
        setFragmentResultListener("requestTags") { requestKey, bundle ->
            bundle.getStringArray("tags")?.let { viewModel.table.setTags(it.toList()) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentEditPostBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // The model is built inside a launched coroutine, so it can be ready only after onStart
        // has run, which is why the STARTED check below exists.
        lifecycleScope.launch {
            // checkNotNull throws IllegalStateException when the navigation argument or the root
            // context is absent.
            val destinationVariables = checkNotNull(
                arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
            )
            val rootContext = checkNotNull(
                context?.applicationContext?.appComponents?.coreNavigation?.findRootContext()
            )

            // Skips setup if the fragment was detached before the coroutine ran.
            if (isAdded) {
                val viewModelFactory = EditPostViewModelFactory(
                    this@EditPostFragment,
                    null,
                    destinationVariables,
                    rootContext
                )
                val viewModelProvider = ViewModelProvider(this@EditPostFragment, viewModelFactory)
                viewModel = viewModelProvider.get(EditPostViewModel::class.java)
                binding.model = viewModel
                // onStart skipped the visibility call if it ran before the view model existed.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                    viewModel.becameVisible()
                try {
                    // The empty observer keeps contentExists observed for the view's lifetime, so
                    // its mapping, which toggles the publish button, keeps running.
                    viewModel.contentExists.observe(viewLifecycleOwner) { }
                } catch (t: Throwable) {
                    Log.e("EditPostGragment", "onCreateView", t)
                }
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (::viewModel.isInitialized) {
            viewModel.becameVisible()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::viewModel.isInitialized) {
            viewModel.saveState()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::viewModel.isInitialized) {
            viewModel.dismissed()
        }
    }
}
