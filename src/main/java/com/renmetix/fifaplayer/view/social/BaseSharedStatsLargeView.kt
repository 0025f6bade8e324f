/*
 * Base layout for shareable stat cards that have four value and title slots, with the views
 * supplied by subclasses. setTopStats copies each of the first four TopStats entries into the slot
 * at the same position. For each one it sets the displayed value, a title and, when the subclass
 * provides an icon view, an icon. Coloring is left to subclasses through setColorPair.
 */
package com.renmetix.fifaplayer.view.social

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.renmetix.fifaplayer.json.player.TopStats
import com.renmetix.fifaplayer.utils.mapIcons
import com.renmetix.fifaplayer.view.models.SharingColorPair

abstract class BaseSharedStatsLargeView : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    abstract fun setColorPair(colors: SharingColorPair)

    abstract val tvValue1: TextView
    abstract val tvValue2: TextView
    abstract val tvValue3: TextView
    abstract val tvValue4: TextView
    abstract val tvTitle1: TextView
    abstract val tvTitle2: TextView
    abstract val tvTitle3: TextView
    abstract val tvTitle4: TextView

    /**
     * The icon views default to null, so a subclass that shows no icons does not need to override
     * them, and the icon step is then skipped.
     */
    open val ivStat1: ImageView? = null
    open val ivStat2: ImageView? = null
    open val ivStat3: ImageView? = null
    open val ivStat4: ImageView? = null

    fun setTopStats(
        topStats: List<TopStats>?, emptyStatsCallback: () -> Unit
    ) {
        // A null or empty list changes nothing and does not invoke the callback. Entries past the
        // fourth each invoke emptyStatsCallback once instead of filling a slot.
        topStats?.forEachIndexed { index, stat ->
            when (index) {
                0 -> {
                    tvValue1.text = "${stat.valueToDisplay}"
                    // Uses the stat's key as the title when no label is present.
                    tvTitle1.text = stat.label ?: stat.key
                    // When mapIcons returns no resource for the stat type, the image view keeps
                    // whatever it showed before.
                    ivStat1?.let { imageView ->
                        mapIcons(stat.statType)?.let { imageView.setImageResource(it) }
                    }
                }

                1 -> {
                    tvValue2.text = "${stat.valueToDisplay}"
                    tvTitle2.text = stat.label ?: stat.key
                    ivStat2?.let { imageView ->
                        mapIcons(stat.statType)?.let { imageView.setImageResource(it) }
                    }
                }

                2 -> {
                    tvValue3.text = "${stat.valueToDisplay}"
                    tvTitle3.text = stat.label ?: stat.key
                    ivStat3?.let { imageView ->
                        mapIcons(stat.statType)?.let { imageView.setImageResource(it) }
                    }

                }

                3 -> {
                    tvValue4.text = "${stat.valueToDisplay}"
                    tvTitle4.text = stat.label ?: stat.key
                    ivStat4?.let { imageView ->
                        mapIcons(stat.statType)?.let { imageView.setImageResource(it) }
                    }
                }

                else -> emptyStatsCallback()
            }
        }
    }
}
