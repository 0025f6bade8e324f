/*
 * Style subtype for notification cells that adds nothing and passes context, fixed data and theme
 * straight to Style.
 */
package com.renmetix.androidcore.grid.notificationcenter

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.Theme

class NotificationCellStyle(context: Context, fixedData: Map<String, Any?>? = null, fixedTheme: Theme? = null) : Style(context, fixedData, fixedTheme)
