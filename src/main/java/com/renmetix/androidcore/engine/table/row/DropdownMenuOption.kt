package com.renmetix.androidcore.engine.table.row

/**
 * One entry of a DropdownTableItem. The spinner shows toString(), so that is the label.
 */
class DropdownMenuOption(val label: String, val value: Any?) {
    override fun toString() = label
}
