package com.renmetix.androidcore.grid.article.toolbar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.drawable.toDrawable
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.applyTintColor
import com.renmetix.androidcore.android.dpToPx
import com.renmetix.androidcore.engine.article.ArticleDetailMagazineToolbarStyle
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleProperty

/**
 * A customized button that displays an icon and, optionally, a text label such as a comment count.
 *
 * This class extends [LinearLayout] and is designed to be used specifically within the context of a comment section,
 * offering a consistent visual style and behavior. It handles the display of the label, updating the UI accordingly.
 *
 * @property style The [Style] to use for styling the button.
 * @constructor Creates a new [CommentButton].
 * @property button The [AppCompatButton] used to display the icon.
 * @property label The [TextView] used to display the text label.
 * @property value The text value to display on the button. If null, the label is hidden; otherwise it is shown.
 */
class CommentButton(
    icon: LocalImageResource,
    initialState : Boolean = false,
    tintColor: Int? = null,
    iconLayoutParams: LinearLayout.LayoutParams,
    clickHandler: ((View) -> Unit)? = null,
    val useTintColorForLabel: Boolean = false,
    private val style: Style?,
    context: Context
) : LinearLayout(context) {

    private fun getDp(dp: Int): Int = this.dpToPx(dp)

    inner class CommentsIconButton(
        icon: LocalImageResource,
        tintColor: Int?,
        iconLayoutParams: LinearLayout.LayoutParams,
        clickHandler: ((View) -> Unit)?,
        context: Context
    ) : AppCompatButton(context) {

        init {
            setPadding(getDp(8), getDp(8), getDp(8), getDp(8))
            iconLayoutParams.setMargins(0, 0, 0, getDp(1))
            iconLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = iconLayoutParams

            // Clears both the TextView and the View minimum widths, so the button is only as wide
            // as the icon plus its 8dp padding.
            minWidth = 0
            minimumWidth = 0

            // If the load gives null, the button has no icon. Otherwise the icon is rescaled to a
            // 24dp square, whatever its own size.
            val drawableImage = icon.load(context)
            val coloredDrawable = drawableImage?.toBitmap()?.let {
                Bitmap.createScaledBitmap(it, getDp(24), getDp(24), true)
            }?.toDrawable(context.resources)?.applyTintColor( tintColor)

            setCompoundDrawablesWithIntrinsicBounds(coloredDrawable, null, null, null)
            clickHandler?.let { setOnClickListener { clickHandler(it) } }
        }
    }

    inner class CommentLabel(
        style: Style?,
        tintColor: Int?,
        clickHandler: ((View) -> Unit)? = null,
        context: Context
    ) : AppCompatTextView(context) {

        init {
            // The params come from the enclosing LinearLayout so that gravity applies, and
            // MATCH_PARENT makes the label as tall as the row.
            val params = this@CommentButton.generateDefaultLayoutParams()
            params.setMargins(0, 0, 0, 0)
            setPadding(getDp(8), getDp(8), getDp(8), getDp(8))
            params.gravity = Gravity.CENTER_VERTICAL
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams = params
            gravity = Gravity.CENTER_VERTICAL
            isAllCaps = false

            if (style != null) {
                val metaTextStyle = style.metaTextStyle
                if (metaTextStyle != null) {
                    textSize = metaTextStyle.size
                    typeface = metaTextStyle.font

                    // If useTintColorForLabel is true and tintColor is provided, use tintColor
                    // Otherwise use the default color
                    if (useTintColorForLabel && tintColor != null) {
                        setTextColor(tintColor)
                    } else {
                        setTextColor(metaTextStyle.color)
                    }
                }
            }

            // Add ripple effect using foreground
            val typedValue = android.util.TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
            foreground = AppCompatResources.getDrawable(context, typedValue.resourceId)

            // The label uses the button's handler, so tapping the count acts like tapping the
            // icon. A null handler clears the listener.
            setOnClickListener(clickHandler?.let { handler -> View.OnClickListener { handler(it) } })
        }
    }

    private val button = CommentsIconButton(icon, tintColor, iconLayoutParams, clickHandler, context)
    private val label: TextView = CommentLabel(style, tintColor, clickHandler, context)

    /**
     * The text value to display on the button, updates the label and background
     */
    var value: String?
        get() = label.text as String?
        set(value) {
            // The old text is read before the new text is set, so the branches below can tell a
            // first value from an update.
            val oldValue = label.text

            // TextView stores null as empty text. After a clear, the getter returns an empty
            // string and the next oldValue is empty, not null.
            label.text = value
            
            // A non-empty value replacing another one matches no branch, so only the text changes.
            // An empty value still shows the label.
            when {
                // When value is null, clear the background, hide the label and remove the icon shadow
                value == null -> {
                    setBackgroundColor(0)
                    label.visibility = GONE
                    button.apply {
                        // Falls back from barColor to textBackgroundColor, then to -1, which as an
                        // ARGB int is opaque white.
                        val rectDrawable = context.getDrawable(R.drawable.rounded_rectangle)?.applyTintColor((style as? ArticleDetailMagazineToolbarStyle)?.barColor
                            ?: style?.textBackgroundColor ?: -1)
                        background = rectDrawable
                        elevation = 0f
                    }
                }

                // When value is added for the first time or changes from null/empty, apply background
                oldValue.isNullOrEmpty() -> {
                    // Blend 4% of the label background color into the bar color as tinted background
                    style?.let {
                        val backgroundColor = it.getColor(StyleProperty.BUTTON_LABEL_BACKGROUND_COLOR)
                        val barColor = (it as? ArticleDetailMagazineToolbarStyle)?.barColor ?: it.textBackgroundColor
                        // A ratio of 0.04 keeps 96% of barColor. A white bar with a black label
                        // background gives 255 × 0.96 = 244.8 per channel, truncated to
                        // 0xFFF4F4F4.
                        val blendedColor = ColorUtils.blendARGB(barColor, backgroundColor, 0.04f)
                        background = ColorDrawable(blendedColor)
                    }
                    label.visibility = VISIBLE
                    button.apply {
                        // Elevation is in pixels, not dp. It is set back to 0 when the value is
                        // cleared.
                        elevation = 8f
                        val rectDrawable =
                            context.getDrawable(R.drawable.rounded_rectangle)?.applyTintColor(
                                (style as? ArticleDetailMagazineToolbarStyle)?.barColor
                                    ?: style?.textBackgroundColor ?: -1
                            )
                        background = rectDrawable
                    }
                }
            }
        }

    /**
     * This block must stay below the button and label properties. Initializers run in textual
     * order, so above them the views would not exist yet.
     */
    init {
        layoutParams = generateDefaultLayoutParams()
        addView(button)
        addView(label)
    }
}
