/*
 * Shows the bookmarks grid bound to a BookmarksViewModel that is built in lifecycleScope from the
 * navigation arguments and the root context. The view model's search text then drives scroll
 * resets, and its snackbar events offer an undo of a deleted bookmark. onStart and onStop pass
 * visibility to the view model only once it exists.
 */
package com.renmetix.androidcore.content.bookmarks

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.renmetix.androidcore.getAppComponents
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.databinding.FragmentBookmarksBinding
import com.renmetix.androidcore.engine.i18n.TranslationKey
import kotlinx.coroutines.launch

class BookmarksFragment : Fragment() {

	private var viewModel: BookmarksViewModel? = null
	var searchText: String? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val binding = FragmentBookmarksBinding.inflate(inflater, container, false)
		binding.lifecycleOwner = viewLifecycleOwner

		// Obtain app components
		lifecycleScope.launch {
			// These two throws sit outside the try below, so a missing argument or root context is
			// not caught by it.
			val navDestinationVariables =
				arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
					?: throw IllegalStateException("Required value was null.")
			val coreApp = context?.applicationContext?.getAppComponents()
			val rootContext = coreApp?.coreNavigation?.findRootContext()
				?: throw IllegalStateException("Could not get root context")

			// Stops if the fragment was detached before this coroutine ran, so no view model is
			// created for it.
			if (!isAdded) {
				return@launch
			}

			val factory = BookmarksViewModelFactory(
				navDestinationVariables,
				rootContext
			)

			viewModel = ViewModelProvider(
				this@BookmarksFragment,
				factory
			).get(BookmarksViewModel::class.java)

			binding.model = viewModel

			try {
				val viewModel = viewModel ?: throw IllegalStateException()
				viewModel.searchText.observe(viewLifecycleOwner, { searchText ->
					// Scroll back to the top when the search text changes
					if (searchText != null) {
						// The first non-null value is only stored; a later different value, e.g.
						// "a" then "ab", scrolls the grid back to position 0.
						if (this@BookmarksFragment.searchText != null && this@BookmarksFragment.searchText != searchText) {
							binding.articleGrid.scrollToPosition(0)
						}
						this@BookmarksFragment.searchText = searchText
					}
				})

				viewModel.showSnackbarEvent.observe(viewLifecycleOwner, {
					val snackbar = Snackbar.make(
						binding.root,
						rootContext.localize.translate(TranslationKey.BOOKMARK_DELETED),
						Snackbar.LENGTH_LONG
					)
					snackbar.setActionTextColor(Color.WHITE)
					// The undo action asks the view model to restore the deleted bookmark.
					snackbar.setAction(rootContext.localize.translate(TranslationKey.UNDO)) {
						viewModel.undoDeleteBookmark()
					}
					snackbar.show()
				})

			} catch (throwable: Throwable) {
				Log.e("PeopleFinderFragment", "Error onCreateView", throwable)
			}
		}

		return binding.root
	}

	override fun onStart() {
		super.onStart()
		// The view model is null until the coroutine above creates it, so an onStart that runs
		// earlier skips this call.
		viewModel?.becameVisible()
	}

	override fun onStop() {
		super.onStop()
		viewModel?.dismissed()
	}
}
