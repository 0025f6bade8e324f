/*
 * Wraps a prepared Intent as an ActivityCommand, so any activity that executes it starts that
 * intent.
 */
package com.renmetix.androidcore.content

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.renmetix.androidcore.android.ActivityCommand

class ExportAgendaItemIntentCommand(private val intent: Intent) : ActivityCommand {
    override fun execute(activity: FragmentActivity) {
        activity.startActivity(intent)
    }
}
