/*
 * Shows the channel list and wires drag reordering to ChannelListViewModel. The view model needs
 * the root context, which is looked up in a coroutine. So the binding is returned at once, and the
 * model, the ItemTouchHelper and the drag-handle observer are attached later. Dragging starts only
 * while the model's edit mode is on, either by long press or through a touch reported by
 * itemTouchDownEvent. Start and removing stops are passed on to the model.
 */
package com.renmetix.androidcore.content.index.channellist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.databinding.FragmentChannelListBinding
import com.renmetix.androidcore.getAppComponents
import kotlinx.coroutines.launch

/**
 * The channel list whose rows are dragged into a new order; the order is stored in the Channel
 * rows by ChannelListViewModel.
 */
class ChannelOrderFragment : Fragment() {
    private var viewModel: ChannelListViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentChannelListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        lifecycleScope.launch {
            // checkNotNull throws when the destination variables are missing from the arguments or
            // no root context is found.
            val navDestinationVariables: NavDestinationVariables = checkNotNull(arguments?.getParcelable("navDestinationVariables"))
            val rootContext = checkNotNull(context?.applicationContext?.getAppComponents()?.coreNavigation?.findRootContext()) {
                "Could not get root context"
            }
            // If the fragment was removed meanwhile, no view model or drag handling is set up.
            if (!isAdded) return@launch

            val model = ViewModelProvider(this@ChannelOrderFragment, ChannelListViewModelFactory(navDestinationVariables, rootContext))
                .get(ChannelListViewModel::class.java)
            viewModel = model
            binding.model = model

            val grid = binding.channelGrid
            val touchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
                override fun isLongPressDragEnabled() = model.editModeEnabled.value == true

                override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                    val from = viewHolder.bindingAdapterPosition
                    // Example: dragging row 2 onto row 5 calls moveItem(2, 6); dragging row 5 onto
                    // row 2 calls moveItem(5, 2).
                    val to = target.bindingAdapterPosition
                    // moveItem counts the target in the list before removal, so a move down
                    // lands after the target.
                    model.moveItem(from, if (to > from) to + 1 else to)
                    // Returning true tells ItemTouchHelper the row has moved, so the drag carries
                    // on from the target position.
                    return true
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
            })
            touchHelper.attachToRecyclerView(grid)

            // A touch on a row's handle starts dragging that row.
            model.itemTouchDownEvent.observe(viewLifecycleOwner) { view ->
                view?.let { grid.findContainingViewHolder(it) }?.let { touchHelper.startDrag(it) }
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // viewModel stays null until the coroutine has run, so an earlier onStart skips
        // becameVisible.
        viewModel?.becameVisible()
    }

    override fun onStop() {
        super.onStop()
        // isRemoving separates leaving the screen from a stop caused by backgrounding or a
        // configuration change.
        if (isRemoving) {
            viewModel?.dismissed()
        }
    }
}
