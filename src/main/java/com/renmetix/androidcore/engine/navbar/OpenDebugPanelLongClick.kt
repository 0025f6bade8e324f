/*
 * Long-click handler that opens the debug panel with the stored params.
 */
package com.renmetix.androidcore.engine.navbar

import android.view.View
import com.renmetix.androidcore.engine.context.Context

internal class OpenDebugPanelLongClick(
    private val context: Context,
    private val params: Map<String, Any>
) : (View) -> Boolean {

    override fun invoke(it: View): Boolean {
        context.contentNavigation.openDebugPanel(it, context, params)
        // Returning true marks the long click as consumed.
        return true
    }
}
