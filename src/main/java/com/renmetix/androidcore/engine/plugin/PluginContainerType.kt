/*
 * Lists plugin container kinds with their string codes; fromCode maps a code back to its kind, or
 * to null.
 */
package com.renmetix.androidcore.engine.plugin

enum class PluginContainerType(val type: String) {
    TAB("tab"),
    INLINE("inline"),
    POPUP("popup");

    companion object {
        fun fromCode(code: String): PluginContainerType? {
            for (value in values()) if (value.type == code) return value
            return null
        }
    }
}
