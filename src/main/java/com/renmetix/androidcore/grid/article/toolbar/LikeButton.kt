/*
 * Builds a horizontal like control from a toggle icon button and an optional text label, which are
 * added to the row in that order during construction. The label's text is driven through the value
 * property, and each change to it restyles the row. Clearing the value hides the label and
 * flattens the button. Setting text after an empty or null value shows the label, tints the row's
 * background and raises the button. The style passed in picks the colours for both children.
 */
package com.renmetix.androidcore.grid.article.toolbar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.ColorUtils

import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.applyTintColor
import com.renmetix.androidcore.android.dpToPx
import com.renmetix.androidcore.engine.article.ArticleDetailMagazineToolbarStyle
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleProperty

class LikeButton(
        icon: Icon,
        initialState: Boolean = false,
        tintColor: Int? = null,
        defaultLayoutParams: LinearLayout.LayoutParams,
        iconClickHandler: ((View) -> Unit)? = null,
        labelClickHandler: ((View) -> Unit)? = null,
        val useTintColorForLabel: Boolean = false,
        private val style: Style?,
        context: Context) : LinearLayout(context) {

    private val button: LikeToggleButton = LikeToggleButton(icon, initialState, tintColor, defaultLayoutParams, iconClickHandler, context)
    /**
     * When no label handler is given, the label reuses the icon handler, so tapping either part
     * runs the same action.
     */
    private val label: TextView = LikeLabel(style, tintColor, labelClickHandler ?: iconClickHandler, context)

    private fun getDp(dp: Int): Int {
        return dpToPx(this, dp)
    }

    init {
        layoutParams = generateDefaultLayoutParams()
        addView(button)
        addView(label)
    }

    /**
     * Writing this goes through the toggle button, whose checked-change listener swaps its icon to
     * match.
     */
    var isChecked: Boolean
        get() = button.isChecked
        set(value) {
            button.isChecked = value
        }

    /**
     * The setter restyles the row only on two transitions: to null, or from null or empty to text.
     * Replacing one non-empty text with another only updates the label.
     */
    var value: String?
        get() = label.text as String?
        set(value) {
            val previousValue = label.text
            label.text = value
            if (value == null) {
                setBackgroundColor(Color.TRANSPARENT)
                label.visibility = GONE

                button.run {
                    // The magazine toolbar style is tested first because the Style branch would
                    // also match it. White is used only when no style was given.
                    this.background = context.getDrawable(R.drawable.rounded_rectangle)?.applyTintColor(
                            when (style) {
                                is ArticleDetailMagazineToolbarStyle -> style.barColor
                                is Style -> style.textBackgroundColor
                                else -> Color.WHITE
                            }
                    )

                    this.elevation = 0f
                }
            } else if (previousValue.isNullOrEmpty()) {
                style?.let {
                    val labelBackgroundColor = it.getColor(StyleProperty.BUTTON_LABEL_BACKGROUND_COLOR)
                    // A ratio of 0.04 keeps 96% of the bar or text background colour and mixes in
                    // 4% of the label colour; a white bar with a black label gives about 244 per
                    // channel.
                    setBackground(
                            ColorDrawable(
                                    ColorUtils.blendARGB(
                                            when (it) {
                                                is ArticleDetailMagazineToolbarStyle -> it.barColor
                                                else -> it.textBackgroundColor
                                            },
                                            labelBackgroundColor,
                                            0.04f)))
                }
                label.visibility = VISIBLE
                button.run{
                    // The raised button sits visually above the tinted strip behind the label.
                    this.elevation = 8f
                    this.background = context.getDrawable(R.drawable.rounded_rectangle)?.applyTintColor(
                            when (style) {
                                is ArticleDetailMagazineToolbarStyle -> style.barColor
                                is Style -> style.textBackgroundColor
                                else -> Color.WHITE
                            }
                    )
                }

            }
        }

    /**
     * As an inner class, the label can read the outer useTintColorForLabel flag and the outer dp
     * helper.
     */
    inner class LikeLabel(style: Style?,
                          tintColor: Int?,
                          clickHandler: ((View) -> Unit)? = null, context: Context) : AppCompatTextView(context) {

        init {
            layoutParams = generateDefaultLayoutParams().apply {
                setMargins(0, 0, 0, 0)
                val dp8 = getDp(8)
                setPadding(dp8, dp8, dp8, dp8)
                gravity = Gravity.CENTER_VERTICAL
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }

            style?.metaTextStyle?.run {
                textSize = size
                typeface = font
                // The tint colour replaces the style's text colour only when the flag is set and a
                // tint was actually supplied.
                setTextColor(if (useTintColorForLabel && tintColor != null) tintColor else color)
            }


            gravity = Gravity.CENTER_VERTICAL
            isAllCaps = false

            // The theme's selectable item background is resolved and set as the foreground, so
            // touches on the label show feedback.
            TypedValue().also { outValue ->
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)

                this.foreground = AppCompatResources.getDrawable(context, outValue.resourceId)
            }

            // A null handler installs a null listener.
            setOnClickListener(clickHandler?.let { View.OnClickListener(it) })
        }

    }
}
