/*
 * Base for one wizard step, built from a raw data map; Factory.create reads the map's "type" and
 * picks the matching subclass. Subclasses supply the layout and may override loading, validation,
 * titles and lifecycle hooks, which default to no-ops or permissive values. The owning wizard is
 * assigned after creation, and anything that calls requireWizard, such as canGoBack, needs it set
 * first.
 */
package com.renmetix.androidcore.engine.wizard

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.wizard.steps.ArticleWizardStep
import com.renmetix.androidcore.engine.wizard.steps.PluginWizardStep
import com.renmetix.androidcore.engine.wizard.steps.PreferenceOptionsWizardStep
import com.renmetix.androidcore.engine.wizard.steps.ProfilePictureWizardStep
import com.renmetix.androidcore.engine.wizard.steps.WelcomeWizardStep
import com.renmetix.androidcore.engine.wizard.steps.WizardStepType
import com.renmetix.androidcore.json.valueAt

abstract class WizardStep(
    val data: Map<String, Any?>,
    val context: Context,
) {

    companion object Factory {
        fun create(data: Map<String, Any?>, context: Context): WizardStep? {
            // Logs and returns null when "type" is absent or doesn't map to a WizardStepType.
            val type = data.valueAt("type").cast<String>()
                ?.let { WizardStepType.fromCode(it) } ?: run {
                Log.w("Wizard", "❌ WizardStep, invalid step data.")
                return null
            }

            // This when is an expression over the enum, so each new WizardStepType needs a branch
            // here or the code won't compile.
            return when (type) {
                WizardStepType.WELCOME -> WelcomeWizardStep(data, context)
                WizardStepType.ARTICLE -> ArticleWizardStep(data, context)
                WizardStepType.PREFERENCES -> PreferenceOptionsWizardStep(data, context)
                WizardStepType.PLUGIN -> PluginWizardStep(data, context)
                WizardStepType.PROFILE_PICTURE -> ProfilePictureWizardStep(data, context)
            }
        }
    }

    /**
     * Re-read from data on every access, as are the properties built on it.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val params: Map<String, Any>?
        get() = data.valueAt("params").cast<Map<String, Any>>()

    var wizard: Wizard? = null

    /**
     * Throws NullPointerException if wizard hasn't been assigned yet.
     */
    fun requireWizard(): Wizard = wizard!!

    /**
     * Starts true, so steps that don't override it count as complete.
     */
    protected open val _isCompleted = MutableLiveData<Boolean>(true)
    open fun isCompleted(): LiveData<Boolean> = _isCompleted

    /**
     * Passes the raw "condition" value to the context's evaluator each time it is read.
     */
    val meetsCondition: Boolean
        get() = context.conditions.evaluate(data.valueAt("condition"))

    /* ------------- LOADING ------------*/

    open suspend fun loadDataIfNeeded() {
        // Pass
    }

    /* ---------- LOADING -------------*/

    open val isLoading = MutableLiveData(false)

    /* ------- UI ------------ */

    abstract val layoutRes: Int

    /**
     * Null when params or "barTitle" is missing; otherwise the value is treated as a localization
     * key and the translated text is returned.
     */
    open val barTitle: String?
        get() = params?.valueAt("barTitle")?.cast<String>()?.let {
            context.localize.translateKey(
                key = it
            )
        }

    open val title: String?
        get() = params?.valueAt("title")?.cast<String>()?.let {
            context.localize.translateKey(
                key = it
            )
        }

    /* ------- NAVIGATION ------------ */

    open fun canGoBack(): Boolean = requireWizard().canGoBack()

    open fun isValid(): Boolean = true // override if needed

    open val hideTitleFromBar: Boolean
        get() = false // override if needed

    open val dependencies: List<WizardDependency>? get() = null // override if needed

    /* ----------- LIFECYCLE ------------ */

    open suspend fun syncDataIfNeeded() {
        // Pass
    }

    open fun becomeVisible() {
        // Pass
    }

    open fun stepWillDisappear() {
        // Pass
    }


}
