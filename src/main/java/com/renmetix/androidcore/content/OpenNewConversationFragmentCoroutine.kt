/*
 * Opens the new personal conversation screen by calling navigateSafe on the view's content nav
 * controller with the optional bundle.
 */
package com.renmetix.androidcore.content

import android.os.Bundle
import android.view.View
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.navigateSafe

fun ContentNavigation.showNewConversationFragment(view: View, bundle: Bundle?) =
    view.findContentNavController().navigateSafe(R.id.to_newPersonalConversationFragment, bundle)
