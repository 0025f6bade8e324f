/*
 * Grid cell model for a plugin insert. It holds localized empty-state texts, an icon, and a
 * PluginWebController built from the insert's params. Only when the insert's type is PLUGIN does
 * the controller receive the plugin and an inline container type; for any other type both are
 * null. For diffing, two cells are the same item when their plugin URLs match. They count as
 * unchanged only when the plugins are equal and both controllers hold the same refresh error
 * value.
 */
package com.renmetix.androidcore.engine.inserts.plugin

import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.inserts.InsertCellItem
import com.renmetix.androidcore.engine.inserts.InsertType
import com.renmetix.androidcore.engine.plugin.PluginContainerType
import com.renmetix.androidcore.engine.plugin.PluginWebController
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.grid.CellItem

class PluginInsertCellItem(
    private val pluginInsert: PluginInsert, context: Context, params: Map<String, Any?>?
) : InsertCellItem(pluginInsert, context, params) {

    val emptyViewTitle = context.localize.translate(TranslationKey.EMPTY_ERROR_TITLE)

    val emptyViewSubtitle = context.localize.translate(TranslationKey.EMPTY_ERROR_MESSAGE)

    /**
     * The icon is created on first access, so a cell that never reads it never builds it.
     */
    val emptyViewIcon by lazy { LocalImageResource("empty_channel.png") }

    val pluginWebController = PluginWebController(
        context,
        params,
        if (pluginInsert.type == InsertType.PLUGIN) pluginInsert.plugin else null,
        if (pluginInsert.type == InsertType.PLUGIN) PluginContainerType.INLINE else null
    )

    override val layoutResource: Int
        get() = R.layout.cell_plugin_insert

    override val preferredColumnSpan: Int
        get() = pluginInsert.plugin.columnSpan

    override fun areItemsTheSame(other: CellItem): Boolean {
        if (other !is PluginInsertCellItem) {
            return false
        }
        return pluginInsert.plugin.url == other.pluginInsert.plugin.url
    }

    override fun areContentsTheSame(other: CellItem): Boolean {
        if (other !is PluginInsertCellItem) {
            return false
        }
        // Comparing the refresh-error values means a cell whose error state changed is treated as
        // changed, even when its plugin is equal.
        return pluginInsert.plugin == other.pluginInsert.plugin &&
                pluginWebController.httpErrorRequiringRefresh.value ==
                other.pluginWebController.httpErrorRequiringRefresh.value
    }
}
