/*
 * Keyboard requests are sent through CoreLiveData as activity commands, so they run on the main
 * thread against whichever activity observes the queue, even when asked for before one exists.
 */
package com.renmetix.androidcore.android

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.renmetix.androidcore.CoreLiveData

/**
 * Shows and hides the soft keyboard through the current activity.
 */
class KeyboardHelper(private val coreLiveData: CoreLiveData) {

    fun hideSoftwareKeyboard() =
        coreLiveData.submitActivityCommand(ActivityCommand { activity -> hideKeyboard(activity) })

    fun showSoftwareKeyboard(view: View) =
        coreLiveData.submitActivityCommand(ActivityCommand {
            view.requestFocus()
            // The input manager comes from the view's own context, not from the activity the
            // command is run with.
            view.context.getSystemService(InputMethodManager::class.java)
                ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        })

    companion object {
        fun hideKeyboard(activity: Activity) {
            // Without a focused view the decor view's window token is used, which still names the
            // activity's window.
            val view = activity.currentFocus ?: activity.window.decorView
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
