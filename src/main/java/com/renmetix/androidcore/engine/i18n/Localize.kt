package com.renmetix.androidcore.engine.i18n

import com.renmetix.androidcore.android.nullIfEmpty
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.Source
import com.renmetix.androidcore.engine.database.models.SystemChannelType
import com.renmetix.androidcore.json.valueAt
import java.util.Calendar
import java.util.Locale

/**
 * Provides services to handle localization, also known as i18n.
 *
 * This class provides the main localization engine for the library.
 *
 * @param remoteI18nData a JSON object containing localization data supplied by the remote server, or null.
 * @param buildI18nData a JSON object containing localization data contained in the application.
 * @param projectI18nData a JSON object containing the project's localization data.
 * @param language the language to translate to, or null.
 */
class Localize(private val remoteI18nData: Map<String, Any?>?, private val buildI18nData: Map<String, Any?>,
               private val projectI18nData: Map<String, Any?>, private val language: String?) {

    /**
     * Given a translation key, returns the translated string, or a beautified version of its code when it cannot be
     * found.
     */
    fun translate(key: TranslationKey) = translate(key.code) ?: beautify(key.code)

    /**
     * Given a key, returns its translation from the `project` blocks of the localization data, or the key itself when
     * it cannot be found.
     */
    fun translateKey(key: String): String {
        // Without an explicit language, the device locale's language picks the language-specific
        // blocks.
        val lang = language ?: Locale.getDefault().language
        // The unprefixed remote block comes first, so it overrides every language. The English
        // blocks are searched only after the chosen language fails everywhere, and the key itself
        // comes back last.
        return remoteI18nData?.valueAt("project")?.cast<Map<String, Any>>()?.valueAt(key, false)?.cast<String>()?.nullIfEmpty()
                ?: remoteI18nData?.valueAt("$lang.project")?.cast<Map<String, Any>>()?.valueAt(key, false)?.cast<String>()
                ?: projectI18nData.valueAt("project").cast<Map<String, Any>>()?.valueAt(key, false)?.cast<String>()
                ?: projectI18nData.valueAt("$lang.project").cast<Map<String, Any>>()?.valueAt(key, false)?.cast<String>()
                ?: buildI18nData.valueAt("i18n.$lang.project").cast<Map<String, Any>>()?.valueAt(key, false)?.cast<String>()
                ?: remoteI18nData?.valueAt("en.project")?.cast<Map<String, Any>>()?.valueAt(key, false)?.cast<String>()
                ?: projectI18nData.valueAt("en.project").cast<Map<String, Any>>()?.valueAt(key, false)?.cast<String>()
                ?: buildI18nData.valueAt("i18n.en.project").cast<Map<String, Any>>()?.valueAt(key, false)?.cast<String>()
                ?: key
    }

    /**
     * Translate custom code into an actual UI string.
     *
     * The first non-empty value is taken, in this order: `[path]` and `[lang].[path]` in the remote data, `[path]` and
     * `[lang].[path]` in the project data, `i18n.[lang].[path]` in the build data, then `en.[path]` in the remote and
     * project data and finally `i18n.en.[path]` in the build data.
     *
     * @param path the code to translate, such as `components.footer.copyright`.
     * @return the translated string or null when no translation is found.
     */
    fun translate(path: String): String? {
        val lang = language ?: Locale.getDefault().language

        // Every step treats an empty string as missing, so a blank remote value falls through to
        // the project and build data instead of hiding them.
        return remoteI18nData?.valueAt(path)?.cast<String>()?.nullIfEmpty()
                ?: remoteI18nData?.valueAt("$lang.$path")?.cast<String>()?.nullIfEmpty()
                ?: projectI18nData.valueAt(path).cast<String>()?.nullIfEmpty()
                ?: projectI18nData.valueAt("$lang.$path").cast<String>()?.nullIfEmpty()
                ?: buildI18nData.valueAt("i18n.$lang.$path").cast<String>()?.nullIfEmpty()
                ?: remoteI18nData?.valueAt("en.$path")?.cast<String>()?.nullIfEmpty()
                ?: projectI18nData.valueAt("en.$path").cast<String>()?.nullIfEmpty()
                ?: buildI18nData.valueAt("i18n.en.$path").cast<String>()?.nullIfEmpty()
    }

    /**
     * Returns the localized label for the given channel.
     *
     * If the channel has a category of [SystemChannelType.BOOKMARKS], [TranslationKey.BOOKMARKS_TITLE] is used. For all
     * other channels, we use the code `channel.[id]` (ex. `channel.5`) and fall back to the channel's title if required.
     *
     * @param channel the channel to label.
     *
     * @return the String we want to use for display of this channel.
     */
    fun labelFor(channel: Channel): String? {
        // Bookmarks never use channel.title. Translating a TranslationKey always yields a string
        // because it falls back to the beautified code.
        return if (channel.category == SystemChannelType.BOOKMARKS.type) {
            translate(TranslationKey.BOOKMARKS_TITLE)
        } else {
            // Channel id 5 looks up "channel.5". The result is null only when there is no
            // translation and the title is null.
            translate("channel.${channel.id}") ?: channel.title
        }
    }

    /**
     * Given a source, returns the label for that source, internationalized if required.
     *
     * The label is the translation of `source.[id]`, or the source's title if no translation is found.
     */
    fun labelFor(source: Source) = translate("source.${source.id}") ?: source.title

    /**
     * The order is translation, then caller fallback, then beautified name. For example,
     * "top_stories" with neither becomes "Top Stories".
     */
    fun labelForGroup(group: String, fallback: String? = null) = translate("group.$group") ?: fallback ?: beautify(group)

    /**
     * Returns null rather than a beautified name, so callers can tell an explicit label from a
     * derived one.
     */
    fun labelIfSetForGroup(group: String) = translate("group.$group")

    /**
     * Generates an appropriate greeting given the current time of day, based on the following rules:
     *
     * * After midnight (before 6am), we return [TranslationKey.GREET_NIGHT],
     * * Before noon, we return [TranslationKey.GREET_MORNING],
     * * Before 18h00, we return [TranslationKey.GREET_AFTERNOON],
     * * All other times return [TranslationKey.GREET_EVENING].
     */
    fun welcome(): String {
        // HOUR_OF_DAY runs 0–23 in the default time zone. Each boundary hour belongs to the later
        // greeting: 6 gives morning, 12 afternoon, 18 evening.
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

        return when {
            hour < 6 -> translate(TranslationKey.GREET_NIGHT)
            hour < 12 -> translate(TranslationKey.GREET_MORNING)
            hour < 18 -> translate(TranslationKey.GREET_AFTERNOON)
            else -> translate(TranslationKey.GREET_EVENING)
        }
    }
}
