/*
 * Click handler that opens the notification center from a coroutine started in GlobalScope, with
 * supervisorScope wrapping the navigation call.
 */
package com.renmetix.androidcore.engine.navbar

import android.view.View
import com.renmetix.androidcore.engine.context.Context
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class OpenNotificationsClick(private val context: Context): (View) -> Unit {

    override fun invoke(v: View) {
        // GlobalScope means this launch is not cancelled when the view or screen goes away.
        GlobalScope.launch {
            supervisorScope {
                context.contentNavigation.openNotificationCenter(v, context)
            }
        }
    }

}
