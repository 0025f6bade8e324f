/*
 * Maps the type strings carried by notifications to enum constants, matching each code exactly.
 */
package com.renmetix.androidcore.engine.notifications.content.contentnotifications

enum class ContentNotificationType(val code: String) {
    NEW_ARTICLE("new_article"),
    /**
     * Both comment types use aggregate codes, so the plain string new_comment matches nothing
     * here.
     */
    NEW_COMMENT("new_comment_aggregate"),
    NEW_COMMENT_REPLY("new_comment_reply_aggregate"),
    NEW_COMMENT_MENTION("new_comment_mention"),
    EXTERNAL("external");

    companion object {
        /**
         * Scans the constants in declaration order and returns the first whose code equals type,
         * or null when none does.
         */
        fun fromCode(type: String): ContentNotificationType? {
            for (it in ContentNotificationType.values()) {
                if (it.code == type) {
                    return it;
                }
            }

            return null
        }
    }

}
