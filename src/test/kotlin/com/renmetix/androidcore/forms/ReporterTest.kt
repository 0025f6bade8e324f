/*
 * Runs reporter posts through the app: publishing from the channel's floating button and editor,
 * and deleting from a post's menu. Each test then checks both the server and the channel's grid.
 * Before each test, ReporterTest installs WorkManager's test helper with a synchronous executor,
 * so queued work runs only once the test driver marks its constraints as met. openReporterChannel
 * opens channel 11 by its newsletter link. all collects items from a whole view tree, and editMenu
 * finds a post's cell through data binding and picks an item from the cell's popup menu. Each
 * concrete test is a class of its own.
 */
package com.renmetix.androidcore.forms

import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.StandIn
import com.renmetix.androidcore.StandInTest
import com.renmetix.androidcore.StandIn.find
import com.renmetix.androidcore.StandIn.serverCall
import com.renmetix.androidcore.StandIn.waitFor
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.content.magazine.MagazineFragment
import com.renmetix.androidcore.content.reporter.EditPostFragment
import com.renmetix.androidcore.databinding.CellFlexReporterpostBinding
import com.renmetix.androidcore.databinding.IconButtonBinding
import com.renmetix.androidcore.grid.PagedGridView
import com.renmetix.androidcore.grid.article.FlexReporterPostCellItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/**
 * Create a post, delete one's own post: from the app's start against the stand-in server. One
 * class (one JVM) a job: the app's lists page on its 4 disk threads and hold them until their count
 * query, which needs one of them too, so a test's screens left open can stall the next test.
 */
abstract class ReporterTest : StandInTest() {

    /**
     * Runs before each test, so every test gets a fresh test WorkManager.
     */
    @Before
    fun workManager() {
        // WorkManager's test helper in place of the app's own configuration: work runs once the
        // test driver says its constraints hold.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(),
            Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    /** The reporter channel, through the app's newsletter link. */
    protected fun openReporterChannel(controller: ActivityController<CoreActivity>): MagazineFragment {
        // The link carries the JSON {"channel":11} as unwrapped Base64 in its view parameter.
        val link = "https://app.example/newsletter?view=" + Base64.encodeToString("{\"channel\":11}".toByteArray(), Base64.NO_WRAP)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        var found: MagazineFragment? = null
        // A MagazineFragment only counts once its view holds exactly one floating action button
        // and that button is shown.
        waitFor { find(controller.get().supportFragmentManager, MagazineFragment::class.java) { fab(it.view)?.isShown == true }?.also { found = it } != null }
        return found ?: throw AssertionError("no reporter channel")
    }


    /**
     * Applies pick to the view itself and then recursively to every child. Unlike a type search,
     * it also descends into views that matched, and a null view yields an empty list.
     */
    protected fun <T> all(view: View?, pick: (View) -> List<T>): List<T> = if (view == null) emptyList() else
        pick(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it), pick) } else emptyList()

    /**
     * Null when the tree holds no floating action button or more than one.
     */
    protected fun fab(view: View?) = all(view) { listOfNotNull(it as? FloatingActionButton) }.singleOrNull()

    /**
     * Reporter post cells from every PagedGridView under the view; a grid with null cells adds
     * none.
     */
    protected fun posts(view: View?) = all(view) { v -> (v as? PagedGridView)?.cells.orEmpty().filterIsInstance<FlexReporterPostCellItem>() }

    /** The edit menu of post [id] in the cells of [view], and its item [order] (0 edit, 1 delete) chosen. */
    protected fun editMenu(view: () -> View?, id: Long, order: Int) {
        // view is a function, so each poll reads the current view tree and not one captured before
        // a refresh.
        var edit: View? = null
        waitFor {
            edit = all(view()) { v ->
                val cell = DataBindingUtil.getBinding<ViewDataBinding>(v) as? CellFlexReporterpostBinding
                // Only the edit-menu view of the cell whose bound article has this id is kept; any
                // other cell gives null, which listOfNotNull drops.
                listOfNotNull(cell?.editMenu?.takeIf { cell.item?.context?.article?.id == id })
            }.firstOrNull()
            edit != null
        }
        // The click opens the cell's popup menu, which Robolectric then exposes as the latest one.
        edit!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the menu's click listener directly with the item at order.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(order))
    }

    /** The reporter channel's articles as the server lists them. */
    protected fun serverChannel(activity: CoreActivity) =
        serverCall(activity, "POST", "/base/v2/content/articles", """{"articleCollectionSpecs":[{"id":"c","channelId":11}]}""").second
}

