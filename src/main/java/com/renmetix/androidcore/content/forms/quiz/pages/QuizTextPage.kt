/*
 * A quiz page that passes all of its data to QuizPage and only chooses the quiz_text_page layout.
 */
package com.renmetix.androidcore.content.forms.quiz.pages

import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.context.Context

class QuizTextPage(id: Int, type: QuizPageType, title: String?, text: String?, data: Map<String, Any?>, context: Context): QuizPage(id, type, title, text, data, context) {
    override val layoutResource: Int
        get() = R.layout.quiz_text_page
}
