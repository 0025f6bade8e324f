/*
 * Extends the article cell style with the settings a flexible cell layout reads: a large date
 * block, text style and casing per toolbar item, which toolbar items sit left and right in the
 * byline and footer, and the order of the cell's components. Each getter reads style properties on
 * access and falls back to a fixed default only when the property yields null. getToolBarItemTypes
 * parses the item lists for all four toolbar getters, and createPropertyMap maps
 * TOOL_BAR_ICON_COLOR to TEXT_COLOR for the base Style's property lookup.
 */
package com.renmetix.androidcore.grid.article.style

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.TextStyle
import com.renmetix.androidcore.engine.styling.Theme
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarItemType
import com.renmetix.androidcore.json.valueAt

open class FlexArticleCellStyle(context: Context, fixedData: Map<String, Any?>?, fixedTheme: Theme?) : ArticleCellStyle(context, fixedData, fixedTheme) {

    val showLargeDate: Boolean
        get() = getBool(StyleProperty.SHOW_LARGE_DATE) ?: false

    /**
     * Date patterns default to dd and MMM; the day text uses the title font and the month text the
     * date font, both in the date text color.
     */
    val largeDateDayFormat: String get() = getString(StyleProperty.LARGE_DATE_DAY_FORMAT) ?: "dd"
    val largeDateMonthFormat: String get() = getString(StyleProperty.LARGE_DATE_MONTH_FORMAT) ?: "MMM"
    val largeDateDayTextStyle: TextStyle get() = getTextStyle(fontProperty = StyleProperty.TITLE_FONT, colorProperty = StyleProperty.DATE_TEXT_COLOR)
    val largeDateMonthTextStyle: TextStyle get() = getTextStyle(fontProperty = StyleProperty.DATE_FONT, colorProperty = StyleProperty.DATE_TEXT_COLOR)

    /**
     * Only author, source and date items have a text style here; every other item type returns
     * null.
     */
    fun textStyleFor(toolBarItemType: ArticleToolBarItemType): TextStyle? {
        return when(toolBarItemType) {
            ArticleToolBarItemType.AUTHOR -> authorTextStyle
            ArticleToolBarItemType.SOURCE -> sourceTextStyle
            ArticleToolBarItemType.DATE -> dateTextStyle
            else -> null
        }
    }

    /**
     * False when the flag is unset or the item is not author, source or date. Upper and lower case
     * flags are read separately, so nothing here stops both from being true.
     */
    fun upperCaseFor(toolBarItemType: ArticleToolBarItemType): Boolean {
        return when(toolBarItemType) {
            ArticleToolBarItemType.AUTHOR -> getBool(StyleProperty.UPPER_CASE_AUTHOR)
            ArticleToolBarItemType.SOURCE -> getBool(StyleProperty.UPPER_CASE_SOURCE)
            ArticleToolBarItemType.DATE -> getBool(StyleProperty.UPPER_CASE_DATE)
            else -> false
        } ?: false
    }

    fun lowerCaseFor(toolBarItemType: ArticleToolBarItemType): Boolean {
        return when(toolBarItemType) {
            ArticleToolBarItemType.AUTHOR -> getBool(StyleProperty.LOWER_CASE_AUTHOR)
            ArticleToolBarItemType.SOURCE -> getBool(StyleProperty.LOWER_CASE_SOURCE)
            ArticleToolBarItemType.DATE -> getBool(StyleProperty.LOWER_CASE_DATE)
            else -> false
        } ?: false
    }

    /**
     * The configured list is returned even when it is empty after unknown codes are dropped; the
     * default applies only when the property yields null.
     */
    open val bylineLeftItemTypes: List<ArticleToolBarItemType>
        get() {
            return getToolBarItemTypes(StyleProperty.BYLINE_LEFT_ITEMS) ?: listOf(ArticleToolBarItemType.SOURCE)
        }

    /**
     * Example: with no BYLINE_RIGHT_ITEMS and SHOW_LARGE_DATE true this gives AUTHOR; with the
     * flag unset or false it gives DATE.
     */
    open val bylineRightItemTypes: List<ArticleToolBarItemType>
        get() {
            return getToolBarItemTypes(StyleProperty.BYLINE_RIGHT_ITEMS) ?: when {
                showLargeDate -> listOf(ArticleToolBarItemType.AUTHOR)
                else -> listOf(ArticleToolBarItemType.DATE)
            }
        }

    open val footerLeftItemTypes: List<ArticleToolBarItemType>
        get() {
            return getToolBarItemTypes(StyleProperty.BOTTOM_BAR_LEFT_ITEMS) ?: listOf(ArticleToolBarItemType.COMMENTS, ArticleToolBarItemType.LIKE)
        }

    open val footerRightItemTypes: List<ArticleToolBarItemType>
        get() {
            return getToolBarItemTypes(StyleProperty.BOTTOM_BAR_RIGHT_ITEMS) ?: listOf(ArticleToolBarItemType.SHARE, ArticleToolBarItemType.BOOKMARK)
        }

    /**
     * Built once at construction, unlike the getters; componentsOrder returns the configured
     * strings unchecked, so they may hold codes that ArticleCellComponentType.fromCode does not
     * know.
     */
    val defaultComponentsOrder: List<String> = listOf(ArticleCellComponentType.BYLINE.type, ArticleCellComponentType.MEDIA.type, ArticleCellComponentType.TITLE.type, ArticleCellComponentType.BODY.type)

    val componentsOrder: List<String> get() = getStringArray(StyleProperty.ORDER) ?: defaultComponentsOrder

    /**
     * Reads the property as an array of item codes, dropping unrecognised ones. If that throws, it
     * reads the raw value as a list of maps and takes each map's type string. Null means the
     * property gave no list, and each caller then applies its own default.
     */
    protected fun getToolBarItemTypes(property: StyleProperty): List<ArticleToolBarItemType>? {
        return try {
            getStringArray(property)?.mapNotNull { ArticleToolBarItemType.fromCode(it) }
        } catch (e: Throwable) {
            // Fallback for entries given as objects with a "type" key
            getValue(property).cast(List::class.java, logError = false)?.mapNotNull { value ->
                (value as Map<String, Any?>).valueAt("type").cast(String::class.java, logError = false)?.let { ArticleToolBarItemType.fromCode(it) }
            }
        }
    }

    /**
     * ArticleCellStyle.buttonTintColor reads TOOL_BAR_ICON_COLOR, which this map links to
     * TEXT_COLOR.
     */
    override fun createPropertyMap(): Map<StyleProperty, StyleProperty?> {
        return mapOf(StyleProperty.TOOL_BAR_ICON_COLOR to StyleProperty.TEXT_COLOR)
    }
}
