/*
 * Names the kinds of background work, pairs each with a string code, and maps a code back to its
 * kind.
 */
package com.renmetix.androidcore.engine.workers

enum class WorkType(val code: String) {
    FILE_DOWNLOAD("WORK_DOWNLOADS"),
    POST_MESSAGE("POST_MESSAGE"),
    POST_ARTICLE("POST_ARTICLE"),
    ARTICLE_IMAGES_DOWNLOAD("ARTICLE_IMAGES_DOWNLOAD");

    companion object {
        /**
         * Scans every constant with an exact, case-sensitive match; a null code, or one that
         * matches no constant, returns null.
         */
        fun fromCode(type: String?): WorkType? {
            if (type != null) {
                for (value in values()) {
                    if (value.code == type) {
                        return value
                    }
                }
            }
            return null
        }
    }
}
