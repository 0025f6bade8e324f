/*
 * Shows three stacked tabs for choosing a heatmap phase. Clicking one of the three clickable boxes
 * moves the shared selectedDot next to that tab's dot, marks only that tab's text selected and
 * reports the phase through onTabSelectedCallback. The dot moves because its top and bottom are
 * re-constrained, and the layout transition animates that change. The first text starts selected,
 * and nothing is reported until a click.
 */
package com.renmetix.fifaplayer.view

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.renmetix.fifaplayer.databinding.WidgetVerticalTabBinding
import com.renmetix.fifaplayer.json.match.overlay.type.HeatmapPhase

class VerticalTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val binding: WidgetVerticalTabBinding =
        WidgetVerticalTabBinding.inflate(LayoutInflater.from(context), this)

    /**
     * When null, clicks still move the dot but report nothing; when set, it fires on every click,
     * even on the tab already selected.
     */
    var onTabSelectedCallback: ((HeatmapPhase) -> Unit)? = null

    init {
        with(binding) {
            firstClickableBox.setOnClickListener(this@VerticalTab)
            secondClickableBox.setOnClickListener(this@VerticalTab)
            thirdClickableBox.setOnClickListener(this@VerticalTab)

            firstText.isTabTextSelected(true)
            secondText.isTabTextSelected(false)
            thirdText.isTabTextSelected(false)
        }

        // CHANGING must be enabled so the constraint change on selectedDot animates instead of
        // jumping.
        this.layoutTransition = LayoutTransition()
        this.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    override fun onClick(v: View?) {
        with(binding) {
            // The first box reports FullTime, the second FirstHalf and the third SecondHalf;
            // clicks from other views do nothing.
            when (v) {
                firstClickableBox -> {
                    updateSelectedDotLayoutParams(firstDot)
                    onTabSelectedCallback?.invoke(HeatmapPhase.FullTime)
                }

                secondClickableBox -> {
                    updateSelectedDotLayoutParams(secondDot)
                    onTabSelectedCallback?.invoke(HeatmapPhase.FirstHalf)
                }

                thirdClickableBox -> {
                    updateSelectedDotLayoutParams(thirdDot)
                    onTabSelectedCallback?.invoke(HeatmapPhase.SecondHalf)
                }
            }
        }
    }

    private fun updateSelectedDotLayoutParams(view: View) {
        with(binding) {
            val lp = selectedDot.layoutParams as ConstraintLayout.LayoutParams
            lp.topToTop = view.id
            lp.bottomToBottom = view.id

            firstText.isTabTextSelected(view == firstDot)
            secondText.isTabTextSelected(view == secondDot)
            thirdText.isTabTextSelected(view == thirdDot)

            // Setting the params back requests a new layout; editing lp alone would not move the
            // dot.
            selectedDot.layoutParams = lp
        }
    }
}
