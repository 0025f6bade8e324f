/*
 * Builds a results table with one row per quiz question, each paired with the answer found under
 * that question's id in the answers map. The rows are built lazily, but the init block forces them
 * while installing them as the table's single section. Selecting a row flips its explanation and
 * hides every other row's explanation, so selection leaves at most one explanation open.
 */
package com.renmetix.androidcore.content.forms.quiz.pages

import android.view.View
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.inserts.forms.QuizStyle
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableSection
import com.renmetix.androidcore.engine.table.row.QuizResultTableItem

class QuizResultsTable(questions: List<QuizQuestionPage>, answers: Map<Int,Int>?, context: Context): Table(null, context.root) {
    val quizStyle by lazy { QuizStyle(context.root, null) }

    /**
     * When answers is null, or has no entry for a question id, that row gets a null answer.
     */
    private val resultItems by lazy { questions.map { QuizResultTableItem(question = it, answer = answers?.get(it.id), table = this, parent = null) } }

    init {
        _sections.assign(listOf(TableSection(resultItems, table = this)))
    }

    override fun handleSelect(item: TableItem, onView: View, initiateFullRefreshIfNeeded: Boolean) {
        // Toggle the selected explanation and collapse all others
        (item as? QuizResultTableItem)?.let {
            // A null state counts as collapsed, so the first tap on a row expands it.
            val wasExpanded = (it.showExplanation.value ?: false)
            it.showExplanation.assign(!wasExpanded)
            for(resultItem in resultItems)
                // Rows are matched by question id, so another row with the same id as the tapped
                // one keeps its explanation state.
                if (it.question.id != resultItem.question.id)
                    resultItem.showExplanation.assign(false)
        }
    }
}
