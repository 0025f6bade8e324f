/*
 * Builds the standard four-stat sharing card from a generated binding and gives
 * BaseSharedStatsView each stat's value, title, icon and root layout through overridden getters.
 * Every getter reads from the one binding created at construction, so repeated calls return the
 * same views. setColorPair resolves two colour resources once and applies them across all four
 * stats. Unlike the large card, it has no divider lines to recolour.
 */
package com.renmetix.fifaplayer.view.social

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.renmetix.fifaplayer.databinding.ViewSharedStatsBinding
import com.renmetix.fifaplayer.view.models.SharingColorPair

class SharedStatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSharedStatsView(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate, with this view as parent, makes the layout's views children of
     * this view. It runs after the superclass constructor.
     */
    val binding = ViewSharedStatsBinding.inflate(
        LayoutInflater.from(context),
        this@SharedStatsView
    )

    override val tvValue1: TextView get() {
        return binding.stat1.tvValue
    }

    override val tvValue2: TextView get() {
        return binding.stat2.tvValue
    }

    override val tvValue3: TextView get() {
        return binding.stat3.tvValue
    }

    override val tvValue4: TextView get() {
        return binding.stat4.tvValue
    }

    override val tvTitle1: TextView get() {
        return binding.stat1.tvTitle
    }

    override val tvTitle2: TextView get() {
        return binding.stat2.tvTitle
    }

    override val tvTitle3: TextView get() {
        return binding.stat3.tvTitle
    }

    override val tvTitle4: TextView get() {
        return binding.stat4.tvTitle
    }

    /**
     * These return the same ImageView instances that setColorPair tints, so a change made through
     * either path lands on one view.
     */
    override val ivStat1: ImageView get() {
        return binding.stat1.ivStat
    }

    override val ivStat2: ImageView get() {
        return binding.stat2.ivStat
    }

    override val ivStat3: ImageView get() {
        return binding.stat3.ivStat
    }

    override val ivStat4: ImageView get() {
        return binding.stat4.ivStat
    }

    override fun setColorPair(colors: SharingColorPair) {
        // secondaryColor and textColor are colour resource IDs. ContextCompat.getColor turns them
        // into ARGB ints using this view's context.
        val bcgColor = ContextCompat.getColor(context, colors.secondaryColor)
        val textColor = ContextCompat.getColor(context, colors.textColor)

        binding.stat1.ivStat.backgroundTintList = ColorStateList.valueOf(bcgColor)
        binding.stat1.tvTitle.setTextColor(textColor)
        binding.stat1.tvValue.setTextColor(textColor)
        binding.stat2.ivStat.backgroundTintList = ColorStateList.valueOf(bcgColor)
        binding.stat2.tvTitle.setTextColor(textColor)
        binding.stat2.tvValue.setTextColor(textColor)
        binding.stat3.ivStat.backgroundTintList = ColorStateList.valueOf(bcgColor)
        binding.stat3.tvTitle.setTextColor(textColor)
        binding.stat3.tvValue.setTextColor(textColor)
        binding.stat4.ivStat.backgroundTintList = ColorStateList.valueOf(bcgColor)
        binding.stat4.tvTitle.setTextColor(textColor)
        binding.stat4.tvValue.setTextColor(textColor)
    }

    /**
     * Each root is the ConstraintLayout of one included stat block, holding that stat's icon,
     * title and value together.
     */
    override val root1: ConstraintLayout get() {
        return binding.stat1.root
    }

    override val root2: ConstraintLayout get() {
        return binding.stat2.root
    }

    override val root3: ConstraintLayout get() {
        return binding.stat3.root
    }

    override val root4: ConstraintLayout get() {
        return binding.stat4.root
    }

}
