/*
 * Names profile data keys with their string codes. fromCode returns the entry whose code matches,
 * or null when none does.
 */
package com.renmetix.androidcore.engine.profiles

enum class ProfileKey(val code: String) {
    ATTRIBUTES("attributes"),
    PREFERENCES("preferences"),
    FIRST_NAME("firstName"),
    MIDDLE_NAME("middleName"),
    LAST_NAME("lastName"),
    PROFILE_IMAGE_URL("profileImageUrl"),
    JOB_TITLE("jobTitle"),
    COMPANY("company"),
    DEPARTMENT("department");

    companion object {
        fun fromCode(code: String): ProfileKey? {
            return values().find { it.code == code }
        }
    }
}
