/*
 * Names the debug table's rows with string codes and maps a code back to its key.
 */
package com.renmetix.androidcore.content.appdebug

import com.renmetix.androidcore.engine.table.TableItemKey

enum class DebugTableItemKey(override val code: String) : TableItemKey {
    IMAGE_RESET("imageReset"),
    REBUILD_INDEX("rebuildIndex"),
    RESET_WIZARD("resetWizard"),
    RESET_DISMISSED_FORMS("resetDismissedForms"),
    REFRESH("refresh"),
    WIPE_PROPERTIES("wipeProperties"),
    WIPE_DATABASE("wipeDatabase"),
    CLEAR_WEBVIEW("clearWebview"),
    REMOTE_CONFIG("remoteConfig"),
    PROFILE("profile"),
    UNSYNCED_EVENTS("unsyncedEvents");

    companion object {
        /**
         * Scans all eleven keys in order and returns the first match. An unknown code returns null
         * rather than throwing.
         */
        fun fromCode(code: String): DebugTableItemKey? {
            for (key in values()) {
                if (key.code == code) {
                    return key
                }
            }
            return null
        }
    }
}
