package com.renmetix.androidcore.engine.styling

import android.graphics.Color
import android.graphics.Typeface
import com.renmetix.androidcore.android.getDynamicColorValue
import com.renmetix.androidcore.engine.config.RemoteConfig
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.device.DeviceLayoutType
import com.renmetix.androidcore.engine.device.Orientation
import com.renmetix.androidcore.json.RawJsonValue
import com.renmetix.androidcore.json.merge
import com.renmetix.androidcore.json.valueAt
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Base class for all styles. It allows simple access to styling information. It also allows the
 * use of [StyleProperty] values and provides mechanisms to map a set of properties to a
 * different set of properties, to override the existing values.
 */
open class Style(
    /**
     * The [Context] in which this style is applied. The context is required, so we know from which
     * [Theme] we can retrieve values.
     */
    protected val context: Context,
    /**
     * This [Map] allows a set of styling properties to be defined which cannot be changed. They are
     * always applied last and cannot be overridden.
     */
    protected val fixedData: Map<String, Any?>?,
    /**
     * This is a [Theme] that is passed to the style. When set, it is always used as the [theme].
     */
    protected val fixedTheme: Theme? = null,
) {
    protected val remoteConfig: RemoteConfig get() = context.remoteConfig

    /**
     * The data of the [theme] merged with the [mergedStyleData].
     */
    private val mergedData: Map<String, Any?>? by lazy {
        // When both sources are null the list is empty and mergedData stays null. merge is never
        // called on an empty list.
        listOfNotNull(theme.data, mergedStyleData).takeIf {
            it.isNotEmpty()
        }?.let { dataSources ->
            dataSources.merge()
        }
    }

    /**
     * A merged set of tokens from various style sources
     */
    private val mergedStyleData: Map<String, Any?>? by lazy {
        // The sources go to merge in this order: property map codes, then the parent's config,
        // then this style's config, then fixedData. fixedData is always added last.
        buildList {
            add(
                buildMap {
                    // Each entry stores a property code whose value is another property's code.
                    // getValue follows it as a reference.
                    propertyMap?.forEach { (key, value) ->
                        value?.let { put(key.code, it.code) }
                    }
                }
            )
            // The NONE name never triggers a config lookup, for the parent or for this style.
            parentName?.takeIf { it != StyleableComponentName.NONE }?.let { parentName ->
                remoteConfig.mergedConfigValueFromContextChain(
                    context,
                    parentName.code
                )?.let { add(it) }
            }
            // The style's own config is added after the parent's, right before fixedData.
            if (name != StyleableComponentName.NONE)
                remoteConfig.mergedConfigValueFromContextChain(
                    context,
                    name.code
                )?.let { add(it) }
            // fixedData is the last source handed to merge.
            fixedData?.let { add(it) }
        }.merge()
    }

    /**
     * Returns the [Theme] in which this style will retrieve its [StyleProperty] values.
     */
    val theme: Theme by lazy { createTheme() }

    /**
     * Returns the [Spacing] that applies to this style.
     */
    val spacing: Spacing by lazy {
        getString(StyleProperty.SPACING)
            ?.let { Spacing.fromCode(it) }
            ?: theme.spacing
    }

    /**
     * Resolution order is a named CornerRadius code, then a plain number, then the theme's radius.
     * An unknown code string falls through to getInt.
     */
    private val cornerRadiusValue: Int by lazy {
        getString(StyleProperty.CORNER_RADIUS)
            ?.let { CornerRadius.fromCode(it)?.value }
            ?: getInt(StyleProperty.CORNER_RADIUS)
            ?: theme.cornerRadius.value
    }

    /**
     * Returns the [FontSize] that applies to this style.
     */
    val fontSize: FontSize by lazy {
        // An unknown or absent code gives NORMAL, not a value from the theme.
        getString(StyleProperty.FONT_SIZE)?.let {
            FontSize.fromCode(it)
        } ?: FontSize.NORMAL
    }
    /**
     * These maps are lazy because they call open members. Calling them during construction would
     * run subclass overrides before the subclass is initialized.
     */
    private val propertyMap by lazy { createPropertyMap() }
    private val fontSizeMap by lazy { createFontSizeMap() }
    /**
     * The cache is shared by getValue, getFont and the color getters, which each store their own
     * kind of value per property. Readers check the kind by casting or parsing, and treat a
     * mismatch as a miss.
     */
    private val cache = mutableMapOf<StyleProperty, RawJsonValue>()

    /**
     * Returns the [StyleableComponentName] whose configured values apply to this style.
     */
    open val name: StyleableComponentName get() = StyleableComponentName.NONE

    /**
     * Creates the actual [Theme] for this style: the [fixedTheme] if set, else the configured theme
     * of this style or its [containerName], else the theme of the context or the main theme.
     */
    private fun createTheme(): Theme {
        // createTheme reads mergedStyleData, not mergedData, because mergedData is built from
        // theme.data and would depend on the theme it is choosing.
        fixedTheme?.let { return it }
        (mergedStyleData?.get(StyleProperty.THEME.code) as? String)?.let { name ->
            Theme.named(name, remoteConfig)?.let { return it }
        }
        // The container's theme is consulted only when this style's own data names no resolvable
        // theme.
        containerName?.let { containerName ->
            val key = "${containerName.code}.${StyleProperty.THEME.code}"
            // The key is "<container code>.<theme code>", looked up through the context chain. A
            // theme name that Theme.named cannot resolve falls through to the next source.
            remoteConfig.firstConfigValueFromContextChain(context, key)?.cast<String>(true)?.let { themeName ->
                Theme.named(themeName, remoteConfig)?.let { return it }
            }
        }
        // This is the final fallback, so a style always ends up with a theme.
        return remoteConfig.themeForContext(context) ?: Theme.getMain(remoteConfig)
    }

    /**
     * Returns the corner radius value which should be applied to this style.
     */
    open val cornerRadius: Int get() = cornerRadiusValue

    /**
     * Returns the gradient direction which can be applied to this style.
     */
    open val gradientDirection: GradientDirection
        get() = getString(StyleProperty.GRADIENT_DIRECTION)?.let {
            GradientDirection.fromCode(it)
        } ?: GradientDirection.DOWN

    /**
     * Returns the gradient start color which can be applied to this style.
     */
    open val gradientStartColor: Int?
        get() = getColorIfSet(StyleProperty.GRADIENT_START_COLOR)
            ?: Color.parseColor("#A6000000")

    /**
     * Returns the gradient end color which can be applied to this style.
     */
    open val gradientEndColor: Int?
        get() = getColorIfSet(StyleProperty.GRADIENT_END_COLOR)
            ?: Color.TRANSPARENT

    /**
     * Returns the theme color that applies to this style.
     */
    val themeColor: Int get() = getColor(StyleProperty.THEME_COLOR)

    /**
     * Returns the background color that applies to this style.
     */
    open val backgroundColor: Int get() = getColor(StyleProperty.BACKGROUND_COLOR)

    /**
     * Returns the error color that applies to this style.
     */
    val errorColor: Int get() = getColor(StyleProperty.ERROR_COLOR)

    /**
     * Returns the warning color that applies to this Style.
     */
    val warningColor: Int get() = getColor(StyleProperty.WARNING_COLOR)

    val warningTextColor: Int get() = getColor(StyleProperty.WARNING_TEXT_COLOR)

    val successColor: Int get() = getColor(StyleProperty.SUCCESS_COLOR)

    /**
     * Returns the text background color that applies to this style.
     */
    open val textBackgroundColor: Int get() = getColor(StyleProperty.TEXT_BACKGROUND_COLOR)

    /**
     * Returns the text color that applies to this style.
     */
    open val textColor: Int get() = getColor(StyleProperty.TEXT_COLOR)

    /**
     * Returns the light text color that applies to this style.
     */
    open val lightTextColor: Int get() = getColor(StyleProperty.LIGHT_TEXT_COLOR)

    /**
     * Returns the separator color that applies to this style.
     */
    open val separatorColor: Int get() = getColor(StyleProperty.SEPARATOR_COLOR)

    /**
     * Returns the mention color that applies to this style.
     */
    open val mentionColor: Int get() = getColor(StyleProperty.MENTION_COLOR)

    /**
     * Returns whether the separators are to be shown.
     */
    open val showSeparator: Boolean get() = getBool(StyleProperty.SHOW_SEPARATOR) ?: true

    /**
     * Returns whether a shadow must be drawn.
     */
    open val shadowEnabled: Boolean get() = getBool(StyleProperty.SHADOW_ENABLED) ?: false

    /**
     * Returns the [TextStyle] that applies to the title of this style.
     */
    open val titleTextStyle: TextStyle
        get() = getTextStyle(
            StyleProperty.TITLE_FONT,
            StyleProperty.TITLE_TEXT_COLOR
        )

    /**
     * Returns the [TextStyle] that applies to the body of this style.
     */
    val bodyTextStyle: TextStyle
        get() = getTextStyle(
            StyleProperty.BODY_FONT,
            StyleProperty.BODY_TEXT_COLOR
        )

    /**
     * Returns the [TextStyle] that applies to the author of this style.
     */
    val authorTextStyle: TextStyle
        get() = getTextStyle(
            StyleProperty.AUTHOR_FONT,
            StyleProperty.AUTHOR_TEXT_COLOR
        )

    /**
     * Returns the [TextStyle] that applies to the specific meta data of this style.
     */
    val metaTextStyle: TextStyle
        get() = getTextStyle(
            StyleProperty.META_FONT,
            StyleProperty.META_TEXT_COLOR
        )

    /**
     * Returns the [TextStyle] that applies to the date of this style.
     */
    val dateTextStyle: TextStyle
        get() = getTextStyle(
            StyleProperty.DATE_FONT,
            StyleProperty.DATE_TEXT_COLOR
        )

    /**
     * Returns the [TextStyle] that applies to the source of this style.
     */
    val sourceTextStyle: TextStyle
        get() = getTextStyle(
            StyleProperty.SOURCE_FONT,
            StyleProperty.SOURCE_TEXT_COLOR
        )

    /**
     * Returns the [TextStyle] that applies to the header of this style.
     */
    val headerTextStyle: TextStyle
        get() = getTextStyle(
            StyleProperty.HEADER_FONT,
            StyleProperty.HEADER_TEXT_COLOR
        )

    /**
     * Returns the [TextStyle] that applies for warning messages.
     */
    val warningTextStyle: TextStyle
        get() = getTextStyle(
            StyleProperty.BODY_FONT,
            StyleProperty.WARNING_TEXT_COLOR
        )

    /**
     * Returns the optional date format to be used for all articles.
     */
    val dateFormat: String? get() = getString(StyleProperty.DATE_FORMAT)

    /**
     * Returns the optional date format to be used for today.
     */
    val dateFormatForToday: String? get() = getString(StyleProperty.DATE_FORMAT_FOR_TODAY)

    /**
     * Returns the optional date format to be used for dates that are not in the current year.
     */
    val dateFormatMoreThanAYearAgo: String?
        get() = getString(StyleProperty.DATE_FORMAT_MORE_THAN_A_YEAR_AGO)

    /**
     * Returns the preferred column span of a single item.
     */
    open val preferredColumnSpan: Int
        get() = getInt(StyleProperty.PREFERRED_COLUMN_SPAN) ?: 1

    /**
     * Returns whether a full span is always required.
     */
    open val preferFullSpan: Boolean
        get() = getBool(StyleProperty.PREFER_FULL_SPAN) ?: false

    /**
     * Returns the minimum width of this style.
     */
    open val minimumWidth: Float?
        get() = getFloat(StyleProperty.MINIMUM_WIDTH)

    /**
     * Returns whether the title is to be shown for this style.
     */
    open val showTitle: Boolean get() = getBool(StyleProperty.SHOW_TITLE) ?: true

    /**
     * Returns whether the title is to be shown in upper case for this style.
     */
    open val upperCaseTitle: Boolean get() = getBool(StyleProperty.UPPER_CASE_TITLE) ?: false

    /**
     * Returns whether the title is to be shown in lower case for this style.
     */
    val lowerCaseTitle: Boolean get() = getBool(StyleProperty.LOWER_CASE_TITLE) ?: false

    /**
     * Returns whether the date is to be shown for this style.
     */
    open val showDate: Boolean get() = getBool(StyleProperty.SHOW_DATE) ?: true

    /**
     * Returns whether the date is to be shown in upper case for this style.
     */
    val upperCaseDate: Boolean get() = getBool(StyleProperty.UPPER_CASE_DATE) ?: false

    /**
     * Returns whether the date is to be shown in lower case for this style.
     */
    val lowerCaseDate: Boolean get() = getBool(StyleProperty.LOWER_CASE_DATE) ?: false

    /**
     * Returns whether the meta data is to be shown for this style.
     */
    open val showMeta: Boolean get() = getBool(StyleProperty.SHOW_META) ?: true

    /**
     * Returns whether the meta data is to be shown in upper case for this style.
     */
    open val upperCaseMeta: Boolean get() = getBool(StyleProperty.UPPER_CASE_META) ?: false

    /**
     * Returns whether the meta data is to be shown in lower case for this style.
     */
    val lowerCaseMeta: Boolean get() = getBool(StyleProperty.LOWER_CASE_META) ?: false

    /**
     * Returns whether the article's intro is to be shown for this style.
     */
    val showIntro: Boolean get() = getBool(StyleProperty.SHOW_INTRO) ?: true

    /**
     * Returns whether the intro must be forced to be shown if intro exists for this style.
     */
    val forceIntroIfExists: Boolean get() = getBool(StyleProperty.FORCE_INTRO_IF_EXISTS)
        ?: false

    /**
     * Returns whether the article's body is to be shown for this style.
     */
    val showBody: Boolean get() = getBool(StyleProperty.SHOW_BODY) ?: true

    /**
     * Returns whether the article's body is to be shown in upper case for this style.
     */
    val upperCaseBody: Boolean get() = getBool(StyleProperty.UPPER_CASE_BODY) ?: false

    /**
     * Returns whether the article's body is to be shown in lower case for this style.
     */
    val lowerCaseBody: Boolean get() = getBool(StyleProperty.LOWER_CASE_BODY) ?: false

    /**
     * Returns whether the authors are to be shown for this style.
     */
    val showAuthor: Boolean get() = getBool(StyleProperty.SHOW_AUTHOR) ?: true

    /**
     * Returns whether the authors are to be shown in upper case for this style.
     */
    val upperCaseAuthor: Boolean get() = getBool(StyleProperty.UPPER_CASE_AUTHOR) ?: false

    /**
     * Returns whether the authors are to be shown in lower case for this style.
     */
    val lowerCaseAuthor: Boolean get() = getBool(StyleProperty.LOWER_CASE_AUTHOR) ?: false

    /**
     * Returns whether the author detail box must be shown for this style.
     */
    val showAuthorDetailBox: Boolean
        get() = getBool(StyleProperty.SHOW_AUTHOR_DETAIL_BOX) ?: false

    /**
     * Returns whether the reading time is to be shown for this style.
     */
    val showReadingTime: Boolean
        get() = getBool(StyleProperty.SHOW_READING_TIME) ?: false

    /**
     * Returns whether the source is to be shown for this style.
     */
    val showSource: Boolean get() = getBool(StyleProperty.SHOW_SOURCE) ?: false

    /**
     * Returns whether the edge padding should be omitted between items.
     */
    open val omitEdgePadding: Boolean get() = getBool(StyleProperty.OMIT_EDGE_PADDING) ?: false

    /**
     * Returns the badge color
     */
    val badgeColor: Int
        get() = getColorIfSet(StyleProperty.BADGE_COLOR) ?: Color.RED

    /**
     * Returns the badge [TextStyle], which uses white text.
     */
    val badgeTextStyle: TextStyle
        get() {
            // Only the title typeface is used. The badge size is fixed at 10 regardless of the
            // title font size.
            val (typeface, fontSize) = getFont(StyleProperty.TITLE_FONT)
            val textColor = Color.WHITE
            return TextStyle(
                font = typeface,
                color = textColor,
                size = 10f,
            )
        }

    /**
     * Returns the selected background color
     */
    val selectedBackgroundColor: Int
        get() = getColor(StyleProperty.SELECTED_BACKGROUND_COLOR)

    /**
     * Returns the selected background color of the text
     */
    val textSelectedBackgroundColor: Int
        get() = getColor(StyleProperty.TEXT_SELECTED_BACKGROUND_COLOR)

    /**
     * Returns the selected text color
     */
    val selectedTextColor: Int
        get() = getColor(StyleProperty.SELECTED_TEXT_COLOR)

    /**
     * Returns whether a badge is allowed
     */
    val allowBadge: Boolean
        get() = getBool(StyleProperty.ALLOW_BADGE) ?: true
    /**
     * Precedence is the today format for today, then the older format for dates outside the
     * current year, then dateFormat. The result is null when none of them applies.
     */
    fun fixedFormat(date: Date): String? {
        val formatForToday = dateFormatForToday
        if (formatForToday != null) {
            if (isToday(date)) {
                return formatForToday
            }
        }

        val formatMoreThanAYearAgo = dateFormatMoreThanAYearAgo
        if (formatMoreThanAYearAgo != null) {
            if (!isCurrentYear(date)) {
                return formatMoreThanAYearAgo
            }
        }

        return dateFormat
    }

    private fun isToday(date: Date): Boolean {
        val today = Calendar.getInstance()
        val targetDate = Calendar.getInstance()
        targetDate.time = date

        // The year must match as well, because DAY_OF_YEAR repeats every year. Both calendars use
        // the default time zone.
        return today.get(Calendar.YEAR) == targetDate.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == targetDate.get(Calendar.DAY_OF_YEAR)
    }

    private fun isCurrentYear(date: Date): Boolean {
        val today = Calendar.getInstance()
        val targetDate = Calendar.getInstance()
        targetDate.time = date

        return today.get(Calendar.YEAR) == targetDate.get(Calendar.YEAR)
    }

    /**
     * Returns a formatted date
     */
    fun formattedDate(date: Date): String {
        // Without a configured format, today's dates show only the time, for example the pattern
        // "HH:mm", and other dates show "dd MMMM yyyy".
        val format = fixedFormat(date) ?: if (isToday(date)) {
            "HH:mm"
        } else {
            "dd MMMM yyyy"
        }
        // The locale comes from remote config, so month names follow it rather than the device
        // locale.
        val simpleDateFormat = SimpleDateFormat(format, remoteConfig.locale)
        return simpleDateFormat.format(date)
    }

    private fun getFontSize(property: StyleProperty) =
        fontSizeMap?.get(property)?.valueOf(fontSize) ?: FontSizeValues.defaultValue(property, fontSize)

    /**
     * Returns the actual font name used for the [property].
     *
     * Note this will search the required [Style.theme] for the actual font name.
     */
    fun getFontName(property: StyleProperty): String? {
        return getString(property) ?: theme.getFontName(property)
    }

    /**
     * Returns the actual font used for the [property].
     *
     * Note this will search the required [Style.theme] for the actual font name, else it will
     * default to [Typeface.DEFAULT].
     */
    fun getFont(property: StyleProperty): Pair<Typeface, Float> {
        // A cached entry that is not a Pair, such as a raw value stored by getValue, counts as a
        // miss and is recomputed.
        val cached = cache[property]?.cast<Pair<Typeface, Float>>(true)
        if (cached != null)
            return cached

        val fontName = getFontName(property)
        val fontSize = getFontSize(property)
        // A font name that is null or not found among the font resources gives Typeface.DEFAULT,
        // with the size still applied.
        val typeface = fontName?.let { context.fontResources.find(it) } ?: Typeface.DEFAULT
        return Pair(typeface, fontSize).also {
            cache[property] = RawJsonValue(it)
        }
    }

    /**
     * Returns the color used for the [property], it will search the theme for the proper color.
     */
    fun getColor(property: StyleProperty): Int {
        return getColorIfSet(property)
            ?: theme.getColor(
                propertyMap?.get(property) ?: property,
                context.appModel.darkThemeEnabled,
            ).also {
                // This binds to the theme lookup only, so a theme color is cached just when no
                // style color was set.
                cache[property] = RawJsonValue(it)
            }
    }

    /**
     * Returns the color used for the [property] if it is set, else null, it will not search the theme for the color.
     */
    fun getColorIfSet(property: StyleProperty): Int? {
        // Any cached entry that parses as an int is returned here, including one stored by
        // getColor from the theme.
        cache[property]?.parseInt()?.let { return it }

        val value = getValue(property)
        val colorValue = getDynamicColorValue(value, context.appModel.darkThemeEnabled)
        // A null or empty color string means unset, and getColor then falls back to the theme.
        return if (!colorValue.isNullOrEmpty()) {
            try {
                Color.parseColor(colorValue)
            } catch (e: Throwable) {
                // An unparseable color is treated as unset and is not cached, so it is parsed
                // again on every call.
                null
            }?.also {
                cache[property] = RawJsonValue(it)
            }
        } else {
            null
        }
    }

    /**
     * Returns a [TextStyle] which is a combination of a typeface and a text color.
     */
    fun getTextStyle(fontProperty: StyleProperty, colorProperty: StyleProperty): TextStyle {
        val (typeface, fontSize) = getFont(fontProperty)
        val color = getColor(colorProperty)
        return TextStyle(typeface, color, fontSize)
    }

    /**
     * Returns a string array which is defined at [property], if any.
     */
    fun getStringArray(property: StyleProperty): List<String>? {
        return getValue(property).cast<List<String>>(true)
    }

    /**
     * Returns a string which is defined at [property], if any.
     */
    fun getString(property: StyleProperty): String? {
        return getValue(property).cast<String>(true)
    }

    /**
     * Returns a boolean which is defined at [property], if any.
     */
    fun getBool(property: StyleProperty): Boolean? {
        return getValue(property).cast<Boolean>(true)
    }

    /**
     * Returns an int which is defined at [property], if any.
     */
    fun getInt(property: StyleProperty): Int? {
        return getValue(property).parseInt()
    }

    /**
     * Returns a float which is defined at [property], if any.
     */
    fun getFloat(property: StyleProperty): Float? {
        return getValue(property).parseFloat()
    }

    /**
     * Returns a value which is defined at [property]. This is a [StyleProperty] value type, which
     * can be of any type, and therefore must be retrieved by a function that correctly casts the
     * value.
     */
    fun getValue(property: StyleProperty): RawJsonValue {
        // Lookups go to mergedData, theme data and style data together, never to the cache. The
        // cache is only filled here, for the readers in getFont and getColorIfSet.
        var rawValue = mergedData?.let {
            it.valueAt(property.code)
        }
        // An explicit JSON null counts as unset, so the lookup falls through to the theme instead
        // of returning a null value.
        if (rawValue?.isNull() == true)
            rawValue = null

        // Only a direct self-reference is skipped, so a value equal to its own property's code is
        // returned as a plain string. Because mergedStyleData stores propertyMap as code-to-code
        // pairs, this is the step that redirects a mapped property to its target.
        if (rawValue != null) {
            // A value naming another property refers to that property's value
            rawValue.cast<String>(false)?.let { StyleProperty.fromCode(it) }
                ?.takeIf { it != property }
                ?.let {
                    return getValue(it)
                }

            return rawValue.also {
                cache[property] = it
            }
        }

        // The theme is asked for the mapped property when propertyMap has one. For example, a map
        // of TEXT_COLOR to BODY_TEXT_COLOR makes a TEXT_COLOR lookup read BODY_TEXT_COLOR from the
        // theme.
        val newValue = theme.getValue(
            propertyMap?.get(property) ?: property
        )
        // Null theme values are not cached.
        newValue?.let {
            cache[property] = RawJsonValue(it)
        }
        // When nothing is found this is still a non-null wrapper around null, so the typed getters
        // return null instead of throwing.
        return RawJsonValue(value = newValue)
    }

    /**
     * Returns a value which is defined at [property] based on [orientation] and [deviceLayoutType]. If no
     * value is found, it will fall back to the base (regardless of orientation and device layout type) or
     * if that is also not found, a search in the default theme is started.
     */
    fun getValue(
        property: StyleProperty,
        orientation: Orientation,
        deviceLayoutType: DeviceLayoutType
    ): RawJsonValue {
        (mergedData?.let {
            // Lookup order: "<layout>.<orientation>.<property>", then "<layout>.<property>", then
            // "<orientation>.<property>", then the plain getValue. Values found before the last
            // step are returned as is: not cached and not followed as references.
            it.valueAt(deviceLayoutType.code)
        }?.cast<Map<String, Any>>(true))
            ?.let { deviceLayoutTypeData ->
                deviceLayoutTypeData.valueAt("${orientation.code}.${property.code}")
                    ?.takeIf { !it.isNull() }
                    ?.let {
                        return it
                    }

                deviceLayoutTypeData.valueAt(property.code)
                    ?.takeIf { !it.isNull() }
                    ?.let {
                        return it
                    }
            }
        // This orientation-only key is checked only after both device-layout keys have missed.
        mergedData?.let {
            it.valueAt("${orientation.code}.${property.code}")
        }?.takeIf { !it.isNull() }?.let {
            return it
        }

        // Only this path follows property references and falls back to the theme.
        return getValue(property)
    }

    /**
     * Returns the [StyleableComponentName] that defines all of the common [StyleProperty] values for this
     * specific style. Note that this points to the parent of [name].
     */
    open val parentName: StyleableComponentName? get() = null

    /**
     * Returns the [StyleableComponentName] of the container whose configured theme applies to this style.
     */
    open val containerName: StyleableComponentName? get() = null

    /**
     * Returns optional mapping of [StyleProperty]s to font sizes
     */
    open fun createFontSizeMap(): Map<StyleProperty, FontSizeValues?>? = null

    /**
     * Returns the optional property map. Each key is a requested [StyleProperty] of this style and
     * each value is the [StyleProperty] within the [theme] that is used in its place.
     */
    open fun createPropertyMap(): Map<StyleProperty, StyleProperty?>? = null
}
