/*
 * Maps the browser type code strings used in configuration data to enum values; unknown codes
 * yield null.
 */
package com.renmetix.androidcore.engine.plugin

enum class BrowserType(val code: String) {
    WEBVIEW("webView"),
    EMBEDDED("embedded"),
    EXTERNAL("external");

    companion object {
        fun fromCode(code: String): BrowserType? {
            return entries.firstOrNull { it.code == code }
        }
    }
}
