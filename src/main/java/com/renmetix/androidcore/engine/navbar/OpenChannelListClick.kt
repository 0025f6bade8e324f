package com.renmetix.androidcore.engine.navbar

import android.view.View
import com.renmetix.androidcore.engine.context.Context
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

internal class OpenChannelListClick(
    private val context: Context,
    private val params: Map<String, Any>
) : (View) -> Unit {

    override fun invoke(it: View) {
        // Opens the channel order view from a GlobalScope coroutine on Dispatchers.Default, which
        // is not cancelled when the view goes away.
        GlobalScope.launch {
            supervisorScope {
                context.contentNavigation.openChannelOrderView(it, context, params)
            }
        }
    }
}
