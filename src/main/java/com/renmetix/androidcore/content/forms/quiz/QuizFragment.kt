/*
 * Shows a quiz as a pager of pages the user cannot swipe, driven by a view model built from the
 * fragment arguments. onCreateView inflates the binding, then in a coroutine reads the navigation
 * variables, root context and quiz parcelable, rebuilds the quiz insert, creates the view model
 * and links its pages and current index to the pager. onStart and onStop report visibility and
 * dismissal only once the view model is assigned. Each page is bound through setPageItem, which
 * also needs that view model.
 */
package com.renmetix.androidcore.content.forms.quiz

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renmetix.androidcore.BR
import com.renmetix.androidcore.getAppComponents
import com.renmetix.androidcore.android.DataBoundRecyclerAdapter
import com.renmetix.androidcore.android.bindingRecyclerAdapter
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.forms.quiz.pages.QuizPage
import com.renmetix.androidcore.databinding.FragmentQuizBinding
import com.renmetix.androidcore.engine.inserts.Insert
import com.renmetix.androidcore.engine.inserts.ParcelableInsert
import com.renmetix.androidcore.engine.inserts.forms.QuizInsert
import kotlinx.coroutines.launch

class QuizFragment : Fragment() {
    private lateinit var viewModel : QuizViewModel

    /**
     * Built lazily on first use; layouts takes each page's own layout resource and assumes the
     * item is non-null, while diffing defers to the page's own comparisons.
     */
    internal val pageAdapter: DataBoundRecyclerAdapter<QuizPage, ViewDataBinding> by lazy {
        bindingRecyclerAdapter<QuizPage, ViewDataBinding> {
            binder { binding, item, _ -> setPageItem(binding, item) }
            layouts { item -> item!!.layoutResource }
            areItemsTheSame { oldItem, newItem -> oldItem.areItemsTheSame(newItem) }
            areContentsTheSame { oldItem, newItem -> oldItem.areContentsTheSame(newItem) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentQuizBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Setup after inflation runs in this coroutine, so binding.root is returned before any
        // model is set, and a missing argument or root context throws inside the coroutine, not
        // from onCreateView.
        lifecycleScope.launch {
            val navDestinationVariables =
                arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables") ?:
                throw IllegalStateException("Required value was null.")

            val rootContext =
                context?.applicationContext?.getAppComponents()?.coreNavigation?.findRootContext() ?:
                throw IllegalStateException("Required value was null.")

            val quizParcelable =
                arguments?.getParcelable<Parcelable>("QUIZ_PARCELABLE") ?:
                throw IllegalStateException("Required value was null.")

            // If the parcelable is not a ParcelableInsert, or the factory returns something other
            // than a QuizInsert, quiz is null and all setup below is skipped, leaving the layout
            // without a model.
            val quiz =
                (quizParcelable as? ParcelableInsert)?.let { Insert.Factory.create(it, rootContext.root) }
                    as? QuizInsert

            // The fragment may have been detached by the time the coroutine reaches here, so
            // nothing is wired unless it is still added.
            if (isAdded && quiz != null) {
                val factory = QuizViewModelFactory(
                    navDestinationVariables = navDestinationVariables,
                    rootContext = rootContext,
                    quizInsert = quiz
                )

                this@QuizFragment.viewModel = ViewModelProvider(this@QuizFragment, factory)
                    .get(QuizViewModel::class.java)

                binding.apply {
                    model = this@QuizFragment.viewModel
                }
                // onStart skipped the visibility call if it ran before the view model existed.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                    viewModel.becameVisible()

                try {
                    binding.viewPager.apply {
                        adapter = pageAdapter
                        // Swiping is off, so the visible page changes only when currentIndex
                        // emits.
                        isUserInputEnabled = false
                    }

                    viewModel.apply {
                        pages.observe(viewLifecycleOwner) {
                            pageAdapter.items = it
                        }

                        currentIndex.observe(viewLifecycleOwner) {
                            binding.viewPager.currentItem = it
                        }
                    }
                } catch( e: Throwable ) {
                    Log.e("QuizFragment", "onCreateView", e)
                }
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // viewModel is assigned inside the coroutine, so onStart can run before it exists. In that
        // case the coroutine reports this visit.
        if (::viewModel.isInitialized) {
            viewModel.becameVisible()
        }
    }

    override fun onStop() {
        super.onStop()
        if (::viewModel.isInitialized) {
            // Reported on every stop once the model exists, so each stop and start cycle produces
            // another dismissed and becameVisible pair.
            viewModel.dismissed()
        }
    }

    // Generated data-binding variable ids
    internal fun setPageItem(binding: ViewDataBinding, page: QuizPage) {
        // Each page layout gets the page, the model's style and the model itself; reading
        // viewModel here works only because the adapter receives items after the coroutine has
        // assigned it.
        binding.setVariable(BR.item, page)
        binding.setVariable(BR.style, viewModel.style)
        binding.setVariable(BR.model, viewModel)
    }
}
