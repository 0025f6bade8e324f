/*
 * Builds a diagnostics screen. On construction it fills the table with sections of key/value rows
 * about the app, the device and the signed-in user, followed by a section of maintenance buttons,
 * and hands the finished list to _sections once. Taps come back through handleSelect, which
 * switches on the item's key. Button items run one-off maintenance actions, mostly as background
 * coroutines, and menu items turn data into pretty-printed JSON and open a raw-text table
 * fragment. Extra sections are added only when userHasLevelTwoClearance is true, and the injected
 * coroutineScope is used only by the unsynced-events view.
 */
package com.renmetix.androidcore.content.appdebug

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.room.withTransaction
import com.bumptech.glide.Glide
import com.renmetix.androidcore.BuildConfig
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.beautifyJson
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.content.ContentNavigation
import com.renmetix.androidcore.content.settings.BasicTableParcelable
import com.renmetix.androidcore.content.settings.SettingsModuleType
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableSection
import com.renmetix.androidcore.engine.table.row.ButtonTableItem
import com.renmetix.androidcore.engine.table.row.KeyValueTableItem
import com.renmetix.androidcore.engine.table.row.MenuTableItem
import com.renmetix.androidcore.engine.table.row.TextTableItem
import com.renmetix.androidcore.json.toJsonString
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * The engine Context is passed to Table as _context.root, while members below read the inherited
 * context property. The coroutineScope is kept for work that should follow the owner's lifecycle,
 * unlike the GlobalScope launches in handleSelect.
 */
class AppDebugTable(title: String?, _context: Context, private val coroutineScope: CoroutineScope) : Table(title, _context.root) {

    /**
     * Built eagerly because init places it in the always-present button section. Its title is
     * localized, unlike the English literals used for the lazy buttons.
     */
    private val resetWizardButton: ButtonTableItem = ButtonTableItem(DebugTableItemKey.RESET_WIZARD, this).apply {
        this.title.set(context.localize.translate(TranslationKey.SETTINGS_WIZARD_RESET_BUTTON))
    }

    /**
     * Kept as a field rather than a local so handleSelect can disable this exact instance after it
     * is tapped.
     */
    private val resetDismissedFormsButton: ButtonTableItem = ButtonTableItem(DebugTableItemKey.RESET_DISMISSED_FORMS, this).apply {
        this.title.set(context.localize.translate(TranslationKey.SETTINGS_RESET_DISMISSED_FORMS))
    }

    /**
     * Shown in the always-present button section and disabled from inside the image-cache alert
     * callback.
     */
    val imageResetButton: ButtonTableItem = ButtonTableItem(DebugTableItemKey.IMAGE_RESET, this).apply {
        this.title.set(context.localize.translate(TranslationKey.DEBUG_RESET_CACHE_BUTTON))
    }

    /**
     * Lazy, so the item is created only on first access: either in the clearance branch of init or
     * when handleSelect disables it after a tap.
     */
    val wipePropertiesButton: ButtonTableItem by lazy {
        ButtonTableItem(DebugTableItemKey.WIPE_PROPERTIES, this).apply {
            this.title.set("Wipe properties")
        }
    }

    /**
     * Lazy for the same reason as wipePropertiesButton; it is read in init only when the clearance
     * check passes.
     */
    val wipeDatabaseButton: ButtonTableItem by lazy {
        ButtonTableItem(DebugTableItemKey.WIPE_DATABASE, this).apply {
            this.title.set("Wipe database")
        }
    }

    /**
     * Lazy like the other wipe buttons; handleSelect disables it before clearing WebView data.
     */
    val clearWebViewButton: ButtonTableItem by lazy {
        ButtonTableItem(DebugTableItemKey.CLEAR_WEBVIEW, this).apply {
            this.title.set("Clear WebView cache")
        }
    }

    // Level 2 debug entries are currently always hidden
    private val userHasLevelTwoClearance: Boolean
        get() = false

