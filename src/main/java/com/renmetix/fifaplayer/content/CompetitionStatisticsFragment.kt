/*
 * Shows competition statistics as a list of sections over a looping background video chosen per
 * competition. Competition info from the view model picks the video through CompetitionType, and
 * the section list fills a RecyclerView through SectionsAdapter. The MediaPlayer lives only
 * between surface creation and destruction, and lifecycle callbacks pause, resume and release it,
 * using the binding's presence to tell whether a view exists.
 */
package com.renmetix.fifaplayer.content

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.renmetix.fifaplayer.adapters.SectionsAdapter
import com.renmetix.fifaplayer.databinding.FragmentCompetitionStatisticsBinding

class CompetitionStatisticsFragment(
    private val viewModel: FifaPlayerViewModel,
) : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentCompetitionStatisticsBinding? = null
    private var adapter: SectionsAdapter? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Holds the player that onPause paused, so onResume restarts only playback this fragment
     * itself stopped.
     */
    private var pausedPlayer: MediaPlayer? = null

    private val binding
        get() = _binding!!

    /**
     * Called to have the fragment instantiate its user interface view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCompetitionStatisticsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.competitinInfo.observe(viewLifecycleOwner) { competitionInfo ->
            val competitionType: CompetitionType =
                CompetitionType.getCompetitionTypeByKey(competitionInfo?.competitionEditionKey)
            // Each created surface gets a fresh player, and surfaceDestroyed releases it, so a
            // player never outlives its surface.
            binding.videoView.holder.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceChanged(p0: SurfaceHolder, p1: Int, p2: Int, p3: Int) {}

                override fun surfaceDestroyed(p0: SurfaceHolder) {
                    mediaPlayer?.release()
                    mediaPlayer = null
                }

                override fun surfaceCreated(p0: SurfaceHolder) {
                    mediaPlayer = MediaPlayer().apply {
                        // Set the data source to a URI
                        setDataSource(
                            binding.root.context,
                            Uri.parse("android.resource://${binding.root.context.packageName}/${competitionType.loginVideo}")
                        )
                        setDisplay(p0)
                        // Preparation is asynchronous, so playback starts in the prepared
                        // listener, looping the raw resource named by competitionType.loginVideo.
                        prepareAsync()
                        setOnPreparedListener { mp ->
                            mp.isLooping = true
                            mp.start()
                        }
                    }

                }
            })
        }

        viewModel.competitionSection.observe(viewLifecycleOwner) { sections ->
            if (sections != null) {
                // An empty list shows the missing-data notice; if no non-empty list came first,
                // adapter is still null and updateData below is skipped by the safe call.
                if (sections.isEmpty()) {
                    binding.dataMissing.visibility = View.VISIBLE
                } else {
                    binding.dataMissing.visibility = View.GONE
                    binding.rvSections.layoutManager = LinearLayoutManager(requireContext())
                    // Every non-empty emission replaces the layout manager and adapter before the
                    // data is pushed.
                    adapter = SectionsAdapter(null, null, true)
                    adapter?.fifaPlayerViewModel = viewModel
                    binding.rvSections.adapter = adapter
                }
                adapter?.updateData(sections)
            }
        }

        return binding.root
    }

    /**
     * Called immediately before the fragment's view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here is what lets onPause and onResume detect that no view exists.
        _binding = null
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onPause() {
        super.onPause()
        if (_binding != null) {
            pausedPlayer = mediaPlayer?.takeIf { it.isPlaying }?.also { it.pause() }
        }
    }

    override fun onResume() {
        super.onResume()
        if (_binding != null) {
            // The identity check skips a player that surfaceDestroyed has since released and
            // replaced; pausedPlayer is cleared either way.
            pausedPlayer?.takeIf { it === mediaPlayer }?.start()
        }
        pausedPlayer = null
    }
}
