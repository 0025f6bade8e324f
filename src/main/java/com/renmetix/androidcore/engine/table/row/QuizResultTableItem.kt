/*
 * Holds one row of a quiz results table, pairing a question page with the answer given. The answer
 * text, the correctness flag and the explanation are all read on access from the question's data
 * map. The explicit answer is used when present, otherwise the question's previously stored user
 * answer. A click is handed back to the owning table, and showExplanation holds the expanded state
 * for the layout.
 */
package com.renmetix.androidcore.engine.table.row

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.renmetix.androidcore.R
import com.renmetix.androidcore.content.forms.quiz.pages.QuizQuestionPage
import com.renmetix.androidcore.content.forms.quiz.pages.QuizResultsTable
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.inserts.forms.QuizStyle
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableItemKey
import com.renmetix.androidcore.json.valueAt

class QuizResultTableItem(
    key: TableItemKey? = null,
    val question: QuizQuestionPage,
    val answer: Int?,
    table: com.renmetix.androidcore.engine.table.Table,
    parent: Map<String, Any>?
) : TableItem(
    key,
    table,
    parent
) {
    /**
     * Requires the owning table to be a QuizResultsTable; any other Table type throws a
     * ClassCastException at construction.
     */
    val style: QuizStyle = (table as QuizResultsTable).quizStyle

    /**
     * Show/hide question explanation
     */
    val showExplanation = MutableLiveData(false)

    val questionText: String?
        get() {
            return question.text
        }

    val correctAnswerIcon = Icon.CHECKMARK_SELECTED
    val wrongAnswerIcon = Icon.CLOSE_CIRCLED

    val answerText: String?
        get() {
            // Uses the same fallback as questionAnsweredCorrectly, so the shown text and the
            // correct/wrong marking refer to the same answer.
            val answer = answer ?: question.previousUserAnswerId

            // Finds the first entry in the "answers" list whose "id" parses to the chosen answer
            // and returns its "text". For example, answer null, previousUserAnswerId 3 and answers
            // [{id 3, text "Paris"}] give "Paris". A missing list, no match or a non-string text
            // gives null.
            return question.data
                .valueAt("answers")
                .cast(List::class.java, true)
                ?.firstOrNull {
                    it as Map<String, Any>
                    it.valueAt("id").parseInt() == answer
                }
                ?.let { it as Map<String, Any> }
                ?.let { it.valueAt("text")?.cast<String>(true) }
        }

    val showExplanationButtonText =
        context.localize.translate(TranslationKey.QUIZ_OPEN_EXPLANATION)
    val hideExplanationButtonText =
        context.localize.translate(TranslationKey.QUIZ_CLOSE_EXPLANATION)

    val arrowIcon = Icon.DROP_RIGHT_ARROW

    /**
     * When both answer and previousUserAnswerId are null, the result is true only if
     * correctAnswerId is also null.
     */
    val questionAnsweredCorrectly
        get() = question.correctAnswerId == (answer ?: question.previousUserAnswerId)

    val explanationText
        get() = question.data.valueAt("explanationText").cast<String>(true)

    override val layoutResource = R.layout.table_quiz_result_item

    /**
     * Selection handling lives in the table, which receives this item and the clicked view.
     */
    fun onClick(view: View) {
        table.handleSelect(this, view)
    }
}
