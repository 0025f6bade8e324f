/*
 * Lists the system message kinds with their wire codes. fromCode scans the values in declaration
 * order and returns the first whose code equals the string exactly, or null for an unknown code.
 */
package com.renmetix.androidcore.engine.database.entity

enum class SystemMessageType(val code : String) {
    MEMBER_ADDED("member-added"),
    MEMBER_REMOVED("member-removed"),
    CONVERSATION_NAME_CHANGE("conversation-name-edit"),
    CONVERSATION_IMAGE_CHANGE("conversation-image-edit"),
    EXTERNAL_SYSTEM_PERSONAL_CONVERSATION_MESSAGE("external-system-personal-conversation-message");

    companion object {

        fun fromCode(code: String): SystemMessageType? {
            for (type in SystemMessageType.values()) {
                if (type.code == code) {
                    return type
                }
            }
            return null
        }
    }
}
