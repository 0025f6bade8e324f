/*
 * Backs the notification center screen: it builds the grid style from the optional params, sets up
 * the navigation bar with one menu button, and refreshes through the app model's notification
 * center client. Whether the renderer hides the tab bar decides the path. When it is hidden, the
 * view model keeps its own refreshing flag and refreshes only the notifications client; otherwise
 * it uses the app-wide refresh and its shared flag. Construction runs the one-time visibility
 * setup, and the lazy table's sections decide whether clear all is enabled.
 */
package com.renmetix.androidcore.content.notificationscenter

import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.engine.analytics.PageViewEventPageType
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.navbar.BarButton
import com.renmetix.androidcore.engine.navbar.NavigationControlStyle
import com.renmetix.androidcore.engine.notifications.content.ContentNotificationsManager
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.grid.styling.NotificationsGridStyle
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationCenterViewModel(
    private val context: Context,
    private val params: Map<String, Any?>?
) : KtxViewModel() {

    override val pageViewEventPageType: PageViewEventPageType = PageViewEventPageType.NOTIFICATION_CENTER

    val style = NotificationsGridStyle(context, params?.valueAt("style")?.cast<Map<String, Any?>>())

    // Use a separate MutableLiveData when the tab bar is hidden instead of the global isRefreshing live data
    private val _isRefreshing = MutableLiveData(false)
    /**
     * The source is chosen once, at construction; map with an identity lambda exposes the app-wide
     * flag as a read-only LiveData.
     */
    val isRefreshing: LiveData<Boolean> = if (context.rendererShouldHideTabBar) {
        _isRefreshing
    } else {
        map(context.appModel.isRefreshing) { it }
    }

    internal val notificationsClient = context.appModel.notificationCenterClient

    /**
     * Runs on the IO dispatcher, and runCatching swallows any failure. In the hidden-tab-bar path
     * the finally resets the local flag even if refreshNotifications throws, so the indicator
     * cannot stay on.
     */
    fun refresh() = viewModelScope.launch(Dispatchers.IO) {
        runCatching {
            if (!context.rendererShouldHideTabBar) {
                context.appModel.initiateFullRefresh()
            } else {
                _isRefreshing assign true
                try {
                    notificationsClient.refreshNotifications()
                } finally {
                    _isRefreshing assign false
                }
            }
        }
    }

    private val navBarMenuButton = BarButton.ActionIconMenuItem(
        icon = Icon.MORE,
        title = "Menu",
        clickHandler = ::showNavBarMenu
    )

    private fun showNavBarMenu(anchorView: View) {
        val popupMenu = PopupMenu(anchorView.context, anchorView).apply {
            // Both items share id 0, so the click listener tells them apart by order: 0 is
            // settings and 1 is clear all.
            menu.add(Menu.NONE, 0, Menu.NONE,
                context.localize.translate(TranslationKey.NOTIFICATION_PROMPT_SETTINGS))
            menu.add(Menu.NONE, 0, 1,
                context.localize.translate(TranslationKey.NOTIFICATION_PROMPT_CLEAR_ALL))
            // With null or empty sections there is nothing to clear, so the second item (index 1
            // once sorted by order) is disabled.
            if (table.sections.value.isNullOrEmpty()) {
                menu.getItem(1)?.isEnabled = false
            }
            setOnMenuItemClickListener { item ->
                when (item.order) {
                    0 -> {
                        context.contentNavigation.openNotificationCenterSettings(anchorView)
                        true
                    }
                    1 -> {
                        // Launched in GlobalScope, not viewModelScope, so the request is not
                        // cancelled when this view model is cleared.
                        GlobalScope.launch {
                            notificationsClient.markAllNotificationsAsRead()
                        }
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }
        popupMenu.show()
    }

    override fun becameVisible() {
        // The guard makes the setup run at most once per view model, even though init already
        // calls this.
        if (hasBecomeVisible) return
        hasBecomeVisible = true

        // Smart-casts style for the createNavBarConfig call below; it throws ClassCastException if
        // the style does not implement NavigationControlStyle.
        style as NavigationControlStyle

        // Set up the navigation bar with the title and the menu button
        val title = params?.valueAt("title")?.cast<String>() ?: context.localize.translate(TranslationKey.NOTIFICATION_CENTER_TITLE)
        // Replaces the style's buttons with the single menu button.
        _navBarConfigLiveData assign style.createNavBarConfig(title, true).copy(
            buttons = listOf(navBarMenuButton)
        )

        if (context.rendererShouldHideTabBar) {
            context.appModel.hideTabBar()
        } else {
            context.appModel.showTabBar()
        }

        contentNotificationsManager.cancelNotificationCenterNotifications()

        viewModelScope.launch(Dispatchers.IO) {
            addPageViewEvent(context.analytics)
        }
    }

    private val contentNotificationsManager: ContentNotificationsManager by lazy {
        ContentNotificationsManager(context.root.platform.applicationContext)
    }

    val table : NotificationsTable by lazy {
        NotificationsTable(context.root, style)
    }

    /**
     * Must come after the lazy delegates, because initializers and init blocks run in declaration
     * order. Earlier, becameVisible would find contentNotificationsManager's delegate not yet set.
     */
    init {
        // Become visible immediately
        becameVisible()
        if (context.rendererShouldHideTabBar) {
            context.appModel.hideTabBar()
            // Only the hidden-tab-bar path loads notifications here, and this first load does not
            // toggle the local refreshing flag.
            viewModelScope.launch(Dispatchers.IO) {
                notificationsClient.refreshNotifications()
            }
        } else {
            context.appModel.showTabBar()
        }
    }
}
