/*
 * Presents a free-text survey question as a single editable row, multiline when the question data
 * sets "multiline", and takes that row's current value as the response. A required question fails
 * validation when the value is null, not a String, or only whitespace.
 */
package com.renmetix.androidcore.content.forms.survey

import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.table.TableSection
import com.renmetix.androidcore.engine.table.row.MultilineSeamlessEditKeyValueTableItem
import com.renmetix.androidcore.engine.table.row.SeamlessEditKeyValueTableItem
import com.renmetix.androidcore.json.valueAt

/**
 * Survey Question Text
 *
 */

class SurveyQuestionText(id: Int, data: Map<String, Any?>, type: SurveyQuestionType, table: SurveyTable) : SurveyQuestion(id,data,type,table) {

    override val response: Any?
        get() = this.section?.items?.firstOrNull()?.value?.get()

    override fun validationErrorMessage() : String? {
        return if (required && (response as? String).isNullOrBlank()) table.context.localize.translate(TranslationKey.SURVEY_ERROR_QUESTION_TEXT) else null
    }

    /**
     * A missing flag falls back to a single-line row.
     */
    private val multiline: Boolean by lazy { data.valueAt("multiline")?.cast<Boolean>(false) ?: false }
    override fun createTableSection(): TableSection {
        val items = listOf(
            if (multiline) MultilineSeamlessEditKeyValueTableItem(table = table) else SeamlessEditKeyValueTableItem(table = table)
        )
        return TableSection.create(items, null, text, table = table)
    }
}
