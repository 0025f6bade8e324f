package com.renmetix.fifaplayer

import android.app.ActivityThread
import android.app.ResourcesManager
import org.robolectric.RuntimeEnvironment
import java.util.Properties

/**
 * Installs the fifaplayer feature split (its 0x7e resource table, built by build/build-android.sh) into the
 * running app, as the platform does for an installed split: the app's ApplicationInfo and LoadedApk get the
 * split's path, and ResourcesManager rebuilds every Resources of the app with it. LoadedApk's own update would
 * also make a dex class loader for the split, which Robolectric has none of, so its split fields are set here.
 */
object FifaPlayerSplit {
    fun install() {
        val path = Properties().apply {
            FifaPlayerSplit::class.java.classLoader!!
                .getResourceAsStream("com/android/tools/test_config.properties")!!.use { load(it) }
        }.getProperty("fifaplayer_split_apk")
        val app = RuntimeEnvironment.getApplication()
        val info = app.applicationInfo
        if (info.splitSourceDirs?.contains(path) == true) return
        val oldPaths = arrayOf(info.sourceDir)
        info.splitNames = arrayOf("fifaplayer")
        info.splitSourceDirs = arrayOf(path)
        info.splitPublicSourceDirs = info.splitSourceDirs
        val loadedApk = ActivityThread.currentActivityThread().peekPackageInfo(app.packageName, true)
        for ((field, value) in listOf("mSplitNames" to info.splitNames, "mSplitAppDirs" to info.splitSourceDirs,
                "mSplitResDirs" to info.splitSourceDirs)) {
            loadedApk.javaClass.getDeclaredField(field).apply { isAccessible = true }.set(loadedApk, value)
        }
        ResourcesManager.getInstance().appendPendingAppInfoUpdate(oldPaths, info)
        ResourcesManager.getInstance().applyAllPendingAppInfoUpdates()
    }
}
