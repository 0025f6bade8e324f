/*
 * Clicks open the messenger through the context's content navigation.
 */
package com.renmetix.androidcore.engine.navbar

import android.view.View
import com.renmetix.androidcore.engine.context.Context
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

internal class OpenMessengerClick(private val context: Context) : (View) -> Unit {
    override fun invoke(view: View) {
        // invoke returns at once: the call runs in a coroutine launched on GlobalScope, wrapped in
        // supervisorScope.
        GlobalScope.launch { supervisorScope { context.contentNavigation.openMessenger(view, context) } }
    }
}
