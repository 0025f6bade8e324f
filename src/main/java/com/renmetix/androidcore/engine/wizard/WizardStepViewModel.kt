/*
 * Hands a prepared wizard step to its view model through a one-slot static handoff and, when the
 * step becomes visible, publishes a navigation bar configuration built from the step and its
 * wizard. prepareStepObject must run before the view model is constructed, because construction
 * claims the slot and clears it.
 */
package com.renmetix.androidcore.engine.wizard

import androidx.lifecycle.distinctUntilChanged
import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.engine.navbar.NavigationBarStyle
import com.renmetix.androidcore.engine.navbar.WizardNavBarConfig

class WizardStepViewModel : KtxViewModel() {
    /**
     * Claimed during construction; this throws IllegalStateException if nothing was prepared,
     * including when a second view model is built without a new prepare call.
     */
    val step = claimPreparedStepObject()

    override fun becameVisible() {
        val wizard = step.requireWizard()
        val backDisabled = !step.canGoBack()
        val completed = step.isCompleted()
        // Forward navigation is marked final when the wizard has no next step; this is re-derived
        // each time completion emits, and repeated values are dropped.
        val nextDisabled = map(completed) {
            !wizard.hasNextStep
        }.distinctUntilChanged()

        wizard.navBarConfig.set(
            WizardNavBarConfig(
                hideUpNavigationIcon = backDisabled,
                showForwardNavigation = completed,
                forwardNavigationIsFinal = nextDisabled,
                forwardNavigationCallback = wizard::handleForwardNavigation,
                backwardNavigationCallback = wizard::handleBackNavigation,
                hideTitle = step.hideTitleFromBar,
                configuredTitle = step.barTitle ?: step.title,
                style = NavigationBarStyle(step.context)
            )
        )

        step.becomeVisible()
    }

    companion object {
        private var preparedStep: WizardStep? = null

        fun prepareStepObject(page: WizardStep) {
            preparedStep = page
        }

        private fun claimPreparedStepObject(): WizardStep {
            return preparedStep.run {
                if (this == null) throw IllegalStateException("No wizard step to show")
                preparedStep = null

                this
            }
        }
    }
}
