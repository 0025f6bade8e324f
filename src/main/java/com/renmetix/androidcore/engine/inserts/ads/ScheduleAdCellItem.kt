/*
 * Wraps a ScheduleAdInsert as a grid cell with the ad layout, using the portrait source as its
 * main image ahead of the landscape one, and a fixed "Advertisement" meta label.
 */
package com.renmetix.androidcore.engine.inserts.ads

import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.context.AdContext
import com.renmetix.androidcore.engine.inserts.InsertCellItem
import com.renmetix.androidcore.engine.inserts.InsertType

class ScheduleAdCellItem(
	override val insert: ScheduleAdInsert,
	context: AdContext
) : InsertCellItem(insert, context) {

	override val layoutResource: Int = R.layout.cell_ad_insert

	override val mainImage: String?
		get() = insert.portrait?.source ?: insert.landscape?.source

	override fun createStyle(): ScheduleAdItemStyle {
		// AD_PLUGIN inserts get the plugin style, which always hides the label; every other type
		// gets the base ad style.
		return if (insert.type == InsertType.AD_PLUGIN) {
			ScheduleAdPluginItemStyle(context, fixedStyleData)
		} else {
			ScheduleAdItemStyle(context, fixedStyleData)
		}
	}

	override val meta: String
		get() = "Advertisement"

}
