/*
 * Builds a suspendable action that opens the messenger on the given conversation from the view,
 * using the navigation's root context.
 */
package com.renmetix.androidcore

import android.view.View
import com.renmetix.androidcore.content.ContentNavigation
import com.renmetix.androidcore.engine.context.Context

internal fun openMessengerConversationAction(
    conversationId: String
): suspend (ContentNavigation, View) -> Unit = { navigation, view ->
    val rootContext: Context = navigation.rootContext

    navigation.openMessenger(
        view, rootContext, conversationId
    )
}