class ReporterPublishTest : ReporterTest() {
    @Test
    fun publishedPostIsStoredByTheServerAndShowsInItsChannel() {
        val controller = signedInToContent()
        // Waits until the reporter channel and its floating button are shown.
        val channel = openReporterChannel(controller)
        // The floating button opens the post editor.
        fab(channel.view)!!.performClick()
        var editor: EditPostFragment? = null
        waitFor { find(controller.get().supportFragmentManager, EditPostFragment::class.java) { it.view != null }?.also { editor = it } != null }
        val root = editor!!.requireView()
        // The editor's text field may appear later, so it is waited for before single.
        waitFor { all(root) { listOfNotNull(it as? EditText) }.isNotEmpty() }
        all(root) { listOfNotNull(it as? EditText) }.single().setText("Great win in the derby")
        var publish: View? = null
        waitFor {
            publish = all(root) { v ->
                val binding = DataBindingUtil.getBinding<ViewDataBinding>(v) as? IconButtonBinding
                // The publish button is the IconButton binding titled "post", and it only counts
                // while its enabled flag is true.
                listOfNotNull(v.takeIf { binding?.item?.title == "post" && binding.item!!.enabled.get() })
            }.firstOrNull()
            publish != null
        }
        // Publishing queues a worker tagged POST_ARTICLE and does not post directly.
        publish!!.performClick()
        val app = RuntimeEnvironment.getApplication()
        var work: WorkInfo? = null
        // The queued work is looked up by its tag; get blocks until the list is ready.
        waitFor { WorkManager.getInstance(app).getWorkInfosByTag("POST_ARTICLE").get().firstOrNull()?.also { work = it } != null }
        // Marking the constraints as met lets the synchronous executor run the upload.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work!!.id)

        // If the text never arrives, the assertion message is the server's article list.
        assertTrue(serverChannel(controller.get()), waitFor { serverChannel(controller.get()).contains("Great win in the derby") })
        var post: FlexReporterPostCellItem? = null
        // Matches the post only once its text is in the channel and its workUUID is null.
        assertTrue(waitFor { posts(find(controller.get().supportFragmentManager, MagazineFragment::class.java) { it.view != null }?.view)
            .firstOrNull { it.context.article.content == "Great win in the derby" && it.context.article.workUUID == null }?.also { post = it } != null })
        // the app's next read of the post (as a link to it loads it) gives what was written
        val read = runBlocking(Dispatchers.IO) { controller.get().appComponents.timelineClient.downloadArticle(post!!.context.article.id) }
        // The article read through the app's timeline client must carry the published text.
        assertEquals("Great win in the derby", read.article.content)

        // editing the post starts from its text
        editMenu({ find(controller.get().supportFragmentManager, MagazineFragment::class.java) { it.view != null }?.view }, post!!.context.article.id, 0)
        // Choosing item 0 opens the editor again; its text field is polled until exactly one
        // exists.
        var text: EditText? = null
        waitFor { find(controller.get().supportFragmentManager, EditPostFragment::class.java) { it.view != null }?.view
            ?.let { all(it) { v -> listOfNotNull(v as? EditText) }.singleOrNull() }?.also { text = it } != null }
        // The editor starts from the stored text of the post.
        assertEquals("Great win in the derby", text?.text.toString())
    }
}

class ReporterDeleteTest : ReporterTest() {
    @Test
    fun deletedPostIsGoneFromServerAndChannel() {
        val controller = signedInToContent()
        // The post is created straight through the server API, so the channel already lists it
        // when it first opens.
        val (_, saved) = serverCall(controller.get(), "POST", "/social/article",
            """{"article":{"content":"Delete me later","contentType":"plain","author":"Alex Moreno"},"sources":[102]}""")
        // The server's answer gives the new post's id.
        val id = JSONObject(saved).getLong("articleId")
        val channel = openReporterChannel(controller)
        // Item 1 of the post's menu asks to delete it; the confirmation alert's positive button
        // confirms.
        editMenu({ channel.view }, id, 1)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // Polls until the server answers 404 for the article.
        assertTrue(waitFor { serverCall(controller.get(), "GET", "/base/v2/content/article/$id").first == 404 })
        // The channel's grid must also stop showing the post.
        assertTrue(waitFor { posts(channel.view).none { it.context.article.id == id } })
    }
}
