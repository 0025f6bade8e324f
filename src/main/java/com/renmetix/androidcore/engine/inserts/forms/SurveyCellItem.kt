/*
 * Grid cell for a survey insert. It takes its title from the survey and shows a localized button
 * label. It widens to two columns when the column is narrower than the style's minimum width, and
 * it opens the survey when tapped.
 */
package com.renmetix.androidcore.engine.inserts.forms

import android.view.View
import com.renmetix.androidcore.R
import com.renmetix.androidcore.content.ContentNavigation
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.styling.Style
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SurveyCellItem(insert: SurveyInsert, context: Context) : FormCellItem(insert, context) {
    override val layoutResource = R.layout.cell_survey_insert
    val survey: SurveyInsert = insert

    override val title: String?
        get() = survey.title

    val buttonTitle: String
        get() = context.localize.translate(TranslationKey.SURVEY_SHOW_BUTTON)

    /**
     * Example: a column width of 150 with a minimumWidth of 200 returns 2. Without a
     * FormCellStyle, a column width or a minimum, the superclass decides the span.
     */
    override fun preferredColumnSpanForColumnWidth(columnWidth: Float?): Int {
        val style: Style? = this.style
        if (style is FormCellStyle) {
            val minColumnWidth = style.minimumWidth
            if (columnWidth != null && minColumnWidth != null && columnWidth < minColumnWidth) {
                return 2
            }
        }
        return super.preferredColumnSpanForColumnWidth(columnWidth)
    }

    override fun onClick(view: View) {
        // Navigation runs in a coroutine on the main dispatcher. Because it is launched in
        // GlobalScope, it is tied to no view or screen lifecycle.
        GlobalScope.launch(Dispatchers.Main) {
            val navigation = ContentNavigation(context.root)
            navigation.openSurvey(insert as SurveyInsert, context, view)
        }
    }
}
