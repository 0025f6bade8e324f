package com.renmetix.androidcore.android

/**
 * Receives the result of a permission request made by the activity.
 */
fun interface RequestPermissionResultResolver {
    fun resolve(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
}
