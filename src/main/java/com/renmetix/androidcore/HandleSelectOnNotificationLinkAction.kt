/*
 * Stores a notification link and later hands it, with the given view, to content navigation.
 */
package com.renmetix.androidcore

import android.view.View

import com.renmetix.androidcore.content.ContentNavigation

class HandleSelectOnNotificationLinkAction(val link: String) {
    suspend operator fun invoke(navigation: ContentNavigation, view: View) {
        navigation.handleSelectOnNotificationLink(link, view)
    }
}
