/*
 * Shows a player screen with a pager of match cards, player and team images, and a statistics
 * panel that slides in over them. onCreateView builds the view model from the navigation
 * arguments, binds the views and wires observers and click handlers. The dots button shrinks the
 * player header, adds the statistics child fragment and hides the main controls. Back reverses the
 * height animation, and when it ends animator() restores those controls. Match cards call
 * showMatchDetails to lay a details fragment over the pager, and its hideMatchDetails callback
 * removes it. Sensor and page listeners are active only between onResume and onPause.
 */
package com.renmetix.fifaplayer.content

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.switchMap
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.getAppComponents
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.databinding.FragmentFifaPlayerBinding
import com.renmetix.fifaplayer.json.player.Match
import com.renmetix.fifaplayer.utils.addToFragment
import com.renmetix.fifaplayer.utils.removeFromFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FifaPlayerFragment : Fragment() {
    private var _binding: FragmentFifaPlayerBinding? = null

    /**
     * Throws IllegalStateException when read while _binding is null, that is before onCreateView
     * or after onDestroy.
     */
    private val binding: FragmentFifaPlayerBinding
        get() = checkNotNull(_binding)

    private lateinit var viewModel: FifaPlayerViewModel

    private lateinit var matchesViewPager: ViewPager2

    private lateinit var dotsButton: ImageButton

    private lateinit var cupLogo: ImageView

    private lateinit var settingsButton: ImageButton

    private lateinit var refreshButton: ImageButton

    private lateinit var matchDetailsContainer: FrameLayout

    private lateinit var competitionStatisticsFragment: CompetitionStatisticsFragment

    private lateinit var slideDown: ImageView

    private lateinit var fifaLogo: ImageView

    private lateinit var playerTop: ConstraintLayout

    private lateinit var firstName: TextView

    private lateinit var lastName: TextView

    private lateinit var viewPagerIndicator: TabLayout

    /**
     * Visibility given back to cupLogo in animator() when the panel closes; it starts as GONE.
     */
    private var showCupLogo = View.GONE

    /**
     * Set true when the dots button opens the statistics panel and false when slideDown is
     * pressed.
     */
    private var isCompetitionStatisticsFragmentOpened = false

    /**
     * Pending delayed hide of the details container; showMatchDetails cancels it so a reopened
     * overlay is not hidden by an earlier close.
     */
    private var hideMatchDetailsJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Locks the host activity to portrait while this fragment creates its view.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        _binding = FragmentFifaPlayerBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        lifecycleScope.launch {
            // Each checkNotNull throws if the navigation argument or the root context is missing,
            // which fails this coroutine.
            val variables = checkNotNull(arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables"))
            val rootContext =
                checkNotNull(context?.applicationContext?.getAppComponents()?.coreNavigation?.findRootContext())

            // The view model and its binding are set only while the fragment is attached to its
            // activity.
            if (isAdded) {
                viewModel =
                    ViewModelProvider(this@FifaPlayerFragment, FifaPlayerViewModelFactory(variables, rootContext))
                        .get(FifaPlayerViewModel::class.java)
                binding.model = viewModel
            }
        }
        matchDetailsContainer = binding.matchDetailsContainer
        slideDown = binding.slideDown
        // Clears the flag and sends Back through the dispatcher, so the callback registered below
        // runs the closing animation.
        slideDown.setOnClickListener {
            isCompetitionStatisticsFragmentOpened = false
            activity?.onBackPressed()
        }

        cupLogo = binding.cupLogo
        dotsButton = binding.dots
        fifaLogo = binding.fifaLogo
        playerTop = binding.playerImageWithElements
        firstName = binding.firstName
        lastName = binding.lastName
        viewPagerIndicator = binding.viewPagerIndicator

        // Loads the team image and shows blue_default_flag when loading fails.
        viewModel.selectionImageUrl.observe(viewLifecycleOwner) { s ->
            Glide.with(requireContext())
                .load(s)
                .error(R.drawable.blue_default_flag)
                .into(binding.teamImage)
        }

        dotsButton.setOnClickListener {

            // The player header shrinks from 50% to 30% of the parent height over one second.
            animateHeightConstraint(playerTop, 0.5f, 0.3f)

            // A new panel instance is made on each click and kept in the field so that animator()
            // can remove it after closing.
            competitionStatisticsFragment = CompetitionStatisticsFragment(viewModel)
            competitionStatisticsFragment.addToFragment(this, R.id.fragment_competition_statistics_container,"competitionStatisticsFragment")

            // From 0.7 to 0.7, so the container's height is set to 70% with no visible change.
            animateHeightConstraint(binding.fragmentCompetitionStatisticsContainer, 0.7f, 0.7f)

            // Hides the pager, arrows and header controls while the panel is open; animator()
            // shows them again.
            matchesViewPager.visibility = View.GONE
            binding.btnForward.visibility= View.GONE
            binding.btnBackward.visibility= View.GONE
            dotsButton.visibility = View.GONE
            cupLogo.visibility = View.GONE
            fifaLogo.visibility = View.GONE
            firstName.visibility = View.GONE
            lastName.visibility = View.GONE
            slideDown.visibility = View.VISIBLE

            refreshButton.visibility = View.GONE
            settingsButton.visibility = View.GONE
            viewPagerIndicator.visibility = View.GONE

            isCompetitionStatisticsFragmentOpened = true
        }

        refreshButton = binding.refresh
        refreshButton.setOnClickListener {
            // Runs on the main thread in the fragment's lifecycle scope, so it is cancelled when
            // the fragment is destroyed.
            lifecycleScope.launch(Dispatchers.Main) {
                viewModel.refreshMatches()
            }
        }

        settingsButton = binding.settings
        settingsButton.setOnClickListener { viewModel.context.contentNavigation.openSettings(requireView()) }

        matchesViewPager = binding.matchesPager
        matchesViewPager.apply {
            // The adapter passes showMatchDetails on to each card so that a card can open the
            // details overlay.
            val adapter = StateAdapter(this@FifaPlayerFragment, viewModel, ::showMatchDetails)
            this.adapter = adapter

            // Feeds the loaded matches into the pager and pairs the player image with its fallback
            viewModel.image.switchMap { s ->
                viewModel.matches.switchMap { list ->
                    adapter.dataList.value = list
                    // Runs whenever the image or the match list changes while observed;
                    // getItemCount reads dataList, so the page count follows the latest list.
                    adapter.notifyDataSetChanged()
                    MutableLiveData(s to R.drawable.plus_logo)
                }
            }.observe(viewLifecycleOwner) {
                Glide.with(requireContext())
                    .load(it.first)
                    .error(it.second)
                    .into(binding.playerImage)
            }
        }

        // Back closes the competition statistics panel while it is shown
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(
                true
            ) {
                // When no panel with the tag exists, Back is passed on to the next handler.
                override fun handleOnBackPressed() {
                    // Looks the panel up by the same tag that the dots button uses when adding it.
                    val panel = childFragmentManager.findFragmentByTag("competitionStatisticsFragment")
                    if (panel == null) {
                        // Disabling this callback for one dispatch lets Back reach the next
                        // handler or the activity's default; re-enabling keeps it active for later
                        // presses.
                        isEnabled = false
                        activity?.onBackPressedDispatcher?.onBackPressed()
                        isEnabled = true
                        return
                    }
                    panel.let { fragment ->
                        animateHeightConstraint(playerTop, 0.3f, 0.46f)

                        // The panel container shrinks from 70% to 50%, and the end listener
                        // restores the main controls.
                        val bottom = animateHeightConstraint(binding.fragmentCompetitionStatisticsContainer, 0.7f, 0.5f)
                        bottom.addListener(animator())

                        fragment.removeFromFragment(this@FifaPlayerFragment)
                    }
                }
                    })
        // The dots button is shown only for a non-empty list; a null list leaves its visibility
        // unchanged.
        viewModel.competitionSection.observe(viewLifecycleOwner) { list ->
            list?.let {
                if (list.isEmpty())
                    dotsButton.visibility = View.GONE
                else
                    dotsButton.visibility = View.VISIBLE
            }
        }

        binding.playerImage.setMinimumMovedPixelsToUpdate(6)

        return binding.root
    }

    /**
     * Restores the main screen after the closing animation. It reads
     * competitionStatisticsFragment, so it must run only after the dots button has created a
     * panel; the Back callback calls it only after finding one.
     */
    fun animator():Animator.AnimatorListener { return object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)

            competitionStatisticsFragment.removeFromFragment(this@FifaPlayerFragment)
            matchesViewPager.visibility = View.VISIBLE
            // Both arrows were hidden while the panel was open, so they are set again for the
            // current page.
            checkNavigationButtonsVisibility(matchesViewPager.currentItem)

            // The same rule as the competitionSection observer: a null or empty list keeps the
            // dots button hidden.
            if (viewModel.competitionSection.value != null && viewModel.competitionSection.value!!.isNotEmpty()){
                dotsButton.visibility = View.VISIBLE
            } else {
                dotsButton.visibility = View.GONE
            }

            cupLogo.visibility = showCupLogo
            fifaLogo.visibility = View.VISIBLE
            firstName.visibility = View.VISIBLE
            lastName.visibility = View.VISIBLE
            slideDown.visibility = View.GONE

            refreshButton.visibility = View.VISIBLE
            settingsButton.visibility = View.VISIBLE
            viewPagerIndicator.visibility = View.VISIBLE
        }
    }
    }

    override fun onStart() {
        super.onStart()
        // viewModel is assigned only if the fragment was attached during onCreateView; the check
        // avoids an UninitializedPropertyAccessException.
        if (::viewModel.isInitialized) viewModel.becameVisible()
    }

    override fun onResume() {
        super.onResume()
        // Null-checked calls skip registration when no binding exists; onPause undoes both
        // registrations.
        _binding?.playerImage?.registerSensorListener()
        _binding?.matchesPager?.registerOnPageChangeCallback(onPageChangeCallback)
    }

    override fun onPause() {
        super.onPause()
        _binding?.playerImage?.unregisterSensorListener()
        _binding?.matchesPager?.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    override fun onStop() {
        super.onStop()
        if (::viewModel.isInitialized) viewModel.dismissed()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Takes the page count from dataList, while each page's content is read from
     * viewModel.matches.
     */
    class StateAdapter(fragment: Fragment, private val viewModel: FifaPlayerViewModel, private val showMatchDetails: (LiveData<Match>) -> Unit) : FragmentStateAdapter(fragment) {
        var dataList: MutableLiveData<List<Match>> = MutableLiveData()

        override fun createFragment(position: Int): Fragment {
            // Each card observes the match at its position. If the list has 3 entries, position 4
            // gets a LiveData that never holds a value.
            return CardFragment.create(viewModel.matches.switchMap { list -> list.getOrNull(position)?.let { MutableLiveData(it) } ?: MutableLiveData<Match>() }, viewModel, showMatchDetails)
        }

        override fun getItemCount(): Int = dataList.value?.size ?: 0
    }

    /**
     * Lazy, so onResume registers and onPause unregisters the same instance.
     */
    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
               checkNavigationButtonsVisibility(position)
            }
        }
    }

    private fun showMatchDetails(match: LiveData<Match>) {
        hideMatchDetailsJob?.cancel()
        matchDetailsContainer.visibility = View.VISIBLE
        // Raises the container above the pager in drawing order.
        matchDetailsContainer.bringToFront()
        // Passes hideMatchDetails so that the details fragment can close itself.
        MatchSectionsFragment(viewModel.context, viewModel, match, ::hideMatchDetails).addToFragment(this, R.id.match_details_container, "matchDetailsFragment")
    }

    private fun hideMatchDetails(matchDetailsFragment: Fragment) {
        matchDetailsFragment.removeFromFragment(this)
        // The fragment is removed at once; the container is hidden 500 ms later on the main
        // thread.
        hideMatchDetailsJob = lifecycleScope.launch(Dispatchers.Default) {
            delay(500)
            withContext(Dispatchers.Main) {
                binding.matchDetailsContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Animates matchConstraintPercentHeight over 1000 ms. The view's layoutParams must be
     * ConstraintLayout.LayoutParams, or the cast throws. The animator is returned already started,
     * so callers can still attach an end listener.
     */
    private fun animateHeightConstraint(view: View, from: Float, to: Float): ValueAnimator {
        val animator = ValueAnimator.ofFloat(from, to)
        animator.addUpdateListener { valueAnimator ->
            val props = view.layoutParams as ConstraintLayout.LayoutParams
            // With the default interpolator, an animation from 0.5 to 0.3 has a value of 0.4 at
            // 500 ms.
            props.matchConstraintPercentHeight = valueAnimator.animatedValue as Float
            // Reassigning layoutParams makes the view lay out again with the new percentage.
            view.layoutParams = props
        }
        animator.duration = 1000
        animator.start()
        return animator
    }

    /**
     * With 3 pages, position 0 hides back and shows forward, position 2 hides forward and shows
     * back, and position 1 shows both.
     */
    private fun checkNavigationButtonsVisibility(position: Int){

        if (position == 0){
            binding.btnBackward.visibility = View.GONE
            if(binding.btnForward.visibility==View.GONE){
                // A single page keeps forward hidden; the count falls back to 1 when the adapter
                // is missing.
                val count = _binding?.matchesPager?.adapter?.itemCount ?: 1
                if(count > 1) binding.btnForward.visibility = View.VISIBLE
            }
        } else if (position == (_binding?.matchesPager?.adapter?.itemCount ?: 1) - 1) {
            binding.btnForward.visibility = View.GONE
            if(binding.btnBackward.visibility==View.GONE) binding.btnBackward.visibility = View.VISIBLE
        }
        else{
            // Middle pages count from the view model's list; with no list both arrows keep their
            // state.
            val count = viewModel.matches.value?.size ?: 0
            if(count > 0){
                binding.btnBackward.visibility = View.VISIBLE
                binding.btnForward.visibility = View.VISIBLE
            }
        }
    }
}
