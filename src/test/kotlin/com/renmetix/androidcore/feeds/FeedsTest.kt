package com.renmetix.androidcore.feeds

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.R
import com.renmetix.androidcore.StandIn
import com.renmetix.androidcore.content.bookmarks.BookmarksFragment
import com.renmetix.androidcore.content.magazine.MagazineFragment
import com.renmetix.androidcore.content.search.SearchFragment
import com.renmetix.androidcore.databinding.FragmentSearchBinding
import com.renmetix.androidcore.grid.PagedGridView
import com.renmetix.androidcore.grid.article.ArticleCellItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J13 magazine feed, J21 bookmarks, J30 search: from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class FeedsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun standIn() {
            StandIn.server
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun signedIn(): CoreActivity {
        val controller = Robolectric.buildActivity(CoreActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<Button>(R.id.login_button).performClick()
        var browser: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { browser = it } != null }
        controller.newIntent(Intent(Intent.ACTION_VIEW, StandIn.signInRedirect(browser!!.dataString!!)))
        return activity
    }

    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? {
        for (f in fm.fragments) {
            if (type.isInstance(f) && f.isAdded && f.view != null) return type.cast(f)
            find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    /** The article cells that the screen's grid holds. */
    private fun articles(view: View?): List<ArticleCellItem> = when (view) {
        is PagedGridView -> view.cells.orEmpty().filterIsInstance<ArticleCellItem>()
        is ViewGroup -> (0 until view.childCount).flatMap { articles(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : Fragment> titlesOn(activity: CoreActivity, type: Class<T>) =
        articles(find(activity.supportFragmentManager, type)?.view).map { it.context.article.title }

    private fun magazineArticle(activity: CoreActivity, title: String): ArticleCellItem {
        var item: ArticleCellItem? = null
        waitFor {
            item = articles(find(activity.supportFragmentManager, MagazineFragment::class.java)?.view)
                .firstOrNull { it.context.article.title == title }
            item != null
        }
        return item ?: throw AssertionError("$title not in ${titlesOn(activity, MagazineFragment::class.java)}")
    }

    @Test
    fun magazineShowsTheServerArticles() {
        val activity = signedIn()
        magazineArticle(activity, "Season opener on Saturday")
        waitFor { "New training schedule" in titlesOn(activity, MagazineFragment::class.java) }
        assertTrue(titlesOn(activity, MagazineFragment::class.java).containsAll(
            listOf("Season opener on Saturday", "New training schedule")))
    }

    @Test
    fun addedBookmarkShowsInTheBookmarksList() {
        val activity = signedIn()
        val item = magazineArticle(activity, "Season opener on Saturday")
        runBlocking { item.context.bookmarksConf.add() }
        val magazine = find(activity.supportFragmentManager, MagazineFragment::class.java)!!
        item.context.root.contentNavigation.openBookmarks(magazine.requireView(), item.context.root)

        waitFor { titlesOn(activity, BookmarksFragment::class.java).isNotEmpty() }
        assertEquals(listOf("Season opener on Saturday"), titlesOn(activity, BookmarksFragment::class.java))
    }

    @Test
    fun searchReturnsTheServerMatchingArticles() {
        val activity = signedIn()
        val item = magazineArticle(activity, "Season opener on Saturday")
        val magazine = find(activity.supportFragmentManager, MagazineFragment::class.java)!!
        item.context.root.contentNavigation.openSearch(magazine.requireView(), item.context.root)
        var search: SearchFragment? = null
        waitFor { find(activity.supportFragmentManager, SearchFragment::class.java)?.also { search = it } != null }
        waitFor { DataBindingUtil.getBinding<FragmentSearchBinding>(search!!.requireView())?.model != null }
        search!!.requireView().findViewById<SearchView>(R.id.searchBar).setQuery("training", true)

        waitFor { titlesOn(activity, SearchFragment::class.java).isNotEmpty() }
        assertEquals(listOf("New training schedule"), titlesOn(activity, SearchFragment::class.java))
    }
}
