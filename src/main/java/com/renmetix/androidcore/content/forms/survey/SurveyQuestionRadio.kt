/*
 * Builds a single-choice survey question from its JSON data: each entry in "answers" that has both
 * an id and a text becomes a checkbox row in one table section. The response is read back from
 * that section, so it stays null until createTableSection has produced the section.
 */
package com.renmetix.androidcore.content.forms.survey

import com.renmetix.androidcore.content.settings.PreferenceOption
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.table.TableItemCustomKey
import com.renmetix.androidcore.engine.table.TableSection
import com.renmetix.androidcore.engine.table.row.CheckBoxTableItem
import com.renmetix.androidcore.json.valueAt

/**
 * Survey Question Radio
 *
 */

class SurveyQuestionRadio(id: Int, data: Map<String, Any?>, type: SurveyQuestionType, table: SurveyTable) : SurveyQuestion(id,data,type,table) {

    /**
     * Takes the first selected row, parses its option tag to an Int, and yields null when no row
     * is selected.
     */
    override val response: Any?
        get() = (this.section?.items?.firstOrNull { item -> item.isSelected.get() } as? CheckBoxTableItem)?.option?.tag?.toInt()

    override fun validationErrorMessage() : String? {
        return if (required && response == null) table.context.localize.translate(TranslationKey.SURVEY_ERROR_QUESTION_RADIO) else null
    }

    private val answers: List<Map<String, Any?>>? by lazy { data.valueAt("answers")?.cast<List<Map<String, Any?>>>(false) }
    override fun createTableSection(): TableSection? {
        // Without an answers list no section is built.
        val answers = this.answers ?: return null
        val items = answers.mapNotNull { answer ->
            val  id  = answer.valueAt("id")?.cast<Double>(true)?.toInt()?.toString()
            val text = answer.valueAt("text")?.cast<String>(true)
            if (id==null||text==null) return@mapNotNull null
            val option = PreferenceOption(id, text, "radio")
            CheckBoxTableItem(key = TableItemCustomKey("checkbox_$id"), option = option, selected = false, table = table) }
        return TableSection.create(items, title = text, table = table)
    }
}
