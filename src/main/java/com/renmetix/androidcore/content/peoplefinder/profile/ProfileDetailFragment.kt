/*
 * Shows a profile detail screen. The binding is inflated and returned at once, while a coroutine
 * reads the navigation arguments, finds the root context and then creates and binds the view
 * model. onStart and onStop forward visibility to the model, and they skip the call if the
 * coroutine has not assigned it yet.
 */
package com.renmetix.androidcore.content.peoplefinder.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.databinding.FragmentProfileDetailBinding
import com.renmetix.androidcore.getAppComponents

import kotlinx.coroutines.launch

class ProfileDetailFragment : Fragment() {

    /**
     * Stays null until the launched coroutine sets it.
     */
    private var viewModel: ProfileDetailViewModel? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        val binding: FragmentProfileDetailBinding =
                FragmentProfileDetailBinding.inflate(inflater, container, false).apply {
                    // Tying the binding to the view lifecycle stops observation when the view is
                    // destroyed.
                    lifecycleOwner = viewLifecycleOwner
                }

        lifecycleScope.launch {

            // The fragment must carry a "navDestinationVariables" argument, or this throws inside
            // the coroutine.
            val navDestinationVariables =
                    arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
                            ?: throw IllegalStateException("Required value was null.")

            // Find our root context
            val rootContext = (context?.applicationContext?.let { getAppComponents(it) }
                            ?.coreNavigation?.findRootContext())
                    ?: throw IllegalStateException("Required value was null.")

            // Creation is skipped if the fragment was detached before the coroutine ran.
            if (isAdded) {

                // Scoped to this fragment, so an existing model survives configuration changes and
                // the factory runs only the first time.
                viewModel = ViewModelProvider(
                        this@ProfileDetailFragment,
                        ProfileDetailViewModelFactory(navDestinationVariables, rootContext)
                ).get(ProfileDetailViewModel::class.java)

                binding.model = viewModel
            }
        }
        // The layout is shown unbound until the coroutine sets the model.
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        viewModel?.becameVisible()
    }

    override fun onStop() {
        super.onStop()
        viewModel?.dismissed()
    }
}
