/*
 * Click handler that shows a toast saying the given button type cannot be opened yet.
 */
package com.renmetix.androidcore.engine.navbar

import com.renmetix.androidcore.android.toast

class NotYetImplementedClick(private val type: IconButtonType): (android.view.View) -> Unit {

    override fun invoke(v: android.view.View) {
        v.toast("Opening $type is not yet implemented")
    }

}
