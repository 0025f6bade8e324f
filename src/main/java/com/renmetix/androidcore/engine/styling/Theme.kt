/*
 * Resolves style values for a named theme from a possibly null key-value map. `create` merges a
 * theme with its chain of parent themes from remote config. `getValue` looks a property up in that
 * map, then follows the fallback table recursively, and finally uses built-in defaults. `getColor`
 * turns the resolved value into an Android color int through `getDynamicColorValue`, caching light
 * and dark results separately. `named` and `getMain` pick the raw theme from remote config first
 * and the built-in source-type themes second.
 */
package com.renmetix.androidcore.engine.styling

import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import com.renmetix.androidcore.android.getDynamicColorValue
import com.renmetix.androidcore.engine.config.RemoteConfig
import com.renmetix.androidcore.engine.source.SourceType
import com.renmetix.androidcore.json.RawJsonValue
import com.renmetix.androidcore.json.mergeRight
import com.renmetix.androidcore.json.valueAt
import java.util.Locale

/**
 * A null `data` is allowed; every lookup then falls through to fallbacks and built-in defaults.
 */
class Theme(val name: String, val data: Map<String, Any?>?) {
    companion object {
        const val MAIN_THEME_NAME = "main"

        /**
         * For the main theme, or when remote config has no raw themes, `data` is used as is.
         * Otherwise `data` and each ancestor are collected leaf first and combined with
         * `mergeRight`.
         */
        fun create(name : String, data : Map<String, Any?>?, remoteConfig: RemoteConfig) : Theme {
            val themes = remoteConfig.rawThemes
            return if (name != MAIN_THEME_NAME && themes != null) {
                val leafToRoot = mutableListOf<Map<String, Any?>?>().apply {
                    add(data)
                }
                var parentName: String? = data?.valueAt("parent")?.cast(String::class.java, true)
                // A missing or empty parent means the main theme, so every chain that exists in
                // `themes` ends at main.
                parentName = if (parentName.isNullOrEmpty()) MAIN_THEME_NAME else parentName

                // Walk up the parent chain until the main theme or a missing parent is reached
                var nextEntry = themes[parentName]
                // Seeded with the theme's own name; `add` returns false for a repeat, which ends
                // cycles. Example: "a" has parent "b" and "b" has parent "a": "b" is added, then
                // "a" is already in the set and the loop stops.
                val visitedNames = mutableSetOf<String?>(name)
                while (nextEntry != null && visitedNames.add(parentName)) {
                    leafToRoot.add(nextEntry)
                    // Main is the root, so nothing above it is followed even if it names a parent.
                    if (parentName == MAIN_THEME_NAME) break
                    // A non-string parent value yields null, which the next line turns into main.
                    parentName = nextEntry["parent"] as? String
                    parentName = if (parentName.isNullOrEmpty()) MAIN_THEME_NAME else parentName
                    nextEntry = themes[parentName]
                }
                // `filterNotNull` drops the leaf when `data` is null, so only ancestors are
                // merged.
                Theme(name, leafToRoot.filterNotNull().mergeRight())
            } else {
                Theme(name, data)
            }
        }

        /**
         * Maps a property to the property consulted when it is unset; lookups chain, e.g.
         * AUTHOR_FONT to META_FONT to BODY_FONT.
         */
        private val fallbackPropertyMap : Map<StyleProperty, StyleProperty> =
            mutableMapOf<StyleProperty, StyleProperty>().apply {
                plusAssign(StyleProperty.SELECTED_TEXT_COLOR to StyleProperty.LIGHT_TEXT_COLOR)
                plusAssign(StyleProperty.SELECTED_BACKGROUND_COLOR to StyleProperty.THEME_COLOR)
                plusAssign(StyleProperty.TEXT_SELECTED_BACKGROUND_COLOR to StyleProperty.THEME_COLOR)
                plusAssign(StyleProperty.ICON_COLOR to StyleProperty.THEME_COLOR)
                plusAssign(StyleProperty.SELECTED_ICON_COLOR to StyleProperty.THEME_COLOR)
                plusAssign(StyleProperty.UNSELECTED_ICON_COLOR to StyleProperty.TEXT_COLOR)
                plusAssign(StyleProperty.TEXT_FIELD_BAR_BACKGROUND_COLOR to StyleProperty.BACKGROUND_COLOR)
                plusAssign(StyleProperty.LINK_TEXT_COLOR to StyleProperty.THEME_COLOR)
                plusAssign(StyleProperty.MENTION_COLOR to StyleProperty.THEME_COLOR)
                plusAssign(StyleProperty.BORDER_COLOR to StyleProperty.SEPARATOR_COLOR)
                plusAssign(StyleProperty.DISABLED_COLOR to StyleProperty.SEPARATOR_COLOR)

                plusAssign(StyleProperty.SUBTITLE_FONT to StyleProperty.TITLE_FONT)
                plusAssign(StyleProperty.META_FONT to StyleProperty.BODY_FONT)
                plusAssign(StyleProperty.AUTHOR_FONT to StyleProperty.META_FONT)
                plusAssign(StyleProperty.DATE_FONT to StyleProperty.META_FONT)
                plusAssign(StyleProperty.SOURCE_FONT to StyleProperty.META_FONT)

                plusAssign(StyleProperty.AUTHOR_TEXT_COLOR to StyleProperty.META_TEXT_COLOR)
                plusAssign(StyleProperty.DATE_TEXT_COLOR to StyleProperty.META_TEXT_COLOR)
                plusAssign(StyleProperty.SOURCE_TEXT_COLOR to StyleProperty.META_TEXT_COLOR)

                plusAssign(StyleProperty.BAR_COLOR to StyleProperty.TEXT_BACKGROUND_COLOR)
                plusAssign(StyleProperty.TOP_BAR_COLOR to StyleProperty.BAR_COLOR)
                plusAssign(StyleProperty.TOP_BAR_ICON_COLOR to StyleProperty.THEME_COLOR)
                plusAssign(StyleProperty.TOP_BAR_TEXT_COLOR to StyleProperty.TITLE_TEXT_COLOR)
                plusAssign(StyleProperty.TOP_BAR_FONT to StyleProperty.TITLE_FONT)
                plusAssign(StyleProperty.TOOL_BAR_COLOR to StyleProperty.THEME_COLOR)
                plusAssign(StyleProperty.TOOL_BAR_ICON_COLOR to StyleProperty.LIGHT_TEXT_COLOR)
                plusAssign(StyleProperty.ACTIVE_DOT_COLOR to StyleProperty.THEME_COLOR)
                plusAssign(StyleProperty.TAB_BAR_COLOR to StyleProperty.BAR_COLOR)
                plusAssign(StyleProperty.TAB_BAR_ICON_COLOR to StyleProperty.THEME_COLOR)
                plusAssign(StyleProperty.TAB_BAR_INACTIVE_ICON_COLOR to StyleProperty.TEXT_COLOR)

                plusAssign(StyleProperty.COMMENT_BUBBLE_BACKGROUND_COLOR to StyleProperty.TEXT_BACKGROUND_COLOR)
                plusAssign(StyleProperty.MESSAGE_PRIMARY_BUBBLE_BACKGROUND_COLOR to StyleProperty.THEME_COLOR)
                plusAssign(StyleProperty.MESSAGE_PRIMARY_BUBBLE_TEXT_COLOR to StyleProperty.LIGHT_TEXT_COLOR)
                plusAssign(StyleProperty.MESSAGE_PRIMARY_BUBBLE_HIGHLIGHT_COLOR to StyleProperty.TEXT_COLOR)
                plusAssign(StyleProperty.MESSAGE_SECONDARY_BUBBLE_TEXT_COLOR to StyleProperty.TEXT_COLOR)
                plusAssign(StyleProperty.MESSAGE_SECONDARY_BUBBLE_HIGHLIGHT_COLOR to StyleProperty.THEME_COLOR)

                // These roots get no generated entry below, so they resolve to their own defaults
                // instead of being redirected by the name rules.
                val ignoreList = listOf(
                    StyleProperty.TEXT_COLOR,
                    StyleProperty.LIGHT_TEXT_COLOR,
                    StyleProperty.WARNING_TEXT_COLOR,
                    StyleProperty.FONT,
                    StyleProperty.TITLE_FONT,
                    StyleProperty.DATE_FORMAT
                )
                // Generated entries are added only for properties without an explicit entry. Codes
                // are lowercased with Locale.US so matching does not change with the device
                // locale. "textcolor" is tested before "font", so a code containing both maps to
                // TEXT_COLOR.
                StyleProperty.values().forEach { property ->
                    if (!containsKey(property) && !ignoreList.contains(property)) {
                        val code = property.code.lowercase(Locale.US)
                        if (code.contains("textcolor")) {
                            plusAssign(property to StyleProperty.TEXT_COLOR)
                        } else if (code.contains("font")) {
                            plusAssign(property to StyleProperty.FONT)
                        } else if (code.contains("dateformat")) {
                            plusAssign(property to StyleProperty.DATE_FORMAT)
                        }
                    }
                }
            }.toMap()

        /**
         * Values are either hex strings or light/dark maps, both passed later through
         * `getDynamicColorValue`. Unlisted properties take their fallback's default, or null when
         * there is none.
         */
        private fun defaultValue(property: StyleProperty) : Any? {
            return when (property) {
                StyleProperty.THEME_COLOR -> "#4994CE" // Main tenant color
                StyleProperty.ALTERNATIVE_THEME_COLOR -> "#4269d1" // Alternative tenant color
                StyleProperty.TEXT_COLOR -> mapOf("light" to "#222222", "dark" to "#ffffff") // Standard text color
                StyleProperty.LIGHT_TEXT_COLOR -> "#ffffff" // Light text color: Text on dark colored backgrounds
                StyleProperty.ERROR_COLOR -> "#ff2600" // Color for communicating negative errors, often red
                StyleProperty.WARNING_TEXT_COLOR -> "#E88B00" // On a white background
                StyleProperty.WARNING_COLOR -> mapOf("light" to "#fef4e4", "dark" to "#180f00") // Background for indicating a warning

                StyleProperty.BACKGROUND_COLOR -> mapOf("light" to "#F2F2F7", "dark" to "#000000") // A color for the background of pages
                StyleProperty.TEXT_BACKGROUND_COLOR -> mapOf("light" to "#ffffff", "dark" to "#1C1C1E") // A color for the background of cards

                StyleProperty.BADGE_COLOR -> "#ff0000" // Badge color
                StyleProperty.TITLE_FONT -> {
                    Log.w("Theme", "for titleFont")
                    "Arial-Bold"
                }

                StyleProperty.SEPARATOR_COLOR -> mapOf("light" to "#D4D4D6", "dark" to "#353538") // The color of borders in views
                StyleProperty.SECTION_TITLE_COLOR -> mapOf("light" to "#86868A", "dark" to "#cdced5")

                StyleProperty.FONT -> "Arial"
                StyleProperty.MESSAGE_SECONDARY_BUBBLE_BACKGROUND_COLOR -> mapOf("light" to "#dddddd", "dark" to "#333333")

                StyleProperty.SYSTEM_MESSAGE_BACKGROUND_COLOR -> mapOf("light" to "#bbbbbb", "dark" to "#333333") // System message background color
                StyleProperty.SUCCESS_COLOR -> "#00A505"
                StyleProperty.BUTTON_LABEL_BACKGROUND_COLOR -> mapOf("light" to "#000000", "dark" to "#ffffff")

                else -> fallbackProperty(property)?.let { defaultValue(it) }
            }
        }

        /**
         * Returns null for unmapped or self-mapped properties; this ends the recursion in
         * `getValue` and `defaultValue`.
         */
        private fun fallbackProperty(property: StyleProperty): StyleProperty? {
            return (fallbackPropertyMap[property])?.takeUnless { it == property }
        }

        fun getMain(remoteConfig: RemoteConfig): Theme {
            return named(MAIN_THEME_NAME, remoteConfig) ?: defaultMainTheme
        }

        /**
         * Remote config themes win over core themes. When neither has the name, `create` gets null
         * data, and a non-main theme then inherits the main theme's data.
         */
        fun named(name: String, remoteConfig: RemoteConfig): Theme {
            val rawFallbackTheme = remoteConfig.themes[name] ?: coreThemes[name]
            return create(name, rawFallbackTheme?.data, remoteConfig)
        }

        val defaultMainTheme = Theme(MAIN_THEME_NAME, null)
        /**
         * Keyed by source type code; each theme only sets THEME_COLOR, and the rest resolves
         * through fallbacks and defaults.
         */
        private val coreThemes by lazy {
            mapOf(
                SourceType.TWEET to "#4dabe4",
                SourceType.YOUTUBE to "#DA322A",
                SourceType.FACEBOOK_POST to "#0071A1",
                SourceType.FACEBOOK_AD to "#0071A1",
                SourceType.LINKED_IN to "#395185",
                SourceType.INSTAGRAM to "#a139a1",
                SourceType.YAMMER_POST to "#265495"
            ).mapKeys { it.key.code }.mapValues { Theme(it.key, mapOf(StyleProperty.THEME_COLOR.code to it.value)) }
        }

        /**
         * Properties whose code contains "color", ignoring case.
         */
        val colorProperties = StyleProperty.values()
            .filter { it.code.contains(other = "color", ignoreCase = true) }
        val fontProperties = StyleProperty.values()
            .filter { it.code.contains(other = "font", ignoreCase = true) }
    }

