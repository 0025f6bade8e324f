/*
 * Finds the position of the bottom-navigation tab that shows the same article or channel as the
 * given context. The caller supplies the Ref and a continuation it is suspended on. execute writes
 * the index into the Ref when a tab matches and then resumes the caller, which can then read the
 * Ref.
 */
package com.renmetix.androidcore.content

import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.ActivityCommand
import com.renmetix.androidcore.content.tabs.getTaggedTabs
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class FindTabIndexMatchingContextCommand(
    private val continuation: Continuation<Unit>,
    private val context: Context,
    private val index: Ref.ObjectRef<Int>
) : ActivityCommand {
    override fun execute(activity: FragmentActivity) {
        val bottomNav: BottomNavigationView = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
        val tabs = bottomNav.getTaggedTabs()

        if (tabs.isNotEmpty()) {
            // Articles match on id and sourceId, and channels match on id and category. Contexts
            // of any other type match nothing. Each match overwrites the index, so the last
            // matching tab wins. With no match, the Ref keeps the caller's initial value.
            tabs.forEachIndexed { i, tab ->
                if (context is ArticleContext) {
                    if (tab.context is ArticleContext &&
                        tab.context.article.id == context.article.id &&
                        tab.context.article.sourceId == context.article.sourceId
                    ) {
                        index.element = i
                    }
                } else if (context is ChannelContext) {
                    if (tab.context is ChannelContext &&
                        tab.context.channel.id == context.channel.id &&
                        tab.context.channel.category == context.channel.category
                    ) {
                        index.element = i
                    }
                }
            }
        }
        // The caller is resumed whether or not a tab matched.
        continuation.resume(Unit)
    }
}
