/*
 * Maps the string codes of group-conversation property rows to enum constants, so table code can
 * identify each row through TableItemKey.
 */
package com.renmetix.androidcore.content.messenger.conversations.group

import com.renmetix.androidcore.engine.table.TableItemKey

enum class ConversationPropertiesTableItemKey(override val code: String)
    : TableItemKey {

    GROUP_IMAGE(code = "groupImage"),
    GROUP_NAME(code = "groupName"),
    MEMBERS(code = "groupMemebers"),
    LEAVE_GROUP(code = "leaveGroup");

    companion object {
        /**
         * Scans every constant and returns the first with an exactly matching code, or null when
         * none matches.
         */
        fun fromCode(code: String): ConversationPropertiesTableItemKey? {
            for (key: ConversationPropertiesTableItemKey in ConversationPropertiesTableItemKey.values()) {
                if (key.code == code) {
                    return key;
                }
            }
            return null;
        }
    }

}
