/*
 * Builds a multi-step wizard from a data map and tracks the user's position in it. The Factory
 * turns the "steps" entry into WizardStep objects, links each one back to the wizard, and rejects
 * the wizard when no step meets its condition. The visible sequence, stepsForUser, is recomputed
 * on every read from each step's condition and validity, and currentStep is the cursor into it.
 * Back and forward navigation move that cursor while popping or pushing destinations on the
 * wizard's and the activity's navigation controllers. Dependencies and step data load on the IO
 * dispatcher, and forward moves run one at a time under a mutex.
 */
package com.renmetix.androidcore.engine.wizard

import android.util.Log
import android.view.View
import androidx.databinding.ObservableField
import androidx.navigation.findNavController
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.findActivity
import com.renmetix.androidcore.android.findWizardNavController
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.navbar.NavigationBarStyle
import com.renmetix.androidcore.engine.navbar.WizardNavBarConfig
import com.renmetix.androidcore.engine.wizard.steps.PreferenceOptionsWizardStep
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class Wizard(
    val name: String,
    val steps: List<WizardStep>,
    val data: Map<String, Any?>,
    val context: Context
) {

    /**
     * hideUpNavigationIcon is computed once at construction, so completing the wizard later does
     * not change it unless the field is set again.
     */
    val navBarConfig = ObservableField(
        WizardNavBarConfig(
            hideUpNavigationIcon = !canBeDismissed,
            style = NavigationBarStyle(context)
        )
    )

    companion object Factory {
        fun create(data: Map<String, Any?>, name: String, context: Context): Wizard? {
            if (name.isBlank()) {
                return null
            }

            // Returns null when "steps" is missing or is not a List.
            val rawSteps = data.valueAt("steps").cast(List::class.java) ?: return null

            val steps = rawSteps.mapNotNull {
                // Elements for which WizardStep.create returns null are dropped, and an element
                // that is not a Map throws ClassCastException.
                WizardStep.create(it as Map<String, Any?>, context)
            }

            if (steps.any { it.meetsCondition }.not()) return null

            val wizard = Wizard(name, steps, data, context)
            steps.forEach { step -> step.wizard = wizard }
            return wizard
        }
    }

    val canBeDismissed: Boolean
        // Return true if current wizard is not the initial wizard, or if the user has already completed it.
        get() = if (name == context.remoteConfig.initialWizardName) {
            context.userProfile?.hasCompletedWizard(name) == true
        } else {
            true
        }

    /**
     * first() throws NoSuchElementException if no step both meets its condition and is valid,
     * because the Factory's check ignores validity.
     */
    internal var currentStep = stepsForUser.first()

    /**
     * Returns -1 when currentStep has left stepsForUser, so previous becomes getOrNull(-2) = null
     * and next becomes getOrNull(0), the first visible step.
     */
    private val currentStepIndex: Int get() = stepsForUser.indexOf(currentStep)

    val style = WizardStyle(context)

    private val previousStepForUser: WizardStep?
        get() {
            return stepsForUser.getOrNull(currentStepIndex - 1)
        }
    internal val nextStepForUser: WizardStep?
        get() {
            return stepsForUser.getOrNull(currentStepIndex + 1)
        }

    /*
    Helper properties
     */
    val stepsForUser: List<WizardStep>
        get() = steps.filter { it.meetsCondition && it.isValid() }
    val meetsCondition: Boolean
        get() = context.conditions.evaluate(data.valueAt("condition")) && steps.any { it.meetsCondition }
    val numberOfStepsForUser: Int
        get() = stepsForUser.size

    val hasNextStep: Boolean
        get() = nextStepForUser != null

    val hasPreviousStep: Boolean
        get() = previousStepForUser != null

    val preferencesToClearBeforeStart: List<String>? = run {
        // The cast does not check element types, and an empty list is turned into null, so callers
        // only need a null check.
        val disabledPreferences = data.valueAt("preferencesToClearBeforeStart").cast(List::class.java) as? List<String>

        if (disabledPreferences.isNullOrEmpty()) null else disabledPreferences
    }

    /**
     * Snapshot compared in requiresRefreshAfterCompletion, and null when no profile exists yet.
     */
    internal var initUserProfileChecksum: String? = context.userProfile?.calculateChecksum()

    val dependencies: Set<WizardDependency> get() = this.steps.flatMap { it.dependencies ?: emptyList() }.toSet()

    internal val requiresRefreshAfterCompletion: Boolean
        get() {
            // If there is no profile at both snapshot and completion, null == null counts as
            // equal, so no refresh happens.
            val isChecksumEqual = context.userProfile?.calculateChecksum() == initUserProfileChecksum
            return !isChecksumEqual && steps.any { it is PreferenceOptionsWizardStep }
        }


    /**
     * Ensuring functions execute sequentially.
     */

    private val mutex = Mutex()

    /**
     * Unlocking in finally releases the mutex even when block throws, and a second forward tap
     * waits its turn rather than being skipped.
     */
    private suspend fun locked(block: suspend () -> Unit) {
        mutex.lock()
        try {
            block()
        } finally {
            mutex.unlock()
        }
    }


    /*
    Dependencies loading
     */

    fun loadDependenciesAndDataIfNeeded(scope: CoroutineScope) {

        scope.launch {

            withContext(Dispatchers.IO) {

                // Each dependency is fetched only when missing, and a failure is logged so the
                // loop continues with the next one.
                for (dependency in dependencies) {
                    when(dependency){
                        WizardDependency.TAXONOMY -> {
                            if (context.taxonomy == null) {
                                try {
                                context.appModel?.taxonomyClient?.refresh()
                                }catch (e: Throwable){
                                    Log.e("Wizard", "Error loading taxonomy", e)
                                }
                            }
                        }
                        WizardDependency.PROFILE -> {
                            if (context.userProfile == null) {
                                try {
                                    with(context.root.platform) {
                                        userProfilesClient.refresh()
                                    }
                                    // Re-snapshots after loading, so completion compares against
                                    // the loaded profile rather than null.
                                    initUserProfileChecksum = context.userProfile?.calculateChecksum()
                                }catch (e: Throwable){
                                    Log.e("Wizard", "Error loading profile", e)
                                }
                            }
                        }
                    }
                }

                // Runs after dependencies so steps can use them, and a throwing step is not caught
                // here and ends the coroutine.
                for (step in steps){
                    step.loadDataIfNeeded()
                }

            }

        }
    }


    fun canGoBack(): Boolean {
        return hasPreviousStep || canBeDismissed
    }

    fun handleBackNavigation(view: View) {
        // Index 0 means the first visible step: the wizard is dismissed through the activity's
        // host only when allowed, and otherwise nothing happens.
        if (currentStepIndex > 0) {
            view.findWizardNavController().popBackStack()
            currentStep = stepsForUser[currentStepIndex - 1]
        } else if (canBeDismissed) {
            view.findActivity().findNavController(R.id.nav_host_fragment).popBackStack()
        }
    }

    fun handleForwardNavigation(view: View) {
        GlobalScope.launch(Dispatchers.Main) {
            locked {
                // The current step syncs before the cursor moves, so its data is saved first.
                currentStep.syncDataIfNeeded()

                nextStepForUser?.let {
                    currentStep = it
                    // The step object is prepared before navigating so the new fragment can pick
                    // it up.
                    WizardStepViewModel.prepareStepObject(it)
                    view.findWizardNavController().navigateSafe(R.id.wizardStepFragment)
                } ?: kotlin.run {
                    // With no next step the wizard closes, and then completion is recorded.
                    view.findActivity().findNavController(R.id.nav_host_fragment).popBackStack()

                    context.userProfile?.let { profile ->
                        profile.markWizardAsCompleted(context.analytics, name)
                        if (requiresRefreshAfterCompletion) {
                            // Refresh failures are swallowed so completion is unaffected.
                            runCatching {
                                context.appModel?.initiateFullRefresh()
                            }
                        }
                    }
                }
            }
        }
    }
}
