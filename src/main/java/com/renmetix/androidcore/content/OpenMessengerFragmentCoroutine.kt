/*
 * Navigates the view's content nav controller to R.id.messengerFragment through navigateSafe,
 * passing the optional bundle unchanged.
 */
package com.renmetix.androidcore.content

import android.os.Bundle
import android.view.View
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.navigateSafe

fun ContentNavigation.showMessengerFallback(view: View, bundle: Bundle?) =
    view.findContentNavController().navigateSafe(R.id.messengerFragment, bundle)
