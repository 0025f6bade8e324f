/*
 * Question page whose answer list is a lazily built QuizQuestionTable. The current selection is
 * read live from that table, while the correct answer and the previous answer come from the page
 * data.
 */
package com.renmetix.androidcore.content.forms.quiz.pages

import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.json.valueAt

class QuizQuestionPage(
    id: Int,
    type: QuizPageType,
    title: String?,
    text: String?,
    data: Map<String, Any?>,
    context: Context,
    ) : QuizPage(id, type, title, text, data, context) {

    /**
     * Being lazy, the table and its rows are built on first access and then reused, so selection
     * state survives repeated reads.
     */
    val answersTable: QuizQuestionTable by lazy { QuizQuestionTable(data, context) }
    val answerId : Int? get() = answersTable.selectedAnswerId.value

    val correctAnswerId: Int? get() = data
        .valueAt("correctAnswer")
        .parseInt()

    // This value is used for GRADING CORRECT ANSWERS
    val previousUserAnswerId: Int? get() =data.valueAt("myAnswer").parseInt()

    override val buttonText: String get() = context.localize.translate(
        TranslationKey.QUIZ_CONFIRM_BUTTON)

    override val layoutResource: Int = R.layout.quiz_question_page
}
