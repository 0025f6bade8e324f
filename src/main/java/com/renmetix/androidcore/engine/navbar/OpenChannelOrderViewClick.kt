/*
 * Click handler that opens the channel order view from a GlobalScope coroutine, so invoke returns
 * without waiting for navigation.
 */
package com.renmetix.androidcore.engine.navbar

import android.view.View
import com.renmetix.androidcore.engine.context.Context
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

internal class OpenChannelOrderViewClick(
    private val context: Context,
    private val params: Map<String, Any>
) : (View) -> Unit {

    override fun invoke(it: View) {
        // Runs on the default dispatcher and is not tied to any lifecycle.
        GlobalScope.launch {
            supervisorScope { context.contentNavigation.openChannelOrderView(it, context, params) }
        }
    }
}
