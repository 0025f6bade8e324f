/*
 * Selects the bottom navigation tab at a given index by resolving its item id by name at runtime,
 * then resumes the suspended caller. With no tagged tabs or an index past their count, the
 * selection stays unchanged, but the continuation still resumes.
 */
package com.renmetix.androidcore.content

import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.ActivityCommand
import com.renmetix.androidcore.content.tabs.getTaggedTabs
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ContentNavigationSelectTabCommand(
    private val index: Int, private val contentNavigation: ContentNavigation, private val continuation: Continuation<Unit>
): ActivityCommand {
    override fun execute(activity: FragmentActivity) {
        val bottomNavigationView = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        val tags = bottomNavigationView.getTaggedTabs()

        // For example, with three tagged tabs, index 3 fails this check.
        if (!tags.isNullOrEmpty() && index < tags.size) {
            // Index 2 resolves the id resource content_navigation_2 in the application package.
            var resourceId = contentNavigation.rootContext.platform.applicationContext.resources.getIdentifier(
                "content_navigation_$index", "id", contentNavigation.rootContext.platform.applicationContext.packageName);

            bottomNavigationView.selectedItemId = resourceId
        }

        continuation.resume(Unit)
    }
}
