/*
 * Holds the whole state of one navigation bar: its titles, logo, buttons, style and flags, plus a
 * custom bar or expanded image when set.
 */
package com.renmetix.androidcore.engine.navbar

import androidx.lifecycle.LiveData
import com.renmetix.androidcore.engine.styling.LocalImageResource

data class NavigationBarConfig(
        val defaultTitle: String? = null,
        val configuredTitle: String? = null,
        val logo: LocalImageResource? = null,
        val hideTitle: Boolean,
        val buttons: List<BarButton>,
        val style: NavigationBarStyle,
        val hideBar: Boolean = false,
        val imageStyle: BarImageStyle? = null,
        val expandedImage: LiveData<String?>? = null,
        val customNavBar: CustomNavBar? = null,
        val hideBackButton: Boolean = false
) {
    /**
     * Disposes every button in the list and leaves the other fields untouched.
     */
    fun dispose() {
        buttons.forEach(BarButton::dispose)
    }
}
