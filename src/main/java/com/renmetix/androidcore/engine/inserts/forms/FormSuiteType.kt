package com.renmetix.androidcore.engine.inserts.forms

/**
 * The different types of content supported by [FormSuiteInsert]: a survey, a poll, or a quiz.
 *
 * @param type The type code of this suite type.
 */
enum class FormSuiteType(val type: String) {
    /**
     * fromCode matches these codes exactly, so changing one stops stored data that uses the old
     * code from resolving to this type.
     */
    POLL("s_poll"),
    SURVEY("survey"),
    QUIZ("quiz");

    companion object {

        /**
         * Finds a suite type based on its [type] code.
         *
         * @param code The type code to check.
         * @return The appropriate [FormSuiteType] based on `code`, or null if the code is unknown.
         */
        fun fromCode(code: String): FormSuiteType? =
            values().firstOrNull { it.type == code }
    }
}
