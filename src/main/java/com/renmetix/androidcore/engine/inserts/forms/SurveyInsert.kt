/*
 * Survey form insert that reads its section list from the data once at construction and always
 * supplies a SurveyCellItem.
 */
package com.renmetix.androidcore.engine.inserts.forms

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.json.valueAt

class SurveyInsert(data: Map<String, Any?>, context: Context) : FormSuiteInsert("inserts", data, context) {
    override val formType = FormSuiteType.SURVEY

    /**
     * Falls back to an empty list when the cast yields null, so sections is never null.
     */
    val sections: List<Map<String, Any>> =
        data.valueAt("sections").cast<List<Map<String, Any>>>(false) ?: emptyList()

    override fun createCellItem(): CellItem {
        return SurveyCellItem(this, context)
    }
}
