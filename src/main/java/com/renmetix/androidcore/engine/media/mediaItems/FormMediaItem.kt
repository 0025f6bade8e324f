/*
 * Renders a form embedded in an article. The factory needs a numeric formId and a formType code
 * that FormSuiteType.fromCode resolves; otherwise it makes no item. generateHtml looks the form up
 * in the article's schedule. Quizzes and surveys get a box with a title, a body, and either a
 * button link or a thanks message. Polls get an empty form-box div carrying the form id. A form
 * that is not found gets only the thanks paragraph.
 */
package com.renmetix.androidcore.engine.media.mediaItems

import android.net.Uri
import com.renmetix.androidcore.BuildConfig
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.html.HtmlElement
import com.renmetix.androidcore.engine.html.Tag
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.inserts.forms.FormSuiteInsert
import com.renmetix.androidcore.engine.inserts.forms.FormSuiteType
import com.renmetix.androidcore.json.RawJson
import com.renmetix.androidcore.json.valueAt

class FormMediaItem(
    val formId: Int,
    val formType: FormSuiteType,
    data: RawJson,
    type: MediaItemType,
    articleId: Long
) : MediaItem(data, type) {

    override fun generateHtml(articleContext: ArticleContext): String? {
        val form = articleContext.schedule.findForm(formId, articleContext)

        val formHtml: HtmlElement = form?.let {
            // Branches on the type of the form found in the schedule, not on the formType stored
            // in this item.
            when (it.formType) {
                FormSuiteType.QUIZ,
                FormSuiteType.SURVEY -> generateFormOpenHtml(it, articleContext)

                FormSuiteType.POLL -> {
                    HtmlElement(
                        Tag.DIV,
                        mutableMapOf("class" to "form-box", "data-formid" to formId)
                    )
                }
            }
        } ?: run {
            // A null result from findForm renders the same thanks text used when the user cannot
            // fill in the form.
            HtmlElement(Tag.PARAGRAPH, articleContext.localize.translate(TranslationKey.FORM_THANKS_MESSAGE))
        }

        return formHtml.html
    }

    private fun generateFormOpenHtml(form: FormSuiteInsert, articleContext: ArticleContext): HtmlElement {
        val div = HtmlElement(Tag.DIV, mutableMapOf("class" to "form-box"))
        val container = HtmlElement(Tag.DIV, mutableMapOf("class" to "container"))

        // The title and the body are each added only when present and not blank.
        form.title?.let {
            if (it.isNotBlank())
                container.add(HtmlElement(Tag.HEADING3, it))
        }

        form.body?.let {
            if (it.isNotBlank())
                container.add(HtmlElement(Tag.PARAGRAPH, it))
        }

        if (form.userCanFillInForm) {
            val scheme = BuildConfig.APP_UNIVERSAL_LINK_DOMAINS.firstOrNull()
            val host = scheme?.let { s -> Uri.parse("https://$s/") }
            val formButtonUrl = host?.buildUpon()?.appendPath("form")?.appendPath(form.id.toString())?.build()?.toString()
            // The button label is the quiz text for QUIZ and the survey text for any other type
            // reaching this branch.
            container.add(HtmlElement(Tag.ANCHOR,
            attributes = mutableMapOf("href" to formButtonUrl),
            content = if (form.formType == FormSuiteType.QUIZ)
                articleContext.localize.translate(TranslationKey.QUIZ_SHOW_BUTTON)
                else articleContext.localize.translate(TranslationKey.SURVEY_SHOW_BUTTON)))
        } else {
            container.add(HtmlElement(Tag.PARAGRAPH, articleContext.localize.translate(TranslationKey.FORM_THANKS_MESSAGE)))
        }

        div.add(container)
        return div
    }

    companion object {
        fun create(
            data: RawJson,
            type: MediaItemType,
            articleId: Long
        ): FormMediaItem? {
            // formId goes through parseDouble and is then truncated by toInt, so 42.0 becomes 42.
            // A value that does not parse means no item is created.
            val formId = data.valueAt("formId").parseDouble()?.toInt() ?: return null
            val formType = data.valueAt("formType").cast<String>()?.let {
                FormSuiteType.fromCode(it)
            } ?: return null
            return FormMediaItem(formId, formType, data, type, articleId)
        }
    }
}
