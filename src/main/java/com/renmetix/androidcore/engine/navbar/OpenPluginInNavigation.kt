/*
 * Suspending helper that hands opening a plugin, with its view, to the context's content
 * navigation.
 */
package com.renmetix.androidcore.engine.navbar

import android.view.View
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.plugin.Plugin

internal suspend fun openPluginInNavigation(context: Context, plugin: Plugin, view: View) {
    context.contentNavigation.openPlugin(plugin, view)
}
