package com.renmetix.androidcore.engine.feature

import com.renmetix.androidcore.json.valueAt

/**
 * Base class for configuration of a module.
 *
 * Module configuration is a `Map<String, Any>` of raw data.  Some modules
 * provide extension classes for accessing specific data from the configuration,
 * but this base class provides the basic structure and operations.
 */
abstract class ModuleConfiguration(protected val rawData: Map<String, Any?>) {

    /**
     * Determine if this module or feature is enabled or not, falling back to
     * [enabledByDefault] when no `enabled` value is set.
     */
    val isEnabled: Boolean
        get() = rawData.valueAt("enabled").cast(true) ?: enabledByDefault

    /**
     * Returns whether or not the module is enabled by default in app.  Most modules return true,
     * some need to opt-in because they aren't assuming to be on by default.
     */
    open val enabledByDefault: Boolean get() = true
}
