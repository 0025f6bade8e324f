/*
 * Pairs a preference value tag with its display label; the field name defaults to the tag.
 */
package com.renmetix.androidcore.content.settings

data class PreferenceOption(
    val tag: String,
    val label: String,
    val preferenceField: String = tag
)
