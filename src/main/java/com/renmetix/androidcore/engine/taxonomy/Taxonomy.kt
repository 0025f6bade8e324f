/*
 * Wraps a list of taxonomy entries with lookups by tag type and by tag.
 */
package com.renmetix.androidcore.engine.taxonomy

class Taxonomy(private val entries: List<TaxonomyEntry>) {
    fun tagTypes() = entries.map { it.tagType }
    fun entriesFor(tagType: String) = entries.filter { it.tagType == tagType }
    val variationLanguages: List<TaxonomyEntry>
        get() =
            entriesFor("variationLanguage")

    /**
     * Gives the label of the first entry with this tag, or null when no entry matches.
     */
    fun labelForTag(tag: String) =
        entries.firstOrNull { it.tag == tag }?.label
}
