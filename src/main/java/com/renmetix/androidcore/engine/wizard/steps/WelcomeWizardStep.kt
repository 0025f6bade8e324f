/*
 * Describes a welcome step in the wizard, built from the `params` map of its config. Each setting
 * is read from `params` with a default for when it is missing. When consent is shown or required,
 * a `WelcomeConsentModel` is created whose getters read back the step's own consent settings, and
 * the step's completion state then comes from that model. The image and background image are
 * looked up through remote config, taking the dark-theme flag into account.
 */
package com.renmetix.androidcore.engine.wizard.steps

import androidx.lifecycle.LiveData
import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.article.ConsentModel
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.engine.styling.TextAlign
import com.renmetix.androidcore.engine.wizard.WizardStep
import com.renmetix.androidcore.json.valueAt

class WelcomeWizardStep(
    data: Map<String, Any?>,
    context: Context): WizardStep(data, context) {

    /**
     * Because this is a getter, `params` is read again on each access, and the key falls back to
     * "consent" when it is absent.
     */
    private val consentKey: String get() = params?.valueAt("consentKey")?.cast<String>() ?: "consent"
    /**
     * The label is translated once, during construction, and stays null when no "consentLabel" is
     * given.
     */
    private val consentLabelText: String? = params
        ?.valueAt("consentLabel")
        ?.cast<String>()
        ?.let(context.localize::translateKey)
    val intro: String? = params?.valueAt("intro")
        ?.cast<String>()
        ?.let(context.localize::translateKey)

    private val showConsent: Boolean get() = params?.valueAt("showConsent")
        ?.parseBoolean()
        ?: false
    private val requiresConsent: Boolean get() = params?.valueAt("consentRequired")
        ?.cast<Boolean>()
        ?: false
    /**
     * When "textAlign" is absent, the step uses `TextAlign.LEFT`.
     */
    val textAlign: TextAlign = params
        ?.valueAt("textAlign")
        ?.cast<String>()
        ?.let(TextAlign::fromCode)
        ?: TextAlign.LEFT

    // Only created when the consent is shown or required.
    val consentModel: WelcomeConsentModel? by lazy { if (showConsent || requiresConsent) WelcomeConsentModel() else null }

    /**
     * Each access builds a new style object from the "style" map.
     */
    val style: WelcomeWizardStepStyle get() = WelcomeWizardStepStyle(params?.valueAt("style")?.cast())
    private val imageName: String? get() = params?.valueAt("image")?.cast()
    /**
     * First tries remote config for the current theme, for example a dark variant when dark theme
     * is on, and then falls back to an icon with that code.
     */
    val image: LocalImageResource? get() = imageName?.let {
        context.remoteConfig.imageResourceFor(
            it,
            context.appModel?.darkThemeEnabled == true
        ) ?: Icon.fromCode(it)?.imageResource
    }

    private val backgroundImageName: String? get() = params?.valueAt("backgroundImage")?.cast()
    /**
     * Unlike `image`, this has no icon fallback, so an unknown name gives null.
     */
    val backgroundImage: LocalImageResource? get() = backgroundImageName?.let {
        context.remoteConfig.imageResourceFor(
            it,
            context.appModel?.darkThemeEnabled == true
        )
    }

    override val layoutRes: Int = R.layout.wizard_welcome_step
    inner class WelcomeConsentModel: ConsentModel(context, null) {
        /**
         * A missing label becomes an empty string here, because the overridden property is
         * non-null.
         */
        override val consentLabelText: String get() = this@WelcomeWizardStep.consentLabelText.orEmpty()
        override val consentKey: String get() = this@WelcomeWizardStep.consentKey
        override val requiresConsent: Boolean get() = this@WelcomeWizardStep.requiresConsent
    }
    /**
     * This must come after `consentModel` because it forces the lazy value during construction.
     * Without a consent model, the step uses the base completion state.
     */
    private val completed: LiveData<Boolean> = consentModel
        ?.isCompleted
        ?: super.isCompleted()

    override fun isCompleted() = completed
    override val hideTitleFromBar: Boolean get() = true

    inner class WelcomeWizardStepStyle(styleParams: Map<String, Any>?): Style(context, styleParams, null) {
        override val name: StyleableComponentName get() = StyleableComponentName.WELCOME_STEP
    }
}
