package com.renmetix.androidcore.content

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.renmetix.androidcore.android.ActivityCommand
import com.renmetix.androidcore.engine.alerts.AlertParams

/**
 * Executes the specified [intent] from an [activity],
 * or sends an alert if no app can open the payload file.
 */
class OpenDownloadCommand(
    private val intent: Intent,
    private val model: ContentViewModel
) : ActivityCommand {

    override fun execute(activity: FragmentActivity) {

        try {
            activity.startActivity(intent)
        }
        catch (e: Throwable) {

            // Any Throwable is caught, not only ActivityNotFoundException, so every failure to
            // start the activity shows this alert instead.
            val alertParams = AlertParams.Factory.noAppToOpenFileFound(model.localize)
            model.appComponents.alerts.show(alertParams)
        }
    }
}
