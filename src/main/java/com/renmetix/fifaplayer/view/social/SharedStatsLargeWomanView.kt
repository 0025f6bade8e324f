/*
 * Supplies BaseSharedStatsLargeView with the value and title text views of four stat blocks from
 * its own large layout binding. It uses the same stat1 to stat4 numbering as SharedStatsLargeView
 * but overrides no icon getters.
 */
package com.renmetix.fifaplayer.view.social

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import com.renmetix.fifaplayer.databinding.ViewSharedStatsWomanLargeBinding
import com.renmetix.fifaplayer.view.models.SharingColorPair

class SharedStatsLargeWomanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSharedStatsLargeView(context, attrs, defStyleAttr) {

    /**
     * Inflated straight into this view once the superclass constructor has finished. Each getter
     * below reads one stat block's view from this single instance on demand.
     */
    val binding: ViewSharedStatsWomanLargeBinding = ViewSharedStatsWomanLargeBinding.inflate(
        LayoutInflater.from(context),
        this@SharedStatsLargeWomanView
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

    override fun setColorPair(colors: SharingColorPair) {

    }


}
