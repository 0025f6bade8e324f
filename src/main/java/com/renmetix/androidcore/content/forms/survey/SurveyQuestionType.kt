/*
 * Maps the numeric question type codes found in survey data to enum constants; fromCode returns
 * null for unknown codes.
 */
package com.renmetix.androidcore.content.forms.survey

enum class SurveyQuestionType (val code: Int ) {
    RHETORICAL(1),
    CHECKBOX(2),
    RADIO(3),
    TEXT(4),
    RATING(5),
    SLIDER(6),
    OPT_IN(7),
    RESULTS(8),
    IMAGE(9);

    companion object {
        fun fromCode(code: Int): SurveyQuestionType? {
            return values().find { it.code == code }
        }
    }
}
