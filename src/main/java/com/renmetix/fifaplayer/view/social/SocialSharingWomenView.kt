/*
 * Builds a shareable match card: a picture area sized to a chosen share resolution, two team flags
 * tilted in 3D, the final score and stats panels. The overridden properties hand the inflated
 * layout's child views to the base view so its shared logic can work on this layout. The
 * constructor inflates the layout, applies the square resolution and puts the flags on software
 * layers; changeResolution then resizes the sections and reloads the picture, while setData fills
 * in images, score and stats. Steps that need measured sizes wait for layout through one-shot
 * layout-change listeners that unregister themselves on their first call.
 */
package com.renmetix.fifaplayer.view.social

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import com.bumptech.glide.Glide
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.content.CompetitionType
import com.renmetix.fifaplayer.databinding.ViewSocialSharingWomanBinding
import com.renmetix.fifaplayer.json.player.Match
import com.renmetix.fifaplayer.json.player.PlayerInfo
import com.renmetix.fifaplayer.view.ResolutionSwitchView
import com.renmetix.fifaplayer.view.models.ShareResolution
import com.renmetix.fifaplayer.view.models.SharingColorPair

import kotlin.math.roundToInt

class SocialSharingWomenView   @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSocialSharingView(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Inflated with this view as parent, so the layout's views become its children. It is declared
     * above init so it is already set when init reads the flag views through it.
     */
    val binding = ViewSocialSharingWomanBinding.inflate(LayoutInflater.from(context), this)

    init {
        initializeView(this)
        // Starts at the square size until a caller picks another resolution; transformUrl is left
        // out, so no picture is loaded here.
        changeResolution(ResolutionSwitchView.SwitchType.Square.shareResolution)
        // flags are rotated in 3D, so they are drawn in software
        ivHomeFlag.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        ivAwayFlag.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override val nameTextStyleBold: Int get() {
        return R.style.TextAppearance_Social_Women_Bold
    }

    override val nameTextStyleLight: Int get() {
        return R.style.TextAppearance_Social_Women_Light
    }

    override fun setColors(colors: SharingColorPair) {
        // colors are not applied in this layout
    }

    /**
     * Each of these getters reads the view straight from the binding, so the base class always
     * works on this layout's instances.
     */
    override val bottomSectionBg: View get() = binding.bottomSectionBg

    override val topSectionBg: View get() = binding.topSectionBg

    override val statsLargeView: SharedStatsLargeWomanView get() = binding.statsLargeView

    override val statsView: SharedStatsWomanView get() = binding.statsView

    override val cupLogo: ImageView get() = binding.cupLogo

    override val sharingImage: ImageView get() = binding.sharingImage

    override val ivHomeFlag: ImageView get() = binding.ivHomeFlag

    override val ivAwayFlag: ImageView get() = binding.ivAwayFlag

    override val ivClock: ImageView get() = binding.ivClock

    override val ivCalendar: ImageView get() = binding.ivCalendar

    override val tvPlayerName: TextView get() = binding.tvPlayerName

    override val tvHomeName: TextView get() = binding.tvHomeName

    override val tvAwayName: TextView get() = binding.tvAwayName

    override val tvVenue: ConstraintLayout get() = binding.tvVenue

    override val tvVenueBig: ConstraintLayout get() = binding.tvVenueBig

    override val tvVenueStadium: TextView get() = binding.tvVenueStadium

    override val tvVenueStadiumBig: TextView get() = binding.tvVenueStadiumBig

    override val tvDate: TextView get() = binding.tvDate

    override val tvClock: TextView get() = binding.tvClock

    override val tvVenueName: TextView get() = binding.tvVenueName

    override val tvVenueNameBig: TextView get() = binding.tvVenueNameBig

    override val tvScore: TextView get() = binding.tvScore

    override val imageContainer: ConstraintLayout get() = binding.imageContainer

    override val statsContainer: ConstraintLayout get() = binding.statsContainer

    /**
     * Resizes the picture container, bottom and top sections and side badges to the given
     * resolution, then reloads the picture once both the container and the image have finished
     * layout.
     */
    override fun changeResolution(shareResolution: ShareResolution, transformUrl: String?) {
        binding.imageContainer.updateLayoutParams {
            height = shareResolution.parameters.height
            width = shareResolution.parameters.width
        }

        setBottomSectionHeight(shareResolution)

        binding.topSectionBg.updateLayoutParams {
            height = shareResolution.topContentHeight
        }

        // recalculate scaling
        calculateScaling()

        // Does nothing when transformUrl is null. Otherwise it first clears Glide's current
        // request on the image, so an older load cannot finish on top of the new one, and then
        // hands the URL to updateImage.
        fun loadImage() {
            binding.sharingImage.run {
                if (transformUrl != null) {
                    Glide.with(context).clear(binding.sharingImage)
                    updateImage(transformUrl)
                }
            }
        }

        // load the image
        binding.imageContainer.run {
            // The container size was just changed through its layout params, which requests a new
            // layout, so this check often fails and the listener branch runs. The picture is then
            // loaded only after the new size has been laid out.
            if (isLaidOut && !isLayoutRequested) {
                binding.sharingImage.run {
                    if (isLaidOut && !isLayoutRequested) {
                        loadImage()
                    } else {
                        // The container is settled but the image is not, so the load waits for the
                        // image's next layout. The listener removes itself, so it loads the
                        // picture only once.
                        addOnLayoutChangeListener(object : OnLayoutChangeListener {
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
                                loadImage()
                            }
                        })
                    }
                }
            } else {
                // The container is not settled yet, so the load waits for its layout. After that,
                // the image is checked the same way, and a second one-shot listener is added if it
                // is still pending.
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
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
                        binding.sharingImage.run {
                            if (isLaidOut && !isLayoutRequested) {
                                loadImage()
                            } else {
                                addOnLayoutChangeListener(object : OnLayoutChangeListener {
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
                                        loadImage()
                                    }
                                })
                            }
                        }

                    }

                })
            }
        }

        // Each resolution brings its own left and right badge drawables and sizes, so both the
        // image and its bounds are replaced together.
        binding.run {
            leftSideBadge.setImageResource(shareResolution.sideBadgeImages.sideBadgeLeft)
            leftSideBadge.updateLayoutParams {
                height = shareResolution.sideBadgeImages.leftLayoutParams.height
                width = shareResolution.sideBadgeImages.leftLayoutParams.width
            }

            rightSideBadge.setImageResource(shareResolution.sideBadgeImages.sideBadgeRight)
            rightSideBadge.updateLayoutParams {
                height = shareResolution.sideBadgeImages.rightLayoutParams.height
                width = shareResolution.sideBadgeImages.rightLayoutParams.width
            }
        }
    }

    /**
     * Fills the card from a match: the picture, both flags, flag tilt, score, both stats panels
     * and the name texts.
     */
    override fun setData(
        transformUrl: String,
        match: Match,
        playerInfo: PlayerInfo?,
        competitionType: CompetitionType,
        currentResolution: ResolutionSwitchView.SwitchType,
    ) {
        binding.run {
            // centerCrop scales the picture to fill the image bounds and crops whatever overflows.
            Glide.with(context)
                .load(transformUrl)
                .centerCrop()
                .into(sharingImage)

            Glide.with(context)
                .load(match.homeTeamEdition.teamImageUrl)
                .into(ivHomeFlag)

            Glide.with(context)
                .load(match.awayTeamEdition.teamImageUrl)
                .into(ivAwayFlag)

            // The tilt depends on the flag's measured height, which is still 0 before layout, so
            // it is set either now or after the next layout.
            ivHomeFlag.run {
                if (isLaidOut && !isLayoutRequested) {
                    // The angle is a quarter of the height in pixels, used as degrees around the
                    // vertical axis; for example, a height of 80 gives a 20 degree turn.
                    rotationY =  ivHomeFlag.height * 0.25f
                } else {
                    addOnLayoutChangeListener(object : OnLayoutChangeListener {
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
                            ivHomeFlag.rotationY =  ivHomeFlag.height * 0.25f
                        }
                    })
                }
            }

            // The away flag uses the home flag's height with the opposite sign, so the two flags
            // turn toward each other by the same angle, for example -20 when the home flag is 80
            // high.
            ivAwayFlag.run {
                if (isLaidOut && !isLayoutRequested) {
                    rotationY =  ivHomeFlag.height * -0.25f
                } else {
                    addOnLayoutChangeListener(object : OnLayoutChangeListener {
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
                            ivAwayFlag.rotationY =  ivHomeFlag.height * -0.25f
                        }
                    })
                }
            }

            // The final scores are joined by a hyphen with no spaces, for example 3 and 1 become
            // "3-1".
            tvScore.text = "${match.matchScore.homeFinalScore}-${match.matchScore.awayFinalScore}"

            // Both stats panels get the same callback, which calls showStats with false as its
            // first argument and the same other arguments as the direct call below, which passes
            // true.
            statsView.setTopStats(match.topStats) {
                showStats(false, currentResolution, match, competitionType)
            }

            statsLargeView.setTopStats(match.topStats) {
                showStats(false, currentResolution, match, competitionType)
            }

            showStats(true, currentResolution, match, competitionType)

            // The callback gets the widest content width from the base view, and the name
            // background is sized to it, rounded to whole pixels; for example, 212.4 becomes 212.
            setValuesToViews(match, playerInfo) { maxContentWidth ->
                binding.nameBackground.updateLayoutParams {
                    width = maxContentWidth.roundToInt()
                }
            }
        }

    }
}
