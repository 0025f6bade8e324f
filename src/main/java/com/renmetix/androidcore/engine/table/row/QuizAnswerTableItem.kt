/*
 * Shows one selectable quiz answer with an id and text, using the selected and deselected
 * checkmark icons for its two states. The owning table must be a QuizQuestionTable, because the
 * row takes its quiz style through a cast when it is built, and taps go to the table's selection
 * handling.
 */
package com.renmetix.androidcore.engine.table.row

import android.view.View
import com.renmetix.androidcore.R
import com.renmetix.androidcore.content.forms.quiz.pages.QuizQuestionTable
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableItemKey

class QuizAnswerTableItem(
    key: TableItemKey? = null,
    val id: Int,
    val text: String,
    table: Table,
    params: Map<String, Any>?,
) : TableItem(key, table, params) {

    val selectedIcon: Icon = Icon.CHECKMARK_SELECTED

    val icon: Icon = Icon.CHECKMARK_DESELECTED

    override val layoutResource: Int = R.layout.table_quiz_answer_item

    val style = (table as QuizQuestionTable).quizStyle

    fun onClick(view: View) {
        table.handleSelect(this, view)
    }

    override val isSelectable: Boolean = true
}
