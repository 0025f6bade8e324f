/*
 * An image-only survey item that shows one image row when the data has an imageUrl string. It
 * keeps the base defaults, so its response and validation message are always null.
 */
package com.renmetix.androidcore.content.forms.survey

import com.renmetix.androidcore.engine.table.TableSection
import com.renmetix.androidcore.engine.table.row.ImageTableItem
import com.renmetix.androidcore.json.valueAt

class SurveyQuestionImage(id: Int, data: Map<String, Any?>, type: SurveyQuestionType, table: SurveyTable): SurveyQuestion(id, data, type, table) {
    override fun createTableSection(): TableSection? {
        // Without an imageUrl the section is null and no row is shown.
        return data.valueAt("imageUrl").cast<String>(false)?.let {
            val section = TableSection(listOf(ImageTableItem(imageUrl = it, table = table)), table = table)
            section
        }
    }
}
