package com.renmetix.androidcore.content

import android.os.Bundle
import android.util.Log
import android.view.View
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.ActivityCommand
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.content.settings.SettingsTable
import com.renmetix.androidcore.content.tabs.Tab
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.ComponentContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.database.models.ArticleWithSourceAndTags
import com.renmetix.androidcore.engine.plugin.Plugin
import com.renmetix.androidcore.engine.table.row.MenuTableItem
import com.renmetix.androidcore.engine.timeline.ArticleDetail
import com.renmetix.androidcore.json.toJsonString
import com.renmetix.androidcore.json.valueAt
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

class ContentNavigation(private val rootContext: RootContext) {

    companion object {
        fun prepareDestinationVariablesBundle(context: Context, params: Map<String,Any>? = null) : Bundle {
            val bundle = Bundle()
            // Params travel as a JSON string and stay null when absent, so the receiving screen
            // must read them back from the "navDestinationVariables" key.
            bundle.putParcelable("navDestinationVariables", NavDestinationVariables(context.toParcelable(), params?.toJsonString()))
            return bundle
        }
    }


    suspend fun findTabMatchingContext(context: Context): Tab? {
        val result = Ref.ObjectRef<Tab>()
        // The command runs later on the activity, so the coroutine stays suspended until the
        // callback resumes it, and the match is handed out through the Ref.
        suspendCoroutine<Unit> { continuation ->
            getCoreLiveData().submitActivityCommand(
                ActivityCommand("findTabMatchingContext") { activity, optionalError ->
                    try {
                        val contentView = activity.findContentView()
                        val tabFrag = contentView.findTabsFragment()
                        if (tabFrag != null) {
                            // Tabs are compared by their root context, so only a tab opened for an
                            // equal context counts as a match.
                            result.element = tabFrag.findTabMatching { tabFragment ->
                                tabFragment.rootContext == context
                            }
                        }
                        // Resumes with no tab when there is no tabs fragment or nothing matches,
                        // so the caller gets null.
                        continuation.resume(Unit)
                    }
                    catch (err: Throwable) {
                        // Any failure, including one from the activity lookup, reaches the caller
                        // as a ContentDisplayError that carries the original as suppressed.
                        val contentViewError = TimelineError.ContentDisplayError("Exception thrown searching for tab matching context")
                        contentViewError.suppressError(err)
                        continuation.resumeWithException(contentViewError)
                    }
                }
            )
        }
        return result.element
    }

    suspend fun findTabWithPlugin(plugin: Plugin): Int? {
        val result = Ref.ObjectRef<Int>()
        suspendCoroutine<Unit> { continuation ->
            getCoreLiveData().submitActivityCommand(
                ActivityCommand("findTabWithPlugin") { activity, optionalError ->
                    try {
                        // The plugin switch happens inside the activity command, before the tab
                        // lookup.
                        val navTab = rootContext.getPluginDispatch().switchPlugin(plugin)
                        if (navTab != null) {
                            val contentView = activity.findContentView()
                            val tabFrag = contentView.findTabsFragment()
                            if (tabFrag != null) {
                                result.element = tabFrag.findTabIndex(navTab)
                            }
                        }
                        // Resumes with null when the switch yields no tab, there is no tabs
                        // fragment, or the tab is not found.
                        continuation.resume(Unit)
                    }
                    catch (err: Throwable) {
                        val contentViewError = TimelineError.ContentDisplayError("Exception thrown searching for tab matching context")
                        contentViewError.suppressError(err)
                        continuation.resumeWithException(contentViewError)
                    }
                }
            )
        }
        return result.element
    }

    suspend fun selectFirstTab() {
        suspendCoroutine<Unit> { continuation ->
            getCoreLiveData().submitActivityCommand(
                ActivityCommand("selectFirstTab") { activity, optionalError ->
                    val contentView = activity.findContentView()
                    val tabFrag = contentView.findTabsFragment()
                    // Does nothing without a tabs fragment but still resumes the caller.
                    tabFrag?.tabsBinder?.selectedIndex = 0
                    continuation.resume(Unit)

                }
            )
        }
    }

