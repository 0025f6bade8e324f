/*
 * Click handler that builds a plugin from the params and the remote config, then opens it in
 * navigation from a GlobalScope coroutine.
 */
package com.renmetix.androidcore.engine.navbar

import android.view.View
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.plugin.Plugin
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

internal class OpenPluginClick(
    private val params: Map<String, Any>?,
    private val context: Context
) : (View) -> Unit {

    override fun invoke(view: View) {
        // If the params are null, or the factory returns null, the click has no effect.
        params?.let {
            Plugin.Factory.create(it, context.remoteConfig)?.apply {
                GlobalScope.launch {
                    supervisorScope {
                        openPluginInNavigation(context, this@apply, view)
                    }
                }
            }
        }
    }
}