    /**
     * Separate caches are needed because one property can resolve to different light and dark
     * colors; only successfully parsed colors are stored.
     */
    private val cache : MutableMap<StyleProperty, Any> = mutableMapOf()
    private val darkCache : MutableMap<StyleProperty, Any> = mutableMapOf()

    /**
     * A missing value, an empty hex string or an unparsable color returns Color.YELLOW without
     * caching, so each later call tries again.
     */
    fun getColor(property : StyleProperty, darkThemeEnabled: Boolean) : Int {
        val colorCache = if (darkThemeEnabled) darkCache else cache
        return colorCache[property] as? Int ?: run {
            val value = getValue(property)
            val hexColor = getDynamicColorValue(RawJsonValue(value), darkThemeEnabled)
            if (!hexColor.isNullOrEmpty()) {
                // `parseColor` throws for unrecognised strings; the catch turns that into null.
                val color = try {
                    Color.parseColor(hexColor)
                } catch (u: Throwable) {
                    null
                }
                if (value != null && color != null) {
                    colorCache[property] = color
                    color
                } else {
                    Color.YELLOW
                }
            } else Color.YELLOW
        }
    }

    /**
     * Computed once per theme; an absent code, or null from `fromCode`, gives NORMAL.
     */
    val spacing: Spacing by lazy {
        data?.valueAt(StyleProperty.SPACING.code)?.cast(String::class.java, true)?.let {
            Spacing.fromCode(it)
        } ?: Spacing.NORMAL
    }

