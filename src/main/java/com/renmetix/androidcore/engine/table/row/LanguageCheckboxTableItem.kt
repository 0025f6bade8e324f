/*
 * Language checkbox row that swaps in its own layout and derives a subtitle from the option's
 * language tag.
 */
package com.renmetix.androidcore.engine.table.row

import com.renmetix.androidcore.R
import com.renmetix.androidcore.content.settings.PreferenceOption
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItemKey
import java.util.Locale

class LanguageCheckboxTableItem(key: TableItemKey? = null, groupName: String? = null,
                                option: PreferenceOption, selected: Boolean,
                                table: Table, params: Map<String, Any>? = null): CheckBoxTableItem(key, groupName, option, selected, table, params)   {
    override val layoutResource = R.layout.table_language_check_box_item

    /**
     * Gets the tag's display name in the device's default locale and title-cases its first
     * character. Example: tag "fr" with a French default gives "français", returned as "Français".
     * An empty display name, such as for an unrecognised tag, is returned as is.
     */
    fun getSubTitle(): String? {
        val sourceString = Locale.forLanguageTag(option.tag).displayName
        var resultString = sourceString
        if (sourceString.isEmpty()) {
            return resultString;
        }

        // Index 0 is safe here because the empty case has already returned.
        val firstChar = sourceString[0]
        if (firstChar.isLowerCase()) {
            resultString = buildString {
                append(firstChar.titlecase(Locale.getDefault()))
                append(sourceString.substring(1))
            }
        } else {
            // Already upper case or not a letter: the string is rebuilt unchanged.
            resultString = buildString {
                append(firstChar)
                append(sourceString.substring(1))
            }
        }
        return resultString;
    }
}
