/*
 * Hosts a match's section details and stacks child panels (disclaimer, sharing, video, tracking
 * details) in one shared container above them. The close button and back both call
 * hideMatchDetails and then clear the view model's section data. Opening a panel shows the
 * container and cancels any pending close. Closing removes the panel at once and hides the
 * container 500 ms later through closeJob. Section observation starts 500 ms after the view is
 * created, and work that may outlive the view reads _binding rather than binding.
 */
package com.renmetix.fifaplayer.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.adapters.SectionsAdapter
import com.renmetix.fifaplayer.databinding.FragmentMatchSectionsBinding
import com.renmetix.fifaplayer.json.player.CameraAngle
import com.renmetix.fifaplayer.json.player.CompetitionInfo
import com.renmetix.fifaplayer.json.player.Event
import com.renmetix.fifaplayer.json.player.Match
import com.renmetix.fifaplayer.json.player.PlayerInfo
import com.renmetix.fifaplayer.json.player.Speed
import com.renmetix.fifaplayer.utils.addToFragment
import com.renmetix.fifaplayer.utils.removeFromFragment
import korlibs.time.DateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MatchSectionsFragment(
    private val context: Context,
    internal val viewModel: FifaPlayerViewModel,
    internal val liveDataMatch: LiveData<Match>,
    val hideMatchDetails: (fragment: Fragment) -> Unit
): Fragment() {
    internal var _binding: FragmentMatchSectionsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; the delayed and externally called
     * methods use _binding? instead.
     */
    internal val binding get() = _binding!!

    internal var adapter: SectionsAdapter? = null

    /**
     * Holds the pending delayed hide from closeFragment; openFragment cancels it so a panel opened
     * within 500 ms of a close is not hidden.
     */
    private var closeJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMatchSectionsBinding.inflate(inflater, container, false)
        binding.closeDetails.setOnClickListener {
            hideMatchDetails(this)
            viewModel.clearMatchSectionsData()
        }
        binding.infoDetails.setOnClickListener {
            openInfoDetails()
        }
        viewModel.competitinInfo.observe(viewLifecycleOwner) {
            // A tournament winner gets a gold overlay at alpha 125 of 255, about half opacity.
            if (it?.tournamentWinner == true) {
                binding.venueImageView.foreground = ContextCompat.getDrawable(requireContext(), R.drawable.gold)
                binding.venueImageView.foreground.alpha = 125
            }
        }
        binding.progress.visibility = View.VISIBLE

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Waits 500 ms off the main thread, then starts observing on Main, where LiveData
        // observers must be registered; lifecycleScope cancels this if the fragment is destroyed
        // first.
        lifecycleScope.launch(Dispatchers.Default) {
            delay(500)
            withContext(Dispatchers.Main) {
                observeMatchSections()
            }
        }
    }

    internal fun setDownloadDataVisibility(visible: Boolean, getAllData: Boolean) {
        val today = DateTime.now()
        val maintenanceDate = DateTime.fromUnixMillis(1691071200000)
        val diff = today - maintenanceDate
        // This is the fractional days since the fixed instant in maintenanceDate; a negative value
        // means that instant has not arrived, so the download group stays hidden until then.
        if (diff.days.toDouble() >= 0) {
            if (getAllData) {
                // With getAllData, data counts as ready only if the user is known and not a
                // referee, the match reports high-performance data ready and match details are
                // loaded; e.g. visible true but userPlayerInfo null gives GONE.
                val dataIsReady = viewModel.userPlayerInfo.value?.isReferee == false &&
                        liveDataMatch.value?.isHighPerformanceDataReady == true &&
                        viewModel.matchDetails.value != null
                _binding?.downloadDataGroup?.visibility = if (visible && dataIsReady) View.VISIBLE else View.GONE
            } else {
                _binding?.downloadDataGroup?.visibility = if (visible) View.VISIBLE else View.GONE
            }
        } else {
            _binding?.downloadDataGroup?.visibility = View.GONE
        }
    }

    private fun openInfoDetails() {
        // The panel closes itself through closeFragment, and its tag is one that
        // MatchSectionsBackCallback looks up.
        val fragment = DisclaimerFragment { fragment -> closeFragment(fragment) }
        openFragment(fragment, "disclaimerFragment")
    }

    internal fun openSharing(viewModel: FifaPlayerViewModel, match: Match, playerInfo: PlayerInfo?, competitionInfo: CompetitionInfo?) {
        val fragment = SocialSharingFragment(context, viewModel, match, playerInfo, competitionInfo, SharingFragmentCloser(this))
        openFragment(fragment, "socialSharingFragment")
    }

    internal fun openVideo(cameraAngles: List<CameraAngle>, events: List<Event>) {
        val fragment = VideoFragment(cameraAngles, events, OpenVideoCloseFragment(this))
        openFragment(fragment, "videoFragment")
    }

    internal fun showTrackingDetails(speeds: List<Speed>, competitionInfo: CompetitionInfo?) {
        val fragment = TrackingDetailsFragment(speeds, competitionInfo, TrackingDetailsCloseFragment(this))
        openFragment(fragment, "trackingDetailsFragment")
    }

    private fun openFragment(fragment: Fragment, tag: String) {
        // Cancelling first keeps a still-pending close from hiding the container under the new
        // panel.
        closeJob?.cancel()
        _binding?.fragmentContainer?.visibility = View.VISIBLE
        _binding?.fragmentContainer?.bringToFront()
        fragment.addToFragment(this, R.id.fragment_container, tag)
    }

    internal fun closeFragment(fragment: Fragment) {
        fragment.removeFromFragment(this)
        // Hides and clears the container after 500 ms; this is skipped if the view is gone by then
        // or a new panel was opened meanwhile.
        closeJob = lifecycleScope.launch(Dispatchers.Default) {
            delay(500)
            withContext(Dispatchers.Main) {
                _binding?.fragmentContainer?.visibility = View.GONE
                _binding?.fragmentContainer?.removeAllViews()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }
}
