/*
 * Table style for the settings screen, which differs from the base style only in its styling
 * component name.
 */
package com.renmetix.androidcore.content.settings

import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.engine.table.TableStyle

class SettingsStyle(context: RootContext, fixedData: Map<String, Any?>? = null):
    TableStyle(context, fixedData) {

    override val name = StyleableComponentName.SETTINGS
}
