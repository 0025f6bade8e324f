/*
 * Shows a list of speed entries, their total distance and a looping background video, and reports
 * the close button through the function it was given. The MediaPlayer lives with the video
 * surface: it is created when the surface appears and released when the surface or the view goes
 * away, and onPause and onResume pause and restart only the current player.
 */
package com.renmetix.fifaplayer.content

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.adapters.SpeedsAdapter
import com.renmetix.fifaplayer.databinding.FragmentTrackingDetailsBinding
import com.renmetix.fifaplayer.json.player.CompetitionInfo
import com.renmetix.fifaplayer.json.player.Speed

class TrackingDetailsFragment(
    private val speeds: List<Speed>,
    private val competitionInfo: CompetitionInfo?,
    private val closeFragment: (Fragment) -> Unit
) : Fragment() {

    private var _binding: FragmentTrackingDetailsBinding? = null
    private var mediaPlayer: MediaPlayer? = null
    private var pausedPlayer: MediaPlayer? = null

    private val binding: FragmentTrackingDetailsBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTrackingDetailsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        val recyclerView = binding.root.findViewById<View>(R.id.speeds) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = SpeedsAdapter(activity, speeds)

        binding.root.findViewById<ImageButton>(R.id.close_details).setOnClickListener {
            closeFragment(this)
        }

        // Plays the competition's running video in a loop on the surface
        binding.videoView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(p0: SurfaceHolder) {
                // A null competitionInfo passes a null key to the lookup.
                val competitionType = CompetitionType.getCompetitionTypeByKey(competitionInfo?.competitionEditionKey)
                mediaPlayer = MediaPlayer().also {
                    it.setDataSource(binding.root.context, Uri.parse("android.resource://" + binding.root.context.packageName + "/" + competitionType.runningVideo))
                    it.setDisplay(p0)
                    // Preparation runs in the background, and playback starts, looping, only once
                    // the prepared listener fires.
                    it.prepareAsync()
                    it.setOnPreparedListener { mediaPlayer ->
                        mediaPlayer.isLooping = true
                        mediaPlayer.start()
                    }
                }
            }

            override fun surfaceChanged(p0: SurfaceHolder, p1: Int, p2: Int, p3: Int) {}

            override fun surfaceDestroyed(p0: SurfaceHolder) {
                mediaPlayer?.release()
                mediaPlayer = null
            }
        })

        // This sums the three distance fields over all entries and divides by 1000 for km, so
        // totals of 4000, 3000 and 1240 give 8.24, shown as 8.2 km; the default locale decides the
        // decimal separator.
        binding.speedTotal.text =
            String.format("%.1f km", (speeds.sumOf { it.distInPossession } + speeds.sumOf { it.distOutPossession } + speeds.sumOf { it.distDeadBall }) / 1000)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // surfaceDestroyed can also release the player, and nulling it after release keeps the
        // later path from touching a released player.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onPause() {
        super.onPause()
        if (_binding != null) {
            // A player is remembered and paused only if it was actually playing and the view still
            // exists.
            pausedPlayer = mediaPlayer?.takeIf { it.isPlaying }?.also { it.pause() }
        }
    }

    override fun onResume() {
        super.onResume()
        if (_binding != null) {
            // The identity check skips a player that was released and replaced while paused; the
            // reference is cleared either way below.
            pausedPlayer?.takeIf { it === mediaPlayer }?.start()
        }
        pausedPlayer = null
    }
}
