/*
 * Shows a full-screen dialog for editing a post's tags and hands the saved tags back to the screen
 * that opened it. The layout is inflated and returned at once. A coroutine on the fragment's
 * lifecycle scope then reads the navigation arguments, finds the root context, builds
 * EditPostTagsViewModel through its factory, binds it, and wires the two view-model events. A save
 * sends a "requestTags" fragment result and pops the dialog. A clear empties and unfocuses the
 * new-tag input.
 */
package com.renmetix.androidcore.content.reporter.tags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.databinding.FragmentEditPostTagsBinding
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.getAppComponents
import kotlinx.coroutines.launch

class EditPostTagsFragment: DialogFragment() {
    private lateinit var viewModel: EditPostTagsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val viewBinding = FragmentEditPostTagsBinding.inflate(inflater, container, false)
        viewBinding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {
            // If the "navDestinationVariables" argument is absent or null, this throws
            // IllegalStateException inside the coroutine.
            val navDestinationVariables: NavDestinationVariables = arguments?.getParcelable("navDestinationVariables") as
                    NavDestinationVariables? ?: error("Required value was null.")


            val rootContext: RootContext = context?.applicationContext?.let { appContext ->
                getAppComponents(appContext)?.coreNavigation?.findRootContext()
            } ?: error("Could not get root context")

            // Setup stops here if the fragment was detached during the lookups. The lateinit
            // viewModel then stays uninitialized, so no other member may read it before this
            // point.
            if (!isAdded) return@launch

            viewModel = ViewModelProvider(
                this@EditPostTagsFragment,
                EditPostTagsViewModelFactory(navDestinationVariables, rootContext)
            )[EditPostTagsViewModel::class.java]


            viewBinding.model = viewModel

            viewModel.saveEvent.observe(viewLifecycleOwner) { tags ->
                setFragmentResult("requestTags", bundleOf("tags" to tags.toTypedArray()))
                findNavController().navigateUp()
            }

            viewModel.clearTextFieldEvent.observe(viewLifecycleOwner) {
                viewBinding.newTagInput.apply {
                    clearFocus()
                    text.clear()
                }
            }
        }

        return viewBinding.root
    }

    override fun onResume() {
        dialog?.window?.apply {
            setBackgroundDrawable(null)
            attributes = attributes.apply {
                screenBrightness = 1.0f // Full screen brightness while the dialog is shown
                width = ViewGroup.LayoutParams.MATCH_PARENT // Full width
                height = ViewGroup.LayoutParams.MATCH_PARENT // Full height
            }
        }
        super.onResume()
    }
}
