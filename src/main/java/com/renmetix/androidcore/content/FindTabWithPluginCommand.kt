/*
 * Finds the position of the bottom-navigation plugin tab whose plugin has the same URL as the
 * target plugin. The index goes into a caller-owned Ref, and then the caller suspended on the
 * continuation is resumed. Only tabs of type PLUGIN are checked.
 */
package com.renmetix.androidcore.content

import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.ActivityCommand
import com.renmetix.androidcore.content.tabs.TabType
import com.renmetix.androidcore.content.tabs.getTaggedTabs
import com.renmetix.androidcore.engine.plugin.Plugin
import com.renmetix.androidcore.engine.toHttpUrlOrNull
import com.renmetix.androidcore.json.valueAt
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class FindTabWithPluginCommand(
    private val continuation: Continuation<Unit>,
    private val targetPlugin: Plugin,
    private val index: Ref.ObjectRef<Int>,
    private val navigation: ContentNavigation
) : ActivityCommand {
    override fun execute(activity: FragmentActivity) {
        val bottomNav: BottomNavigationView = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        val tabs = bottomNav.getTaggedTabs()

        if (tabs.isNotEmpty()) {
            tabs.forEachIndexed { i, tab ->
                if (tab.type == TabType.PLUGIN) {
                    // The tab's plugin is rebuilt from its params. If the "url" entry is a string
                    // that parses as an HTTP URL, Plugin.create is tried with that URL first, then
                    // with the whole params. Otherwise only the params are used. A tab without
                    // params gets null and never matches.
                    val plugin = tab.params?.let {
                        it.valueAt("url").cast<String>()?.toHttpUrlOrNull()?.let { url ->
                            Plugin.create(
                                url,
                                navigation.remoteConfig
                            ) ?: Plugin.create(it, navigation.remoteConfig)
                        } ?: Plugin.create(it, navigation.remoteConfig)
                    }
                    // Later matches overwrite earlier ones, so the last matching tab's index is
                    // kept.
                    if (plugin != null && plugin.url == targetPlugin.url) {
                        index.element = i
                    }
                }
            }
        }
        continuation.resume(Unit)
    }
}
