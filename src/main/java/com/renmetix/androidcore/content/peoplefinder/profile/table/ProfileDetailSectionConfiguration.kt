/*
 * Holds one section's optional title and intro keys and its field items.
 */
package com.renmetix.androidcore.content.peoplefinder.profile.table

data class ProfileDetailSectionConfiguration(
    val title: String? = null,
    val intro: String? = null,
    val fields: List<ProfileFieldItemConfiguration>
)
