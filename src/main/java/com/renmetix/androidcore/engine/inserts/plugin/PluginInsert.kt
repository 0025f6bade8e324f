/*
 * Builds a plugin-backed insert from an insert's data map. The factory takes the "params" entry as
 * a map and builds a Plugin from it and the context's remote config. If either step yields null,
 * no insert is created. Each insert produces a PluginInsertCellItem that carries the same params.
 */
package com.renmetix.androidcore.engine.inserts.plugin

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.inserts.Insert
import com.renmetix.androidcore.engine.inserts.InsertType
import com.renmetix.androidcore.engine.plugin.Plugin
import com.renmetix.androidcore.json.valueAt

class PluginInsert(
    val plugin: Plugin,
    val type: InsertType,
    data: Map<String, Any?>,
    context: Context
) : Insert(data, context) {

    override fun createCellItem(): PluginInsertCellItem {
        // The same "params" entry the factory checked is read again here and handed to the cell
        // item.
        return PluginInsertCellItem(this, context, data.valueAt("params").cast())
    }

    companion object Factory {
        fun create(
            data: Map<String, Any?>,
            context: Context,
            insertType: InsertType
        ): PluginInsert? {
            val params = data.valueAt("params").cast<Map<String, Any?>>()
                ?: return null
            val plugin = Plugin.create(params, context.remoteConfig)
                ?: return null
            return PluginInsert(
                plugin, insertType, data, context
            )
        }
    }
}
