/*
 * Shows a single match card by handing the match LiveData, the shared view model and a details
 * callback to a MatchView, whose inflated layout becomes the fragment's view.
 */
package com.renmetix.fifaplayer.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.renmetix.fifaplayer.adapters.MatchView
import com.renmetix.fifaplayer.json.player.Match

class CardFragment(
    var match: LiveData<Match>,
    private val viewModel: FifaPlayerViewModel,
    private var showMatchDetails: (LiveData<Match>) -> Unit,
) : Fragment() {

    /**
     * Called to have the fragment instantiate its user interface view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val matchView = MatchView(layoutInflater, container, viewLifecycleOwner, viewModel)
        // Binding runs only while the fragment has a context; without one the card's root is still
        // returned but stays unbound.
        context?.apply {
            matchView.bind(match, this, showMatchDetails)
        }
        return matchView.binding.root
    }

    companion object {
        /**
         * Plain factory that forwards its arguments unchanged to the constructor.
         */
        fun create(
            match: LiveData<Match>,
            viewModel: FifaPlayerViewModel,
            showMatchDetails: (LiveData<Match>) -> Unit
        ): CardFragment = CardFragment(match, viewModel, showMatchDetails)
    }
}
