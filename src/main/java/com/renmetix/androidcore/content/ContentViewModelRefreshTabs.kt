/*
 * Rebuilds the content screen's tab list from remote config and decides how to apply it. Layout
 * tab entries are paired with a parent context, filtered by their conditions, and turned into Tab
 * objects by type; some types are dropped when their feature is disabled. The result is compared
 * with the tabs in the view model's tabs holder. It is discarded if the displayed channels still
 * match, triggers a self-navigation restart if the tab count or the first tab differs, and is
 * stored otherwise.
 */
package com.renmetix.androidcore.content

import android.util.Log

import com.renmetix.androidcore.R
import com.renmetix.androidcore.content.tabs.Tab
import com.renmetix.androidcore.content.tabs.TabJson
import com.renmetix.androidcore.content.tabs.TabType
import com.renmetix.androidcore.engine.Conditions
import com.renmetix.androidcore.engine.config.RemoteConfig
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.BirthdaysProfilesCollectionContext
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.ChannelContextSelector
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.MessengerContext
import com.renmetix.androidcore.engine.context.NotificationCenterContext
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.valueAt

internal suspend fun ContentViewModel.refreshTabs(remoteConfig: RemoteConfig, rootContext: RootContext) {
    // When layout.parent names a selector, its first matching context becomes the root for parent
    // lookup; if the value is absent or nothing matches, the given rootContext is used.
    val root = remoteConfig.data.valueAt("layout.parent").cast<String?>()?.let { ChannelContextSelector.create(it, rootContext)?.first() } ?: rootContext
    val conditions = Conditions(
        remoteConfig,
        LoggedInCondition(appComponents.authenticationClient),
        appComponents.userProfileRepository,
        appComponents.windowSizeTopic
    )

    // A tab without a condition is kept because the check compares against false rather than true.
    // A tab that declares a parent selector but gets no parent is dropped.
    val evaluatedParentContexts = remoteConfig.data.valueAt("layout.tabs").parseList<TabJson>()
        .map { it to findParentContext(it, root) }
        .filter { (tabJson, parent) ->
            tabJson.params?.valueAt("condition")?.let { conditions.evaluate(it) } != false
                    && !(tabJson.parentSelectorId != null && parent == null)
        }
        .toMap()
    val tabs = mutableListOf<Tab>()

    for ((tabJson, parentContext) in evaluatedParentContexts) {
        val tab = when (tabJson.type) {
            // People finder and birthday tabs fall back to rootContext, not the layout.parent
            // root, when no parent was found.
            TabType.PEOPLE_FINDER -> remoteConfig.peopleFinder.getProfilesCollectionContext(parentContext ?: rootContext)
                .let { Tab.fromJson(tabJson, it, remoteConfig) }
            TabType.BIRTHDAYS -> if (!remoteConfig.peopleFinder.enableBirthdays) null
            else BirthdaysProfilesCollectionContext(
                appComponents.database.profileCollectionDao().getBirthdaysCollection(),
                parentContext ?: rootContext,
                false
            ).let { Tab.fromJson(tabJson, it, remoteConfig) }
            // Article tabs appear only when their parent resolved to an ArticleContext; any other
            // parent drops the tab.
            TabType.ARTICLE -> when (parentContext) {
                is ArticleContext -> Tab.fromJson(tabJson, parentContext, remoteConfig)
                else -> null
            }
            // Messenger and notification tabs always wrap rootContext and ignore the resolved
            // parent.
            TabType.MESSENGER -> if (!remoteConfig.messenger.isEnabled) null
            else MessengerContext(rootContext).let { Tab.fromJson(tabJson, it, remoteConfig) }
            TabType.NOTIFICATIONS -> if (!remoteConfig.notificationCenter.isEnabled) null
            else NotificationCenterContext(rootContext).let { Tab.fromJson(tabJson, it, remoteConfig) }
            else -> Tab.fromJson(tabJson, parentContext ?: rootContext, remoteConfig)
        }
        if (tab != null) tabs.add(tab)
    }

    if (tabs.isEmpty()) {
        Log.w("Tabs", "No tabs to display.")
    }

    // Only channel-backed tabs contribute checksums to the comparison below.
    val refreshedTabsForChecksums = tabs.filter { it.context is ChannelContext }
        .map { (it.context as ChannelContext).channel.checksum }
    val displayedTabsForChecksums = this@refreshTabs.tabs.get()?.filter { it.context is ChannelContext }
        ?.map { (it.context as ChannelContext).channel.checksum }

    // Displayed tabs are kept when they exist, their channel checksums include every refreshed
    // one, and the counts match. For example, displayed [a, b] and refreshed [a] with two tabs
    // each keep the display. Losing all channel tabs while the display still has some forces a
    // replacement.
    if (!this@refreshTabs.tabs.get().isNullOrEmpty()
        && !(refreshedTabsForChecksums.isEmpty() && !displayedTabsForChecksums.isNullOrEmpty())
        && displayedTabsForChecksums?.containsAll(refreshedTabsForChecksums) != false
        && this@refreshTabs.tabs.get()?.size == tabs.size
    ) {
        // The displayed tabs still cover the refreshed channels, so they are kept as they are.
        return
    }

    val displayedTabs = this@refreshTabs.tabs.get()
    if (displayedTabs != null) {
        // Restart the content screen when the number of tabs or the first tab's context changed.
        val oldFirstContext = displayedTabs.firstOrNull()?.context
        val newFirstContext = tabs.firstOrNull()?.context

        // Restarting returns before set, so the new list is not stored here. When nothing was
        // displayed, or the counts and first contexts match, the list is stored directly.
        if (displayedTabs.isNotEmpty() && (displayedTabs.size != tabs.size || oldFirstContext == null || newFirstContext == null || !oldFirstContext.isEqual(newFirstContext))) {
            appComponents.coreNavigation.navigate(R.id.action_contentFragment_self)
            return
        }
    }
    this@refreshTabs.tabs.set(tabs)
}
