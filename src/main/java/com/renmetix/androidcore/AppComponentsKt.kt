@file:JvmName("AppComponentsKt")

package com.renmetix.androidcore

import android.content.Context
import android.view.View

import java.io.File

val Context.appComponents: AppComponents
    get() {
        // Throws ClassCastException unless the application class is CoreApplication.
        val app = this.applicationContext as CoreApplication
        return app.components
    }

val View.appComponents: AppComponents
    get() {
        val activity = this.context
        return activity.appComponents
    }


/**
 * Created if missing, private to this app.
 */
val Context.resourcesDir: File
    get() {
        return this.getDir("resources", Context.MODE_PRIVATE)
    }
