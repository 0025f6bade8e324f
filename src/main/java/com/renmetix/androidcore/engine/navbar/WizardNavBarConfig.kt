/*
 * Bundles a wizard navigation bar's settings: the up-icon and title flags, click callbacks, title
 * strings, a required style, and forward-button state held as observable LiveData.
 */
package com.renmetix.androidcore.engine.navbar

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Only style must be passed. Kotlin evaluates default arguments on each call, so each instance
 * built with the defaults gets its own MutableLiveData objects, starting at true and false, and
 * no-op callbacks.
 */
data class WizardNavBarConfig(
    val hideUpNavigationIcon: Boolean = false,
    val showForwardNavigation: LiveData<Boolean> = MutableLiveData<Boolean>(true),
    val forwardNavigationIsFinal: LiveData<Boolean> = MutableLiveData<Boolean>(false),
    val forwardNavigationCallback: (View) -> Unit = { },
    val backwardNavigationCallback: (View) -> Unit = { },
    val defaultTitle: String? = null,
    val hideTitle: Boolean = true,
    val configuredTitle: String? = null,
    val style: NavigationBarStyle
)
