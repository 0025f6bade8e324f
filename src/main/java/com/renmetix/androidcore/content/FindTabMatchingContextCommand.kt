/*
 * Finds the bottom-navigation Tab that shows the same article or channel as the given context and
 * hands it back through a caller-owned Ref. It then resumes the continuation the caller is
 * suspended on, so the caller reads the Ref only after the search has finished.
 */
package com.renmetix.androidcore.content

import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.ActivityCommand
import com.renmetix.androidcore.content.tabs.Tab
import com.renmetix.androidcore.content.tabs.getTaggedTabs
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class FindTabMatchingContextCommand(
    private val continuation: Continuation<Unit>,
    private val context: Context,
    private val match: Ref.ObjectRef<Tab>
) : ActivityCommand {
    override fun execute(activity: FragmentActivity) {
        val bottomNav: BottomNavigationView = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        val tabs = bottomNav.getTaggedTabs()

        if (tabs.isNotEmpty()) {
            // Articles match on id and sourceId, and channels match on id and category. Contexts
            // of any other type match nothing. Every match overwrites the Ref, so with duplicates
            // the last tab is kept. With no match, the Ref keeps the caller's initial value.
            tabs.forEach { tab ->
                if (context is ArticleContext) {
                    if (tab.context is ArticleContext &&
                        tab.context.article.id == context.article.id &&
                        tab.context.article.sourceId == context.article.sourceId
                    ) {
                        match.element = tab
                    }
                } else if (context is ChannelContext) {
                    if (tab.context is ChannelContext &&
                        tab.context.channel.id == context.channel.id &&
                        tab.context.channel.category == context.channel.category
                    ) {
                        match.element = tab
                    }
                }
            }
        }
        // The caller is resumed whether or not a tab matched.
        continuation.resume(Unit)
    }
}
