/*
 * Builds a shareable match card: an image, both team flags, the score, stats, venue, date and
 * time, with a square or a story layout. The view binding inflates the child views into this
 * layout, and the overridden properties hand them to BaseSocialSharingView, so the shared logic
 * there works on this layout's views. Construction initializes the view and then applies the
 * square resolution. After that, callers use changeResolution to switch layouts and reload the
 * image, setData to fill content from a Match and PlayerInfo, and setColors to apply a
 * SharingColorPair.
 */
package com.renmetix.fifaplayer.view.social

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.content.CompetitionType
import com.renmetix.fifaplayer.databinding.ViewSocialSharingBinding
import com.renmetix.fifaplayer.json.player.Match
import com.renmetix.fifaplayer.json.player.PlayerInfo
import com.renmetix.fifaplayer.utils.RoundedLinesTransformation
import com.renmetix.fifaplayer.view.ResolutionSwitchView
import com.renmetix.fifaplayer.view.models.ShareResolution
import com.renmetix.fifaplayer.view.models.SharingColorPair

class SocialSharingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseSocialSharingView(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate attaches the inflated children straight to this view. The binding
     * is declared before the init block and property initializers run in declaration order, so it
     * already exists when initializeView and changeResolution read the overridden getters below.
     */
    val binding: ViewSocialSharingBinding = ViewSocialSharingBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each getter re-reads the binding on every access, so the base class always works on the
     * views inflated above.
     */
    override val bottomSectionBg: View
        get() = binding.bottomSectionBg
    override val topSectionBg: View
        get() = binding.topSectionBg
    override val statsLargeView: SharedStatsLargeView
        get() = binding.statsLargeView
    override val statsView: SharedStatsView
        get() = binding.statsView
    override val cupLogo: ImageView
        get() = binding.cupLogo
    override val sharingImage: ImageView
        get() = binding.sharingImage
    override val ivHomeFlag: ImageView
        get() = binding.ivHomeFlag
    override val ivAwayFlag: ImageView
        get() = binding.ivAwayFlag
    override val ivClock: ImageView
        get() = binding.ivClock
    override val ivCalendar: ImageView
        get() = binding.ivCalendar
    override val tvPlayerName: TextView
        get() = binding.tvPlayerName
    override val tvHomeName: TextView
        get() = binding.tvHomeName
    override val tvAwayName: TextView
        get() = binding.tvAwayName
    override val tvVenue: ConstraintLayout
        get() = binding.tvVenue
    override val tvVenueBig: ConstraintLayout
        get() = binding.tvVenueBig
    override val tvVenueStadium: TextView
        get() = binding.tvVenueStadium
    override val tvVenueStadiumBig: TextView
        get() = binding.tvVenueStadiumBig
    override val tvDate: TextView
        get() = binding.tvDate
    override val tvClock: TextView
        get() = binding.tvClock
    override val tvVenueName: TextView
        get() = binding.tvVenueName
    override val tvVenueNameBig: TextView
        get() = binding.tvVenueNameBig
    override val tvScore: TextView
        get() = binding.tvScore
    override val imageContainer: ConstraintLayout
        get() = binding.imageContainer
    override val statsContainer: ConstraintLayout
        get() = binding.statsContainer
    /**
     * Style resource ids that the base class receives for the player name text, one bold and one
     * light.
     */
    override val nameTextStyleBold: Int
        get() = R.style.TextAppearance_Social_Bold
    override val nameTextStyleLight: Int
        get() = R.style.TextAppearance_Social_Light

    init {
        initializeView(this)
        // Every new instance starts in the square layout until a caller switches to another
        // resolution.
        changeResolution(ResolutionSwitchView.SwitchType.Square.shareResolution)
    }

    override fun changeResolution(shareResolution: ShareResolution, transformUrl: String?) {
        // The params object is changed and then assigned back, because assigning layoutParams asks
        // for a new layout pass and changing the fields alone does not.
        val layoutParams: ViewGroup.LayoutParams = binding.imageContainer.layoutParams
        layoutParams.height = shareResolution.parameters.height
        layoutParams.width = shareResolution.parameters.width
        binding.imageContainer.layoutParams = layoutParams
        setBottomSectionHeight(shareResolution)
        // The constraint rewiring runs inside the lambda given to calculateScaling, after the
        // container size and the bottom section height have been set.
        calculateScaling {
            when (shareResolution) {
                is ShareResolution.SquareResolution -> {
                    // In the square layout the top strip is hidden and the score loses its bottom
                    // anchor.
                    binding.topSectionBg.isVisible = false
                    binding.tvScore.layoutParams =
                        (binding.tvScore.layoutParams as ConstraintLayout.LayoutParams).apply {
                            this.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                        }
                    binding.sharingImage.layoutParams =
                        (binding.sharingImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                            // topToBottom is cleared before topToTop is set, because both top
                            // constraints on one view would conflict. Zero is ConstraintLayout's
                            // parent id, so the image pins to the top of its parent.
                            this.topToBottom = ConstraintLayout.LayoutParams.UNSET
                            this.topToTop = 0
                        }
                }
                is ShareResolution.StoryResolution -> {
                    // In the story layout the top strip shows, the score's bottom lines up with
                    // the strip's bottom, and the image hangs below the strip instead of pinning
                    // to the parent.
                    binding.topSectionBg.isVisible = true
                    binding.tvScore.layoutParams =
                        (binding.tvScore.layoutParams as ConstraintLayout.LayoutParams).apply {
                            this.bottomToBottom = binding.topSectionBg.id
                        }
                    binding.sharingImage.layoutParams =
                        (binding.sharingImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                            this.topToBottom = binding.topSectionBg.id
                            this.topToTop = ConstraintLayout.LayoutParams.UNSET
                        }
                }
            }
        }
        // Reload the image only once both the container and the image have been laid out
        if (!ViewCompat.isLaidOut(binding.imageContainer) || binding.imageContainer.isLayoutRequested) {
            // Changing the layout params above usually leaves the container waiting for layout, so
            // the reload waits in two stages: first for the container, then for the image view
            // inside it.
            binding.imageContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first so it fires once. Otherwise every later
                    // layout pass would clear and reload the image again.
                    v.removeOnLayoutChangeListener(this)
                    if (!ViewCompat.isLaidOut(binding.sharingImage) || binding.sharingImage.isLayoutRequested) {
                        binding.sharingImage.addOnLayoutChangeListener(object :
                            View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                view.removeOnLayoutChangeListener(this)
                                // With a null URL the layout pass is still consumed, but the image
                                // is left as it is.
                                transformUrl?.let {
                                    // Clearing cancels any pending Glide request on the view, so
                                    // an older load can't finish after the new one and overwrite
                                    // it.
                                    Glide.with(context).clear(view)
                                    updateImage(it)
                                }
                            }
                        })
                    } else {
                        transformUrl?.let {
                            Glide.with(context).clear(binding.sharingImage)
                            updateImage(it)
                        }
                    }
                }
            })
        } else {
            // The container is already laid out, so only the image view's layout state decides
            // whether to reload now or on its next layout.
            if (!ViewCompat.isLaidOut(binding.sharingImage) || binding.sharingImage.isLayoutRequested) {
                binding.sharingImage.addOnLayoutChangeListener(object :
                    View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        transformUrl?.let {
                            Glide.with(context).clear(v)
                            updateImage(it)
                        }
                    }
                })
            } else {
                // Both views are already laid out, so the image is cleared and reloaded at once
                // without waiting.
                transformUrl?.let {
                    Glide.with(context).clear(binding.sharingImage)
                    updateImage(it)
                }
            }
        }
    }

    override fun setData(
        transformUrl: String,
        match: Match,
        playerInfo: PlayerInfo?,
        competitionType: CompetitionType,
        currentResolution: ResolutionSwitchView.SwitchType
    ) {
        // One request manager, tied to this view's context, serves the main image and both flag
        // loads.
        val requestManager = Glide.with(context)
        requestManager.load(transformUrl)
            .centerCrop()
            .into(sharingImage)
        // The final scores are joined with a hyphen, so a home score of 2 and an away score of 1
        // shows as "2-1".
        val homeScore = match.matchScore.homeFinalScore
        val awayScore = match.matchScore.awayFinalScore
        tvScore.text = "$homeScore-$awayScore"
        // Each flag goes through RoundedLinesTransformation before it is shown.
        requestManager.load(match.homeTeamEdition.teamImageUrl)
            .transform(RoundedLinesTransformation())
            .into(ivHomeFlag)
        requestManager.load(match.awayTeamEdition.teamImageUrl)
            .transform(RoundedLinesTransformation())
            .into(ivAwayFlag)
        // Both stats views get the same top stats. Each one's callback calls showStats with false,
        // while the direct call after them passes true.
        statsView.setTopStats(match.topStats) {
            showStats(false, currentResolution, match, competitionType)
        }
        statsLargeView.setTopStats(match.topStats) {
            showStats(false, currentResolution, match, competitionType)
        }
        showStats(true, currentResolution, match, competitionType)
        // The remaining text fields are filled by the base class from the match and the player
        // info, which may be null.
        setValuesToViews(match, playerInfo)
    }

    /**
     * The pair holds color resource ids, and each one is resolved once to a color int before it is
     * applied.
     */
    override fun setColors(colors: SharingColorPair) {
        val primaryColor = ContextCompat.getColor(context, colors.primaryColor)
        val secondaryColor = ContextCompat.getColor(context, colors.secondaryColor)
        val textColor = ContextCompat.getColor(context, colors.textColor)

        // The primary color fills the bottom section and the secondary color fills the top strip.
        bottomSectionBg.setBackgroundColor(primaryColor)
        topSectionBg.setBackgroundColor(secondaryColor)

        tvVenueName.setTextColor(textColor)
        tvVenueNameBig.setTextColor(textColor)
        tvVenueStadium.setTextColor(textColor)
        tvVenueStadiumBig.setTextColor(textColor)

        // The calendar and clock icons carry two tints: their backgrounds take the primary color,
        // and further down their glyphs take the text color.
        ivCalendar.backgroundTintList = ColorStateList.valueOf(primaryColor)
        ivClock.backgroundTintList = ColorStateList.valueOf(primaryColor)

        // The start and end edge images take the secondary color, the same as the top strip and
        // the player name background.
        binding.startEdge.imageTintList = ColorStateList.valueOf(secondaryColor)
        binding.endEdge.imageTintList = ColorStateList.valueOf(secondaryColor)

        tvPlayerName.setBackgroundColor(secondaryColor)

        tvDate.setTextColor(textColor)
        tvClock.setTextColor(textColor)
        ivClock.imageTintList = ColorStateList.valueOf(textColor)
        ivCalendar.imageTintList = ColorStateList.valueOf(textColor)

        // Both stats views get the unresolved pair rather than the color ints resolved above.
        statsView.setColorPair(colors)
        statsLargeView.setColorPair(colors)
    }
}
