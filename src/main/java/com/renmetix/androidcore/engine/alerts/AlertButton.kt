/*
 * Describes an alert button; its label is shown translated when a localizer and translation exist,
 * otherwise as given.
 */
package com.renmetix.androidcore.engine.alerts

import com.renmetix.androidcore.engine.i18n.Localize

data class AlertButton (
    val label: String,
    val action: String,
    val url: String?
) {
    fun getButtonLabel(localize: Localize?): String {
        if (localize != null) {
            return localize.translateKey(label) ?: return label
        }
        return label
    }
}
