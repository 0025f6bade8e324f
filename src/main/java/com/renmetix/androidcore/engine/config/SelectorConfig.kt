package com.renmetix.androidcore.engine.config

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.json.find

/**
 * Base class for the selector rules in the remote configuration.
 */
sealed class SelectorConfig(rawData: Map<String, Any?>) {
    /**
     * The raw data for the selector configuration item.
     */
    val rawData = rawData

    /**
     * The unique identifier of the selector.
     */
    val id = rawData.find<String>("id")

    /**
     * Subclasses evaluate these in matches; either rule set may be absent from the raw data.
     */
    protected val includeConfig = rawData.find<Map<String, Any>>("include")

    protected val excludeConfig = rawData.find<Map<String, Any>>("exclude")

    /**
     * Returns a value indicating whether the context matches the criteria of the selector.
     *
     * @param context The context to evaluate.
     */
    abstract fun matches(context: Context): Boolean
}
