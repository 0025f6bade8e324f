/*
 * Pairs each section known to the application with the lowercase string code that identifies it.
 */
package com.renmetix.androidcore.engine.config

/**
 * The sections known to the application.
 */
enum class SectionKey(val code: String) {
    RESOURCES("resources"),
    LAYOUT("layout"),
    CONFIG("config"),
    CONTEXTUAL("contextual"),
    SELECTORS("selectors"),
    I18N("i18n"),
    PLUGINS("plugins"),
    SETTINGS("settings"),
    WIZARDS("wizards"),
    BEHAVIOR("behavior"),
    CONDITIONS("conditions")
}
