/*
 * Adds an optional title, an edit label style and a translated edit label text to the profile
 * picture row for wizard screens.
 */
package com.renmetix.androidcore.engine.table.row

import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.TextStyle
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItemKey

/**
 * Profile picture item for the wizard, with an optional title and an edit label.
 */
class WizardProfilePictureTableItem(
    val itemTitle: String? = null,
    key: TableItemKey,
    table: Table,
    editable: Boolean
) : ProfilePictureTableItem(key, table, editable) {
    init {
        // A null itemTitle leaves the inherited title as it is.
        itemTitle?.also {
            title.set(it)
        }
    }

    /**
     * Built from the table's style using its body font and theme colour, once at construction.
     */
    val editLabelTextStyle: TextStyle =
        table.style.getTextStyle(StyleProperty.BODY_FONT, StyleProperty.THEME_COLOR)
    val editLabelText: String = context.localize.translate(TranslationKey.IMAGE_PICKER_TITLE)

    override val layoutResource = R.layout.wizard_table_profile_picture_item
}
