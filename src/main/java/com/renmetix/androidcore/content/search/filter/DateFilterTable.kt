/*
 * Builds and drives the single-choice list of date filters for the date filter dialog. initTable
 * clears the current selection, then publishes two sections: one holding only ANY, checked when
 * the current filter is ANY or null, and one holding every other SearchDateFilter, checked when
 * its code matches. handleSelect keeps only the tapped row checked and maps its tag back to a
 * filter, passing ANY to the handler as null.
 */
package com.renmetix.androidcore.content.search.filter

import android.view.View
import androidx.lifecycle.LiveData
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.content.settings.PreferenceOption
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.search.SearchDateFilter
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableSection
import com.renmetix.androidcore.engine.table.row.CheckBoxTableItem

/**
 * A table controller of the date filter [Table] used in [DateFilterFragment]
 */
class DateFilterTable(context: RootContext, val initValue: LiveData<SearchDateFilter?>, private val filterSelectHandler: (SearchDateFilter?) -> Unit) : Table(null,context) {

	fun initTable() {
		// deselect the current display selection
		items?.forEach { it.isSelected.set(false) }

		val sections = mutableListOf<TableSection>()
		val rows: MutableList<CheckBoxTableItem> = mutableListOf()

		// 1. add the "ANY" item
		rows.add(
			CheckBoxTableItem(
				option = PreferenceOption(
					SearchDateFilter.ANY.code,
					SearchDateFilter.ANY.getLabel(context.localize)
				),
				selected = initValue.value == SearchDateFilter.ANY || initValue.value == null,
				table = this
			)
		)
		sections.add(
			TableSection(
				items = rows,
				table = this
			)
		)

		// 2. add the rest of the items
		sections.add(
			TableSection(
				items = SearchDateFilter.values().filter { it != SearchDateFilter.ANY }.map{ it: SearchDateFilter ->
					CheckBoxTableItem(
						option = PreferenceOption(
							tag = it.code,
							label = it.getLabel(context.localize)
						),
						selected = initValue.value?.code == it.code,
						table = this
					)
				},
				table = this
			)
		)
		assign(_sections, sections)
	}

	override fun handleSelect(
		item: TableItem,
		onView: View,
		initiateFullRefreshIfNeeded: Boolean
	) {
		// The base handling runs first, and the loop after it overwrites whatever selection that
		// left, so the tapped row ends up checked.
		super.handleSelect(item, onView, initiateFullRefreshIfNeeded)

		// We allow only a single selection
		items?.forEach { it.isSelected.set(it == item) }
		// If fromCode cannot resolve the tag, the handler is not called, although the row
		// selection has already changed.
		SearchDateFilter.fromCode((item as CheckBoxTableItem).option.tag)?.let {filter ->
			when (filter) {
				SearchDateFilter.ANY -> {
					filterSelectHandler(null)
				}
				else -> {
					filterSelectHandler(filter)
				}
			}
		}
	}
}
