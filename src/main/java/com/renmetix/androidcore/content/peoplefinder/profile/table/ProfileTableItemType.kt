/*
 * Names the kinds of profile table rows by code; fromCode matches case-sensitively and returns
 * null for unknown codes.
 */
package com.renmetix.androidcore.content.peoplefinder.profile.table

enum class ProfileTableItemType(val code: String) {
    TEXT_FIELD("textField"),
    TEXT_AREA("textArea"),
    DATE("date"),
    PROFILE_PICTURE("profilePicture"),
    SINGLE_SELECT("singleSelect");

    companion object {
        fun fromCode(code: String): ProfileTableItemType? {
            return ProfileTableItemType.values().find { it.code == code }
        }
    }
}
