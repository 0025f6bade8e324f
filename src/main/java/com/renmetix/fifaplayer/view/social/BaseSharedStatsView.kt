/*
 * An abstract ConstraintLayout that shows up to four stat slots. Each slot is a root container
 * holding a value text, a title text and an optional icon, and subclasses supply these views by
 * overriding the abstract properties. setTopStats fills the slots in list order, hides the roots
 * past the end of the list, and gives every shown root except the last a fixed end margin.
 * Coloring is left to subclasses through setColorPair.
 */
package com.renmetix.fifaplayer.view.social

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renmetix.fifaplayer.json.player.TopStats
import com.renmetix.fifaplayer.utils.mapIcons
import com.renmetix.fifaplayer.view.models.SharingColorPair

abstract class BaseSharedStatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Slot containers: setTopStats hides these with GONE or widens their end margin, depending on
     * how many stats are shown.
     */
    abstract val root1: ConstraintLayout
    abstract val root2: ConstraintLayout
    abstract val root3: ConstraintLayout
    abstract val root4: ConstraintLayout

    abstract val tvValue1: TextView
    abstract val tvTitle1: TextView
    abstract val tvValue2: TextView
    abstract val tvTitle2: TextView
    abstract val tvValue3: TextView
    abstract val tvTitle3: TextView
    abstract val tvValue4: TextView
    abstract val tvTitle4: TextView

    /**
     * Icons default to null, so a subclass that does not override them skips the icon step for
     * that slot.
     */
    open val ivStat1: ImageView? = null
    open val ivStat2: ImageView? = null
    open val ivStat3: ImageView? = null
    open val ivStat4: ImageView? = null

    /**
     * Fills one to four stat slots and hides the unused ones;
     * any other number of stats triggers [emptyStatsCallback].
     */
    fun setTopStats(topStats: List<TopStats>?, emptyStatsCallback: () -> Unit) {
        // A null list changes nothing and does not call the callback, while an empty list falls to
        // the else branch.
        topStats?.let {
            when (topStats.size) {
                1 -> {
                    tvValue1.text = topStats[0].valueToDisplay.toString()
                    // The label is shown when it is non-null; otherwise the key is shown as the
                    // title.
                    tvTitle1.text = topStats[0].label ?: topStats[0].key
                    // The image is set only when the icon view exists and mapIcons returns a
                    // resource; otherwise the view keeps whatever image it already had.
                    ivStat1?.let { iv -> mapIcons(topStats[0].statType)?.let { iv.setImageResource(it) } }

                    // With one stat only root1 stays in the layout, and it gets no margin because
                    // nothing follows it.
                    root2.visibility = View.GONE
                    root3.visibility = View.GONE
                    root4.visibility = View.GONE
                }

                2 -> {
                    tvValue1.text = topStats[0].valueToDisplay.toString()
                    tvTitle1.text = topStats[0].label ?: topStats[0].key
                    ivStat1?.let { iv -> mapIcons(topStats[0].statType)?.let { iv.setImageResource(it) } }

                    // The end margin goes only on slots followed by another shown slot: with three
                    // stats, root1 and root2 get it and root3 does not.
                    addMarginEnd(root1)

                    tvValue2.text = topStats[1].valueToDisplay.toString()
                    tvTitle2.text = topStats[1].label ?: topStats[1].key
                    ivStat2?.let { iv -> mapIcons(topStats[1].statType)?.let { iv.setImageResource(it) } }

                    root3.visibility = View.GONE
                    root4.visibility = View.GONE
                }

                3 -> {
                    tvValue1.text = topStats[0].valueToDisplay.toString()
                    tvTitle1.text = topStats[0].label ?: topStats[0].key
                    ivStat1?.let { iv -> mapIcons(topStats[0].statType)?.let { iv.setImageResource(it) } }

                    addMarginEnd(root1)

                    tvValue2.text = topStats[1].valueToDisplay.toString()
                    tvTitle2.text = topStats[1].label ?: topStats[1].key
                    ivStat2?.let { iv -> mapIcons(topStats[1].statType)?.let { iv.setImageResource(it) } }

                    addMarginEnd(root2)

                    tvValue3.text = topStats[2].valueToDisplay.toString()
                    tvTitle3.text = topStats[2].label ?: topStats[2].key
                    ivStat3?.let { iv -> mapIcons(topStats[2].statType)?.let { iv.setImageResource(it) } }

                    root4.visibility = View.GONE
                }

                4 -> {
                    tvValue1.text = topStats[0].valueToDisplay.toString()
                    tvTitle1.text = topStats[0].label ?: topStats[0].key
                    ivStat1?.let { iv -> mapIcons(topStats[0].statType)?.let { iv.setImageResource(it) } }

                    addMarginEnd(root1)

                    tvValue2.text = topStats[1].valueToDisplay.toString()
                    tvTitle2.text = topStats[1].label ?: topStats[1].key
                    ivStat2?.let { iv -> mapIcons(topStats[1].statType)?.let { iv.setImageResource(it) } }

                    addMarginEnd(root2)

                    tvValue3.text = topStats[2].valueToDisplay.toString()
                    tvTitle3.text = topStats[2].label ?: topStats[2].key
                    ivStat3?.let { iv -> mapIcons(topStats[2].statType)?.let { iv.setImageResource(it) } }

                    addMarginEnd(root3)

                    tvValue4.text = topStats[3].valueToDisplay.toString()
                    tvTitle4.text = topStats[3].label ?: topStats[3].key
                    // Same effect as the other slots, except that mapIcons runs even when ivStat4
                    // is null.
                    mapIcons(topStats[3].statType)?.let {
                        ivStat4?.setImageResource(it)
                    }
                }

                else -> emptyStatsCallback.invoke()
            }
        }
    }

    private fun addMarginEnd(root: ConstraintLayout) {
        // The cast requires the root's params to be ConstraintLayout.LayoutParams, otherwise it
        // throws ClassCastException. The value 50 is in pixels, and reassigning layoutParams makes
        // the view lay out again with the new margin.
        val lp = root.layoutParams as LayoutParams
        lp.marginEnd = 50
        root.layoutParams = lp
    }

    /**
     * Subclasses apply the pair's colors to their own views.
     */
    abstract fun setColorPair(colors: SharingColorPair)
}
