/*
 * Runs the feed screens end to end against the server StandIn drives. Each test signs in, through
 * opened optionally follows a universal link to a channel, then polls the fragment tree until the
 * wanted fragment has a view and its grid holds the expected cells. FeedsJobs holds the shared
 * helpers: find picks the shown fragment of a type, articles and cells walk a view tree for the
 * grids' cell lists, and html decodes what an article's web view last loaded. Tests edit the
 * server's store, call listeners and handlers directly, and read the database to check what the
 * screens stored.
 */
package com.renmetix.androidcore.feeds

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.R
import com.renmetix.androidcore.StandIn
import com.renmetix.androidcore.StandInTest
import com.renmetix.androidcore.content.bookmarks.BookmarksFragment
import com.renmetix.androidcore.content.magazine.MagazineFragment
import com.renmetix.androidcore.content.search.SearchFragment
import com.renmetix.androidcore.databinding.FragmentSearchBinding
import com.renmetix.androidcore.grid.PagedGridView
import com.renmetix.androidcore.grid.article.ArticleCellItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.net.Uri
import android.provider.CalendarContract
import android.webkit.WebView
import com.renmetix.androidcore.Session
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.content.agenda.AgendaItemsListFragment
import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment
import com.renmetix.androidcore.content.index.IndexFragment
import com.renmetix.androidcore.content.index.channellist.ChannelOrderFragment
import com.renmetix.androidcore.content.masterdetail.MasterDetailFragment
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.grid.StandardGridView
import com.renmetix.androidcore.grid.channel.ChannelCellItem
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import com.renmetix.androidcore.engine.inserts.ads.ScheduleAdCellItem
import com.renmetix.androidcore.engine.inserts.articles.ArticlesBricksCellItem
import com.renmetix.androidcore.engine.inserts.articles.ArticlesBricksView
import com.renmetix.androidcore.engine.inserts.cards.CardsCarouselCellItem
import com.renmetix.androidcore.engine.inserts.carousel.ArticlesCarouselCellItem
import com.renmetix.androidcore.engine.inserts.channels.ChannelsGridCellItem
import com.renmetix.androidcore.engine.inserts.eventHeader.EventHeaderInsertCellItem
import com.renmetix.androidcore.engine.inserts.image.ImageInsertCellItem
import com.renmetix.androidcore.engine.inserts.login.LoginInsertCellItem
import com.renmetix.androidcore.engine.inserts.plugin.PluginInsertCellItem
import com.renmetix.androidcore.engine.inserts.text.TextInsertCellItem
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renmetix.androidcore.databinding.FragmentMagazineBinding
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import com.renmetix.androidcore.databinding.FragmentBookmarksBinding
import com.renmetix.androidcore.databinding.CellChannelListBinding
import com.renmetix.androidcore.databinding.CellArticleListRowBinding
import com.renmetix.androidcore.databinding.FragmentChannelListBinding
import com.renmetix.androidcore.databinding.AgendaEmptyViewBinding
import com.renmetix.androidcore.databinding.CellAgendaItemBinding
import androidx.databinding.ViewDataBinding
import com.renmetix.androidcore.engine.database.models.SystemChannelType
import com.renmetix.androidcore.engine.search.SearchDateFilter
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.row.CheckBoxTableItem

/** Magazine feed (inserts, pull to refresh), index, channel order, master-detail, agenda, bookmarks, search: from the app's start against the stand-in server. */
abstract class FeedsJobs : StandInTest() {
    /**
     * Set by signedIn. opened needs it to deliver a new intent, so signedIn must run first.
     */
    private lateinit var controller: ActivityController<CoreActivity>

    /**
     * Keeps the controller that sign-in returned and hands back its activity.
     */
    protected fun signedIn(): CoreActivity = StandIn.signIn().also { controller = it }.get()

    /** The shown fragment of [type]. */
    protected fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? = StandIn.find(fm, type) { it.view != null }

