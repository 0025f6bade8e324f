/*
 * Builds a tab from its parsed JSON and its owning context by resolving the display title, the
 * icon and the parameters passed to the tab, and creates the badge shown for the tab.
 */
package com.renmetix.androidcore.content.tabs

import com.renmetix.androidcore.engine.config.RemoteConfig
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.TabBarStyle

data class Tab(
    val title: String?,
    val type: TabType,
    val icon: LocalImageResource,
    val context: Context,
    val params: Map<String, Any>?
) {
    companion object {
        fun fromJson(
            json: TabJson,
            context: Context,
            remoteConfig: RemoteConfig
        ): Tab {
            // A JSON title is treated as a translation key. Without one, the context's own title
            // is used.
            val title = json.title?.let {
                context.root.localize.translateKey(it)
            } ?: context.title
            // An icon resolved from remote config or from an icon code takes precedence, and
            // otherwise the tab type's default icon is used.
            val icon = json.resolveIcon(remoteConfig, context.appModel.darkThemeEnabled) ?:
                json.type.defaultIcon(context).imageResource
            val params = json.params?.let {
                // URL and plugin tabs get a copy of their params with tabType added. Null params
                // stay null, so no tabType is added in that case.
                if (json.type == TabType.URL || json.type == TabType.PLUGIN) {
                    val mutable = it.toMutableMap()
                    mutable["tabType"] = json.type.typeName
                    mutable.toMap()
                }
                else {
                    it
                }
            }
            return Tab(title, json.type, icon, context, params)
        }
    }

    fun createBadge(tabBarStyle: TabBarStyle?): ContextBadge {
        return ContextBadge(context, tabBarStyle)
    }
}
