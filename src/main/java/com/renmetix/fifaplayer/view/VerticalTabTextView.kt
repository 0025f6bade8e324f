/*
 * Shows a title and an optional subtitle whose texts come from the title_text and subtitle_text
 * XML attributes. isTabTextSelected switches their look between selected and unselected.
 */
package com.renmetix.fifaplayer.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.databinding.ViewVerticalTabTextBinding

class VerticalTabTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewVerticalTabTextBinding =
        ViewVerticalTabTextBinding.inflate(LayoutInflater.from(context), this)
    private var titleText: String? = null
    private var subtitleText: String? = null

    init {
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.VerticalTabTextView, 0, 0)
            titleText = typedArray.getString(R.styleable.VerticalTabTextView_title_text)
            subtitleText = typedArray.getString(R.styleable.VerticalTabTextView_subtitle_text)
            // The TypedArray must be recycled once both strings have been read.
            typedArray.recycle()
        }

        with(binding) {
            title.text = titleText
            subtitle.text = subtitleText
        }
    }

    /**
     * When selected, the title is at full opacity without underline and the subtitle is shown.
     * When unselected, the title drops to 0.2 alpha, is underlined and the subtitle is gone. The
     * subtitle is only toggled if subtitle_text was given, so without it the subtitle keeps its
     * layout visibility.
     */
    fun isTabTextSelected(isSelected: Boolean) {
        with(binding) {
            if (isSelected) {
                title.alpha = 1f
                removeSpan(title)
                subtitleText?.let {
                    subtitle.visibility = VISIBLE
                }
            } else {
                title.alpha = 0.2f
                addSpan(title)
                subtitleText?.let {
                    subtitle.visibility = GONE
                }
            }
        }
    }

    // Unselected titles are shown underlined
    private fun addSpan(tv: TextView) {
        tv.paintFlags = tv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    private fun removeSpan(tv: TextView) {
        // Clears only the underline bit and keeps any other paint flags; addSpan likewise ORs in
        // just that bit, so repeated calls change nothing.
        tv.paintFlags = tv.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }
}
