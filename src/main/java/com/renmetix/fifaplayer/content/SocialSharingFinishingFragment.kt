/*
 * Builds the final screen for sharing a match image by picking one of two sharing views by
 * competition type, setting it up from the constructor values and wiring the buttons and switches
 * to it. Every later handler acts on viewSocialSharing, so each branch must assign it before any
 * setup call. The host learns of user actions only through the three nullable callbacks, which are
 * read when each event happens and so may be set after construction.
 */
package com.renmetix.fifaplayer.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.renmetix.fifaplayer.databinding.FragmentSocialFinishingBinding
import com.renmetix.fifaplayer.json.player.Match
import com.renmetix.fifaplayer.json.player.PlayerInfo
import com.renmetix.fifaplayer.view.ResolutionSwitchView
import com.renmetix.fifaplayer.view.models.SharingColorPair
import com.renmetix.fifaplayer.view.social.BaseSocialSharingView

class SocialSharingFinishingFragment(
    private val transformUrl: String,
    private val match: Match,
    private val playerInfo: PlayerInfo?,
    private val currentResolution: ResolutionSwitchView.SwitchType,
    private val currentColorPair: SharingColorPair,
    private val showStats: Boolean,
    private val lockShowStatSwitch: Boolean,
    private val competitionType: CompetitionType
) : Fragment() {

    private var _binding: FragmentSocialFinishingBinding? = null
    /**
     * The binding is non-null only between onCreateView and onDestroyView, and the getter throws
     * if it is read outside that span.
     */
    private val binding get() = _binding!!
    /**
     * Both branches below assign this before its first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewSocialSharing: BaseSocialSharingView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSocialFinishingBinding.inflate(inflater, container, false)
        // The women's competition uses its own sharing view and has no color choice
        if (competitionType == CompetitionType.WWC_2023) {
            viewSocialSharing = binding.viewSocialSharingWomen
            binding.viewSocialSharing.visibility = View.GONE
            binding.viewSocialSharingWomen.visibility = View.VISIBLE
            binding.colorSwitch.visibility = View.GONE
            // The color switch is hidden here, so the performance switch is anchored directly
            // under the sharing container instead.
            val buttonSwitchParams = binding.sharePerformanceSwitch.layoutParams as ConstraintLayout.LayoutParams
            buttonSwitchParams.topToBottom = binding.socialSharingContainer.id
            binding.sharePerformanceSwitch.layoutParams = buttonSwitchParams
        } else {
            viewSocialSharing = binding.viewSocialSharing
            binding.viewSocialSharing.visibility = View.VISIBLE
            binding.viewSocialSharingWomen.visibility = View.GONE
            binding.colorSwitch.visibility = View.VISIBLE
            val buttonSwitchParams = binding.sharePerformanceSwitch.layoutParams as ConstraintLayout.LayoutParams
            buttonSwitchParams.topToBottom = binding.colorSwitch.id
            binding.sharePerformanceSwitch.layoutParams = buttonSwitchParams
            // The picker starts on the constructor's pair; later picks recolor the view and are
            // passed on to colorChangeCallback when it is set.
            binding.colorSwitch.setSelectedColorPair(currentColorPair)
            binding.colorSwitch.onSelected = { sharingColorPair ->
                viewSocialSharing.setColors(sharingColorPair)
                colorChangeCallback?.invoke(sharingColorPair)
            }
        }
        viewSocialSharing.setData(transformUrl, match, playerInfo, competitionType, currentResolution)
        viewSocialSharing.changeResolution(currentResolution.shareResolution, transformUrl)
        viewSocialSharing.setColors(currentColorPair)
        viewSocialSharing.showStats(showStats, currentResolution, match, competitionType)
        // This is set before the listener is attached below, so the initial value never reaches
        // statSwitchChanged; a locked switch always shows unchecked, whatever showStats is.
        binding.sharePerformanceSwitch.isChecked = (if (lockShowStatSwitch) false else showStats)
        binding.share.setOnClickListener {
            viewSocialSharing.shareImage()
        }
        binding.backContainer.setOnClickListener {
            closeClick?.invoke()
        }
        binding.socialPreview.icClose.setOnClickListener {
            binding.socialPreview.root.visibility = View.GONE
        }
        binding.preview.setOnClickListener {
            // A null file leaves the tap with no effect and keeps the preview hidden.
            val socialImageFile = viewSocialSharing.saveImageFile()
            socialImageFile?.let {
                // The authority must match a FileProvider declared in the app manifest, or
                // getUriForFile throws IllegalArgumentException.
                val contentUri = FileProvider.getUriForFile(
                    requireContext(),
                    "com.fifa.player.fileprovider",
                    it
                )
                binding.socialPreview.root.visibility = View.VISIBLE
                Glide.with(requireContext())
                    .load(contentUri)
                    .into(binding.socialPreview.previewContainer)
            }
        }
        // A locked switch gets no listener and is disabled, so statSwitchChanged never fires and
        // the view keeps the stats state set above.
        if (lockShowStatSwitch) {
            binding.sharePerformanceSwitch.setClickable(false)
            binding.sharePerformanceSwitch.setFocusable(false)
            binding.sharePerformanceSwitch.setEnabled(false)
        } else {
            binding.sharePerformanceSwitch.setOnCheckedChangeListener { _, checked ->
                statSwitchChanged?.invoke(checked)
                viewSocialSharing.showStats(checked, currentResolution, match, competitionType)
            }
        }
        return binding.root
    }

    /**
     * If a callback is null, its event is simply dropped.
     */
    var colorChangeCallback: ((SharingColorPair) -> Unit)? = null
    var closeClick: (() -> Unit)? = null
    var statSwitchChanged: ((Boolean) -> Unit)? = null

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
