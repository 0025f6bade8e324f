/*
 * Holds one group of table rows with an optional title, intro and tag, and defines how sections
 * are compared when lists are diffed. Identity comes from title, intro and tag, while content
 * comes from the item list. The Factory translates title and intro through the table context's
 * localizer first, but the constructor keeps them as given.
 */
package com.renmetix.androidcore.engine.table

class TableSection (
        var items: List<TableItem>,
        val title: String? = null,
        val intro: String? = null,
        val tag: Any? = null,
        val table: Table
): Any() {
    val headerStyle = SettingsHeaderStyle(table.context, table.theme)

    val canShowTitle get() = !title.isNullOrEmpty()
    val canShowIntro get() = !intro.isNullOrEmpty()
    val needsHeaderView get() = title != null || intro != null
    val numberOfItems get() = items.count()

    /**
     * Compares key codes only, so two distinct key objects with equal codes match, and the first
     * match in list order wins.
     */
    fun itemFor(key: TableItemKey): TableItem? = items.find { it.key?.code == key.code }

    fun areItemsTheSame(other: TableSection): Boolean =
            title == other.title && intro == other.intro && tag == other.tag

    fun areContentsTheSame(other: TableSection): Boolean = items == other.items

    companion object Factory {
        fun create(items: List<TableItem>, title: String? = null,
                   intro: String? = null, tag: Any? = null,
                   table: Table): TableSection {
            val actualTitle = title?.let { table.context.localize.translateKey(it) }
            val actualIntro = intro?.let { table.context.localize.translateKey(it) }

            return TableSection(items, actualTitle, actualIntro, tag, table)
        }
    }
}
