/*
 * Plays a match video with selectable camera angles and a list of events, and keeps the playback
 * position consistent across both. Both adapters report clicks back to this fragment through its
 * listener methods. Playback starts on the first camera angle, and it seeks to the first event
 * when there is one. Clicking an event seeks to five seconds before it, shifted by the current
 * angle's offset for that event's phase type. Switching angles carries the position from the old
 * angle's phase timeline over to the new one. selectedCameraAngle is set only when angles exist,
 * and selectedEvent only after an event click.
 */
package com.renmetix.fifaplayer.content

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.MediaController
import android.widget.VideoView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.adapters.CameraAnglesAdapter
import com.renmetix.fifaplayer.adapters.EventsAdapter
import com.renmetix.fifaplayer.databinding.FragmentVideoBinding
import com.renmetix.fifaplayer.json.player.CameraAngle
import com.renmetix.fifaplayer.json.player.Event
import timber.log.Timber

class VideoFragment(
    private val cameraAngles: List<CameraAngle>,
    private val events: List<Event>,
    private val closeVideoFragment: (fragment: Fragment) -> Unit
) : Fragment(), CameraAnglesAdapter.CameraClickListener, EventsAdapter.EventClickListener {

    private lateinit var videoView: VideoView
    private lateinit var selectedCameraAngle: CameraAngle
    private var selectedEvent: Event? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Setting STREAM_MUSIC to zero mutes media audio for the whole device, not only for this
        // fragment.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentVideoBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.root.findViewById<ImageButton>(R.id.close_details).setOnClickListener {
            closeVideoFragment(this)
        }

        videoView = binding.root.findViewById<VideoView>(R.id.videoView)
        // One controller serves every angle, because later angle switches only swap the URI on the
        // same VideoView.
        val userAction = MediaController(activity)

        if (cameraAngles.isNotEmpty()) {
            // Request the HLS (m3u8) rendition of the stream
            val videoUri =
                Uri.parse(cameraAngles.first().uri + "(format=m3u8-aapl-v3)")
            videoView.setMediaController(userAction)
            videoView.setVideoURI(videoUri)
            videoView.requestFocus()
            videoView.start()

            // The controller is anchored only once the video is prepared, so it attaches after the
            // view has loaded media.
            videoView.setOnPreparedListener {
                userAction.setAnchorView(videoView)
            }

            // Sets the column count to the number of angles, capped at four: 3 angles give 3
            // columns, while 6 angles give 4 columns over 2 rows.
            val cameraAnglesCount = if (cameraAngles.size < 5) cameraAngles.size else 4
            val cameraAnglesRecyclerView =
                binding.root.findViewById<RecyclerView>(R.id.cameraAngles)
            cameraAnglesRecyclerView.layoutManager = GridLayoutManager(requireContext(), cameraAnglesCount)
            val cameraAngleAdapter = CameraAnglesAdapter(activity, cameraAngles)
            cameraAngleAdapter.setClickListener(this)
            cameraAnglesRecyclerView.adapter = cameraAngleAdapter

            // Must be set before any event click can seek, and onEventClick checks isInitialized
            // for that reason.
            selectedCameraAngle = cameraAngles.first()

            if (events.isNotEmpty()) {
                // This initial seek does not set selectedEvent, so angle switches ignore phase
                // offsets until the user clicks an event.
                seekToEvent(selectedCameraAngle, events.first())
            }
        }

        // The events list is built even when there are no angles, but its clicks then store an
        // event without seeking.
        val eventsRecyclerView = binding.root.findViewById<RecyclerView>(R.id.events)
        eventsRecyclerView.layoutManager = LinearLayoutManager(activity)
        val eventsAdapter = EventsAdapter(activity, events)
        eventsAdapter.setClickListener(this)
        eventsRecyclerView.adapter = eventsAdapter


        return binding.root
    }

    override fun onCameraClick(view: View?, position: Int) {
        try {
            var currentPosition = videoView.currentPosition.toDouble()

            // Convert the position to the phase timeline of the old angle, then to the new angle
            val currentPhaseOffset = selectedCameraAngle.phaseOffsets?.firstOrNull { phaseOffset ->
                selectedEvent != null && phaseOffset.phaseType == selectedEvent?.phaseType
            }

            // Worked example: at 70000 ms with an old offset of 10 s, the position becomes 60000;
            // a new offset of 12 s then gives 72000.
            currentPhaseOffset?.let {
                currentPosition -= currentPhaseOffset.phaseOffsetInSec*1000
            }

            // An out-of-range position throws here, as does an uninitialized property, and the
            // catch below logs it.
            selectedCameraAngle = cameraAngles[position]

            val newPhaseOffset = selectedCameraAngle.phaseOffsets?.firstOrNull { phaseOffset ->
                selectedEvent != null && phaseOffset.phaseType == selectedEvent?.phaseType
            }

            newPhaseOffset?.let {
                currentPosition += newPhaseOffset.phaseOffsetInSec*1000
            }

            // The new angle is loaded with the same format suffix, and the mapped position is then
            // applied to it.
            videoView.setVideoURI(Uri.parse(cameraAngles[position].uri + "(format=m3u8-aapl-v3)"))
            videoView.seekTo(currentPosition.toInt())
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onEventClick(view: View?, position: Int) {
        // The event is kept even without an angle, so later angle switches use its phase type.
        selectedEvent = events[position]
        if (::selectedCameraAngle.isInitialized) seekToEvent(selectedCameraAngle, selectedEvent!!)
    }

    private fun seekToEvent(cameraAngle: CameraAngle, event: Event) {
        val phaseOffset = cameraAngle.phaseOffsets?.firstOrNull { phaseOffset ->
            phaseOffset.phaseType == event.phaseType
        }

        // Start playback five seconds before the event
        event.syncOffsetInMs?.let {
            // With syncOffsetInMs 65000 and a 30 s phase offset, the position is 60000 + 30000 =
            // 90000 ms.
            var position = it - 5*1000
            // Here the seconds are truncated to Int before scaling, whereas onCameraClick scales
            // them unrounded.
            phaseOffset?.let { position += phaseOffset.phaseOffsetInSec.toInt()*1000 }
            // When syncOffsetInMs is null, no seek happens at all.
            videoView.seekTo(position)
        }
    }


}
