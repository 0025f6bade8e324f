package com.renmetix.androidcore.engine.styling

/**
 * none is the smallest configured value, the one TIGHT reads; NONE itself is always zero.
 */
data class SpacingValues(
    val none: Float,
    val normal: Float,
    val loose: Float,
) {
    /**
     * With no else branch, any new Spacing value must be mapped here before this compiles.
     */
    fun value(spacing: Spacing): Float = when (spacing) {
        Spacing.TIGHT -> none
        Spacing.NORMAL -> normal
        Spacing.LOOSE -> loose
        // NONE always yields zero; no field holds a value for it.
        Spacing.NONE -> 0f
    }
}
