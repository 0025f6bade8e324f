/*
 * Builds a suspendable action that opens the notification center from the given view.
 */
package com.renmetix.androidcore

import android.view.View
import com.renmetix.androidcore.content.ContentNavigation

internal fun openNotificationCenterAction(
): suspend (ContentNavigation, View) -> Unit = { navigation, view ->
    navigation.openNotificationCenter(view)
}
