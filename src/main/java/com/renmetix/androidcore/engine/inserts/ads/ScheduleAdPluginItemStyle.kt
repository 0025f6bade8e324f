/*
 * Plugin ad style that always hides the label, whatever the style data says.
 */
package com.renmetix.androidcore.engine.inserts.ads

import com.renmetix.androidcore.engine.context.Context

class ScheduleAdPluginItemStyle(
	context: Context,
	fixedData: Map<String, Any?>?
) : ScheduleAdItemStyle(context, fixedData) {
	override val hideLabel: Boolean
		get() = true
}