    val fontSize: FontSize by lazy {
        data?.valueAt(StyleProperty.FONT_SIZE.code)?.cast(String::class.java, true)?.let {
            FontSize.fromCode(it)
        } ?: FontSize.NORMAL
    }

    val cornerRadius: CornerRadius by lazy {
        data?.valueAt(StyleProperty.CORNER_RADIUS.code)?.cast(String::class.java, true)?.let {
            CornerRadius.fromCode(it)
        } ?: CornerRadius.NONE
    }

    /**
     * A null stored in `data` counts as unset. Example: SELECTED_BACKGROUND_COLOR missing from
     * `data` resolves via THEME_COLOR; if that is also unset and has no fallback, the result is
     * "#4994CE".
     */
    fun getValue(property: StyleProperty) : Any? {
        return data?.get(property.code) ?: Companion.fallbackProperty(property).let { fallback ->
            if (fallback != null) getValue(fallback) else Companion.defaultValue(property)
        }
    }

    /**
     * Non-string values also give "Arial".
     */
    fun getFontName(property: StyleProperty) : String {
        return (getValue(property) as? String) ?: "Arial"
    }

    /**
     * Size depends on both the property and the theme-wide `fontSize` level.
     */
    fun getFontSize(property: StyleProperty) : Float {
        return FontSizeValues.defaultValue(property, fontSize)
    }

    /**
     * Passes the resolved name to `Typeface.createFromFile`. If that throws or gives null, a
     * warning is logged and Typeface.DEFAULT is returned.
     */
    fun getFont(property : StyleProperty): Typeface {
        val font = getFontName(property)
        val typeface = try {
            Typeface.createFromFile(font)
        } catch (error : Throwable) {
            Log.w("Theme", "Error caught", error)
            null
        }
        return typeface
            ?: Typeface.DEFAULT.also {
                Log.w("Theme", "'${font}' has no font for StyleProperty.${property.code})")
            }
    }
}
