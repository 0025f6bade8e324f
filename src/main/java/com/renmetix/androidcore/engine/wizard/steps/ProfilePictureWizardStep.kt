/*
 * Wizard step for choosing a profile picture through a profile-editing table. The table data
 * merges the step's params with one generated section that holds only a picture field, drawn by
 * the wizard_picture renderer. Syncing saves the table, shows loading and marks the step
 * incomplete while the save runs. Any failure is logged and shown as an error alert.
 */
package com.renmetix.androidcore.engine.wizard.steps

import android.util.Log
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.content.settings.EditUserProfileTable
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.table.row.ProfilePictureRowStyle
import com.renmetix.androidcore.engine.wizard.WizardDependency
import com.renmetix.androidcore.engine.wizard.WizardStep
import com.renmetix.androidcore.json.RawJson
import com.renmetix.androidcore.json.merge
import com.renmetix.androidcore.json.valueAt

class ProfilePictureWizardStep(
    data: Map<String, Any?>,
    context: Context,
) : WizardStep(data, context) {
    override val dependencies = listOf(WizardDependency.PROFILE)
    override val layoutRes = R.layout.wizard_profile_picker_step

    /**
     * listOfNotNull drops the params when they are absent, so the table then gets only the
     * generated section.
     */
    val table by lazy {
        EditUserProfileTable(
            tableData = merge(
                listOfNotNull(
                    data.valueAt("params")
                        .cast(true),
                    mapOf(
                        "sections" to listOf(
                            mapOf(
                                "intro" to data.valueAt("params.intro").cast<String>(true)
                                    ?.let { context.localize.translateKey(it) },
                                "fields" to listOf(
                                    mapOf(
                                        "field" to "picture",
                                        "renderer" to renderer,
                                        "title" to (title ?: context.localize.welcome()),
                                    )
                                ),
                            )
                        )
                    ) as RawJson
                )
            ),
            title = null,
            context = context.root,
            initiateFullRefreshIfNeeded = false,
        )
    }
    val style = ProfilePictureRowStyle(context)

    override suspend fun syncDataIfNeeded() {
        // Proceeds only when isLoading is exactly false. A save already in progress (true) or an
        // unset value (null) returns early, so saves can't overlap.
        if (isLoading.value != false) return
        _isCompleted.assign(false)
        isLoading.assign(true)
        try {
            table.save()
        } catch (th: Throwable) {
            Log.e("ProfileWizardStep", "Error saving image", th)
            context.alerts.show(AlertParams.error(context.localize, th))
        } finally {
            isLoading.assign(false)
            // Runs after failures too, so the wizard can move on even when the picture was not
            // saved.
            _isCompleted.assign(true)
        }
    }

    companion object {
        const val renderer = "wizard_picture"
    }
}
