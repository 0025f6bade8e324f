/*
 * Click handler that exports the profile through the context, and does nothing when the context is
 * not a ProfileContext.
 */
package com.renmetix.androidcore.engine.navbar

import android.view.View
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.ProfileContext

internal class ExportProfileClick(
    private val context: Context
) : (View) -> Unit {

    override fun invoke(view: View) {
        (context as? ProfileContext)?.exportProfile(view)
    }
}
