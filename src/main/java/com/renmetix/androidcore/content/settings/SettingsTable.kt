/*
 * Builds a settings screen from JSON-like table data and handles taps on its rows. The Factory's
 * create method translates the title and turns each "sections" entry into a TableSection, keeping
 * only the sections and modules whose "condition" evaluates true. parseMenuTableItems turns each
 * module into a menu item with a title, an optional subtitle and an icon. Testers get one extra
 * debug section. When a row is tapped, handleSelect casts the item's key to SettingsModuleType and
 * then does one of three things: opens a browser, article, channel or plugin in a coroutine; calls
 * a contentNavigation helper; or navigates to a fragment with a bundle of variables. Every branch
 * except the fallback sets navigatingToSettingsPanel before it leaves this table, but the URL,
 * ARTICLE, CHANNEL and PLUGIN branches set it only after their target resolves.
 */
package com.renmetix.androidcore.content.settings

import android.net.Uri
import android.view.View
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.android.nullIfEmpty
import com.renmetix.androidcore.android.toast
import com.renmetix.androidcore.content.ContentNavigation
import com.renmetix.androidcore.engine.Conditions
import com.renmetix.androidcore.engine.context.ArticleContextSelector
import com.renmetix.androidcore.engine.context.ChannelContextSelector
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.plugin.BrowserType
import com.renmetix.androidcore.engine.plugin.Plugin
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableSection
import com.renmetix.androidcore.engine.table.TableStyle
import com.renmetix.androidcore.engine.table.row.MenuTableItem
import com.renmetix.androidcore.engine.table.row.UserProfileMenuTableItem
import com.renmetix.androidcore.json.RawJsonValue
import com.renmetix.androidcore.json.toJsonString
import com.renmetix.androidcore.json.valueAt
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * A Table whose rows are settings modules. params is the raw table data, and this class uses it
 * only to build the style.
 */
