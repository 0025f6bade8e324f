/*
 * Maps each wizard step type to its config code, and `fromCode` returns null for a code that
 * matches none of them.
 */
package com.renmetix.androidcore.engine.wizard.steps

enum class WizardStepType(val code: String) {
    WELCOME("welcome"),
    PREFERENCES("preferences"),
    PLUGIN("plugin"),
    ARTICLE("article"),
    PROFILE_PICTURE("profilePicture");

    companion object {
        fun fromCode(code: String): WizardStepType? {
            return values().firstOrNull { it.code == code }
        }
    }
}
