/*
 * Callback for handling a deep link Uri, usable as a lambda.
 */
package com.renmetix.androidcore.android

import android.net.Uri

fun interface DeepLinkResolver {
    fun resolve(link: Uri)
}
