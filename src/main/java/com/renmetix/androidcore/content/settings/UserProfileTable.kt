/*
 * Builds the profile table from the profile LiveData of the root context, using the section and
 * field layout that ProfileTableStyle reads from the table data. For each configured field it
 * fetches the user's value, picks a label, and turns it into a key-value row, a text row or
 * nothing. Sections left with no rows are dropped, and a null user gives an empty list.
 */
package com.renmetix.androidcore.content.settings

import androidx.lifecycle.LiveData
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.content.peoplefinder.profile.table.ProfileFieldItemConfiguration
import com.renmetix.androidcore.content.peoplefinder.profile.table.ProfileTableItemType
import com.renmetix.androidcore.content.peoplefinder.profile.table.ProfileTableStyle
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.i18n.beautify
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableSection
import com.renmetix.androidcore.engine.table.row.KeyValueTableItem
import com.renmetix.androidcore.engine.table.row.TextTableItem
import com.renmetix.androidcore.engine.user.User

class UserProfileTable (tableData: Map<String, Any?>?,
                        title: String?, context: RootContext)
    : Table(title, context) {

    override val style = ProfileTableStyle(context, tableData)

    /**
     * The order of sections, and of fields within each section, comes from style.sections, not
     * from the user data.
     */
    override val sections: LiveData<List<TableSection>> = context.userProfileLiveData.map { user ->
        if (user == null) {
            listOf()
        } else style.sections.map { sectionConfig ->
            val sectionItems = sectionConfig.fields.mapNotNull { itemConfig ->
                createTableItemFromConfiguration(itemConfig, user)
            }
            // A section whose fields all returned null becomes null here, and filterNotNull
            // removes it, so no section without items reaches the list.
            if (sectionItems.isEmpty()) null else {
                TableSection(title = sectionConfig.title?.let { context.localize.translateKey(it) },
                        intro = sectionConfig.intro?.let { context.localize.translateKey(it) },
                        items = sectionItems, table = this)
            }
        }.filterNotNull()
    }

    /**
     * Returns null when the user has no value for the field or when the item type is not one of
     * the four handled below; mapNotNull in sections then skips that field.
     */
    private fun createTableItemFromConfiguration(itemConfig: ProfileFieldItemConfiguration, user: User)
            : TableItem? {
        val value = valueForTableItem(itemConfig, user) ?: return null
        // A typed profile field supplies its own localized label; without one, the raw profilePath
        // is translated as a key.
        val label = itemConfig.profileField?.label(context.localize)
                ?: context.localize.translateKey(itemConfig.profilePath)
        // Text fields, dates and single selects become key-value rows whose value may be
        // translated; text areas become text rows that keep the raw value.
        return when (itemConfig.tableItemType) {
            ProfileTableItemType.TEXT_FIELD,
            ProfileTableItemType.DATE,
            ProfileTableItemType.SINGLE_SELECT ->
                    KeyValueTableItem(title = label,
                            value = translateValueIfNeeded(itemConfig, value), table = this)
            ProfileTableItemType.TEXT_AREA -> TextTableItem(title = label, value = value, table = this)
            else -> null
        }
    }

    /**
     * Uses the formatted value when the configuration has a typed profile field, and otherwise the
     * plain string stored at profilePath.
     */
    private fun valueForTableItem(itemConfig: ProfileFieldItemConfiguration, user: User)
            : String? {
        val profileField = itemConfig.profileField
        return if (profileField != null) user.getFormattedProfileValue(profileField)
                else user.getProfileString(itemConfig.profilePath)
    }

    /**
     * Values are only looked up when translateValue is set. The lookup goes in order: the group
     * label, then the taxonomy tag label if a taxonomy exists, then beautify. For example, a value
     * with neither label ends up as beautify(value).
     */
    private fun translateValueIfNeeded(configuration: ProfileFieldItemConfiguration, value: String)
            : String {
        return if (!configuration.translateValue)
            value
        else
            context.localize.labelIfSetForGroup(value)
                    ?: context.taxonomy?.labelForTag(value)
                            ?: beautify(value)
    }
}
