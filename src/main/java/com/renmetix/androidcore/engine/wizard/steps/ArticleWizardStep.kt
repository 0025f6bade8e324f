/*
 * Wizard step that shows an article, loaded by an id from the step parameters and rendered to
 * HTML, optionally paired with a consent model. Completion is a liveData block that starts on
 * first observation. It loads the article context if absent, publishes the HTML, refreshes the bar
 * title and creates the consent model when consent is shown or required. It then forwards either
 * that model's completion or the base step's. userNeedsToConfirmConsent uses the same loading path
 * and the shared articleContext and article fields, so whichever runs first loads the article and
 * the other reuses it.
 */
package com.renmetix.androidcore.engine.wizard.steps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.content.ContentNavigation
import com.renmetix.androidcore.engine.article.ArticleDetailPageStyle
import com.renmetix.androidcore.engine.article.ConsentModel
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.wizard.WizardStep
import com.renmetix.androidcore.engine.wizard.WizardStyle
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ArticleWizardStep(data: Map<String, Any?>, context: Context) : WizardStep(data, context) {
    override val layoutRes = R.layout.wizard_article_step
    override val barTitle: String?
        get() = article?.title

    var articleContext: ArticleContext? = null
    /**
     * Resolved once at construction by passing the raw parameter through localization; null when
     * the parameter is missing.
     */
    private val consentLabelText: String? =
        params?.valueAt("consentLabel")?.cast(String::class.java, true)?.run {
            context.localize.translateKey(this)
        }

    var article: Article? = null
    /**
     * These parameter readers are re-evaluated on every call; the defaults are the key "consent",
     * not shown, and not required.
     */
    private fun getConsentKey() = params?.valueAt("consentKey")?.cast(String::class.java, true) ?: "consent"
    private fun getShowConsent()= params?.valueAt("showConsent")?.parseBoolean() ?: false
    private fun getRequiresConsent() = params?.valueAt("consentRequired")?.cast(Boolean::class.javaObjectType, true) ?: false

    private fun getArticleId() = params?.valueAt("article")?.cast(String::class.java, true)

    /**
     * The style of the wizard this step belongs to
     */
    val style: WizardStyle
        get() = requireWizard().style

    // Consent model driven by this step's parameters
    inner class ArticleConsentModel(article: Article): ConsentModel(context, article) {
        override val consentKey: String get() = this@ArticleWizardStep.getConsentKey()
        override val requiresConsent: Boolean get() = this@ArticleWizardStep.getRequiresConsent()
        override val consentLabelText: String get() = this@ArticleWizardStep.consentLabelText.orEmpty()
    }

    private val _articleHtml = MutableLiveData<String>()
    val html: LiveData<String>
        get() = _articleHtml

    private val _consentModel = MutableLiveData<ConsentModel>()
    val consentModel: LiveData<ConsentModel> = _consentModel

    /**
     * isLoading stays true across the whole load and render, and is reset before completion is
     * emitted.
     */
    private val completedData: LiveData<Boolean> = liveData {
        assign(isLoading, true)

        if (articleContext == null) {
            articleContext = loadArticleContext()
            article = articleContext?.article
        }

        articleContext?.run {
            val style = ArticleDetailPageStyle(this, null)

            assign(_articleHtml, style.renderHtmlTemplate())
            // Copies the current bar config with its title taken from barTitle, which was null
            // until the article loaded.
            wizard?.navBarConfig?.run {
                set(get()?.copy(configuredTitle = barTitle))
            }

            // No consent model is created if the article failed to load or neither consent flag is
            // set; the step then completes as the base step does.
            this@ArticleWizardStep.article?.let { article ->
                if (getShowConsent() || getRequiresConsent()) {
                    assign(_consentModel, ArticleConsentModel(article))
                }
            }
        }

        assign(isLoading, false)

        // the consent model has its own completion state; without one, fall back to the step's
        emitSource(_consentModel.value?.isCompleted ?: super.isCompleted())
    }

    /**
     * Returns one shared instance, so every caller observes the same load.
     */
    override fun isCompleted() = completedData

    /**
     * Runs on the IO dispatcher, trying the local database first and then the backend; returns
     * null when no article id is configured, and toLong throws on a non-numeric id.
     */
    private suspend fun loadArticleContext(): ArticleContext? {
        return withContext(Dispatchers.IO) {
            getArticleId()?.let {
                ContentNavigation(rootContext = context.root).run {
                    loadArticleFromDatabase(it.toLong(), null) ?: loadArticleFromBackend(it.toLong())
                }
            }
        }
    }

    suspend fun userNeedsToConfirmConsent(): Boolean {
        // Returns false without loading anything when consent is neither shown nor required.
        return (getShowConsent() || getRequiresConsent()).run {
            if (!this) return false

            // if the article hasn't been loaded, load it
            if (articleContext == null) {
                articleContext = loadArticleContext()
                article = articleContext?.article
            }

            // If the article still could not be loaded, the check falls through to false.
            article?.run {
                ArticleConsentModel(this).run {
                    // consent is required but no answer is stored
                    if (getRequiresConsent() && consentIsNull) {
                        return true
                    }

                    // an answer is stored but consent isn't checked
                    if (!consentIsNull && !isChecked()) return true
                }
            }

            return false
        }
    }
}
