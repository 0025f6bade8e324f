package com.renmetix.androidcore.engine

/**
 * True for a non-blank text made only of emoji (with their joiners, variation selectors and
 * skin-tone modifiers) and whitespace.
 */
fun String.containsOnlyEmoji(): Boolean {
    if (isBlank()) return false
    return codePoints().allMatch { cp ->
        Character.isWhitespace(cp) || cp == 0x200D || cp == 0x20E3 || cp in 0xFE00..0xFE0F || cp in 0xE0020..0xE007F ||
            Character.getType(cp) == Character.OTHER_SYMBOL.toInt() || cp in 0x1F3FB..0x1F3FF
    }
}
