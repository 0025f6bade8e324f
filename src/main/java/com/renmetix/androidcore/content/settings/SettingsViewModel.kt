/*
 * Backs the settings screen. It picks a settings config by the "name" parameter, falling back to
 * "main", and builds the SettingsTable from it. It also sets the nav bar and tab bar when the
 * screen becomes visible, and records a page view. A user profile checksum is taken at
 * construction; on dismissal it is compared again, and a change starts a full app refresh.
 */
package com.renmetix.androidcore.content.settings

import androidx.lifecycle.viewModelScope
import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.engine.analytics.PageViewEventPageType
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.navbar.NavigationControlStyle
import com.renmetix.androidcore.json.find
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val context: Context,
    params: Map<String, Any?>?
) : KtxViewModel() {

    val style = NavigationControlStyle(context, params)
    /**
     * Read by the fragment to decide whether dismissal is signalled on pause or on destroy.
     */
    val isInTab = context.rendererShouldHideTabBar.not()

    //region Settings Data
    private val settingsConfig = params?.find<String>("name")?.let {
        context.remoteConfig.settingsDataWith(it)
    }
    /**
     * When the named config is absent, "main" is used instead, and the !! throws if that is
     * missing too.
     */
    val table: SettingsTable = SettingsTable.Factory.create(
        settingsConfig ?: context.remoteConfig.settingsDataWith("main")!!,
        context = context.root
    )
    //endregion

    private var userProfileChecksum = context.userProfile?.calculateChecksum()

    // region Life Cycle

    override val pageViewEventPageType: PageViewEventPageType
        get() = PageViewEventPageType.SETTINGS

    private fun refreshIfNeeded() = context.userProfile?.let { userProfile ->
        val profileChecksum = userProfile.calculateChecksum()
        // No refresh is made while navigatingToSettingsPanel is set, and the stored checksum is
        // left alone, so a later dismissal still sees the change; becameVisible clears that flag.
        if (profileChecksum != userProfileChecksum && table.navigatingToSettingsPanel.not()) {
            // Reset checksum to save from another iteration
            userProfileChecksum = profileChecksum
            // GlobalScope lets the refresh outlive this view model. runCatching drops any failure,
            // and because the checksum was already updated, a failed refresh is not retried.
            GlobalScope.launch(Dispatchers.IO) {
                kotlin.runCatching {
                    context.appModel.initiateFullRefresh()
                }
            }
        }
    }

    override fun becameVisible() {
        val navBarConfig = style.createNavBarConfig(table.localizedTitle)
        _navBarConfigLiveData.assign(navBarConfig)
        if (context.rendererShouldHideTabBar) {
            context.appModel.hideTabBar()
        } else {
            context.appModel.showTabBar()
        }
        table.navigatingToSettingsPanel = false

        // Adding Dispatchers.IO to the scope's context replaces only the dispatcher, so the job is
        // still cancelled with the view model.
        viewModelScope.launch (viewModelScope.coroutineContext + Dispatchers.IO) {
            addPageViewEvent(context.analytics)
        }
    }
    /**
     * Shows the tab bar again whether or not becameVisible hid it.
     */
    override fun dismissed() {
        super.dismissed()
        context.appModel.showTabBar()
        refreshIfNeeded()
    }
    //endregion
}
