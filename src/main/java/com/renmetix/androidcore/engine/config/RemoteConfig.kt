/*
 * Wraps one merged application configuration map and answers lookups against it: plain root paths,
 * overrides scoped to article or channel contexts through selectors, conditional overrides,
 * themes, images, settings, wizards and language data. Factory.create merges the bundled default
 * "app" map with the remote one, then hashes the result into the checksums that equals and
 * hashCode rely on. Derived sections are built lazily once per instance and cached, while getters
 * such as locale, language, localize, media and settingsData recompute on each access. Reading
 * locale or language can change the JVM default Locale and write the language into app
 * preferences. Callers layering context overrides walk the context ancestry and the conditions,
 * then fall back to the root config.
 */
package com.renmetix.androidcore.engine.config

import android.text.format.DateUtils
import com.renmetix.androidcore.content.settings.SettingsModuleType
import com.renmetix.androidcore.engine.md5
import com.renmetix.androidcore.engine.toHttpUrlOrNull
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.ContextTypeKey
import com.renmetix.androidcore.engine.feature.GeneralConfiguration
import com.renmetix.androidcore.engine.feature.MediaConfiguration
import com.renmetix.androidcore.engine.feature.MessengerConfiguration
import com.renmetix.androidcore.engine.feature.NotificationCenterConfiguration
import com.renmetix.androidcore.engine.feature.PeopleFinderConfiguration
import com.renmetix.androidcore.engine.i18n.Localize
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository
import com.renmetix.androidcore.engine.profiles.ProfileField
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.engine.styling.Theme
import com.renmetix.androidcore.engine.user.UserProfileRepository
import com.renmetix.androidcore.json.RawJsonValue
import com.renmetix.androidcore.json.copy
import com.renmetix.androidcore.json.find
import com.renmetix.androidcore.json.merge
import com.renmetix.androidcore.json.mergeRight
import com.renmetix.androidcore.json.sorted
import com.renmetix.androidcore.json.toJsonString
import com.renmetix.androidcore.json.valueAt
import okhttp3.HttpUrl
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Instances come only from Factory.create because the constructor is private, so rawData is always
 * an already merged "app" map.
 */
