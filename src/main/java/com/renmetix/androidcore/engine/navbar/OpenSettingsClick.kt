/*
 * Clicks pass the view and the params fixed at construction straight to content navigation's
 * openSettings, synchronously, with no coroutine.
 */
package com.renmetix.androidcore.engine.navbar

import android.view.View
import com.renmetix.androidcore.engine.context.Context

internal class OpenSettingsClick(
    private val context: Context,
    private val params: Map<String, Any>
) : (View) -> Unit {
    override fun invoke(view: View) {
        context.contentNavigation.openSettings(view, params)
    }
}
