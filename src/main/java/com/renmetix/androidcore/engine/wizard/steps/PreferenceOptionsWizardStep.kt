/*
 * Wizard step that edits preference options in a table built lazily from the step's "params"
 * object, after taxonomy and profile data are available. Completion follows the table's validity,
 * and syncing tells the table it is about to disappear.
 */
package com.renmetix.androidcore.engine.wizard.steps

import androidx.lifecycle.LiveData
import com.renmetix.androidcore.content.settings.PreferenceOptionsTable
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.wizard.WizardDependency
import com.renmetix.androidcore.engine.wizard.WizardStep
import com.renmetix.androidcore.json.valueAt

class PreferenceOptionsWizardStep(
    data: Map<String, Any?>,
    context: Context,
) : WizardStep(data, context) {
    override val dependencies: List<WizardDependency> = listOf(WizardDependency.TAXONOMY, WizardDependency.PROFILE)
    override val layoutRes = com.renmetix.androidcore.R.layout.wizard_preference_options_step

    val tableData: Map<String, Any>? by lazy {
        data.valueAt("params")
            .cast(true)
    }
    val table: PreferenceOptionsTable? by lazy {
        PreferenceOptionsTable.Factory.create(
            tableData = tableData,
            title = title,
            context = context.root,
        )
    }

    private var initialized = false

    /**
     * The first call only marks the step as initialized. Each later call rebuilds the table
     * sections from the same tableData.
     */
    override fun becomeVisible() {
        if (initialized) {
            table?.initTableSections(tableData)
        } else {
            initialized = true
        }
    }

    override fun isCompleted(): LiveData<Boolean> {
        // Falls back to the base completion state when no table could be created.
        return table?.isValid ?: super.isCompleted()
    }

    override suspend fun syncDataIfNeeded() {
        table?.willDisappear()
    }
}
