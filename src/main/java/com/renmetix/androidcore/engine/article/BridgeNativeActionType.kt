/*
 * Lists native action kinds by string code; fromCode scans the constants for an exact,
 * case-sensitive match and returns null when none matches.
 */
package com.renmetix.androidcore.engine.article

enum class BridgeNativeActionType(val code: String) {
    LOCALIZE("localize"),
    GET_POLL_HTML("getPollHtml"),
    SUBMIT_POLL_ANSWER("submitPollAnswer"),
    GET_RELATED_ARTICLES_HTML("getRelatedArticlesHtml");

    companion object {
        fun fromCode(code: String): BridgeNativeActionType? {
            return values().find { it.code == code }
        }
    }
}
