/*
 * Builds a settings table with a button that opens the initial wizard and, when the data map's
 * "showReset" flag is true, a second section whose button clears the user's completed wizards.
 * Titles, intros and button labels are read from the optional data map as translation keys, and
 * the two button labels fall back to built-in translations. The constructor creates the items,
 * puts each in its own section and publishes the list once. The click handlers then act through
 * the shared RootContext.
 */
package com.renmetix.androidcore.engine.table

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.table.row.ButtonTableItem
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.find
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RestartWizardTable(val data: Map<String, Any>?,
                         title: String?,
                         context: RootContext) : Table(title
        ?: context.localize.translate(TranslationKey.SETTINGS_WIZARD_TITLE), context) {

    private val restartButton: ButtonTableItem
    private val resetButton: ButtonTableItem?
    private val showResetButton = data?.find<Boolean>("showReset") ?: false

    private enum class ItemKey(override val code: String) : TableItemKey {
        RESTART("restart"),
        RESET("reset")
    }

    /**
     * Each of these getters re-reads the map and translates on every access; the stored value is a
     * translation key, and a missing key gives null.
     */
    private val restartTitle: String?
        get() {
            return data?.find<String>("restartTitle")?.let {
                context.localize.translateKey(it)
            }
        }

    private val restartIntro: String?
        get() {
            return data?.find<String>("restartIntro")?.let {
                context.localize.translateKey(it)
            }
        }

    private val restartButtonLabel: String?
        get() {
            return data?.find<String>("restartButton")?.let {
                context.localize.translateKey(it)
            } ?: context.localize.translate(TranslationKey.SETTINGS_WIZARD_RESTART_BUTTON)
        }

    private val resetTitle: String?
        get() {
            return data?.find<String>("resetTitle")?.let {
                context.localize.translateKey(it)
            }
        }

    private val resetIntro: String?
        get() {
            return data?.find<String>("resetIntro")?.let {
                context.localize.translateKey(it)
            }
        }

    private val resetButtonLabel: String?
        get() {
            return data?.find<String>("resetButton")?.let {
                context.localize.translateKey(it)
            } ?: context.localize.translate(TranslationKey.SETTINGS_WIZARD_RESET_BUTTON)
        }

    init {
        val sections = mutableListOf<TableSection>()

        restartButton = ButtonTableItem(ItemKey.RESTART, this, ::onRestartButtonClicked).apply {
            this.title.set(restartButtonLabel)
            // Disabled unless remote config has wizards and names a non-empty initial wizard,
            // since the click handler presents that wizard.
            enabled.set(context.remoteConfig.hasWizards() && !context.remoteConfig.initialWizardName.isNullOrEmpty())
        }

        sections.add(TableSection.create(
                listOf(restartButton),
                restartTitle, restartIntro, table = this))
        if (showResetButton) {
            val resetItem = ButtonTableItem(ItemKey.RESET, this, ::onResetButtonClicked)
            resetButton = resetItem
            resetItem.apply {
                this.title.set(resetButtonLabel)
                // A null user profile counts as having no completed wizards, so in that case the
                // reset button starts disabled.
                enabled.set(context.remoteConfig.hasWizards() && context.userProfile?.hasCompletedAnyWizards() ?: false)
            }

            sections.add(TableSection.create(
                    listOf(resetItem),
                    resetTitle, resetIntro, table = this))
        } else {
            resetButton = null
        }
        // The cast holds because Table backs sections with the MutableLiveData _sections.
        assign(this.sections as MutableLiveData<List<TableSection>>, sections)
    }

    internal fun onRestartButtonClicked(view: View) {
        context.appModel.presentInitialWizard()
    }

    internal fun onResetButtonClicked(view: View) {
        GlobalScope.launch(Dispatchers.IO) {
            context.userProfile?.resetCompletedWizards(context.analytics)
        }
        // Disabled right away, without waiting for the IO coroutine, so one table instance allows
        // only a single reset tap.
        resetButton?.enabled?.set(false)
    }
}
