/*
 * Fragment that renders no view and only forwards a tab index from its arguments to the
 * ContentViewModel scoped to the enclosing ContentFragment, passing this fragment's NavController
 * along.
 */
package com.renmetix.androidcore.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

class DestinationStartFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Hands the requested tab index over to the ContentViewModel of the enclosing ContentFragment.
        val index: Int = requireArguments().getInt("index")
        // The ContentFragment must be the grandparent; any other hierarchy throws
        // IllegalArgumentException during view creation.
        val contentFragment: ContentFragment = requireParentFragment().parentFragment as? ContentFragment
            ?: throw IllegalArgumentException("Failed requirement.")
        ViewModelProvider(contentFragment).get(ContentViewModel::class.java).navigateTo(index, findNavController())
        return null
    }
}
