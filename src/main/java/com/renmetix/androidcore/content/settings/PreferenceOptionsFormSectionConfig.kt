/*
 * Reads one settings section's configuration from a raw map and turns it into PreferenceOption
 * rows, recomputing each property from the map on every access. generateOptions chooses where the
 * options come from. If a tag type is given, either directly as a string or as a map resolved
 * against the user profile, the options are pulled from the taxonomy. Otherwise a plain "options"
 * list of tags is used. Either way, labels come from context.localize, and the list is sorted by
 * those localized labels when sortOnLabel is set.
 */
package com.renmetix.androidcore.content.settings

import com.renmetix.androidcore.android.nullIfEmpty
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.md5
import com.renmetix.androidcore.engine.taxonomy.DynamicTagType
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType
import com.renmetix.androidcore.json.valueAt

class PreferenceOptionsFormSectionConfig(
    private val data: Map<String, Any>
) {
    val title: String?
        get() = data.valueAt("title").cast(true)

    val intro: String?
        get() = data.valueAt("intro").cast(true)

    val singleSelect: Boolean
        get() = data.valueAt("singleSelect").cast(true) ?: false

    val storeInArray: Boolean?
        get() = data.valueAt("storeInArray").cast(true)

    /**
     * The key where we are storing these preferences.
     */
    val preferenceField: String
        get() = data.valueAt("preference").cast<String>(true).nullIfEmpty() ?: "groups"

    /**
     * Radio buttons in a group must share the same group name. So, we need one that won't clash with any other
     * radio buttons on the screen.
     */
    val radioButtonGroupName: String
        get() {
            // Serializing the whole config means two sections with identical data get the same
            // group name; if serialization yields null, the preference field is used instead.
            return moshiSingleton.adapter<Any>(rawJsonType).toJson(data)?.md5()
                ?: preferenceField
        }

    val sortOnLabel: Boolean
        get() = data.valueAt("sortOnLabel").cast(true) ?: false

    val minSelected: Int?
        get() = data.valueAt("minSelected").parseInt()

    /**
     * The max that can be selected.
     */
    val maxSelected: Int?
        get() = data.valueAt("maxSelected").parseInt()

    val preferencesToClearOnChange: List<String>?
        get() = data.valueAt("preferencesToClearOnChange").cast(false)

    /**
     * Create the PreferenceOptions.
     */
    fun generateOptions(context: Context): List<PreferenceOption>? {
        val groupName = preferenceField
        // optionsTagType may be a plain string; when that cast yields null, the same key is read
        // as a map and resolved through DynamicTagType, which needs a user profile, so without one
        // tagType stays null and the params path is taken.
        val tagType: String? = data.valueAt("optionsTagType").cast<String>(true) ?: let {
            context.userProfile?.let { userProfile ->
                data.valueAt("optionsTagType").cast<Map<String, Any>>(true)?.let { tagTypeData ->
                    DynamicTagType.create(tagTypeData)?.getTagType(userProfile)
                }
            }
        }
        return if (tagType != null) {
            generateOptionsFromTaxonomy(context, tagType, groupName)
        } else {
            generateOptionsFromParams(context, groupName)
        }
    }

    private fun generateOptionsFromTaxonomy(context: Context, tagType: String, groupName: String): List<PreferenceOption>? {
        // Yields null when there is no taxonomy or no entries for the tag type; the taxonomy's own
        // label is only the fallback for the localized one.
        return context.taxonomy?.entriesFor(tagType)?.map {
            PreferenceOption(
                tag = it.tag,
                label = context.localize.labelForGroup(it.tag, fallback = it.label),
                preferenceField = groupName
            )
        }?.sortOnLabelIfNeeded()
    }

    private fun generateOptionsFromParams(context: Context, groupName: String): List<PreferenceOption>? {
        // Each tag is also the lookup key for its label, with no fallback label passed; a missing
        // "options" list makes the result null.
        return data.valueAt("options").cast<List<String>>(true)?.let {
            it.map { tag ->
                PreferenceOption(
                    tag = tag,
                    label = context.localize.labelForGroup(tag),
                    preferenceField = groupName
                )
            }.sortOnLabelIfNeeded()
        }
    }

    // Note that we are sorting on the updated labels!
    private fun List<PreferenceOption>.sortOnLabelIfNeeded(): List<PreferenceOption> {
        return if (sortOnLabel) {
            sortedBy { option -> option.label }
        } else this
    }
}
