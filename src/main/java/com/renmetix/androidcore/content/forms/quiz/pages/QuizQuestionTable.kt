/*
 * Table that lists one question's answer options as a single section and tracks which answer is
 * selected. The selection is exposed as LiveData, while each row's isSelected flag mirrors it for
 * display.
 */
package com.renmetix.androidcore.content.forms.quiz.pages

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.inserts.forms.QuizStyle
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableSection
import com.renmetix.androidcore.engine.table.row.QuizAnswerTableItem
import com.renmetix.androidcore.json.valueAt

class QuizQuestionTable(data: Map<String, Any?>, context: Context) :
    Table(
        null,
        context.root
    ) {

    val quizStyle: QuizStyle by lazy { QuizStyle(context.root, null) }

    private val _selectedAnswerId = MutableLiveData<Int?>(null)
    val selectedAnswerId: LiveData<Int?> = _selectedAnswerId

    @Suppress("UNCHECKED_CAST")
    private val answerItems: List<QuizAnswerTableItem>? by lazy {
        // Entries lacking a parseable id or a text are dropped, without failing the whole list.
        data.valueAt("answers")
            .cast<List<Map<String, Any?>>>(true)
            ?.mapNotNull {
                QuizAnswerTableItem(
                    id = it.valueAt("id")
                        .parseDouble()
                        ?.toInt()
                        ?: return@mapNotNull null,
                    text = it.valueAt("text")
                        .cast<String>(true)
                        ?: return@mapNotNull null,
                    table = this,
                    params = it as Map<String, Any>
                )
            }
    }

    /**
     * Reading answerItems here forces the lazy list, so the rows exist from construction. With no
     * "answers" list, no section is assigned and the table stays empty.
     */
    init {
            answerItems?.let {
            _sections.assign(listOf(TableSection(
                items = it,
                table = this,
                )))
        }
    }

    override fun handleSelect(item: TableItem, onView: View, initiateFullRefreshIfNeeded: Boolean) {
        (item as? QuizAnswerTableItem)?.let { selectedItem ->
            if (selectedItem.id == _selectedAnswerId.value) return
            // The id is stored before the row flags change. The other rows are then cleared, so
            // only the chosen row can remain marked.
            _selectedAnswerId.assign(selectedItem.id)
            selectedItem.isSelected.set(!selectedItem.isSelected.get())
            // deselect others
            answerItems?.forEach { other ->
                if (other.id != selectedItem.id) other.isSelected.set(false)
            }
        }
    }
}
