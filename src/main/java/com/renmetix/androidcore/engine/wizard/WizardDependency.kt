/*
 * Maps the codes "taxonomy" and "profile" to constants; fromCode returns null for any other code.
 */
package com.renmetix.androidcore.engine.wizard

enum class WizardDependency(val code: String) {
    TAXONOMY("taxonomy"),
    PROFILE("profile");

    companion object {
        fun fromCode(code: String): WizardDependency? {
            return values().find { it.code == code }
        }
    }
}
