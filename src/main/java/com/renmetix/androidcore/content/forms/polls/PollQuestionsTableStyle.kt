/*
 * Table style for poll questions that pairs the text background colour property with the
 * background colour and draws buttons with no elevation.
 */
package com.renmetix.androidcore.content.forms.polls

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.table.TableStyle

class PollQuestionsTableStyle(context: Context) : TableStyle(context.root) {
    override fun createPropertyMap() = mapOf(
        StyleProperty.TEXT_BACKGROUND_COLOR to StyleProperty.BACKGROUND_COLOR
    )

    override val buttonElevation = 0
}
