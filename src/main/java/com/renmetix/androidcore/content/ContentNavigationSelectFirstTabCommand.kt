/*
 * Selects the first bottom navigation tab on an activity, then resumes the suspended caller so it
 * continues only after the selection is made.
 */
package com.renmetix.androidcore.content

import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.ActivityCommand
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContentNavigationSelectFirstTabCommand(private val continuation: Continuation<Unit>): ActivityCommand {
    override fun execute(activity: FragmentActivity) {
        // If the layout lacks bottom_navigation, the !! throws before the continuation is resumed.
        val bottomNavigationView = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!

        bottomNavigationView.selectedItemId = R.id.content_navigation_0

        continuation.resume(Unit);
    }
}
