/*
 * Supplies the settings for the NIKOS_BOX component by reading properties through the inherited
 * Style getters and substituting a fixed default when a lookup returns null. A per-property table
 * gives three font sizes each, and a second table pairs header and footer properties with title
 * and text-background properties. Most values are read once at construction, while
 * imageCornerRadius, headerTextHorizontalBias, the gradient colors and the gradient direction are
 * getters that are evaluated again on every access.
 */
package com.renmetix.androidcore.grid.channel.style

import com.renmetix.androidcore.android.nullIfEmpty
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.engine.styling.TextAlign
import com.renmetix.androidcore.engine.styling.TextStyle
import com.renmetix.androidcore.engine.styling.Theme

open class NikosBoxStyle(context: Context, fixedData: Map<String, Any?>?, fixedTheme: Theme? = null) :
    Style(context, fixedData, fixedTheme) {

    override val name: StyleableComponentName
        get() = StyleableComponentName.NIKOS_BOX

    /**
     * Each font property gets three sizes; body text, for example, is 12, 14 or 16, and META_FONT
     * stays two points below body text at every step.
     */
    override fun createFontSizeMap(): Map<StyleProperty, FontSizeValues> {
        return mapOf(
            StyleProperty.HEADER_FONT to FontSizeValues(16f, 18f, 22f),
            StyleProperty.FOOTER_BUTTON_FONT to FontSizeValues(12f, 14f, 16f),
            StyleProperty.TITLE_FONT to FontSizeValues(16f, 18f, 20f),
            StyleProperty.BODY_FONT to FontSizeValues(12f, 14f, 16f),
            StyleProperty.META_FONT to FontSizeValues(10f, 12f, 14f)
        )
    }

    /**
     * Five pairs key each header or footer-button property to the title or text-background
     * property it is matched with.
     */
    override fun createPropertyMap(): Map<StyleProperty, StyleProperty> {
        return mapOf(
            StyleProperty.HEADER_FONT to StyleProperty.TITLE_FONT,
            StyleProperty.HEADER_TEXT_COLOR to StyleProperty.TITLE_TEXT_COLOR,
            StyleProperty.FOOTER_BUTTON_FONT to StyleProperty.TITLE_FONT,
            StyleProperty.FOOTER_BUTTON_TEXT_COLOR to StyleProperty.TITLE_TEXT_COLOR,
            StyleProperty.FOOTER_BUTTON_BACKGROUND_COLOR to StyleProperty.TEXT_BACKGROUND_COLOR,
        )
    }

    /**
     * Falls back to 300 when the property is not set.
     */
    override val minimumWidth: Float? =
        getFloat(StyleProperty.MINIMUM_WIDTH) ?: 300f

    override val showDate: Boolean =
        getBool(StyleProperty.SHOW_DATE) ?: false

    override val showMeta: Boolean =
        getBool(StyleProperty.SHOW_META) ?: false

    val imageCornerRadius: Int
        get() = cornerRadius

    val useSocialRows: Boolean =
        getBool(StyleProperty.USE_SOCIAL_ROWS) ?: false

    /**
     * Reads NUMBER_OF_ARTICLES and defaults to 4 items.
     */
    val maxItems: Int =
        getInt(StyleProperty.NUMBER_OF_ARTICLES) ?: 4

    val rowHeight: Float =
        getFloat(StyleProperty.ROW_HEIGHT) ?: 110f

    /**
     * A missing or empty code never reaches Icon.fromCode, and the final fallback also covers a
     * null result from that call, so the icon defaults to SETTINGS in all three cases.
     */
    val rightButtonIcon: Icon =
        getString(StyleProperty.RIGHT_BUTTON_ICON)
            .nullIfEmpty()
            ?.let { code -> Icon.fromCode(code) }
            ?: Icon.SETTINGS

    val headerHeight: Float =
        getFloat(StyleProperty.HEADER_HEIGHT) ?: 44f

    /**
     * Unlike rightButtonIcon, an empty string is not filtered out here, so it is passed to
     * TextAlign.fromCode; only a missing value or a null result falls back to LEFT.
     */
    val headerTextAlign: TextAlign =
        getString(StyleProperty.HEADER_TEXT_ALIGN)
            ?.let { code -> TextAlign.fromCode(code) }
            ?: TextAlign.LEFT

    /**
     * Maps the alignment to a 0–1 bias, so CENTER gives 0.5. The when has no else, so adding a
     * TextAlign value will not compile until this when has a branch for it.
     */
    val headerTextHorizontalBias: Float
        get() = when (headerTextAlign) {
            TextAlign.LEFT ->  0f
            TextAlign.CENTER -> 0.5f
            TextAlign.RIGHT -> 1f
        }

    val footerHeight: Float =
        getFloat(StyleProperty.FOOTER_HEIGHT) ?: 44f

    /**
     * Combines the footer button font and text color into one TextStyle when the style is
     * constructed.
     */
    val footerTextStyle: TextStyle =
        getTextStyle(
            StyleProperty.FOOTER_BUTTON_FONT,
            StyleProperty.FOOTER_BUTTON_TEXT_COLOR
        )

    val footerBackgroundColor: Int =
        getColor(StyleProperty.FOOTER_BUTTON_BACKGROUND_COLOR)

    /**
     * Fixed at 0 whatever the data sets for the text background.
     */
    override val textBackgroundColor: Int = 0

    /**
     * Prefers the component's own gradient start color, then the background gradient start; null
     * when neither is set.
     */
    override val gradientStartColor: Int?
        get() = getColorIfSet(StyleProperty.GRADIENT_START_COLOR)
            ?: getColorIfSet(StyleProperty.BACKGROUND_GRADIENT_START_COLOR)

    override val gradientEndColor: Int?
        get() = getColorIfSet(StyleProperty.GRADIENT_END_COLOR)
            ?: getColorIfSet(StyleProperty.BACKGROUND_GRADIENT_END_COLOR)

    /**
     * Returned as the raw string without being parsed.
     */
    val backgroundGradientDirection: String?
        get() = getString(StyleProperty.BACKGROUND_GRADIENT_DIRECTION)

}
