/*
 * A vertical button that shows a circular icon above a title, configured from XML. At construction
 * it inflates its layout, reads the buttonType attribute and applies the matching ButtonType
 * preset. The preset sets the icon, the circle background, an optional tint and the title.
 */
package com.renmetix.fifaplayer.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.databinding.ViewCircleTextButtonBinding

class CircleTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the circle-and-title layout into this view at construction, so the button and title
     * views exist before init runs.
     */
    val binding: ViewCircleTextButtonBinding =
        ViewCircleTextButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        // When no attributes are given, setButton never runs and the button keeps whatever the
        // inflated layout defines.
        attrs?.let { attribute ->
            val typedArray =
                context.obtainStyledAttributes(attribute, R.styleable.CircleTextButton)

            // -1 marks an absent attribute, because a real enum value is never negative.
            val buttonType = typedArray.getInt(
                R.styleable.CircleTextButton_buttonType, -1
            )

            // The attribute value indexes ButtonType by declaration order, so 0 gives Teams and 1
            // gives Play. A missing value (-1) falls back to Play.
            setButton(
                if (buttonType >= 0) ButtonType.values()[buttonType] else ButtonType.Play
            )

            // The typed array must be recycled after its values are read.
            typedArray.recycle()
        }

        orientation = VERTICAL
    }

    private fun setButton(buttonType: ButtonType) {
        binding.button.setImageResource(buttonType.buttonIcon)
        binding.button.background =
            ContextCompat.getDrawable(context, buttonType.background)
        // Play has no tint, so its icon keeps whatever tint it already had. Teams tints its icon
        // white.
        buttonType.buttonTint?.let { buttonTint ->
            binding.button.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, buttonTint))
        }

        binding.title.text = context.getString(buttonType.title)
    }

    /**
     * Presets of resource ids. Their declaration order is what the buttonType attribute indexes
     * into, so reordering the entries changes which XML value maps to which preset.
     */
    enum class ButtonType(
        @DrawableRes
        val buttonIcon: Int,
        @DrawableRes
        val background: Int,
        @ColorRes
        val buttonTint: Int?  = null,
        @StringRes
        val title: Int,
    ) {

        Teams(
            buttonIcon = R.drawable.team_44px_icon,
            background = R.drawable.grey_circle_background,
            buttonTint = R.color.white,
            title = R.string.switch_team
        ),
        Play(
            buttonIcon = R.drawable.ic_play_arrow,
            background = R.drawable.yellow_circle_background,
            title = R.string.play
        )
    }
}
