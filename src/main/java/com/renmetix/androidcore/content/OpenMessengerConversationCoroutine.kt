/*
 * Navigates from the view's content nav controller to the messenger conversation destination,
 * passing the optional bundle through navigateSafe.
 */
package com.renmetix.androidcore.content

import android.os.Bundle
import android.view.View
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.navigateSafe

fun ContentNavigation.showConversation(view: View, bundle: Bundle?) =
    view.findContentNavController().navigateSafe(R.id.to_messenger_conversation, bundle)
