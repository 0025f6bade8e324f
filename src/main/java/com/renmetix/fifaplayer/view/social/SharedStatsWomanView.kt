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
     * Inflated with this view as parent. It is assigned after the base constructor, so the getters
     * need construction finished.
     */
    val binding = ViewSharedWomanStatsBinding.inflate(
        LayoutInflater.from(context),
        this@SharedStatsWomanView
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
     * The pair is never read, so the colours stay as the layout sets them.
     */
    override fun setColorPair(colors: SharingColorPair) {

    }

    /**
     * Returns the root of row N, which holds that row's title and value.
     */
    override fun getRoot1(): ConstraintLayout {
        return binding.stat1.root
    }

    override fun getRoot2(): ConstraintLayout {
        return binding.stat2.root
    }

    override fun getRoot3(): ConstraintLayout {
        return binding.stat3.root
    }

    override fun getRoot4(): ConstraintLayout {
        return binding.stat4.root
    }

}
