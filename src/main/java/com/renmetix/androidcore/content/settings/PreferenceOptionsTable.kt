/*
 * Builds a check-box table from a "sections" list, with one section per config whose condition
 * passes, and writes every change into the user profile. The Factory constructs the table and then
 * calls initTableSections, which creates rows pre-selected from the profile and runs validate.
 * Each tap goes through handleSelect: it toggles the row or selects it exclusively, optionally
 * clears dependent preferences, then calls save and validate. When the table disappears, sync
 * events are prepared on the IO dispatcher, and a full refresh may follow.
 */
package com.renmetix.androidcore.content.settings

import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableSection
import com.renmetix.androidcore.engine.table.row.CheckBoxTableItem
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * A table of check box rows, one section per configured preference, whose selections are stored in the user profile.
 */
class PreferenceOptionsTable(
    title: String?,
    context: RootContext,
    private val initiateFullRefreshIfNeeded: Boolean,
    private val clearPreferencesIfNeeded: Boolean
) : Table(title, context) {

    companion object Factory {

        fun create(
            tableData: Map<String, Any>?,
            title: String?,
            context: RootContext,
            initiateFullRefreshIfNeeded: Boolean = false,
            clearPreferencesIfNeeded: Boolean = false
        ): PreferenceOptionsTable {
            // initTableSections runs after construction; if the data yields no usable sections,
            // nothing is assigned to the sections here.
            return PreferenceOptionsTable(title, context, initiateFullRefreshIfNeeded, clearPreferencesIfNeeded).apply {
                initTableSections(tableData)
            }
        }
    }

    /**
     * Starts false, so the form counts as invalid until validate has run.
     */
    private val _isValid = MutableLiveData(false)

    val isValid: LiveData<Boolean>
        get() = _isValid

    /**
     * Throwables are logged and swallowed here; the result of prepareUpdateSyncEvents decides
     * anything only in refresh mode, and otherwise it is called just for its effect.
     */
    override suspend fun willDisappear(): Unit = withContext(Dispatchers.IO) {
        try {
            if (initiateFullRefreshIfNeeded) {
                val shouldDoFullRefresh: Boolean = context.userProfile?.prepareUpdateSyncEvents(context.analytics) ?: false
                if (shouldDoFullRefresh) {
                    context.appModel.initiateFullRefresh()
                }
            } else {
                context.userProfile?.prepareUpdateSyncEvents(context.analytics)
            }
        } catch (e: Throwable) {
            Log.e("PreferencesOptionsTable", "Error in willDisappear", e)
        }
    }

    private var saveJob: Job = Job()

    private val initProfileChecksum: String? = context.userProfile?.calculateChecksum()

    override fun handleSelect(item: TableItem, onView: View, initiateFullRefreshIfNeeded: Boolean) {
        // The cast and !! assume each row is a CheckBoxTableItem inside a section tagged with a
        // PreferenceOptionsFormSectionConfig, as initTableSections builds them; any other item
        // throws.
        val checkBoxItem = item as CheckBoxTableItem
        val section = sectionFor(checkBoxItem)!!
        val config = section.tag as PreferenceOptionsFormSectionConfig

        when {
            // Multi-select flips only the tapped row. With singleSelect or maxSelected of 1 it
            // behaves like radio buttons: tapping the second of three rows leaves only that row
            // selected, and tapping a selected row keeps it selected.
            !config.singleSelect && config.maxSelected != 1 -> {
                item.isSelected.let { it.set(!it.get()) }
            }
            else -> section.items.forEach { sectionItem ->
                sectionItem.isSelected.set(sectionItem == item)
            }
        }

        // Clear the preferences that are configured to be reset when this section changes
        if (clearPreferencesIfNeeded) {
            // Each listed field is set to null on the profile held by userProfileLiveData before
            // save runs.
            config.preferencesToClearOnChange?.takeIf { it.isNotEmpty() }?.forEach { field ->
                context.userProfileLiveData.value?.setPreferenceAndAddToUpdate(field, null as String?)
            }
        }

        // save runs before validate, so the selection is written to the profile even when it
        // breaks the min/max limits.
        save()
        validate()
    }

    fun validate() {
        // With no sections, isValid is left unchanged. Sections without limits are skipped, and
        // the first failing section sets false and returns; for example, minSelected 1 and
        // maxSelected 3 with 4 rows selected fails the max check.
        val sectionList = _sections.value ?: return
        sectionList.forEach { section ->
            (section.tag as? PreferenceOptionsFormSectionConfig)?.takeIf {
                it.minSelected != null || it.maxSelected != null
            }?.let { config ->
                val numSelectedOkay = section.items.count { (it as? CheckBoxTableItem)?.isSelected?.get() ?: false }.let { numSelected ->
                    val minSelected: Int? = config.minSelected
                    val maxSelected: Int? = config.maxSelected
                    when {
                        minSelected != null && numSelected < minSelected -> false
                        maxSelected != null && numSelected > maxSelected -> false
                        else -> true
                    }
                }
                if (!numSelectedOkay) {
                    _isValid.assign(false)
                    return
                }
            }
        }
        _isValid.assign(true)
    }

    /**
     * Save the data.
     */
    private fun save() {
        context.userProfileLiveData.value?.let { userProfile ->
            val checksum = userProfile.calculateChecksum()

            sections.value?.forEach { section ->
                (section.tag as? PreferenceOptionsFormSectionConfig)?.let { config ->
                    val selectedTags = mutableListOf<String>()
                    val deselectedTags = mutableListOf<String>()
                    section.items.forEach { item ->
                        (item as? CheckBoxTableItem)?.option?.let { option ->
                            if (item.isSelected.get()) selectedTags.add(option.tag)
                            else deselectedTags.add(option.tag)
                        }
                    }

                    if (config.singleSelect && config.storeInArray != true) {
                        // Single-select stores one value, or null when nothing is selected;
                        // storeInArray true switches to the list form, which receives both the
                        // selected and the deselected tags.
                        userProfile.setPreferenceAndAddToUpdate(config.preferenceField, selectedTags.firstOrNull())
                    } else {
                        userProfile.updateValuesAndAddToUpdate(config.preferenceField, selectedTags, deselectedTags)
                    }
                }
            }

            // The checksum taken before the loop shows whether any write changed the profile, and
            // only then is the profile passed to the repository.
            if (userProfile.calculateChecksum() != checksum) {
                context.userProfileRepository.setUser(userProfile)
            }
        } ?: run {
            Log.e("PreferenceOptionsTable", "User profile not found")
        }
    }

    fun initTableSections(tableData: Map<String, Any>?) {
        tableData?.valueAt("sections")
            ?.cast<List<Map<String, Any>>>(true)
            ?.mapNotNull { map -> if (context.conditions.evaluate(map.valueAt("condition"))) PreferenceOptionsFormSectionConfig(map) else null }
            ?.map { sectionConfig ->
                val singleChoice = sectionConfig.singleSelect || sectionConfig.maxSelected == 1
                // Only single-choice sections get a shared radio group name; multi-select rows get
                // null.
                val radioButtonGroupName =  if (singleChoice) sectionConfig.radioButtonGroupName else null
                val userProfile = context.userProfile
                // Without a user profile, every section becomes null and is filtered out below, so
                // nothing is assigned.
                val section = if (userProfile == null) null else {
                    TableSection.create(
                        items = sectionConfig.generateOptions(context)?.map { option ->
                            CheckBoxTableItem(
                                groupName = radioButtonGroupName,
                                option = option,
                                selected = userProfile.has(option.tag, field = sectionConfig.preferenceField),
                                table = this
                            ).apply {
                                // A row is disabled when the profile holds its tag as an attribute
                                // value for this field.
                                enabled.set(!userProfile.hasAttributeValue(option.tag, sectionConfig.preferenceField))
                            }
                        } ?: emptyList(),
                        title = sectionConfig.title,
                        intro = sectionConfig.intro,
                        tag = sectionConfig,
                        table = this
                    )
                }
                section
            }
            ?.filterNotNull()
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                // validate follows at once, so isValid reflects the selections loaded from the
                // profile.
                _sections.assign(it)
                validate()
            }
    }
}