    /**
     * Sections are collected in a local list and published once at the end, so the order of add
     * calls is the display order.
     */
    init {
        val newSections = mutableListOf<TableSection>()

        // App identity section. Most values are fixed literals; the magazine id comes from the
        // stored magazine configuration and the configuration row shows the remote config
        // checksum.
        newSections.add(TableSection(listOf(
            KeyValueTableItem(
                title = "App Version",
                value = "2.1.5 (221212158)",
                table = this
            ),
            KeyValueTableItem(
                title = "Core Version",
                value = "3.1.7",
                table = this
            ),
            KeyValueTableItem(
                title = "App id",
                value = "com.example.player",
                table = this
            ),
            KeyValueTableItem(
                title = "Build date",
                value = getBuildDate(),
                table = this
            ),
            KeyValueTableItem(
                title = "Magazine",
                value = context.root.platform.appPreferencesRepository.getMagazineConfiguration().magazineId,
                table = this
            ),
            KeyValueTableItem(
                title = "Deploy type",
                value = "prod",
                table = this
            ),
            KeyValueTableItem(
                title = "Configuration",
                value = context.remoteConfig.checksum,
                table = this
            )
        ), table = this))

        // Device section. The app-start count uses a safe call, so when getAppPreferences returns
        // null the row shows the text "null".
        newSections.add(TableSection(listOf(
            KeyValueTableItem(
                title = "Device id",
                value = getDeviceId(),
                table = this
            ),
            KeyValueTableItem(
                title = "App starts",
                value = context.platform.appPreferencesRepository.getAppPreferences()
                    ?.numberOfAppStarts.toString(),
                table = this
            ),
            TextTableItem(
                title = "Device",
                value = "${Build.MANUFACTURER} ${Build.MODEL} - Android ${Build.VERSION.RELEASE}",
                table = this
            ),
            KeyValueTableItem(
                title = "Screen",
                value = getDisplaySize(),
                table = this
            ),
            KeyValueTableItem(
                title = "Locale",
                value = Locale.getDefault().displayName,
                table = this
            )
        ), table = this))

        // User section; both values are null when there is no userProfile, and the rows receive
        // null as their value.
        newSections.add(TableSection(listOf(
            KeyValueTableItem(
                title = "User id",
                value = context.userProfile?.uid,
                table = this
            ),
            KeyValueTableItem(
                title = "User name",
                value = context.userProfile?.fullName,
                table = this
            )
        ), table = this))

        // Local rather than a field because handleSelect identifies it only by its key and never
        // changes its state.
        val rebuildIndexButton: ButtonTableItem = ButtonTableItem(DebugTableItemKey.REBUILD_INDEX, this).apply {
            this.title.set(context.localize.translate(TranslationKey.DEBUG_REBUILD_INDEX_BUTTON))
        }

        val refreshButton: ButtonTableItem = ButtonTableItem(DebugTableItemKey.REFRESH, this).apply {
            this.title.set(context.localize.translate(TranslationKey.SETTINGS_WIZARD_REFRESH_BUTTON))
        }

        // Always-visible maintenance buttons. The keys handled in handleSelect decide what each
        // one does, not its position in this list.
        newSections.add(TableSection(listOf(
            imageResetButton,
            rebuildIndexButton,
            resetWizardButton,
            resetDismissedFormsButton,
            refreshButton
        ), table = this))

        // The remaining sections, including the menu rows and the wipe buttons, are built only
        // inside this branch.
        if(userHasLevelTwoClearance) {

            newSections.add(TableSection(
                title = "Level 2",
                items = listOf(
                    MenuTableItem(
                        type = DebugTableItemKey.PROFILE,
                        title = "Profile",
                        icon = Icon.PEOPLEFINDER.imageResource,
                        table = this
                    ),
                    MenuTableItem(
                        type = DebugTableItemKey.UNSYNCED_EVENTS,
                        title = "Unsynced events",
                        subtitle = runBlocking {
                            // The subtitle is read synchronously: runBlocking waits while the
                            // count query runs on the IO dispatcher, so the constructor returns
                            // only after the database answers.
                            withContext(Dispatchers.IO) {
                                context.database.analyticsEventDataDao().getCount().toString()
                            }
                        },
                        icon = Icon.CALENDAR.imageResource,
                        table = this
                    ),
                    MenuTableItem(
                        type = DebugTableItemKey.REMOTE_CONFIG,
                        title = "Remote config",
                        icon = Icon.SETTINGS.imageResource,
                        table = this
                    )
                ),
                table = this
            ))

            // Read separately from the first section because only the host URL is needed here.
            val magazineConfiguration = context.root.platform.appPreferencesRepository.getMagazineConfiguration()

            // Connection details. Multi-value build config arrays are joined with ", ", so the two
            // domains a.com and b.com display as "a.com, b.com".
            newSections.add(TableSection(listOf(
                KeyValueTableItem(
                    title = "Host",
                    value = magazineConfiguration.baseUrl,
                    table = this
                ),
                TextTableItem(
                    title = "Universal links domains",
                    value = BuildConfig.APP_UNIVERSAL_LINK_DOMAINS.joinToString(", "),
                    table = this
                ),
                KeyValueTableItem(
                    title = "Schemes",
                    value = BuildConfig.APP_SCHEMES.joinToString(", "),
                    table = this
                ),
                TextTableItem(
                    title = "Token",
                    value = context.accessTokenRepository.accessToken,
                    table = this
                )
            ), table = this))

            // Destructive actions, grouped last; reading these properties here creates the lazy
            // buttons.
            newSections.add(TableSection(listOf(
                wipePropertiesButton,
                wipeDatabaseButton,
                clearWebViewButton
            ), table = this))
        }

        // toList hands over a read-only copy of the collected sections in a single assign call
        // instead of adding them one by one.
        _sections.assign(newSections.toList())
    }

