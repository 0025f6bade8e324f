/*
 * A multiple-choice survey question. It shows one checkbox row per answer that has both an id and
 * a text, and reports the ids of the checked rows as Ints. Validation compares the number checked
 * with minSelected, which defaults to 0, and maxSelected, which is optional. Each message gets its
 * numbers through String.format.
 */
package com.renmetix.androidcore.content.forms.survey

import com.renmetix.androidcore.content.settings.PreferenceOption
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.table.TableSection
import com.renmetix.androidcore.engine.table.row.CheckBoxTableItem
import com.renmetix.androidcore.json.valueAt

class SurveyQuestionCheckbox(id: Int, data: Map<String, Any?>, type: SurveyQuestionType, table: SurveyTable): SurveyQuestion(id, data, type, table) {
    private val answers by lazy { data.valueAt("answers").cast<List<Map<String, Any>>>(false) }
    /**
     * A null value means there is no upper limit on how many boxes may be checked.
     */
    private val maxSelected by lazy { data.valueAt("maxSelected").cast<Double>(true)?.toInt() }
    private val minSelected by lazy { data.valueAt("minSelected").cast<Double>(true)?.toInt() ?: 0 }

    override fun createTableSection(): TableSection? {
        // With no answers list the section is null; answers missing an id or a text are skipped.
        return answers?.mapNotNull {
            // The answer id as a string, so 7.0 becomes "7"; response parses it back to 7.
            val tag = it.valueAt("id").cast<Double>(true)?.toInt()?.toString()
            val answerText = it.valueAt("text").cast<String>(true)
            if (tag != null && answerText != null)
                CheckBoxTableItem(option = PreferenceOption(tag, answerText, "checkbox"), selected = false, table = table)
            else
                null
        }?.let {
            TableSection.create(it, title = text, table = table)
        }
    }

    override val response: Any? get() {
        // Every row in the section comes from createTableSection as a CheckBoxTableItem with a
        // numeric tag, so the cast and toInt hold; the response is null when there is no section.
        return section?.items?.filter { it.isSelected.get() }?.map {
            (it as CheckBoxTableItem).option.tag.toInt()
        }
    }

    override fun validationErrorMessage(): String? {
        val count = (response as? List<*>)?.size ?: 0
        // No checked boxes always gives a message, even when minSelected is 0. With min 1 and max
        // 3 it is the min/max message; with no max it is the min-only message.
        if (count <= 0) {
            return if(maxSelected != null)
                String.format(table.context.localize.translate(TranslationKey.SURVEY_ERROR_QUESTION_CHECKBOX_SELECT_MIN_MAX),
                    minSelected, maxSelected)
            else
                String.format(table.context.localize.translate(TranslationKey.SURVEY_ERROR_QUESTION_CHECKBOX_SELECT_MIN),
                    minSelected)
        }
        // With min 2 and max 3, a count of 4 or a count of 1 both give the min/max message.
        maxSelected?.let { max ->
            if (count > max || count < minSelected)
                return String.format(table.context.localize.translate(TranslationKey.SURVEY_ERROR_QUESTION_CHECKBOX_SELECT_MIN_MAX),
                        minSelected, max)
        }
        // Reached only when there is no max, or the count is within range. With min 2 and a count
        // of 1 this gives the min-only message; otherwise null.
        return if (count < minSelected)
            String.format(table.context.localize.translate(TranslationKey.SURVEY_ERROR_QUESTION_CHECKBOX_SELECT_MIN),
                    minSelected)
        else
            null
    }

}
