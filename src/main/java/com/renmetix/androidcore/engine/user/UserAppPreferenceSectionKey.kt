/*
 * Maps preference section keys to their JSON string codes, and fromCode returns null for a code
 * that matches no constant.
 */
package com.renmetix.androidcore.engine.user

enum class UserAppPreferenceSectionKey(val code: String) {
    GENERAL("general"),
    SOCIAL_WALL("socialWall"),
    YAMMER_WIDGET("yammerWidget"),
    INSERTS("inserts");

    companion object {
        fun fromCode(code: String): UserAppPreferenceSectionKey? {
            return values().firstOrNull {
                it.code == code
            }
        }
    }
}