@Suppress("UNCHECKED_CAST")
class RemoteConfig private constructor(
    remoteData: Map<String, Any?>,
    defaultSelectors: Map<String, Any?>,
    defaultI18nData: Map<String, Any?>,
    projectI18nData: Map<String, Any?>,
    val checksum: String,
    val resourcesChecksum: String,
    private val appPreferencesRepository: AppPreferencesRepository,
    private val userProfileRepository: UserProfileRepository,
) {

    /**
     * All path lookups in value(path) resolve against this map, so paths start with a section code
     * such as "config" and not with "app".
     */
    private val rawData = remoteData
    private val defaultSelectors = defaultSelectors
    private val defaultI18nData = defaultI18nData
    private val projectI18nData = projectI18nData

    /**
     * GeneralConfiguration receives this instance, and isAllowedLanguage and locale read language
     * rules through it.
     */
    val general by lazy { GeneralConfiguration(this) }

    /**
     * Computed eagerly at construction from "resources.url"; toHttpUrlOrNull yields null when the
     * string does not parse as an HTTP URL.
     */
    val resourcesUrl: HttpUrl? = rawData.valueAt("resources.url").cast(String::class.java, true)?.toHttpUrlOrNull()

    val rawThemes: Map<String, Map<String, Any?>>? by lazy {
        value("${SectionKey.CONFIG.code}.${StyleProperty.THEMES.code}")
            .cast(Map::class.java, true) as Map<String, Map<String, Any?>>?
    }

    /**
     * Builds one Theme per raw theme entry, keyed by theme name; with no themes section the result
     * is an empty map.
     */
    val themes: Map<String, Theme> by lazy {
        (rawThemes?.map { Pair(it.key, Theme(it.key, it.value)) }?.toMap().orEmpty()).copy() as Map<String, Theme>
    }

    /**
     * Read from the "images" map of the resources section; imageResourceFor and imageNameFor look
     * up entries here.
     */
    val images: Map<String, Any?>? by lazy {
        this.resourcesData?.valueAt("images")?.cast(Map::class.java, true) as Map<String, Any?>?
    }

    val plugins: Map<String, Map<String, Any?>>? by lazy {
        rawData.valueAt(SectionKey.PLUGINS.code).cast(Map::class.java, true) as Map<String, Map<String, Any?>>?
    }

    val notificationCenter: NotificationCenterConfiguration by  lazy {
        NotificationCenterConfiguration(
            value(ConfigKey.NOTIFICATION_CENTER).cast(Map::class.java, true) as Map<String, Any?>? ?: emptyMap()
        )
    }

    val sourceTypes: Map<String, String>? by lazy {
        value("${SectionKey.CONFIG.code}.${StyleableComponentName.SOURCE_TYPES.code}")
            .cast(Map::class.java, true) as Map<String, String>?
    }

    /**
     * These sections are located with find on the top-level section code and cached on first use.
     */
    private val i18nData: Map<String, Any?>? by lazy { findSectionData(SectionKey.I18N) }
    private val contextualData: Map<String, Any?>? by lazy { findSectionData(SectionKey.CONTEXTUAL) }
    private val selectorData: Map<String, Any?>? by lazy { findSectionData(SectionKey.SELECTORS) }
    private val resourcesData: Map<String, Any?>? by lazy { findSectionData(SectionKey.RESOURCES) }

    /**
     * Remote selectors are placed before bundled defaults. findChannelSelectorConfig therefore
     * returns the remote one when both share an id, and value(context, path) collects remote
     * targets first.
     */
    private val channelSelectors: List<ChannelSelectorConfig> by lazy {
        val remoteSelectors = selectorData?.valueAt("channel")?.cast(List::class.java, true) as List<Map<String, Any?>>? ?: emptyList()
        val defaultSelectors = this.defaultSelectors.valueAt("channel").cast(List::class.java, true) as List<Map<String, Any?>>? ?: emptyList()
        (remoteSelectors + defaultSelectors).map { ChannelSelectorConfig(it) }
    }

    /**
     * Each article selector gets a reference to findChannelSelectorConfig, so resolving it can
     * read the channelSelectors lazy value.
     */
    private val articleSelectors: List<ArticleSelectorConfig> by lazy {
        val remoteSelectors = selectorData?.valueAt("article")?.cast(List::class.java, true) as List<Map<String, Any?>>? ?: emptyList()
        val defaultSelectors = this.defaultSelectors.valueAt("article").cast(List::class.java, true) as List<Map<String, Any?>>? ?: emptyList()
        (remoteSelectors + defaultSelectors).map { ArticleSelectorConfig(::findChannelSelectorConfig, it) }
    }

    /**
     * Entries without a string "id" are dropped. associate keeps the last entry for a repeated id,
     * and it preserves list order, which mergedConditionalValueForPath then iterates.
     */
    val conditions: Map<String, Map<String, Any?>>? by lazy {
        (value(SectionKey.CONDITIONS.code)
            .cast(List::class.java, true) as List<Map<String, Any?>>?)
            ?.filter { it.valueAt("id").cast(String::class.java, true) != null }
            ?.associate { Pair(it.valueAt("id").cast(String::class.java, true)!!, it) }
    }

    /**
     * Creates a new Localize on every access, and reading language here may update the stored
     * preference.
     */
    val localize: Localize get() = Localize(i18nData, defaultI18nData, projectI18nData, language)

    private val htmlTemplates: Map<String, String>? by lazy {
        resourcesData?.get("templates") as? Map<String, String>
    }

    private fun isAllowedLanguage(lang: String): Boolean {
        // When no allowedLanguages list is configured, every language counts as allowed.
        return general.allowedLanguages?.contains(lang) ?: true
    }

    /**
     * Language resolution order: forcedLanguage, then the profile language if allowed, then the
     * device language if allowed, then the first allowed language, then "en". For example, with
     * allowed ["de","fr"], profile "es" and device "en", the result is "de". When the result
     * differs from the default, Locale.setDefault is called, so later Locale.getDefault() reads
     * return it.
     */
    val locale: Locale get() {
        // Lazy, so the user profile is only read when no forcedLanguage is set.
        val userLanguage by lazy {
            userProfileRepository.userLiveData.value?.getProfileString(ProfileField.LANGUAGE.path)
        }
        val forcedLanguage = general.forcedLanguage ?: run {
            if (userLanguage != null && isAllowedLanguage(userLanguage!!)) {
                userLanguage
            } else {
                val lang = Locale.getDefault().language
                if (isAllowedLanguage(lang)) Locale.getDefault().language
                else general.allowedLanguages?.firstOrNull() ?: "en"
            }
        }
        val locale = Locale.forLanguageTag(forcedLanguage)
        if (locale.language != Locale.getDefault().language) {
            Locale.setDefault(locale)
        }
        return locale
    }

    val language: String get() {
        val language = locale.language
        // Writes to preferences only when the value changed, so repeated reads do not rewrite the
        // same language.
        if (language != appPreferencesRepository.language) {
            appPreferencesRepository.language = language
        }
        return language
    }

    val supportedLanguages: List<String> get() {
        // Takes the keys of the default data's "i18n" map, adds the top-level keys of the project
        // data, and removes duplicates; default languages come first.
        val i18nLang = (defaultI18nData.valueAt("i18n").cast(Map::class.java, true) as Map<String, Any?>?)?.keys ?: setOf()
        return (i18nLang + projectI18nData.keys).distinct()
    }

    /**
     * This getter and the two below build a new configuration object on each access, passing an
     * empty map when the section is missing.
     */
    val media: MediaConfiguration get() = MediaConfiguration(value(ConfigKey.MEDIA).cast(Map::class.java, true) as Map<String, Any?>? ?: emptyMap())

    val peopleFinder: PeopleFinderConfiguration get() = PeopleFinderConfiguration(
        value(ConfigKey.PEOPLEFINDER).cast(Map::class.java, true) as Map<String, Any?>? ?: emptyMap()
    )

    val messenger: MessengerConfiguration get() = MessengerConfiguration(
        value(ConfigKey.MESSENGER).cast(Map::class.java, true) as Map<String, Any?>? ?: emptyMap()
    )

    /**
     * Hands out rawData.copy() rather than the backing map itself.
     */
    val data get() = rawData.copy()

    /**
     * Prefixes the path with the section code before the contextual lookup.
     */
    fun value(context: Context, key: SectionKey, path: String): RawJsonValue? = value(context, "${key.code}.$path")
    fun value(key: ConfigKey): RawJsonValue = value("config.${key.code}")

    /**
     * Returns a RawJsonValue even for a missing path, so callers test isNull() instead of
     * comparing with null.
     */
    fun value(path: String): RawJsonValue {
        return rawData.valueAt(path)
    }

    /**
     * Returns null when the context has no key, when there is no contextual section, or when that
     * section has no entry for the key's code. Otherwise it reads "<selectorId>.<path>" for each
     * selector that matches the context and has an id.
     */
    fun value(context: Context, path: String): RawJsonValue? {
        val key = context.key ?: return null
        val contextualData = this.contextualData ?: return null
        val configData = contextualData.find(key.code) as Map<String, Any?>? ?: return null

        val selectorConfigs: List<SelectorConfig> = when (key) {
            ContextTypeKey.ARTICLE -> articleSelectors
            ContextTypeKey.CHANNEL -> channelSelectors
            // The looked-up value is discarded; component contexts have no selectors, so they
            // always end with RawJsonValue(null).
            ContextTypeKey.COMPONENT -> {
                configData.valueAt("TBD.$path")
                emptyList()
            }
            else -> emptyList()
        }

        // Example: selectors A and B both match, "A.<path>" is {"a":1} and "B.<path>" is {"b":2},
        // so targets become [{"a":1},{"b":2}] in selector order. If A's value were the string
        // "blue", the non-local return ends value() with "blue" at once, and B is never consulted.
        val targets = selectorConfigs.mapNotNull { selector ->
            val id = selector.id
            if (selector.matches(context) && id != null) {
                configData.valueAt("$id.$path").let {
                    if (it.isNull()) null else {
                        // A non-map value of a matching selector is returned as is.
                        it.cast(Map::class.java, false) as Map<String, Any?>? ?: return it
                    }
                }
            } else {
                null
            }
        }
        // No match gives a RawJsonValue holding null rather than null, which is different from the
        // early null returns above.
        if (targets.isEmpty()) return RawJsonValue(null)
        return RawJsonValue(mergeRight(targets))
    }

    fun findChannelSelectorConfig(selectorId: String): ChannelSelectorConfig? {
        return channelSelectors.firstOrNull { it.id == selectorId }
    }

    fun findArticleSelectorConfig(selectorId: String): ArticleSelectorConfig? {
        return articleSelectors.firstOrNull { it.id == selectorId }
    }

    private fun findSectionData(key: SectionKey): Map<String, Any?>? {
        return rawData.find(key.code) as Map<String, Any?>?
    }

    /**
     * Within the channel/conditional sections, only the FIRST channel context in the
     * ancestry is honored — later channel contexts must not contribute to the merge.
     */
    fun mergedConfigValueFromContextChain(context: Context, key: String): Map<String, Any?> {
        // Maps are collected in a fixed order: the conditional merge first, then each consulted
        // ancestry context, then the root config. mergeRight receives them in that order, so
        // reordering these steps changes which values take precedence.
        val all = mutableListOf<Map<String, Any?>>()
        mergedConditionalValueForPath(context, key)?.let { all.add(it) }

        var foundChannelContext = false
        for (it in context.ancestry(true)) {
            // Only honor the first channel context's channel-override chain.
            if (it is ChannelContext) {
                if (foundChannelContext) continue
                foundChannelContext = true
            }
            // Looks up "config.<key>" through the contextual selectors of this ancestor; non-map
            // values are skipped by the cast below.
            val value = value(it, "config.$key")
            if (value != null && !value.isNull()) {
                (value.cast(Map::class.java, false) as Map<String, Any?>?)?.let { all.add(it) }
            }
        }
        (value("config.$key").cast(Map::class.java, true) as Map<String, Any?>?)?.let { all.add(it) }
        // The root "config.<key>" map was appended last, after all contextual ones.
        return mergeRight(all)
    }

    fun mergedConditionalValueForPath(context: Context, key: String): Map<String, Any?>? {
        val conditions = this.conditions
        // Both the condition list and the contextual "condition" map are needed; if either is
        // missing the result is null rather than an empty map.
        val condition = this.contextualData?.valueAt("condition")?.cast(Map::class.java, true) as Map<String, Any?>?
        if (conditions == null || condition == null) return null
        return conditions
            .values
            .map { c ->
                val conditionId = c.valueAt("id").cast(String::class.java, true)
                // Example: for a condition with id "night", this reads contextual
                // "condition.night.config.<key>". The map is kept only when context.conditions
                // accepts the whole condition entry; a missing id or a missing map discards it
                // too.
                var value = condition.valueAt("$conditionId.config.$key").cast(Map::class.java, true) as Map<String, Any?>?
                if (conditionId == null || value == null || !context.conditions.evaluate(RawJsonValue(c))) {
                    value = null
                }
                value
            }
            .mapNotNull { it }
            .run{ mergeRight(this) }
    }

    /**
     * Returns the first non-null contextual value along ancestry(true), otherwise the root value.
     * With stopIteratingAtChannel true, only the first ChannelContext is consulted; with false or
     * null, every channel context is. For example, with ancestry [article, channel A, channel B]
     * and true, channel B is skipped.
     */
    fun firstConfigValueFromContextChain(context: Context?, path: String, stopIteratingAtChannel: Boolean? = true): RawJsonValue? {
        val prefixedPath = "${SectionKey.CONFIG.code}.$path"
        context?.ancestry(true)?.let {
            var foundChannelContext = false
            for (context in it) {
                // Only honor the first channel context's channel-override chain.
                if (context is ChannelContext) {
                    if (foundChannelContext) continue
                    // The flag only decides whether later channel contexts are skipped; the walk
                    // ends early only when a value is found.
                    if (stopIteratingAtChannel == true) {
                        foundChannelContext = true
                    }
                }
                val value = value(context, prefixedPath)
                if (value != null && !value.isNull()) return value
            }
        }
        // The root fallback returns a non-null RawJsonValue that may hold null.
        return value(prefixedPath)
    }

    /**
     * Path-scoped sibling of [firstConfigValueFromContextChain].
     * Returns the first non-null value at `layout.<path>` along the context's
     * ancestry. Honors only the first ChannelContext in the chain, like
     * `firstConfigValueFromContextChain`. Falls back to the root layout when
     * no scoped value matches at any level.
     */
    fun firstLayoutValueFromContextChain(context: Context?, path: String): RawJsonValue? {
        val prefixedPath = "${SectionKey.LAYOUT.code}.$path"
        context?.ancestry(true)?.let {
            var foundChannelContext = false
            for (context in it) {
                if (context is ChannelContext) {
                    if (foundChannelContext) continue
                    foundChannelContext = true
                }
                val value = value(context, prefixedPath)
                if (value != null && !value.isNull()) return value
            }
        }
        return value(prefixedPath)
    }

    fun themeForContext(context: Context): Theme? {
        // Passes false so a theme set on any channel in the ancestry can apply, not just the first
        // one.
        val theme = firstConfigValueFromContextChain(context, "${StyleProperty.THEME.code}", false)?.cast(String::class.java, true)
        if (theme != null) {
            Theme.named(theme, this)?.let {
                return it
            }
        }
        // Falls back to the article source's raw type used as a theme name when there is no
        // configured theme or Theme.named finds none.
        val rawType = (context as? ArticleContext)?.source?.rawType
        if (rawType != null) {
            Theme.named(rawType, this)?.let {
                return it
            }
        }
        return null
    }

    fun htmlTemplateOf(templateName: String): String? {
        return htmlTemplates?.get(templateName)
    }

    fun findConditionData(conditionName: String): Map<String, Any?>? {
        return conditions?.get(conditionName)
    }

    /**
     * An image entry is either a map with "light"/"dark" or a plain string. Dark is chosen only
     * when darkThemeEnabled and a dark path exists, otherwise light. For example,
     * {"light":"a.png","dark":"b.png"} with dark enabled gives "b.png"; {"light":"a.png"} gives
     * "a.png"; "logo.png" gives "logo.png".
     */
    fun imageResourceFor(imageName: String, darkThemeEnabled: Boolean): LocalImageResource? {
        val imgValue = images?.valueAt(imageName) ?: return null
        val imgObj = imgValue.cast(Map::class.java, false) as Map<String, Any?>?
        var path: String?
        if (imgObj != null) {
            val light = imgObj.valueAt("light").cast(String::class.java, true)
            val dark = imgObj.valueAt("dark").cast(String::class.java, true)
            path = if (darkThemeEnabled && dark != null) dark else light
            if (path != null) return LocalImageResource(path)
        }
        // Reached for a string entry, or for a map lacking both usable paths; in that case the
        // string cast is the last chance before null.
        path = imgValue.cast(String::class.java, false) ?: return null
        return LocalImageResource(path)
    }

    /**
     * Uses the same light/dark selection as imageResourceFor but returns the raw name instead of
     * wrapping it.
     */
    fun imageNameFor(resourceName: String, darkThemeEnabled: Boolean): String? {
        val imgValue = images?.valueAt(resourceName) ?: return null
        val imgObj = imgValue.cast(Map::class.java, false) as Map<String, Any?>?
        var name: String?
        if (imgObj != null) {
            val light = imgObj.valueAt("light").cast(String::class.java, true)
            val dark = imgObj.valueAt("dark").cast(String::class.java, true)
            name = if (darkThemeEnabled && dark != null) dark else light
            if (name != null) return name
        }
        name = imgValue.cast(String::class.java, false) ?: return null
        return name
    }

    /**
     * Not cached; each access looks the settings section up again.
     */
    val settingsData: Map<String, Any?>? get() = findSectionData(SectionKey.SETTINGS)

    fun settingsDataWith(name: String): Map<String, Any?>? {
        return settingsData?.valueAt(name)?.cast(Map::class.java, true) as Map<String, Any?>?
    }

    fun hasSettings(): Boolean = settingsData?.isNotEmpty() == true

    /**
     * True when any section of the named settings has a module whose "type" code maps to the given
     * type. Returns false when the settings, the sections list or all modules are missing; a
     * section without a modules list or a module without a string type is simply not counted.
     */
    fun hasSettingsModule(type: SettingsModuleType, name: String): Boolean {
        val config = settingsDataWith(name) ?: return false
        val sections = config.valueAt("sections").cast(List::class.java, true) as List<Map<String, Any?>>? ?: return false
        if (sections.isEmpty()) return false
        return sections.any {
            val modules = it.valueAt("modules").cast(List::class.java, true) as List<Map<String, Any?>>? ?: return@any false
            modules.any { m ->
                val moduleType = m.valueAt("type").cast(String::class.java, true) ?: return@any false
                SettingsModuleType.fromCode(moduleType) == type
            }
        }
    }

    val initialWizardName: String? get () {
        return value("${SectionKey.CONFIG.code}.${StyleableComponentName.INITIAL_WIZARD.code}").cast(String::class.java, true)
    }

    /**
     * Like settingsData, this is looked up again on each access rather than cached.
     */
    private val wizardsData: Map<String, Any?>? get() = findSectionData(SectionKey.WIZARDS)

    fun findWizardData(name: String): Map<String, Any?>? {
        return wizardsData?.valueAt(name)?.cast(Map::class.java, true) as Map<String, Any?>?
    }

    fun hasWizards(): Boolean = wizardsData?.isNotEmpty() == true

    fun formatDateForEvent(startDate: Date, endDate: Date?, context: android.content.Context): String {
        // A date range is formatted by DateUtils with the year shown. A single date instead uses
        // the configured locale, and reading locale may change the default Locale.
        if (endDate != null) {
            return DateUtils.formatDateRange(
                context,
                startDate.time,
                endDate.time,
                DateUtils.FORMAT_SHOW_YEAR
            )
        }
        // Four M letters give the full month name, for example "March 4, 2021".
        return SimpleDateFormat("MMMM d, yyyy", locale).format(startDate)
    }

    override fun equals(other: Any?): Boolean {
        // Only the checksum of the merged app data is compared, so repositories, default selectors
        // and i18n data play no part in equality.
        if (other is RemoteConfig) {
            return this.checksum == other.checksum
        }
        return false
    }

    /**
     * Hashes the same checksum that equals compares, so equal instances have equal hash codes.
     */
    override fun hashCode(): Int = checksum.hashCode()

    fun toJson(): String {
        // The !! throws if toJsonString returns null.
        return rawData.toJsonString()!!
    }

    companion object Factory {

        fun create(
            remoteData: Map<String, Any?>,
            assets: BuildConfigAssets,
            appPreferencesRepository: AppPreferencesRepository,
            userProfileRepository: UserProfileRepository,
        ): RemoteConfig? {
            // Returns null when the remote data has no "app" key, when it is not a map, or when
            // the bundled defaults have no "app" map.
            if (!remoteData.keys.contains("app")) return null

            val remoteApp = remoteData.valueAt("app").cast(Map::class.java, true) as Map<String, Any?>? ?: return null
            val defaultApp = assets.defaultRemoteConfig.valueAt("app").cast(Map::class.java, true) as Map<String, Any?>? ?: return null
            // The defaults come first in the list and the remote app map second.
            val app = merge(listOf(defaultApp, remoteApp))

            // The map is sorted before serializing, so key order alone does not change the
            // checksum.
            val checksum = app.sorted().toJsonString()!!.md5()
            val resources = app.valueAt("resources").cast(Map::class.java, true)
            // This hashes the map's toString form rather than JSON; with no resources map,
            // Kotlin's null.toString() gives "null", so the checksum is the md5 of "null".
            val resourcesChecksum = (resources as Map<String, Any?>?)?.sorted().toString().md5()

            return RemoteConfig(
                app,
                assets.defaultSelectors,
                assets.defaultI18nData,
                assets.projectI18nData,
                checksum,
                resourcesChecksum,
                appPreferencesRepository,
                userProfileRepository,
            )
        }
    }
}
