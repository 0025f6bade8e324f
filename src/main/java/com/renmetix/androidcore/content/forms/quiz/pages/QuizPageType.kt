package com.renmetix.androidcore.content.forms.quiz.pages

/**
 * Maps the numeric page type codes found in data to page kinds; unlisted codes give null.
 */
enum class QuizPageType(val typeInt: Int) {
    TEXT(1),
    QUESTION(3),
    OPTIN(7),
    RESULTS(8);

    companion object {
        fun fromCode(code: Int): QuizPageType? {
            return values().firstOrNull { it.typeInt == code }
        }
    }
}
