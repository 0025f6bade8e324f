package com.renmetix.androidcore.engine.context

import com.renmetix.androidcore.json.valueAt

/**
 * [ContextSelector] describes how to transition from one [Context] to another.
 */
open class ContextSelector(val data: Map<String, Any?>) {

    /** A unique identifier for this selector. */
    val id: String = data.valueAt("id").cast(String::class.java, true).orEmpty()

    /**
     * Returns the first [Context] described by this [ContextSelector].
     */
    open suspend fun first(): Context? = null
}