    /**
     * Turns a fixed epoch-millisecond value into a readable timestamp.
     */
    private fun getBuildDate(): String {
        val millis = "1689940848634".toLong()
        val date = Date(millis)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
            Locale.getDefault()
        )
        // Formatting in UTC makes the output independent of the device time zone; only the locale
        // comes from the device.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.format(date)
    }

    /**
     * The lint suppression covers reading the hardware-derived ANDROID_ID below.
     */
    @SuppressLint("HardwareIds")
    private fun getDeviceId(): String {
        // Settings.Secure.getString can return null, which the elvis operator turns into "-" so
        // the row always has text.
        return Settings.Secure.getString(
            context.platform.applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID
        ) ?: "-"
    }

    /**
     * Produces text in the form "1080x2400 - 420dpi": width and height in pixels, then density.
     */
    private fun getDisplaySize(): String {
        // Uses the system Resources rather than the app's, so the values describe the whole
        // display as the system reports it.
        val display = Resources.getSystem().displayMetrics
        return "${display.widthPixels}x${display.heightPixels} - ${display.densityDpi}dpi"
    }

    /**
     * Dispatches on the item's type first, then on its key; keys not listed fall through to empty
     * else branches and do nothing.
     */
    override fun handleSelect(item: TableItem, onView: View, initiateFullRefreshIfNeeded: Boolean) {
        if(item is ButtonTableItem) {
            when(item.key) {
                DebugTableItemKey.RESET_WIZARD -> {
                    // The button is disabled before the reset starts and is not re-enabled
                    // anywhere in this table.
                    resetWizardButton.enabled.set(false)

                    // runCatching discards any exception from the reset, so a failure leaves no
                    // trace on screen.
                    GlobalScope.launch(Dispatchers.IO) {
                        runCatching {
                            context.userProfile?.resetCompletedWizards(context.analytics)
                        }
                    }
                }
                DebugTableItemKey.RESET_DISMISSED_FORMS -> {
                    // Here the button is disabled after the launch call; since the coroutine is
                    // only scheduled, the order makes no visible difference.
                    GlobalScope.launch {
                        context.userProfile?.resetDismissedForms(context)
                    }
                    resetDismissedFormsButton.enabled.set(false)
                }
                DebugTableItemKey.IMAGE_RESET -> {
                    // Nothing is cleared on tap; the clearing and the disabling happen in the
                    // callback passed to alerts.show.
                    context.alerts.show(
                        AlertParams.clearImageCache(context.localize)
                    ) { _, _ ->
                        imageResetButton.enabled.set(false)

                        GlobalScope.launch {
                            runCatching {
                                // Glide requires clearMemory on the main thread and clearDiskCache
                                // off it, so the two calls switch dispatchers in this order inside
                                // one coroutine.
                                withContext(Dispatchers.Main) {
                                    Glide.get(context.platform.applicationContext).clearMemory()
                                }
                                withContext(Dispatchers.IO) {
                                    Glide.get(context.platform.applicationContext).clearDiskCache()
                                }
                            }
                        }
                    }
                }
                DebugTableItemKey.REFRESH -> {
                    // The refresh is launched without waiting for it, so the screen pops back
                    // immediately while the refresh continues in the background.
                    GlobalScope.launch {
                        runCatching {
                            context.appModel.initiateFullRefresh()
                        }
                    }
                    onView.findContentNavController().popBackStack()
                }
                DebugTableItemKey.REBUILD_INDEX -> {
                    // No rebuild work runs here. The confirmation callback navigates through the
                    // content fragment's self action, opening that destination again.
                    context.alerts.show(
                        AlertParams.rebuildIndex(context.localize)
                    ) { _, _ ->
                        context.platform.coreNavigation.navigate(R.id.action_contentFragment_self)
                    }
                }
                // Properties are wiped synchronously on the calling thread, in contrast to the
                // database wipe below.
                DebugTableItemKey.WIPE_PROPERTIES -> {
                    wipePropertiesButton.enabled.set(false)
                    // Clearing the access token, the push token and the preferences happens in
                    // three independent calls; a failure partway leaves the earlier ones already
                    // cleared.
                    context.accessTokenRepository.accessToken = ""
                    context.platform.pushNotificationsTokenRepository.clearToken()
                    context.platform.appPreferencesRepository.clearPreferences()
                }
                DebugTableItemKey.WIPE_DATABASE -> {
                    wipeDatabaseButton.enabled.set(false)
                    // Room refuses clearAllTables on the main thread, so the wipe runs on the IO
                    // dispatcher.
                    GlobalScope.launch(Dispatchers.IO) {
                        // Running clearAllTables inside withTransaction ties the clearing to
                        // Room's transaction handling for this database.
                        context.database.withTransaction {
                            context.database.clearAllTables()
                        }
                    }
                }
                DebugTableItemKey.CLEAR_WEBVIEW -> {
                    clearWebViewButton.enabled.set(false)
                    // A temporary WebView is created only to reach clearCache(true), which also
                    // deletes disk files, then clearHistory, and is destroyed at once.
                    val webView = WebView(context.platform.applicationContext)
                    webView.clearCache(true)
                    webView.clearHistory()
                    webView.destroy()

                    // Cookies are stored per process by CookieManager, not per WebView. Passing
                    // null means no callback, and flush writes the removal to storage.
                    GlobalScope.launch(Dispatchers.IO) {
                        CookieManager.getInstance().removeAllCookies(null)
                        CookieManager.getInstance().flush()
                    }
                }
                else -> {}
            }
        } else if(item is MenuTableItem) {
            // Each menu key builds a BasicTableParcelable in VIEW_RAW_TEXT mode under the same
            // bundle key, then opens the basic table fragment.
            when(item.key) {
                DebugTableItemKey.PROFILE -> {
                    // A missing profile leaves value null; value?.toJsonString() is then null and
                    // toString() passes the text "null" to the fragment.
                    val value = context.userProfile?.let {
                        mapOf("fields" to listOf(it.toJson().beautifyJson()))
                    }

                    // also runs its block on the same bundle, so putParcelable changes variables
                    // in place before navigation.
                    val variables = ContentNavigation.prepareDestinationVariablesBundle(context)
                    variables.also {
                        it.putParcelable("BASIC_TABLE_PARCELABLE",
                            BasicTableParcelable(
                                SettingsModuleType.VIEW_RAW_TEXT,
                                item.title.get(),
                                value?.toJsonString().toString()
                            )
                        )
                    }

                    // navigateSafe on the content nav controller found from the tapped view opens
                    // the raw-text screen.
                    onView.findContentNavController().navigateSafe(R.id.to_basicTableFragment, variables)
                }
                DebugTableItemKey.UNSYNCED_EVENTS -> {
                    // Adding Dispatchers.IO to the scope's own context keeps its job, so
                    // cancelling the scope also cancels this query.
                    coroutineScope.launch(coroutineScope.coroutineContext + Dispatchers.IO) {
                        val value = context.database.analyticsEventDataDao().all().map { it.jsonValue.beautifyJson() }

                        // With no stored events nothing is navigated to, and the tap has no
                        // visible effect.
                        if(value.isNotEmpty()) {
                            val variables = ContentNavigation.prepareDestinationVariablesBundle(context)
                            variables.also {
                                it.putParcelable("BASIC_TABLE_PARCELABLE",
                                    BasicTableParcelable(
                                        SettingsModuleType.VIEW_RAW_TEXT,
                                        item.title.get(),
                                        mapOf("fields" to value).toJsonString()
                                    )
                                )
                            }

                            onView.findContentNavController().navigateSafe(R.id.to_basicTableFragment, variables)
                        }
                    }
                }
                // Unlike the profile, the remote config is assumed present, so toJson is called
                // without a null check.
                DebugTableItemKey.REMOTE_CONFIG -> {
                    val variables = ContentNavigation.prepareDestinationVariablesBundle(context)
                    variables.also {
                        it.putParcelable("BASIC_TABLE_PARCELABLE",
                            BasicTableParcelable(
                                SettingsModuleType.VIEW_RAW_TEXT,
                                item.title.get(),
                                mapOf("fields" to listOf(context.remoteConfig.toJson().beautifyJson())).toJsonString()
                            )
                        )
                    }

                    onView.findContentNavController().navigateSafe(R.id.to_basicTableFragment, variables)
                }
                else -> {}
            }
        }
    }
}
