/*
 * Turns a rating question into a one-row table section whose rating starts at zero and is capped
 * by the question's scale, and reads the answer back from that row as an Int.
 */
package com.renmetix.androidcore.content.forms.survey

import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.table.TableSection
import com.renmetix.androidcore.engine.table.row.RatingTableItem
import com.renmetix.androidcore.json.valueAt

/**
 * Survey Question Rating
 *
 */

class SurveyQuestionRating(id: Int, data: Map<String, Any?>, type: SurveyQuestionType, table: SurveyTable) : SurveyQuestion(id,data,type,table) {

    override val response: Any?
        get() = (this.section?.items?.firstOrNull() as? RatingTableItem)?.rating?.toInt()

    override fun validationErrorMessage() : String? {
        // Zero counts as unanswered, so a required rating left at its initial 0, or missing
        // entirely, produces the error.
        return if (required && (response as? Int) ?: 0 == 0) table.context.localize.translate(TranslationKey.SURVEY_ERROR_QUESTION_RATING) else null
    }

    override fun createTableSection(): TableSection {
        // A scale of 5.0 in the JSON becomes a maximum of 5; a missing scale passes null.
        val scale = data.valueAt("scale")?.cast<Double>(true)?.toInt()
        val items = listOf(
            RatingTableItem(initValue = 0, max = scale, table = table)
        )
        return TableSection.create(items, title = text, table = table)
    }
}
