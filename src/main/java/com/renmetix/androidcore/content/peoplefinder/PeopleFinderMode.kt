/*
 * Maps a string code to one of the finder display modes, returning null for unknown codes.
 */
package com.renmetix.androidcore.content.peoplefinder

enum class PeopleFinderMode(val code: String) {
    CLASSIC("classic"), MODERN("modern");

    companion object {
        fun fromCode(code: String): PeopleFinderMode? {
            // Linear scan over both constants; matching is exact and case-sensitive, so "Classic"
            // returns null.
            for (v in PeopleFinderMode.values()) {
                if (v.code == code) {
                    return v
                }
            }
            return null
        }
    }
}
