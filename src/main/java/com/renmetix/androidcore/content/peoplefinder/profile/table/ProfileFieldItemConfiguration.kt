/*
 * Configures one profile field row, with item type and path taken from profileField by default;
 * leaving either default in place with a null profileField throws.
 */
package com.renmetix.androidcore.content.peoplefinder.profile.table

import com.renmetix.androidcore.engine.profiles.ProfileField
import com.renmetix.androidcore.json.valueAt

data class ProfileFieldItemConfiguration(
    val profileField: ProfileField?= null,
    val tableItemType: ProfileTableItemType = profileField!!.tableItemType,
    val profilePath: String = profileField!!.path,
    val params: Map<String, Any?>? = null,
    val renderer: String? = null
) {
    /**
     * Defaults to true when params is null or the lookup or parse yields null.
     */
    val translateValue: Boolean = params?.valueAt("translateValue")?.parseBoolean() ?: true
}