    /** The article cells that the screen's grid holds. */
    protected fun articles(view: View?): List<ArticleCellItem> = when (view) {
        is PagedGridView -> view.cells.orEmpty().filterIsInstance<ArticleCellItem>()
        is ViewGroup -> (0 until view.childCount).flatMap { articles(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Titles of the article cells on the shown fragment of [type]; empty while that fragment has
     * no view.
     */
    protected fun <T : Fragment> titlesOn(activity: CoreActivity, type: Class<T>) =
        articles(find(activity.supportFragmentManager, type)?.view).map { it.context.article.title }

    /**
     * Polls until the magazine grid holds an article with exactly this title.
     */
    protected fun magazineArticle(activity: CoreActivity, title: String): ArticleCellItem {
        var item: ArticleCellItem? = null
        StandIn.waitFor {
            item = articles(find(activity.supportFragmentManager, MagazineFragment::class.java)?.view)
                .firstOrNull { it.context.article.title == title }
            item != null
        }
        // If the title never appeared, item stays null and the error lists the titles the magazine
        // does show.
        return item ?: throw AssertionError("$title not in ${titlesOn(activity, MagazineFragment::class.java)}")
    }

    /** Signed in, then a universal link to [path] (e.g. /c/20 for channel 20). */
    protected fun opened(path: String): CoreActivity {
        val activity = signedIn()
        // Waits for the magazine so the app has finished starting before the link arrives.
        StandIn.waitFor { find(activity.supportFragmentManager, MagazineFragment::class.java) != null }
        // newIntent hands the link to the running activity as a tapped link would; only the path
        // picks the content.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example$path")))
        return activity
    }

    /**
     * Like articles, but keeps every cell kind and also reads StandardGridView, recursing into
     * child views.
     */
    protected fun cells(view: View?): List<CellItem> = when (view) {
        is PagedGridView -> view.cells.orEmpty()
        is StandardGridView -> view.cells.orEmpty()
        is ViewGroup -> (0 until view.childCount).flatMap { cells(view.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun <T : Fragment> cellsOn(activity: CoreActivity, type: Class<T>) = cells(find(activity.supportFragmentManager, type)?.view)

    /**
     * Robolectric's web view shadow keeps the data last loaded; it is Base64-decoded here. The
     * result stays null until the detail fragment has loaded its page.
     */
    protected fun html(detail: ArticleDetailFragment?): String? = detail?.view?.findViewById<WebView>(R.id.articleWebView)
        ?.let { shadowOf(it).lastLoadData?.data }?.let { String(android.util.Base64.decode(it, android.util.Base64.DEFAULT)) }

}

class FeedsTest : FeedsJobs() {
    @Test
    fun articleCellOrderSkipsAComponentItDoesNotKnow() {
        // Needs no sign-in: bindComponentsOrder only rearranges children of a plain layout built
        // here.
        val activity = org.robolectric.RuntimeEnvironment.getApplication()
        val layout = android.widget.LinearLayout(activity)
        val title = View(activity).apply { id = R.id.titleContainer }
        val body = View(activity).apply { id = R.id.bodyLabel }
        layout.addView(title)
        layout.addView(body)
        // "tags" has no view in this layout and is skipped, so body then title becomes the new
        // child order.
        com.renmetix.androidcore.android.bindComponentsOrder(layout, listOf("tags", "body", "title"), null)
        assertEquals(listOf(body, title), (0 until layout.childCount).map { layout.getChildAt(it) })
    }

    @Test
    fun magazineShowsTheServerArticles() {
        val activity = signedIn()
        magazineArticle(activity, "Season opener on Saturday")
        StandIn.waitFor { "New training schedule" in titlesOn(activity, MagazineFragment::class.java) }
        assertTrue(titlesOn(activity, MagazineFragment::class.java).containsAll(
            listOf("Season opener on Saturday", "New training schedule")))

        // an article that the server got since: a pull to refresh shows it
        val store = StandIn.store
        @Suppress("UNCHECKED_CAST")
        val stored = StandIn.storeField("articles") as MutableMap<String, Map<String, Any?>>
        // Copies article 1002's fields and overrides id, title and dates, so the new article
        // differs only where needed.
        synchronized(store) { stored["1005"] = stored["1002"]!! + mapOf("id" to 1005L, "title" to "Kit launch", "cdate" to "2026-02-01T10:00:00Z", "mdate" to "2026-02-01T10:00:00Z") }
        val magazine = DataBindingUtil.getBinding<FragmentMagazineBinding>(find(activity.supportFragmentManager, MagazineFragment::class.java)!!.requireView())!!
        // Reads SwipeRefreshLayout's private listener by reflection, so onRefresh runs as after a
        // pull gesture without simulating the drag.
        val pullToRefresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(magazine.swipeContainer) as SwipeRefreshLayout.OnRefreshListener
        pullToRefresh.onRefresh()
        magazineArticle(activity, "Kit launch")
        assertTrue("Kit launch" in titlesOn(activity, MagazineFragment::class.java))

        // more articles than the first page holds: the older ones come when the list is scrolled to its end
        synchronized(store) {
            // Adds 24 articles with days 1 to 24 in their dates. By the test's comment they exceed
            // the first page, so Archive 1 needs paging.
            for (i in 1..24) stored["${2000 + i}"] = stored["1002"]!! + mapOf("id" to 2000L + i, "title" to "Archive $i",
                "cdate" to "2025-01-%02dT10:00:00Z".format(i), "mdate" to "2025-01-%02dT10:00:00Z".format(i))
        }
        pullToRefresh.onRefresh()
        magazineArticle(activity, "Archive 24")
        // Each poll scrolls to the current last item, letting the grid ask for the next page. It
        // passes once Archive 1 has arrived.
        StandIn.waitFor {
            magazine.articleGrid.scrollToPosition(magazine.articleGrid.adapter!!.itemCount - 1)
            "Archive 1" in titlesOn(activity, MagazineFragment::class.java)
        }
        assertTrue("Archive 1" in titlesOn(activity, MagazineFragment::class.java))
    }
}

class FeedsBookmarksTest : FeedsJobs() {
    @Test
    fun addedBookmarkShowsInTheBookmarksList() {
        val activity = signedIn()
        val item = magazineArticle(activity, "Season opener on Saturday")
        // Adds the bookmark through the cell's context, then opens the bookmarks screen from the
        // magazine's view.
        runBlocking { item.context.bookmarksConf.add() }
        val magazine = find(activity.supportFragmentManager, MagazineFragment::class.java)!!
        item.context.root.contentNavigation.openBookmarks(magazine.requireView(), item.context.root)

        StandIn.waitFor { titlesOn(activity, BookmarksFragment::class.java).isNotEmpty() }
        assertEquals(listOf("Season opener on Saturday"), titlesOn(activity, BookmarksFragment::class.java))

        // the list's search, then a swipe deletes the bookmark and the snackbar's undo brings it back
        fun shown() = titlesOn(activity, BookmarksFragment::class.java)
        val list = DataBindingUtil.getBinding<FragmentBookmarksBinding>(find(activity.supportFragmentManager, BookmarksFragment::class.java)!!.requireView())!!
        // the row's title and body lie apart
        val row = DataBindingUtil.getBinding<CellArticleListRowBinding>(list.articleGrid.findViewHolderForAdapterPosition(0)!!.itemView)!!
        Session.assertApart(row.titleTextView, row.bodyTextView)
        // A query the bookmark does not match empties the list; "opener" then brings it back.
        list.searchBar.setQuery("training", true)
        StandIn.waitFor { shown().isEmpty() }
        assertEquals(emptyList<String>(), shown())
        list.searchBar.setQuery("opener", true)
        // past the field's debounce, which searches again: the swipe reads the model's list
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        StandIn.waitFor { shown().isNotEmpty() && list.model!!.cells.value.orEmpty().isNotEmpty() }
        assertEquals(listOf("Season opener on Saturday"), shown())
        // Calls the swipe handler directly with a left swipe on row 0 instead of a touch drag.
        list.model!!.swipeHandler.onSwiped(list.articleGrid.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        var undo: View? = null
        // Also waits for the snackbar's action view in the window, kept for the undo click.
        StandIn.waitFor { shown().isEmpty() && activity.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action)?.also { undo = it } != null }
        assertEquals(emptyList<String>(), shown())
        undo!!.performClick()
        StandIn.waitFor { shown().isNotEmpty() }
        assertEquals(listOf("Season opener on Saturday"), shown())
    }
}

class FeedsSearchTest : FeedsJobs() {
    @Test
    fun searchReturnsTheServerMatchingArticles() {
        val activity = signedIn()
        val item = magazineArticle(activity, "Season opener on Saturday")
        val magazine = find(activity.supportFragmentManager, MagazineFragment::class.java)!!
        item.context.root.contentNavigation.openSearch(magazine.requireView(), item.context.root)
        var search: SearchFragment? = null
        StandIn.waitFor { find(activity.supportFragmentManager, SearchFragment::class.java)?.also { search = it } != null }
        StandIn.waitFor { DataBindingUtil.getBinding<FragmentSearchBinding>(search!!.requireView())?.model != null }
        // Submits the query, as the search bar's submit would.
        search!!.requireView().findViewById<SearchView>(R.id.searchBar).setQuery("training", true)

        StandIn.waitFor { titlesOn(activity, SearchFragment::class.java).isNotEmpty() }
        assertEquals(listOf("New training schedule"), titlesOn(activity, SearchFragment::class.java))
        // the status above the results counts them
        val status = DataBindingUtil.getBinding<FragmentSearchBinding>(search!!.requireView())!!.filterText
        // The status line counts the single result across all channels.
        StandIn.waitFor { status.text.toString() == "1 FOUND IN ALL CHANNELS" }
        assertEquals("1 FOUND IN ALL CHANNELS", status.text.toString())

        // a channel filter, then a date filter narrow the results; leaving the search deletes its channel's rows
        fun shown() = titlesOn(activity, SearchFragment::class.java).toSet()
        // "cup" matches two articles, a wider set for the filters to narrow.
        search!!.requireView().findViewById<SearchView>(R.id.searchBar).setQuery("cup", true)
        StandIn.waitFor { shown() == setOf("Thanks for the support", "Cup final") }
        assertEquals(setOf("Thanks for the support", "Cup final"), shown())
        val model = DataBindingUtil.getBinding<FragmentSearchBinding>(search!!.requireView())!!.model!!
        // Finds the checkbox row by its option tag and passes it to handleSelect on this table.
        fun Table.select(tag: String) = handleSelect(items!!.first { (it as CheckBoxTableItem).option.tag == tag }, search!!.requireView(), false)
        // initTable fills the channel rows. Waiting for more than one row ensures the options
        // exist before channel 11 is selected.
        model.channelFilterTable.initTable()
        StandIn.waitFor { model.channelFilterTable.items.orEmpty().size > 1 }
        model.channelFilterTable.select("11")
        StandIn.waitFor { shown() == setOf("Thanks for the support") }
        assertEquals(setOf("Thanks for the support"), shown())
        model.dateFilterTable.initTable()
        // With the channel filter still on, the past-month filter leaves no result.
        model.dateFilterTable.select(SearchDateFilter.PAST_MONTH.code)
        StandIn.waitFor { shown().isEmpty() }
        assertEquals(emptySet<String>(), shown())

        // Counts stored rows of article 1003 filed under the search system channel.
        fun searchRows() = runBlocking { activity.appComponents.database.articleDao().getArticlesById(1003) }
            .count { it.article.channelCategory == SystemChannelType.SEARCH.type }
        // Resetting the filters keeps one search-channel row for article 1003. Popping the search
        // fragment must then delete it.
        model.resetSearchFilters(search!!.requireView())
        assertTrue(StandIn.waitFor { searchRows() == 1 })
        search!!.findNavController().popBackStack()
        StandIn.waitFor { searchRows() == 0 }
        assertEquals(0, searchRows())
    }
}

class FeedsIndexTest : FeedsJobs() {
    @Test
    fun indexShowsTheSubChannelsAndATapRoutesTheChannel() {
        // Channel 20 opens an index of its sub-channels, two cells here.
        val activity = opened("/c/20")
        StandIn.waitFor { cellsOn(activity, IndexFragment::class.java).size == 2 }
        val channels = cellsOn(activity, IndexFragment::class.java).filterIsInstance<ChannelCellItem>()
        assertEquals(setOf("Events", "Headlines"), channels.map { it.context.title }.toSet())
        // A tap on Events must route to the agenda list.
        channels.first { it.context.title == "Events" }.onClick(find(activity.supportFragmentManager, IndexFragment::class.java)!!.requireView())
        StandIn.waitFor { find(activity.supportFragmentManager, AgendaItemsListFragment::class.java) != null }
        assertTrue(find(activity.supportFragmentManager, AgendaItemsListFragment::class.java) != null)
    }
}

class FeedsChannelOrderTest : FeedsJobs() {
    @Test
    fun channelOrderIsStoredInTheChannelRows() {
        val activity = opened("/c/20")
        StandIn.waitFor { cellsOn(activity, IndexFragment::class.java).size == 2 }
        val index = find(activity.supportFragmentManager, IndexFragment::class.java)!!
        // The cells' parent context is channel 20; its stored children are the rows being
        // reordered.
        val parent = cellsOn(activity, IndexFragment::class.java).first().context.parent as ChannelContext
        // Opens the channel order view in a coroutine on the main dispatcher, with forceEditMode
        // set.
        kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main) {
            parent.contentNavigation.openChannelOrderView(index.requireView(), parent, mapOf("forceEditMode" to true))
        }
        var order: ChannelOrderFragment? = null
        StandIn.waitFor { find(activity.supportFragmentManager, ChannelOrderFragment::class.java)?.also { order = it } != null && cells(order!!.view).size == 2 }
        // Reads the children's titles back from storage, so the check sees the saved order rather
        // than the screen's.
        fun stored() = runBlocking { parent.getChildren().map { it.title } }
        val before = stored()
        // a touch on the second row's handle picks it up; the row follows the finger (drawn in the next frame) above the first
        val grid = DataBindingUtil.getBinding<FragmentChannelListBinding>(order!!.requireView())!!.channelGrid
        val row = grid.findViewHolderForAdapterPosition(1)!!.itemView
        val handle = DataBindingUtil.getBinding<CellChannelListBinding>(row)!!.itemHandle
        StandIn.waitFor { handle.width > 0 }
        // Centre of the handle in the grid's coordinates, where every touch lands.
        val (x, y) = Rect(0, 0, handle.width, handle.height).also { grid.offsetDescendantRectToMyCoords(handle, it) }.let { it.exactCenterX() to it.exactCenterY() }
        val down = SystemClock.uptimeMillis()
        // All events share the same down time and x; only y moves, by dy from the handle's centre.
        fun touch(action: Int, dy: Float) = grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y + dy, 0))
        touch(MotionEvent.ACTION_DOWN, 0f)
        // Idles the looper after ACTION_DOWN before any move is sent.
        shadowOf(Looper.getMainLooper()).idle()
        touch(MotionEvent.ACTION_MOVE, -10f)
        touch(MotionEvent.ACTION_MOVE, -20f)
        // Drawing one frame applies the drag. After moves to -10 and -20, the row is translated by
        // -20.
        grid.draw(Canvas(Bitmap.createBitmap(grid.width, grid.height, Bitmap.Config.ARGB_8888)))
        assertEquals(-20f, row.translationY)
        // Moving 1.5 row heights up passes the first row; lifting there is expected to reverse the
        // stored order of the two.
        touch(MotionEvent.ACTION_MOVE, -1.5f * row.height)
        touch(MotionEvent.ACTION_UP, -1.5f * row.height)
        StandIn.waitFor { stored() == before.reversed() }
        assertEquals(before.reversed(), stored())
    }
}

class FeedsMasterDetailTest : FeedsJobs() {
    @Test
    @Config(qualifiers = "sw600dp-w960dp-h600dp")
    fun masterDetailShowsTheArticleBesideTheList() {
        // The sw600dp-w960dp qualifiers give a wide screen, where channel 22 shows list and detail
        // together.
        val activity = opened("/c/22")
        var master: MasterDetailFragment? = null
        StandIn.waitFor { find(activity.supportFragmentManager, MasterDetailFragment::class.java)?.also { master = it } != null && cells(master!!.view).any { it is ArticleCellItem && it.context.article.title == "New training schedule" } }
        val item = cells(master!!.view).filterIsInstance<ArticleCellItem>().first { it.context.article.title == "New training schedule" }
        item.onClick(master!!.requireView())
        // The detail is a child of the master-detail fragment, so it is looked up in its child
        // fragment manager.
        StandIn.waitFor { html(find(master!!.childFragmentManager, ArticleDetailFragment::class.java))?.contains("training starts at 9:00") == true }
        assertTrue(html(find(master!!.childFragmentManager, ArticleDetailFragment::class.java))!!.contains("training starts at 9:00"))
        // The master stays shown beside the detail rather than being replaced by it.
        assertTrue(master!!.view!!.isShown)
    }
}

class FeedsAgendaTest : FeedsJobs() {
    /**
     * Data-binding objects of the views under [view], so rows and the empty state can be found by
     * binding type.
     */
    private fun bindings(view: View) = Session.views(view).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) }

    @Test
    fun agendaListsTheEventsAndAddsOneToTheCalendar() {
        val activity = opened("/c/21")
        StandIn.waitFor { cellsOn(activity, AgendaItemsListFragment::class.java).any { it is ArticleCellItem } }
        val event = cellsOn(activity, AgendaItemsListFragment::class.java).filterIsInstance<ArticleCellItem>().single()
        assertEquals("Cup final", event.context.article.title)
        // the listed event hides the empty state, and a tap on its title opens it
        val agenda = find(activity.supportFragmentManager, AgendaItemsListFragment::class.java)!!.requireView()
        var row: CellAgendaItemBinding? = null
        // singleOrNull keeps row null while there is no agenda row or more than one.
        StandIn.waitFor { bindings(agenda).filterIsInstance<CellAgendaItemBinding>().singleOrNull()?.also { row = it } != null }
        assertTrue(bindings(agenda).filterIsInstance<AgendaEmptyViewBinding>().none { it.root.isShown })
        Session.tap(row!!.titleLabel)
        var detail: ArticleDetailFragment? = null
        assertTrue(StandIn.waitFor { find(activity.supportFragmentManager, ArticleDetailFragment::class.java)?.also { detail = it }?.let { html(it) } != null })
        // Takes the first quoted action link from the page and turns &amp; back into &.
        val link = Regex("\"(o4c-action:[^\"]+)\"").find(html(detail)!!)!!.groupValues[1].replace("&amp;", "&")
        val web = detail!!.requireView().findViewById<WebView>(R.id.articleWebView)
        // Hands the link to the web view's client as a page navigation would.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link)
        // The intent the activity started must be a calendar insert with the event's title and
        // location.
        val insert = StandIn.started(activity)
        assertEquals(Intent.ACTION_INSERT, insert.action)
        assertEquals("Cup final", insert.getStringExtra(CalendarContract.Events.TITLE))
        assertEquals("National stadium", insert.getStringExtra(CalendarContract.Events.EVENT_LOCATION))
    }
}

class FeedsInsertsTest : FeedsJobs() {
    @Test
    fun magazineShowsEachKindOfInsert() {
        val activity = opened("/c/23")
        val kinds = listOf(TextInsertCellItem::class.java, ArticlesCarouselCellItem::class.java, CardsCarouselCellItem::class.java,
            ArticlesBricksCellItem::class.java, ChannelCellItem::class.java, ChannelsGridCellItem::class.java, ImageInsertCellItem::class.java,
            EventHeaderInsertCellItem::class.java, LoginInsertCellItem::class.java, PluginInsertCellItem::class.java, ScheduleAdCellItem::class.java)
        // Only a magazine whose cells include a text insert matches, so a magazine without inserts
        // is not picked.
        fun magazine() = StandIn.find(activity.supportFragmentManager, MagazineFragment::class.java) { f -> cells(f.view).any { it is TextInsertCellItem } }
        // Insert kinds with no matching cell yet; empty once all 11 kinds show.
        fun missing() = kinds.filter { kind -> cells(magazine()?.view).none { kind.isInstance(it) } }
        StandIn.waitFor { missing().isEmpty() }
        assertEquals(emptyList<Class<*>>(), missing())

        // scrolled from top to bottom past the bricks insert, which shows its articles once loaded
        val grid = DataBindingUtil.getBinding<FragmentMagazineBinding>(magazine()!!.requireView())!!.articleGrid
        // Scrolls to each position in turn, idling the main looper after each scroll.
        for (i in 0 until grid.adapter!!.itemCount) { grid.scrollToPosition(i); shadowOf(Looper.getMainLooper()).idle() }
        val bricks = grid.cells!!.indexOfFirst { it is ArticlesBricksCellItem }
        grid.scrollToPosition(bricks)
        // The bricks view adds its children once its articles load, so the wait ends when it has
        // any.
        assertTrue(StandIn.waitFor { ((grid.findViewHolderForAdapterPosition(bricks)?.itemView as? ArticlesBricksView)?.childCount ?: 0) > 0 })
    }
}
