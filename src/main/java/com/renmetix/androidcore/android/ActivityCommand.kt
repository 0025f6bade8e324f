/*
 * Single-method callback that runs an action against a supplied FragmentActivity.
 */
package com.renmetix.androidcore.android

import androidx.fragment.app.FragmentActivity

fun interface ActivityCommand {
    fun execute(activity: FragmentActivity)
}
