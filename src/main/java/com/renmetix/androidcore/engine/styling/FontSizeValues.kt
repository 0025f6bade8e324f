package com.renmetix.androidcore.engine.styling

/**
 * A class that holds different values for different font sizes.
 */
class FontSizeValues private constructor(private val sizes: Map<FontSize, Float>) {
    /**
     * Every FontSize gets an entry here, and the private constructor is only reached through this
     * one, so valueOf never needs defaultSize.
     */
    constructor(small: Float, normal: Float, large: Float) : this(
        mapOf(FontSize.SMALL to small, FontSize.NORMAL to normal, FontSize.LARGE to large)
    )

    /**
     * Retrieves the value in sp units using this value for the given [fontSize].
     */
    fun valueOf(fontSize: FontSize) = sizes[fontSize] ?: defaultSize

    /**
     * For example, withNormalSize(14f) gives 10, 14 and 18 sp for small, normal and large. A
     * property missing from defaultValues falls back to 16 sp, not to defaultSize.
     */
    companion object {
        /**
         * The size in sp to use when no value is known for a [FontSize].
         */
        const val defaultSize = 32f

        /**
         * Creates [FontSizeValues] assuming we're dealing with normal size.
         */
        fun withNormalSize(size: Float) = FontSizeValues(size - 4f, size, size + 4f)

        /**
         * Creates [FontSizeValues] with a fixed [size].
         */
        fun withFixedSize(size: Float) = FontSizeValues(size, size, size)

        /**
         * The font sizes for all the [StyleProperty]s that can be modified, assuming a Normal size
         * font.
         */
        private val defaultValues = mapOf(
            StyleProperty.TITLE_FONT to withNormalSize(20f),
            StyleProperty.SUBTITLE_FONT to withNormalSize(18f),
            StyleProperty.BODY_FONT to withNormalSize(14f),
            StyleProperty.META_FONT to withNormalSize(12f),
            StyleProperty.SOURCE_FONT to withNormalSize(12f),
            StyleProperty.DATE_FONT to withNormalSize(12f),
            StyleProperty.AUTHOR_FONT to withNormalSize(12f)
        )

        /**
         * Retrieves the default font size for the given [property] and [size].
         *
         * @param property The property to adjust.
         * @param size The size used.
         */
        fun defaultValue(property: StyleProperty, size: FontSize) =
            defaultValues[property]?.valueOf(size) ?: 16f
    }
}
