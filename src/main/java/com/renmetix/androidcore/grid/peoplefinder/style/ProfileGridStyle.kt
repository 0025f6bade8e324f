/*
 * Configures a profile list as a single-column grid of rows with a 1f vertical gap, clickable
 * cells and sections shown. The base GridStyle consumes these values, and the open members let
 * subclasses change them. The empty-view title, message and icon depend on the collection type,
 * but only when the context is a ProfilesCollectionContext. All translated texts are lazy, so the
 * localize lookup runs on first access and the result is then kept.
 */
package com.renmetix.androidcore.grid.peoplefinder.style

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.ProfilesCollectionContext
import com.renmetix.androidcore.engine.database.entity.ProfileCollectionType
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.grid.GridLayoutType
import com.renmetix.androidcore.grid.styling.GridStyle

open class ProfileGridStyle(context: Context, fixedData: Map<String, Any?>? = null) : GridStyle(context, fixedData) {

    override val name: StyleableComponentName
        get() = StyleableComponentName.PROFILES_LIST

    /**
     * Plain initialized values rather than getters, so an override in a subclass replaces the
     * stored default.
     */
    open val showSections: Boolean = true

    open val showCheckMarksForProfileIncludedInParent = false
    override val maximumNumberOfColumns: Int
        get() = 1

    override val verticalGap: Float
        get() = 1f
    open val cellsAreClickable: Boolean
        get() = true
    override val layoutType: GridLayoutType
        get() = GridLayoutType.ROWS

    /**
     * Evaluated once at construction, not lazily. It is true unless SHOW_SCROLL_INDICATOR is
     * explicitly set.
     */
    override val showScrollIndicator = getBool(StyleProperty.SHOW_SCROLL_INDICATOR) ?: true

    override val defaultEmptyViewTitle by lazy {
        // For example, a CONNECTIONS or CONVERSATION_MEMBERS collection gets EMPTY_SEARCH_TITLE.
        // Any other collection type, or a context that is not a ProfilesCollectionContext, gets
        // EMPTY_PROFILES_TITLE through the elvis fallback on the null branch.
        val key = if (context is ProfilesCollectionContext) {
            when (context.collection.type) {
                ProfileCollectionType.CONNECTIONS,
                ProfileCollectionType.CONVERSATION_MEMBERS -> TranslationKey.EMPTY_SEARCH_TITLE
                else -> null
            } ?: TranslationKey.EMPTY_PROFILES_TITLE
        } else TranslationKey.EMPTY_PROFILES_TITLE
        context.localize.translate(key)
    }
    override val defaultEmptyViewMessage by lazy {
        // Uses the same type split as the title, so the title and the message always come from the
        // same pair of keys.
        val key = if (context is ProfilesCollectionContext) {
            when (context.collection.type) {
                ProfileCollectionType.CONNECTIONS,
                ProfileCollectionType.CONVERSATION_MEMBERS -> TranslationKey.EMPTY_SEARCH_MESSAGE
                else -> null
            } ?: TranslationKey.EMPTY_PROFILES_MESSAGE
        } else TranslationKey.EMPTY_PROFILES_MESSAGE
        context.localize.translate(key)
    }
    /**
     * These use the filtered keys, which do not depend on the collection type.
     */
    open val emptySearchViewTitle by lazy {
        context.localize.translate(TranslationKey.EMPTY_PROFILES_TITLE_FILTERED)
    }
    open val emptySearchViewSubtitle by lazy {
        context.localize.translate(TranslationKey.EMPTY_PROFILES_MESSAGE_FILTERED)
    }
    /**
     * Follows the same collection-type split as the texts above: "empty_search.png" for
     * connections and conversation members, and "empty_channel.png" in every other case.
     */
    override val emptyViewIcon: LocalImageResource by lazy {
        if (context is ProfilesCollectionContext) {
            when (context.collection.type) {
                ProfileCollectionType.CONNECTIONS,
                ProfileCollectionType.CONVERSATION_MEMBERS -> LocalImageResource("empty_search.png")
                else -> LocalImageResource("empty_channel.png")
            }
        } else LocalImageResource("empty_channel.png")

    }

    open val defaultQueryHint by lazy {
        context.localize.translate(TranslationKey.SEARCH_BAR_DEFAULT_HINT)
    }

    /**
     * Mirrors the header color rule in ProfileCellStyle but defines only HEADER_FONT among the
     * font sizes.
     */
    override fun createPropertyMap(): Map<StyleProperty, StyleProperty> {
        return mapOf(
                Pair(StyleProperty.HEADER_TEXT_COLOR, StyleProperty.THEME_COLOR),
        )
    }

    override fun createFontSizeMap(): Map<StyleProperty, FontSizeValues> {
        return mapOf(
                Pair(StyleProperty.HEADER_FONT, FontSizeValues(13f, 19f, 22f)),
        )
    }

}
