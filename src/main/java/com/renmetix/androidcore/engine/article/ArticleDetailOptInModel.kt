/*
 * Connects a consent checkbox on the article detail page to the user profile. The style supplies
 * the label key, an optional field name and the opt-in value. A non-empty field stores the value
 * in a profile list, and without one the value is a boolean preference. isChecked reads the stored
 * state and onCheckedChanged writes it.
 */
package com.renmetix.androidcore.engine.article

import com.renmetix.androidcore.engine.context.ArticleContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Article Detail Opt In Model
 */
public class ArticleDetailOptInModel(
    context: ArticleContext,
    public val style: ArticleDetailPageStyle,
) : ConsentModel(context, context.article) {
    override val consentLabelText: String?
        get() = style.optInLabelKey?.let { context.localize.translateKey(it) }

    /**
     * An empty key, used when optInField is null, selects the boolean-preference path in both
     * isChecked and onCheckedChanged.
     */
    override val consentKey: String
        get() = style.optInField ?: ""

    /**
     * Returns false when the style has no opt-in value or the user profile is null; the preference
     * path counts only a stored true as checked.
     */
    override fun isChecked(): Boolean {
        val optInValue = style.optInValue ?: return false
        return context.userProfile?.let {
            if (consentKey.isNotEmpty()) {
                it.has(optInValue, consentKey)
            } else {
                it.getProfileValue(optInValue) == true
            }
        } ?: false
    }

    override fun onCheckedChanged(checked: Boolean) {
        // Skips the update when the state already matches the last requested one (or the stored
        // one before any request), so no sync is started.
        if (!isNewRequest(checked)) return

        // With no opt-in value there is nothing to store, so the change is dropped.
        val optInValue = style.optInValue
        if (optInValue != null) {
            if (consentKey.isNotEmpty()) {
                // Checking adds the value to the consent field and unchecking removes it, both in
                // the same call; the update runs on the IO dispatcher, so the profile is not yet
                // updated when this method returns.
                GlobalScope.launch(Dispatchers.IO) {
                    context.userProfile?.updateValuesAndPrepareSync(
                        context.analytics,
                        consentKey,
                        if (checked) listOf(optInValue) else listOf(),
                        if (!checked) listOf(optInValue) else listOf(),
                    )
                }
            } else {
                // Without a field name the value is a preference key whose boolean is set to the
                // new checked state.
                GlobalScope.launch(Dispatchers.IO) {
                    context.userProfile?.setPreferenceAndPrepareSync(context.analytics, optInValue, checked)
                }
            }
        }
    }
}
