package com.renmetix.androidcore.engine.styling

/**
 * Describes the ways in which text can be aligned.
 */
enum class TextAlign(val code: String) {
	LEFT("left"),

	CENTER("center"),

	RIGHT("right");

	companion object {
		/**
		 * Get the enum value that corresponds to a string.
		 *
		 * @param code the string code for the text alignment value
		 * @return the matching text alignment value, or null if none matches
		 */
		fun fromCode(code: String) : TextAlign? {
			// Matching is exact and case-sensitive, so "Left" or " left" returns null.
			for (align in values()) {
				if (align.code == code) return align
			}

			return null
		}
	}
}