    suspend fun selectTab(index: Int) {
        suspendCoroutine<Unit> { continuation ->
            getCoreLiveData().submitActivityCommand(
                ActivityCommand("selectTab") { activity, optionalError ->
                    val contentView = activity.findContentView()
                    val tabFrag = contentView.findTabsFragment()
                    tabFrag?.tabsBinder?.selectedIndex = index
                    continuation.resume(Unit)

                }
            )
        }
    }

    // Returns the element directly following the first occurrence of the given element
    private fun List<String>.after(element: String): String? {
        // The match is kept in the list and dropped below. For example, ["a", "b", "c"].after("a")
        // gives "b", while a missing element or one in last place gives null.
        val filtered= arrayListOf<String>()
        var found = false
        forEach {
            if (!found) {
                if (it == element) {
                    filtered.add(it)
                    found = true
                }
            } else {
                filtered += it
            }

        }
        return filtered.drop(1).firstOrNull()
    }


    private suspend fun generateArticleContextFor(article: ArticleWithSourceAndTags): ArticleContext? {
        val channel = getDatabase().channelDao().findPlatformChannelById(article.article.channelId)
        // An article whose channel is not stored locally gets no context.
        return if (channel == null) {
            null
        }
        else {
            val channelContext = ChannelContext(channel, rootContext)
            ArticleContext.create(ArticleDetail(
                article.article,
                article.source,
                article.tags
            ), channelContext)
        }
    }

    private suspend fun loadExternalArticleFromBackend(externalId: String): ArticleContext? {
        var result: ArticleContext? = null
        try {
            // The global loading state is cleared in finally, so it never stays on after a failed
            // download.
            getAppModel().showGlobalLoadingState.set(true)
            val article = getTimeline().downloadExternalArticle(externalId)
            val channel = getDatabase().channelDao().getPlatformChannelsById(listOf(article.article.channelId)).firstOrNull()
            val channelContext = if (channel != null) {
                ChannelContext(channel, rootContext)
            }
            else {
                // The article still opens under the root context when its channel is not stored
                // locally.
                rootContext
            }
            result = ArticleContext.create(article, channelContext)
        }
        catch (err: Throwable) {
            // Every failure is only logged, and the caller gets null.
            Log.w("Navigation", "Failed to download external article", err)
        }
        finally {
            getAppModel().showGlobalLoadingState.set(false)
        }
        return result
    }


    fun openSettings(onView: View,params: Map<String,Any>? = null) {
        var settings: Map<String,Any>? = params?.valueAt("name")?.cast(String::class.java, true)?.let { name ->
            rootContext.getRemoteConfig().settingsDataWith(name)
        }

        var sections: List<*>? = settings?.valueAt("sections")?.cast(List::class.java, true)

        // A single section holding a single menu item is opened directly instead of the settings screen
        if (settings != null && sections != null && sections.size == 1) {
            var container: SettingsTable = SettingsTable.Factory.create(settings, rootContext)
            var items: List<MenuTableItem> = SettingsTable.Factory.parseMenuTableItems((sections.first() as Map<String, Any>).valueAt("modules"), container, rootContext.getConditions())
            if (items.size == 1) {
                items.firstOrNull()?.let { item ->
                    container.handleSelect(item, onView, true)
                    return
                }
            }
        }

        val context = ComponentContext(rootContext)
        // The settings screen is shown without the tab bar.
        context.rendererShouldHideTabBar = true
        val bundle = prepareDestinationVariablesBundle(context, params)
        onView.findContentNavController().navigateSafe(R.id.to_settingsFragment, bundle)

    }

    fun openDebugPanel(onView: View, context: Context? = null,params: Map<String,Any>? = null) {
        // Params are not added to the bundle, and the context falls back to the root context.
        val bundle = prepareDestinationVariablesBundle(context ?: rootContext)
        onView.findContentNavController().navigateSafe(R.id.to_app_debug_fragment, bundle)
    }

}
