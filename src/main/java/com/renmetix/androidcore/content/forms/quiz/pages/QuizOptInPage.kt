/*
 * Models a quiz page that asks the user to accept or decline, with both button titles read from
 * the page data.
 */
package com.renmetix.androidcore.content.forms.quiz.pages

import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.json.valueAt

class QuizOptInPage(
    id: Int,
    type: QuizPageType,
    title: String?,
    text: String?,
    data: Map<String, Any?>,
    context: Context
) : QuizPage(id, type, title, text, data, context) {

    /**
     * When "acceptButton" or "rejectButton" does not yield a string, the title falls back to the
     * translated YES or NO text.
     */
    val acceptButtonTitle: String = data.valueAt("acceptButton")
        .cast<String>()
        ?: context.localize.translate(TranslationKey.YES)

    val rejectButtonTitle: String = data.valueAt("rejectButton")
        .cast<String>()
        ?: context.localize.translate(TranslationKey.NO)


    override val layoutResource: Int = R.layout.quiz_optin_page

}
