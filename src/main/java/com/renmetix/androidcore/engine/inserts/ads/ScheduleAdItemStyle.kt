/*
 * Styles ad cells under the AD component name; hideLabel is false unless the HIDE_LABEL property
 * is true.
 */
package com.renmetix.androidcore.engine.inserts.ads

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName

open class ScheduleAdItemStyle(
	context: Context,
	fixedData: Map<String, Any?>?
) : Style(context, fixedData) {

	override val name: StyleableComponentName = StyleableComponentName.AD

	open val hideLabel: Boolean
		get() = getBool(StyleProperty.HIDE_LABEL) == true

}
