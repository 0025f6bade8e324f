/*
 * Takes a wizard from a one-slot static handoff during construction, starts its dependency and
 * data loading in the view model scope, and clears the listed user preferences. Claiming the
 * wizard also prepares its first step for WizardStepViewModel, so prepareWizard must come first.
 */
package com.renmetix.androidcore.engine.wizard

import androidx.lifecycle.viewModelScope
import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.engine.navbar.NavigationBarStyle

class WizardViewModel : KtxViewModel() {
    val wizard = claimPreparedWizard()

    init {
        wizard?.run {
            loadDependenciesAndDataIfNeeded(viewModelScope)

            preferencesToClearBeforeStart?.forEach { key ->
                (context.userProfileLiveData.value)?.setPreference(key, null)
            }
        }
    }

    val navBarStyle: NavigationBarStyle?
        get() {
            return wizard?.run { NavigationBarStyle(context) }
        }

    companion object {
        private var preparedWizard: Wizard? = null

        fun prepareWizard(wizard: Wizard) {
            preparedWizard = wizard
        }

        private fun claimPreparedWizard(): Wizard? {
            // apply returns the claimed wizard, which may be null, and clears the slot in either
            // case; first() throws if the wizard has no steps for the user.
            return preparedWizard.apply {
                preparedWizard = null

                this?.run { // prepare the first step, too
                    WizardStepViewModel.prepareStepObject(this.stepsForUser.first())
                }
            }
        }
    }
}
