/*
 * Wraps a quiz insert as a grid cell with a show button, opening the quiz screen on tap only while
 * the user may still fill it in.
 */
package com.renmetix.androidcore.engine.inserts.forms

import android.view.View
import com.renmetix.androidcore.R
import com.renmetix.androidcore.content.ContentNavigation
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.i18n.TranslationKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A [FormCellItem] subclass for a [QuizInsert].
 */
class QuizCellItem(private val quiz: QuizInsert, context: Context) : FormCellItem(quiz, context) {

    override val layoutResource: Int = R.layout.cell_quiz_insert

    override val title: String?
        get() = quiz.title

    val buttonTitle: String
        get() = context.localize.translate(TranslationKey.QUIZ_SHOW_BUTTON)

    override fun preferredColumnSpanForColumnWidth(columnWidth: Float?): Int {
        // Only a FormCellStyle carries a minimum width; any other style, or no minimum set, leaves
        // the span to the superclass, and a narrower column makes the cell span two.
        val minimumWidth: Float = (style as? FormCellStyle)?.minimumWidth ?: return super.preferredColumnSpanForColumnWidth(columnWidth)
        return if (columnWidth != null && columnWidth < minimumWidth) 2 else super.preferredColumnSpanForColumnWidth(columnWidth)
    }

    override fun onClick(view: View) {
        if (quiz.userCanFillInForm) {
            // The quiz opens from a coroutine on the main dispatcher, the Android UI thread.
            GlobalScope.launch(Dispatchers.Main) {
                ContentNavigation(context.root).openQuiz(quiz, context, view)
            }
        } else {
            context.alerts.show(AlertParams.Factory.formAlreadyFilledIn(context.localize))
        }
    }

}
