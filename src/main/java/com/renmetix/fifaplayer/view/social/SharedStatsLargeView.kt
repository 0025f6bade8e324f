/*
 * Builds the large four-stat sharing card from a generated view binding and hands
 * BaseSharedStatsLargeView each stat's value text, title text and icon through overridden getters.
 * setColorPair recolours those same views from a SharingColorPair: one background tint for all
 * icons, one text colour for every title and value, and resource backgrounds for the two divider
 * lines.
 */
package com.renmetix.fifaplayer.view.social

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.renmetix.fifaplayer.databinding.ViewSharedStatsLargeBinding
import com.renmetix.fifaplayer.view.models.SharingColorPair

class SharedStatsLargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSharedStatsLargeView(context, attrs, defStyleAttr) {

    /**
     * Created as a property initializer, so it exists only after the superclass constructor
     * returns. The two-argument inflate adds the layout's views directly into this view.
     */
    val binding: ViewSharedStatsLargeBinding =
        ViewSharedStatsLargeBinding.inflate(LayoutInflater.from(context), this@SharedStatsLargeView)

    /**
     * The numbered getters map one-to-one onto the stat1 to stat4 blocks and read through the
     * binding on each access. Because the binding never changes, each call returns the same view.
     */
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
        // Both are resource IDs, resolved to colour ints once here and reused for all four stats.
        val bcgColor = ContextCompat.getColor(context, colors.secondaryColor)
        val textColor = ContextCompat.getColor(context, colors.textColor)
        // ColorStateList.valueOf applies one tint in every state, and it tints the icon's
        // background rather than its image.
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
        // The divider lines take the resource IDs directly as backgrounds instead of a resolved
        // colour.
        binding.verticalLine.setBackgroundResource(colors.verticalLine)
        binding.horizontalLine.setBackgroundResource(colors.horizontalLine)
    }
}
