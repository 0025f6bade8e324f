package com.renmetix.androidcore.content

/**
 * Returns the specified [flag] as is.
 */
internal object PassThroughBoolean: (Boolean) -> Boolean {
    override fun invoke(flag: Boolean): Boolean {
        // Identity function, for places that expect a (Boolean) -> Boolean mapping.
        return flag
    }
}
