/*
 * Navigates the view's content nav controller along the to_messengerFragment id, handing the
 * optional bundle to navigateSafe.
 */
package com.renmetix.androidcore.content

import android.os.Bundle
import android.view.View
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.navigateSafe

fun ContentNavigation.showMessengerTab(view: View, bundle: Bundle?) =
    view.findContentNavController().navigateSafe(R.id.to_messengerFragment, bundle)
