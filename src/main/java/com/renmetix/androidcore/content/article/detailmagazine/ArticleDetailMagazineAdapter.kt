/*
 * Pages article contexts as ArticleDetailFragment instances inside the shared state-paged adapter.
 * The companion factory supplies a diff callback that compares article identity and magazine
 * content. An optional callback is forwarded when the base adapter reports its initial load.
 */
package com.renmetix.androidcore.content.article.detailmagazine

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil

import com.renmetix.androidcore.android.FragmentStatePagedAdapter
import com.renmetix.androidcore.content.ContentNavigation
import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment
import com.renmetix.androidcore.engine.context.ArticleContext

class ArticleDetailMagazineAdapter(
    fragment: Fragment,
    diffCallback: DiffUtil.ItemCallback<ArticleContext>,
    private val onInitialLoadCallback: (() -> Unit)?,
)
    : FragmentStatePagedAdapter<ArticleContext>(fragment, diffCallback) {

    /**
     * A null item still yields a fragment, but one without navigation arguments.
     */
    override fun createFragment(position: Int, item: ArticleContext?): Fragment {
        val fragment = ArticleDetailFragment()
        item?.let {
            // The flag is set on the list's own context object, so it stays set after this page is
            // created.
            it.rendererShouldHideTabBar = true
            // The hideNavBar entry travels in the destination bundle next to the context.
            fragment.setNavArgumentsBundle(
                ContentNavigation.prepareDestinationVariablesBundle(
                    it,
                    mapOf("hideNavBar" to true)
                )
            )
        }
        return fragment
    }

    /**
     * Does nothing when no callback was given.
     */
    override fun onInitialLoad() {
        onInitialLoadCallback?.invoke()
    }

    companion object {
        /**
         * The callback defaults to null, so callers that need no initial-load notice can omit it.
         */
        fun create(
            fragment: Fragment,
            initialLoadCallback: (() -> Unit)? = null
        ): ArticleDetailMagazineAdapter {
            return ArticleDetailMagazineAdapter(
                fragment,
                object : DiffUtil.ItemCallback<ArticleContext>() {
                    // Pages match when their contexts match by isEqual. DiffUtil then calls
                    // areContentsTheSame only for matched pairs, to decide whether the page must
                    // be rebound.
                    override fun areItemsTheSame(oldItem: ArticleContext, newItem: ArticleContext)
                            = oldItem.isEqual(newItem)

                    override fun areContentsTheSame(oldItem: ArticleContext, newItem: ArticleContext)
                            = oldItem.article.articleMagazineContentIsEqual(newItem.article)
                },
                initialLoadCallback)
        }
    }
}
