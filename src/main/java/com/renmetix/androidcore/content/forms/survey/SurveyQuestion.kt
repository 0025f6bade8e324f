/*
 * Turns one parsed question map into a typed survey question and gives the defaults that the
 * subclasses override. create reads the numeric type and id, picks the subclass for that type, and
 * returns null when either value is missing or the type has no subclass. The section property
 * calls createTableSection once, on first access, and keeps the result. The response, the
 * validation message and the section are all null in this base class.
 */
package com.renmetix.androidcore.content.forms.survey

import android.util.Log
import com.renmetix.androidcore.engine.table.TableSection
import com.renmetix.androidcore.json.valueAt

open class SurveyQuestion(val id: Int, val data: Map<String, Any?>, val type: SurveyQuestionType, val table: SurveyTable) {
    val section by lazy { createTableSection() }

    val required: Boolean
        get() = data.valueAt("required").cast<Boolean>(false) ?: false

    val text: String?
        get() = data.valueAt("text").cast<String>(false)

    open val response: Any? get() = null

    open fun validationErrorMessage(): String? = null

    open fun createTableSection(): TableSection? = null

    companion object {
        fun create(data: Map<String, Any?>, table: SurveyTable): SurveyQuestion? {
            // Numbers arrive as Double and are truncated to Int, so 4.0 gives type code 4.
            val typeCode = data.valueAt("type").cast<Double>(true)?.toInt()
            val type = typeCode?.let {
                SurveyQuestionType.fromCode(it)
            }
            val id = data.valueAt("id").cast<Double>(true)?.toInt()
            // Both values are needed; a question without an id is dropped even if its type is
            // known.
            if (type == null || id == null) {
                Log.e("SurveyQuestion", "Unknown question type: $typeCode or no id")
                return null
            }
            return when(type) {
                SurveyQuestionType.CHECKBOX -> SurveyQuestionCheckbox(id, data, type, table)
                SurveyQuestionType.RADIO -> SurveyQuestionRadio(id, data, type, table)
                SurveyQuestionType.TEXT -> SurveyQuestionText(id, data, type, table)
                SurveyQuestionType.RATING -> SurveyQuestionRating(id, data, type, table)
                SurveyQuestionType.IMAGE -> SurveyQuestionImage(id, data, type, table)
                else -> {
                    Log.w("SurveyQuestion", "This question type is not supported (yet): $type")
                    null
                }
            }
        }
    }
}
