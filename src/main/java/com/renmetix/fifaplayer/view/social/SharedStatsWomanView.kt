/*
 * Supplies BaseSharedStatsView with the value text, title text and root layout of four stat blocks
 * inflated from its own layout binding. It follows the same stat1 to stat4 numbering as
 * SharedStatsView but overrides no icon getters.
 */
package com.renmetix.fifaplayer.view.social

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.renmetix.fifaplayer.databinding.ViewSharedWomanStatsBinding
import com.renmetix.fifaplayer.view.models.SharingColorPair

class SharedStatsWomanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSharedStatsView(context, attrs, defStyleAttr) {

    /**
     * Inflated into this view after the superclass constructor completes. Every getter below reads
     * from this one instance, so repeated calls return the same views.
     */
    val binding = ViewSharedWomanStatsBinding.inflate(
        LayoutInflater.from(context),
        this@SharedStatsWomanView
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

    /**
     * The root getters return each included block's ConstraintLayout, which is the whole block
     * containing that stat's title and value rather than a single child.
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
