/*
 * Wraps the mutable bar configuration and exposes it read-only as LiveData, while writes go
 * through updateConfig.
 */
package com.renmetix.androidcore.engine.navbar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renmetix.androidcore.android.assign

class NavigationBarManager(private val barConfig: MutableLiveData<NavigationBarConfig>) {
    val navBarConfig: LiveData<NavigationBarConfig>
        get() = barConfig

    fun updateConfig(config: NavigationBarConfig?) {
        barConfig.assign(config)
    }
}
