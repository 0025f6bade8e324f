/*
 * Reaches the shared AppComponents through the application object and finds the private resources
 * directory. Each is an extension property with plain and Context-argument function forms, whose
 * JvmName annotations keep their Java names apart.
 */
@file:JvmName("AppComponentsKt")

package com.renmetix.androidcore

import android.content.Context
import android.view.View

import java.io.File

val Context.appComponents: AppComponents
    @JvmName("appComponents")
    get() {
        // Throws ClassCastException when the application context is not a CoreApplication.
        val app = this.applicationContext as CoreApplication
        return app.components
    }

/** The getter's form that most callers use. */
fun Context.getAppComponents(): AppComponents = appComponents

@JvmName("appComponentsOf")
fun getAppComponents(context: Context): AppComponents = context.appComponents

val View.appComponents: AppComponents
    get() {
        val activity = this.context
        return activity.appComponents
    }


val Context.resourcesDir: File
    @JvmName("resourcesDir")
    get() {
        return this.getDir("resources", Context.MODE_PRIVATE)
    }

fun Context.getResourcesDir(): File = resourcesDir

@JvmName("resourcesDirOf")
fun getResourcesDir(context: Context): File = context.resourcesDir
