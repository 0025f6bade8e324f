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
     * Inflated straight into this view. It is assigned after the base constructor runs, so the
     * getters need construction finished.
     */
    val binding: ViewSharedStatsWomanLargeBinding = ViewSharedStatsWomanLargeBinding.inflate(
        LayoutInflater.from(context),
        this@SharedStatsLargeWomanView
    )

    /**
     * Getter number N always returns a view from row statN.
     */
    override fun getTvValue1(): TextView {
        return binding.stat1.tvValue
    }

    override fun getTvValue2(): TextView {
        return binding.stat2.tvValue
    }

    override fun getTvValue3(): TextView {
        return binding.stat3.tvValue
    }

    override fun getTvValue4(): TextView {
        return binding.stat4.tvValue
    }

    override fun getTvTitle1(): TextView {
        return binding.stat1.tvTitle
    }

    override fun getTvTitle2(): TextView {
        return binding.stat2.tvTitle
    }

    override fun getTvTitle3(): TextView {
        return binding.stat3.tvTitle
    }

    override fun getTvTitle4(): TextView {
        return binding.stat4.tvTitle
    }

    /**
     * The pair is never read, so the colours stay as inflated.
     */
    override fun setColorPair(colors: SharingColorPair) {

    }


}
