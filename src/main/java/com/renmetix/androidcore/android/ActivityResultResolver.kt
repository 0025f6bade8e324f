/*
 * Receives an activity result's request code, result code and optional Intent data.
 */
package com.renmetix.androidcore.android

import android.content.Intent

interface ActivityResultResolver {
    fun resolve(requestCode: Int, resultCode: Int, data: Intent?)
}