class SettingsTable(
    title: String,
    context: RootContext,
    params: Map<String, Any?>?,
) : Table(
    title = title,
    context = context,
) {
    /**
     * SettingsStyle is built on first access from the context and the raw params. params is null
     * for a table built outside create with no data.
     */
    override val style: TableStyle by lazy {
        SettingsStyle(context, params)
    }

    /**
     * handleSelect sets this true just before it moves away from this table. This class never
     * resets it, so after one such selection it stays true until other code clears it.
     */
    var navigatingToSettingsPanel: Boolean = false

    /**
     * The key is cast to SettingsModuleType without a check, so a key of any other type throws
     * ClassCastException and never reaches the toast fallback. initiateFullRefreshIfNeeded is
     * forwarded only to some fragment destinations. The browser, article, channel, plugin,
     * USER_ACCOUNT and VIEW_RAW_TEXT paths ignore it.
     */
    override fun handleSelect(
        item: TableItem,
        onView: View,
        initiateFullRefreshIfNeeded: Boolean,
    ) {
        // This bundle is built for every selection, including branches that never use it, so each
        // fragment destination starts from the same variables derived from the context and the
        // row's params.
        val variables =
            ContentNavigation.prepareDestinationVariablesBundle(context, item.params)
        // The controller is looked up from the tapped view before the switch, but only the
        // branches that call navigateSafe use it.
        val navController = onView.findContentNavController()
        when (item.key as SettingsModuleType) {
            SettingsModuleType.URL -> {
                // The "url" param must be a String. If it is missing or of another type, nothing
                // happens and the flag stays false. Uri.parse does not validate, so any string
                // goes on to the browser.
                item.params
                    ?.valueAt("url")
                    ?.cast<String>()
                    ?.let { Uri.parse(it) }
                    ?.also { url ->
                        navigatingToSettingsPanel = true
                        // The browser opens in a GlobalScope coroutine, so handleSelect returns
                        // before the browser opens and the launch is not bound to the view's
                        // lifecycle.
                        GlobalScope.launch {
                            // "browserType" is optional. When it is absent, a null preferred
                            // browser type is passed and openPreferredBrowser chooses.
                            val browserIdentifier = item.params.valueAt("browserType").cast<String>()
                            val browser = browserIdentifier?.let {
                                BrowserType.fromCode(it)
                            }
                            context.contentNavigation.openPreferredBrowser(
                                url = url,
                                preferredBrowserType = browser,
                                view = onView,
                            )
                        }
                    }
            }

            // The "article" selector is resolved with runBlocking, which blocks the calling thread
            // until the selector's feed yields its first context. If create or first gives null,
            // the tap does nothing and the flag stays false.
            SettingsModuleType.ARTICLE -> {
                item.params
                    ?.valueAt("article")
                    ?.cast<String>()
                    ?.also { selector ->
                        runBlocking {
                            ArticleContextSelector.create(
                                selectorId = selector,
                                parent = context,
                            )?.first()
                        }?.also { articleContext ->
                            navigatingToSettingsPanel = true
                            // The flag is set on the resolved context before the coroutine hands
                            // it to contentNavigation, so the value is already in place when
                            // handleSelect runs there.
                            articleContext.rendererShouldHideTabBar = true
                            GlobalScope.launch {
                                context.contentNavigation.handleSelect(
                                    articleContext,
                                    onView,
                                    false,
                                )
                            }
                        }
                    }
            }

            // APP_PREFERENCES, WIZARD, NOTIFICATIONS, LANGUAGE and PREFERENCES all pack the same
            // four values into a BasicTableParcelable under "BASIC_TABLE_PARCELABLE" and go to
            // basicTableFragment. Only the module type differs. The params map travels as a JSON
            // string, or as null when the row has no params.
            SettingsModuleType.APP_PREFERENCES -> {
                navigatingToSettingsPanel = true
                variables.putParcelable(
                    "BASIC_TABLE_PARCELABLE",
                    BasicTableParcelable(
                        SettingsModuleType.APP_PREFERENCES,
                        item.title.get(),
                        item.params?.toJsonString(),
                        initiateFullRefreshIfNeeded,
                    ),
                )
                // Unlike the coroutine branches above, this navigation runs synchronously on the
                // calling thread.
                navController.navigateSafe(
                    resId = com.renmetix.androidcore.R.id.to_basicTableFragment,
                    args = variables,
                )
            }

            // This branch mirrors ARTICLE but uses the "channel" selector and
            // ChannelContextSelector. It also blocks while resolving, and does nothing when no
            // channel context comes back.
            SettingsModuleType.CHANNEL -> {
                item.params
                    ?.valueAt("channel")
                    ?.cast<String>()
                    ?.also { selector ->
                        runBlocking {
                            ChannelContextSelector.create(
                                selectorId = selector,
                                parent = context,
                            )?.first()
                        }?.also { channelContext ->
                            navigatingToSettingsPanel = true
                            channelContext.rendererShouldHideTabBar = true
                            GlobalScope.launch {
                                context.contentNavigation.handleSelect(
                                    channelContext,
                                    onView,
                                    false,
                                )
                            }
                        }
                    }
            }

            // The whole params map is the plugin's data, and the browser type is always WEBVIEW
            // here. When params is null or Plugin.create gives null, the tap does nothing and the
            // flag stays false.
            SettingsModuleType.PLUGIN -> {
                item.params?.also { params ->
                    Plugin.create(
                        data = params,
                        remoteConfig = context.remoteConfig,
                        browserType = BrowserType.WEBVIEW,
                    )?.also { plugin ->
                        navigatingToSettingsPanel = true
                        GlobalScope.launch {
                            context.contentNavigation.openPlugin(
                                plugin,
                                onView,
                            )
                        }
                    }
                }
            }

            // SEARCH, DEBUG, PEOPLE_FINDER and BOOKMARKS each call their contentNavigation helper
            // directly on this thread with the view and this table's context. Nothing from the
            // row's params is passed.
            SettingsModuleType.SEARCH -> {
                navigatingToSettingsPanel = true
                context.contentNavigation.openSearch(onView, context)
            }

            SettingsModuleType.DEBUG -> {
                navigatingToSettingsPanel = true
                context.contentNavigation.openDebugPanel(onView, context)
            }

            SettingsModuleType.PEOPLE_FINDER -> {
                navigatingToSettingsPanel = true
                context.contentNavigation.openPeopleFinder(onView, context)
            }

            SettingsModuleType.BOOKMARKS -> {
                navigatingToSettingsPanel = true
                context.contentNavigation.openBookmarks(onView, context)
            }

            SettingsModuleType.WIZARD -> {
                navigatingToSettingsPanel = true
                variables.putParcelable(
                    "BASIC_TABLE_PARCELABLE",
                    BasicTableParcelable(
                        SettingsModuleType.WIZARD,
                        item.title.get(),
                        item.params?.toJsonString(),
                        initiateFullRefreshIfNeeded,
                    ),
                )
                navController.navigateSafe(
                    resId = com.renmetix.androidcore.R.id.to_basicTableFragment,
                    args = variables,
                )
            }

            SettingsModuleType.NOTIFICATIONS -> {
                navigatingToSettingsPanel = true
                variables.putParcelable(
                    "BASIC_TABLE_PARCELABLE",
                    BasicTableParcelable(
                        SettingsModuleType.NOTIFICATIONS,
                        item.title.get(),
                        item.params?.toJsonString(),
                        initiateFullRefreshIfNeeded,
                    ),
                )
                navController.navigateSafe(
                    resId = com.renmetix.androidcore.R.id.to_basicTableFragment,
                    args = variables,
                )
            }

            SettingsModuleType.LANGUAGE -> {
                navigatingToSettingsPanel = true
                variables.putParcelable(
                    "BASIC_TABLE_PARCELABLE",
                    BasicTableParcelable(
                        SettingsModuleType.LANGUAGE,
                        item.title.get(),
                        item.params?.toJsonString(),
                        initiateFullRefreshIfNeeded,
                    ),
                )
                navController.navigateSafe(
                    resId = com.renmetix.androidcore.R.id.to_basicTableFragment,
                    args = variables,
                )
            }

            SettingsModuleType.PREFERENCES -> {
                navigatingToSettingsPanel = true
                variables.putParcelable(
                    "BASIC_TABLE_PARCELABLE",
                    BasicTableParcelable(
                        SettingsModuleType.PREFERENCES,
                        item.title.get(),
                        item.params?.toJsonString(),
                        initiateFullRefreshIfNeeded,
                    ),
                )
                navController.navigateSafe(
                    resId = com.renmetix.androidcore.R.id.to_basicTableFragment,
                    args = variables,
                )
            }

            // Only the type and title go into the parcelable. Params and the refresh flag are left
            // out, so the other constructor arguments take their defaults.
            SettingsModuleType.USER_ACCOUNT -> {
                navigatingToSettingsPanel = true
                variables.putParcelable(
                    "BASIC_TABLE_PARCELABLE",
                    BasicTableParcelable(
                        SettingsModuleType.USER_ACCOUNT,
                        item.title.get(),
                    ),
                )
                navController.navigateSafe(
                    resId = com.renmetix.androidcore.R.id.to_basicTableFragment,
                    args = variables,
                )
            }

            // USER_PROFILE does not use a BasicTableParcelable. It puts the title and refresh flag
            // as separate bundle entries and goes to userProfileFragment.
            SettingsModuleType.USER_PROFILE -> {
                navigatingToSettingsPanel = true
                variables.putString("title", item.title.get())
                variables.putBoolean("initiateFullRefreshIfNeeded", initiateFullRefreshIfNeeded)
                navController.navigateSafe(
                    resId = com.renmetix.androidcore.R.id.to_userProfileFragment,
                    args = variables,
                )
            }

            // The params JSON is passed but the refresh flag is not, so that argument takes its
            // default.
            SettingsModuleType.VIEW_RAW_TEXT -> {
                navigatingToSettingsPanel = true
                variables.putParcelable(
                    "BASIC_TABLE_PARCELABLE",
                    BasicTableParcelable(SettingsModuleType.VIEW_RAW_TEXT, item.title.get(), item.params?.toJsonString()),
                )
                navController.navigateSafe(
                    resId = com.renmetix.androidcore.R.id.to_basicTableFragment,
                    args = variables,
                )
            }

            // Same bundle keys as USER_PROFILE, but the destination is editUserProfileFragment.
            SettingsModuleType.EDIT_USER_PROFILE -> {
                navigatingToSettingsPanel = true
                variables.putString("title", item.title.get())
                variables.putBoolean("initiateFullRefreshIfNeeded", initiateFullRefreshIfNeeded)
                navController.navigateSafe(
                    resId = com.renmetix.androidcore.R.id.to_editUserProfileFragment,
                    args = variables,
                )
            }

            else -> {
                // Any other module type only shows a toast with its key. The flag is left
                // unchanged.
                onView.toast(
                    message = "${item.key} is not yet implemented",
                )
            }
        }
    }

    /**
     * Builds SettingsTable instances from raw table data and resolves the titles, subtitles and
     * icons of their rows.
     */
    companion object Factory {
        /**
         * The title is the translated "title" key, or the default settings title when it is
         * absent. The table is created before the sections because every section and item keeps a
         * reference to it. If "sections" is missing or is not a list of maps, no sections are
         * assigned, not even the tester debug section, because that logic sits inside the same
         * let.
         */
        fun create(
            tableData: Map<String, Any?>,
            context: RootContext,
        ): SettingsTable {
            val localize = context.localize
            val conditions = context.conditions
            val key = tableData.valueAt("title").cast<String>()
            val title = key?.let {
                localize.translateKey(it)
            } ?: localize.translate(TranslationKey.SETTINGS_TITLE)
            val table = SettingsTable(
                title = title,
                context = context,
                params = tableData,
            )
            // For example, two sections whose conditions evaluate false and then true yield one
            // section. mapNotNull drops the nulls and keeps the order of the rest.
            tableData.valueAt("sections").cast<List<Map<String, Any?>>>()?.let { sectionsData ->
                var sections: List<TableSection> = sectionsData.mapNotNull { sectionData ->
                    if (!conditions.evaluate(sectionData.valueAt("condition"))) {
                        null
                    } else {
                        // Section titles and intros are optional. A missing key leaves them null
                        // rather than substituting a default.
                        val sectionTitle = sectionData.valueAt("title").cast<String>()?.let {
                            localize.translateKey(it)
                        }
                        val sectionIntro = sectionData.valueAt("intro").cast<String>()?.let {
                            localize.translateKey(it)
                        }
                        // A section whose modules are all filtered out still reaches
                        // TableSection.create with an empty item list.
                        val tableItems = parseMenuTableItems(
                            data = sectionData.valueAt("modules"),
                            table = table,
                            conditions = conditions,
                        ) ?: emptyList()
                        TableSection.create(
                            items = tableItems,
                            title = sectionTitle,
                            intro = sectionIntro,
                            table = table,
                        )
                    }
                }
                // Users in the tester group get an extra debug section.
                val superUser = context.userProfile?.has("tester", "groups") ?: false
                // The debug section is appended after all configured sections. Its "Debug" title
                // is a literal and is not translated.
                if (superUser) {
                    sections = sections.toMutableList().apply {
                        add(
                            TableSection(
                                items = listOf(
                                    MenuTableItem(
                                        type = SettingsModuleType.DEBUG,
                                        title = "Debug",
                                        icon = Icon.defaultIconFor(SettingsModuleType.DEBUG).imageResource,
                                        table = table,
                                    ),
                                ),
                                table = table,
                            ),
                        )
                    }
                }
                // Sections are assigned in one step only after every section is built.
                table._sections.assign(sections)
            }
            return table
        }

        /**
         * For each module whose condition holds and whose "type" maps to a SettingsModuleType,
         * this builds one item and keeps the input order. Any step that yields null drops the
         * module through mapNotNull. The return@let null exits also drop it.
         */
        fun parseMenuTableItems(
            data: RawJsonValue,
            table: Table,
            conditions: Conditions,
        ): List<MenuTableItem> {
            val remoteConfig = table.context.remoteConfig
            val localize = table.context.localize
            // The "modules" value may be a list of module objects or a single module object; a
            // single one is wrapped so both shapes go through the same per-module parsing below.
            // A missing value, or one of neither shape, gives no items.
            return (data.cast<List<Map<String, Any>>>() ?: listOfNotNull(data.cast<Map<String, Any>>()))
            .mapNotNull { moduleData ->
                if (conditions.evaluate(moduleData.valueAt("condition"))) {
                    // If "type" is missing or is a code for which fromCode gives null, the module
                    // is skipped.
                    moduleData.valueAt("type").cast<String>()?.let { typeCode ->
                        SettingsModuleType.fromCode(typeCode)
                    }?.let { type ->
                        val params = moduleData.valueAt("params").cast<Map<String, Any>>()
                        when (type) {
                            // A user profile row is built from the type and params alone, with no
                            // title, subtitle or icon resolved here.
                            SettingsModuleType.USER_PROFILE -> {
                                UserProfileMenuTableItem(
                                    type = type,
                                    table = table,
                                    params = params,
                                )
                            }

                            SettingsModuleType.LANGUAGE -> {
                                // The language row is left out entirely whenever the remote config
                                // sets a forced language.
                                if (remoteConfig.general.forcedLanguage != null) {
                                    null
                                } else {
                                    // The title is resolved in order: the translated "title" key,
                                    // then the default from menuItemTitleFor, otherwise the module
                                    // is dropped. LANGUAGE always has a default, so it falls
                                    // through only if translation returns null.
                                    val title = moduleData.valueAt("title").cast<String>()?.let {
                                        localize.translateKey(it)
                                    } ?: menuItemTitleFor(type, moduleData, table.context) ?: return@let null
                                    // The subtitle's first character is title-cased in the default
                                    // locale, so "english" becomes "English". A character that is
                                    // already uppercase or not lowercase is kept as is.
                                    val subtitle =
                                        menuItemSubtitleFor(type, moduleData, table.context)?.replaceFirstChar { char ->
                                            if (char.isLowerCase()) {
                                                char.titlecase(Locale.getDefault())
                                            } else {
                                                char.toString()
                                            }
                                        }
                                    // The icon is resolved in order: a remote-config image for the
                                    // code (dark-theme aware), then a built-in Icon with that
                                    // code, then the type's default icon. The default also applies
                                    // when no "icon" key is given.
                                    val icon = moduleData.valueAt("icon").cast<String>()?.let { iconCode ->
                                        remoteConfig.imageResourceFor(
                                            iconCode,
                                            darkThemeEnabled = table.context.appModel.darkThemeEnabled,
                                        ) ?: Icon.fromCode(iconCode)?.imageResource
                                    } ?: Icon.defaultIconFor(type).imageResource
                                    MenuTableItem(
                                        title = title,
                                        type = type,
                                        icon = icon,
                                        table = table,
                                        params = params,
                                        subtitle = subtitle,
                                    )
                                }
                            }

                            // The article is resolved with runBlocking while the table is being
                            // built, so each ARTICLE module blocks creation until its selector's
                            // first context arrives. If no article results, the row is dropped.
                            SettingsModuleType.ARTICLE -> {
                                val article =
                                    moduleData.valueAt("params").cast<Map<String, Any?>>()?.let { params ->
                                        params.valueAt("article")
                                    }?.cast<String>()?.let { selector ->
                                        runBlocking {
                                            ArticleContextSelector.create(
                                                selectorId = selector,
                                                parent = table.context,
                                            )?.let { contextFeed ->
                                                contextFeed.first()?.article
                                            }
                                        }
                                    } ?: return@let null
                                // The fallback chain matches the other branches. The type's
                                // default appears both inside the lambda and after it, so both the
                                // missing-code case and the unresolved-code case end at the same
                                // default.
                                val icon = moduleData.valueAt("icon").cast<String>()?.let { iconCode ->
                                    remoteConfig.imageResourceFor(
                                        iconCode,
                                        darkThemeEnabled = table.context.appModel.darkThemeEnabled,
                                    ) ?: Icon.fromCode(iconCode)?.imageResource ?: Icon.defaultIconFor(type).imageResource
                                } ?: Icon.defaultIconFor(type).imageResource
                                // Without a "title" key, the row shows the resolved article's own
                                // title.
                                val title = moduleData.valueAt("title").cast<String>()?.let {
                                    localize.translateKey(it)
                                } ?: article.title
                                MenuTableItem(
                                    title = title,
                                    type = type,
                                    icon = icon,
                                    table = table,
                                    params = params,
                                    subtitle = null,
                                )
                            }

                            // This branch resolves the channel the same blocking way and drops the
                            // row when none is found. The title always comes from the channel's
                            // localizedTitle, and any "title" key is ignored.
                            SettingsModuleType.CHANNEL -> {
                                val channel =
                                    moduleData.valueAt("params").cast<Map<String, Any?>>()?.let { params ->
                                        params.valueAt("channel")
                                    }?.cast<String>()?.let { selector ->
                                        runBlocking {
                                            ChannelContextSelector.create(
                                                selectorId = selector,
                                                parent = table.context,
                                            )?.let { contextFeed ->
                                                contextFeed.first()
                                            }
                                        }
                                    }?.let { contextFeed ->
                                        contextFeed.channel
                                    } ?: return@let null
                                // When no icon code resolves, the channel's content type icon is
                                // used before the type's default. For example, a channel whose
                                // content type has an icon shows that icon with no "icon" key set.
                                val icon = moduleData.valueAt("icon").cast<String>()?.let { iconCode ->
                                    remoteConfig.imageResourceFor(
                                        iconCode,
                                        darkThemeEnabled = table.context.appModel.darkThemeEnabled,
                                    ) ?: Icon.fromCode(iconCode)?.imageResource
                                } ?: (channel.contentType.icon ?: Icon.defaultIconFor(type)).imageResource
                                MenuTableItem(
                                    title = channel.localizedTitle(remoteConfig.localize),
                                    type = type,
                                    icon = icon,
                                    table = table,
                                    params = params,
                                    subtitle = null,
                                )
                            }

                            else -> {
                                // Every other type follows the LANGUAGE path without the
                                // forced-language check. A type with no "title" and no default
                                // from menuItemTitleFor, such as WIZARD, is dropped.
                                val title = moduleData.valueAt("title").cast<String>()?.let {
                                    localize.translateKey(it)
                                } ?: menuItemTitleFor(type, moduleData, table.context) ?: return@let null
                                val subtitle =
                                    menuItemSubtitleFor(type, moduleData, table.context)?.replaceFirstChar { char ->
                                        if (char.isLowerCase()) {
                                            char.titlecase(Locale.getDefault())
                                        } else {
                                            char.toString()
                                        }
                                    }
                                val icon = moduleData.valueAt("icon").cast<String>()?.let { iconCode ->
                                    remoteConfig.imageResourceFor(
                                        iconCode,
                                        darkThemeEnabled = table.context.appModel.darkThemeEnabled,
                                    ) ?: Icon.fromCode(iconCode)?.imageResource ?: Icon.defaultIconFor(type).imageResource
                                } ?: Icon.defaultIconFor(type).imageResource
                                MenuTableItem(
                                    title = title,
                                    type = type,
                                    icon = icon,
                                    table = table,
                                    params = params,
                                    subtitle = subtitle,
                                )
                            }
                        }
                    }
                } else {
                    null
                }
            }
        }

        /**
         * A non-empty "title" is translated as a key. Otherwise, 7 types get a built-in translated
         * title, and every other type gets null. Because of that null, parseMenuTableItems drops
         * the module when it has no "title".
         */
        fun menuItemTitleFor(
            moduleType: SettingsModuleType,
            config: Map<String, Any>,
            context: Context,
        ): String? {
            // nullIfEmpty makes an empty "title" string fall through to the per-type default
            // instead of being translated.
            val titleKey = config.valueAt("title").cast<String>().nullIfEmpty()
            return if (titleKey != null) {
                context.localize.translateKey(titleKey)
            } else when (moduleType) {
                SettingsModuleType.PEOPLE_FINDER -> {
                    context.localize.translate(TranslationKey.PEOPLEFINDER_TITLE)
                }

                SettingsModuleType.BOOKMARKS -> {
                    context.localize.translate(TranslationKey.BOOKMARKS_TITLE)
                }

                SettingsModuleType.USER_ACCOUNT -> {
                    context.localize.translate(TranslationKey.ACCOUNT)
                }

                SettingsModuleType.NOTIFICATIONS -> {
                    context.localize.translate(TranslationKey.NOTIFICATION_CENTER_TITLE)
                }

                SettingsModuleType.LANGUAGE -> {
                    context.localize.translate(TranslationKey.APP_LANGUAGE_TITLE)
                }

                SettingsModuleType.SEARCH -> {
                    context.localize.translate(TranslationKey.SEARCH)
                }

                SettingsModuleType.APP_PREFERENCES -> {
                    context.localize.translate(TranslationKey.SETTINGS_APP_PREFERENCES)
                }

                else -> {
                    null
                }
            }
        }

        /**
         * A non-empty "subtitle" is translated as a key. Without one, LANGUAGE shows the current
         * language and every other type has no subtitle.
         */
        fun menuItemSubtitleFor(
            moduleType: SettingsModuleType,
            config: Map<String, Any>,
            context: Context,
        ): String? {
            val subtitleKey = config.valueAt("subtitle").cast<String>().nullIfEmpty()
            return if (subtitleKey != null) {
                context.localize.translateKey(subtitleKey)
            } else when (moduleType) {
                SettingsModuleType.LANGUAGE -> {
                    // The default locale is read at call time, so the subtitle reflects the locale
                    // when the table was built. displayLanguage is rendered in that locale itself,
                    // so a French default gives "français", which callers capitalize to
                    // "Français".
                    val locale = Locale.getDefault()
                    locale.displayLanguage
                }

                else -> {
                    null
                }
            }
        }
    }
}
