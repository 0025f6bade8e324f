/*
 * Drives the article screens of a signed-in app through deep links delivered as new intents, taps
 * on grid cells, pager swipes and messages posted to the web view's script bridge. Each result is
 * polled with waitFor until the view tree, the loaded HTML or the StandIn server shows it.
 * ArticlesJobs holds the shared helpers: it reads the article HTML back from Robolectric's record
 * of the web view's last loadData call, walks view trees for texts and typed views, and queries
 * the server with the app's current token. Every test class here extends it and begins with
 * signedInToContent.
 */
package com.renmetix.androidcore.articles

import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.fragment.app.Fragment
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.R
import com.renmetix.androidcore.StandIn
import com.renmetix.androidcore.StandInTest
import com.renmetix.androidcore.StandIn.find
import com.renmetix.androidcore.StandIn.started
import com.renmetix.androidcore.StandIn.waitFor
import com.renmetix.androidcore.content.reactions.LatestReactionsFragment
import com.renmetix.androidcore.Session
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment
import com.renmetix.androidcore.content.comments.CommentsFragment
import com.renmetix.androidcore.content.comments.CommentsViewModel
import com.renmetix.androidcore.grid.comment.CommentCellItem
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import android.content.ComponentName
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.renmetix.androidcore.content.ContentNavigation
import com.renmetix.androidcore.content.article.detailmagazine.ArticleDetailMagazineFragment
import com.renmetix.androidcore.content.likes.ArticleLikesFragment
import com.renmetix.androidcore.content.magazine.MagazineFragment
import com.renmetix.androidcore.android.CircularImageView
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.engine.article.ArticleWebViewScriptMessageHandler
import com.renmetix.androidcore.grid.PagedGridView
import com.renmetix.androidcore.grid.peoplefinder.BasicProfileCellItem
import com.renmetix.androidcore.grid.article.ArticleCellItem
import com.renmetix.androidcore.grid.article.toolbar.LikeButton
import com.ortiz.touchview.TouchImageView
import com.linkedin.android.spyglass.ui.MentionsEditText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals

/** Article detail, swipe, media viewer, share, comments, latest reactions, likes: from the app's start against the stand-in server. */
abstract class ArticlesJobs : StandInTest() {

    /**
     * Runs before each test of every subclass, ahead of that test's own sign-in.
     */
    @Before
    fun ioPool() = StandIn.growingIoPool()

    protected fun open(controller: ActivityController<CoreActivity>, path: String) =
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example$path")))

    /** A GET on the stand-in with the app's token. */
    protected fun serverGet(activity: CoreActivity, path: String): String {
        // Unlike Session.serverGet, this reads only inputStream, so an error status makes
        // HttpURLConnection throw an IOException instead of returning a body.
        val connection = URL(StandIn.server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("x-iz-auth-token-user", activity.appComponents.accessTokenRepository.accessToken)
        return connection.inputStream.bufferedReader().readText()
    }

    /** The HTML that the web view of the article detail loaded, once it holds [text]. */
    protected fun articleHtml(controller: ActivityController<CoreActivity>, text: String): ArticleDetailFragment {
        // Polls the fragment tree until some ArticleDetailFragment's decoded HTML holds the text,
        // so it also waits for the right article after a swipe or a tap. It returns that fragment,
        // not the HTML.
        var found: ArticleDetailFragment? = null
        waitFor {
            found = find(controller.get().supportFragmentManager, ArticleDetailFragment::class.java) { f -> html(f)?.contains(text) == true }
            found != null
        }
        // Reached only when waitFor gave up without a match.
        return found ?: throw AssertionError("no article detail shows $text")
    }

    /**
     * Robolectric keeps the data of the last loadData call. It is Base64-decoded here, so a detail
     * that has no view, no articleWebView or no load yet yields null.
     */
    protected fun html(detail: ArticleDetailFragment): String? = detail.view?.findViewById<android.webkit.WebView>(R.id.articleWebView)
        ?.let { shadowOf(it).lastLoadData?.data }?.let { String(Base64.decode(it, Base64.DEFAULT)) }

    /**
     * Walks the tree depth-first and prunes any subtree whose own visibility is not VISIBLE. It
     * keeps non-blank texts of every TextView, including subclasses such as Button. A null view
     * gives an empty list.
     */
    protected fun texts(view: View?): List<String> = when {
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A matching view is returned without searching its children, so a type nested inside another
     * view of the same type is not found. A null view matches nothing.
     */
    protected fun <T : View> views(view: View?, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), type) }
        else -> emptyList()
    }

    /** The first view in [view] that takes a tap, other than an image. */
    protected fun tappable(view: View): View = Session.views(view).first { it.hasOnClickListeners() && it !is ImageView }

    /** The texts of the rows of the list [grid] that are lower than the list itself, once the rows' pictures are in and laid out. */
    protected fun rowTexts(grid: ViewGroup): List<String> =
        if (views(grid, CircularImageView::class.java).any { it.drawable == null || it.isLayoutRequested }) emptyList()
        else (0 until grid.childCount).map { grid.getChildAt(it) }.filter { it.height < grid.height }.flatMap { texts(it) }
}

/**
 * Opens an article by deep link and checks its HTML.
 */
class ArticlesTest : ArticlesJobs() {
    @Test
    fun articleOpensWithTitleAndBody() {
        val controller = signedInToContent()
        open(controller, "/a/1001")
        // Waiting for a line of the body first ensures that the title check runs against the fully
        // loaded article.
        val html = html(articleHtml(controller, "kick-off at 15:00"))!!
        assertTrue(html, html.contains("Season opener on Saturday"))
    }
}

class ArticleCommentsTest : ArticlesJobs() {
    @Test
    fun postedCommentIsOnTheServerAndInTheThread() {
        val controller = signedInToContent()
        open(controller, "/a/1001/comments")
        var comments: CommentsFragment? = null
        // Waits until the fragment exists and its view is created, since requireView below throws
        // otherwise.
        waitFor { find(controller.get().supportFragmentManager, CommentsFragment::class.java)?.also { comments = it }?.view != null }
        val view = comments!!.requireView()
        val editText = view.findViewById<MentionsEditText>(R.id.editText)
        // an @mention: the picker shows the people found, a pick puts the mention in the text
        editText.setText("@Bea")
        editText.setSelection(4)
        assertTrue(waitFor { texts(view.findViewById(R.id.suggestionsLayout)).contains("Bea Jansen") })
        // The first row of the suggestions grid is the person to pick; tappable finds its click
        // target, skipping the avatar image.
        tappable(view.findViewById<ViewGroup>(R.id.suggestionsGrid).getChildAt(0)).performClick()
        assertTrue(waitFor { editText.text.startsWith("Bea Jansen") })
        // This replaces the inserted mention, so the comment that is sent is plain "See you
        // there".
        editText.setText("See you there")
        waitFor { (comments!!.viewModel as CommentsViewModel).sendCommentButtonEnabled.value == true }
        view.findViewById<android.view.View>(R.id.sendButton).performClick()

        // The server's recent comments are checked first, so the list is refreshed only after the
        // post has arrived.
        assertTrue(waitFor { serverGet(controller.get(), "recentcomments?n=50").contains("See you there") })
        // The view model's cells are reloaded and then searched for a CommentCellItem holding the
        // posted text.
        comments!!.viewModel.refresh()
        assertTrue(waitFor { comments!!.viewModel.cells?.value?.any { (it as? CommentCellItem)?.comment?.text == "See you there" } == true })
        // the thread's comments in rows of their own height, not the list's
        val grid = view.findViewById<ViewGroup>(R.id.commentsGrid)
        // "See you all there!" is an earlier comment in the same thread. Both must appear as rows
        // shorter than the grid and with their pictures loaded, as rowTexts requires.
        assertTrue(waitFor { rowTexts(grid).containsAll(listOf("See you all there!", "See you there")) })
    }
}

class ArticleSwipeTest : ArticlesJobs() {
    @Test
    fun swipeShowsTheChannelsNextArticle() {
        val controller = signedInToContent()
        val fm = controller.get().supportFragmentManager
        var cell: ArticleCellItem? = null
        waitFor {
            // Searches every PagedGridView in the magazine for the article cell by its title,
            // polling until the grids have cells.
            cell = find(fm, MagazineFragment::class.java)?.view?.let { views(it, PagedGridView::class.java) }?.flatMap { it.cells.orEmpty() }
                ?.filterIsInstance<ArticleCellItem>()?.firstOrNull { it.context.article.title == "Season opener on Saturday" }
            cell != null
        }
        // The cell's own click handler is called with the magazine's view instead of tapping the
        // row.
        cell!!.onClick(find(fm, MagazineFragment::class.java)!!.requireView())
        articleHtml(controller, "kick-off at 15:00")
        val pager = find(fm, ArticleDetailMagazineFragment::class.java)!!.requireView().findViewById<ViewPager2>(R.id.viewPager)
        // Page index 1 is the article after the opened one, so the next wait checks for the second
        // article's body.
        pager.currentItem = 1
        articleHtml(controller, "training starts at 9:00")
    }
}

class ArticleMediaViewerTest : ArticlesJobs() {
    @Test
    fun articleImageOpensInTheMediaViewer() {
        val controller = signedInToContent()
        open(controller, "/a/1001")
        val detail = articleHtml(controller, "kick-off at 15:00")
        // The first data-link attribute in the HTML is taken. Its value is HTML-escaped, so
        // "&amp;" is turned back into "&": for example, "img?w=1&amp;h=2" becomes "img?w=1&h=2"
        // before it is sent in the message.
        val link = Regex("data-link=\"([^\"]+)\"").find(html(detail)!!)!!.groupValues[1].replace("&amp;", "&")
        // The message goes straight to the object registered as the JavaScript interface "bridge",
        // as the page's script would send it.
        val web = detail.requireView().findViewById<android.webkit.WebView>(R.id.articleWebView)
        (shadowOf(web).getJavascriptInterface("bridge") as ArticleWebViewScriptMessageHandler)
            .postMessage("{\"type\":\"openImageUrl\",\"link\":\"$link\"}")
        assertTrue("no image in the media viewer", waitFor {
            // The media viewer is matched by its simple class name. It passes only once one of its
            // TouchImageViews has a drawable, that is, once the image has loaded.
            find(controller.get().supportFragmentManager, Fragment::class.java) { it.javaClass.simpleName == "MediaViewerFragment" }
                ?.view?.let { views(it, TouchImageView::class.java) }?.any { it.drawable != null } == true
        })
    }
}

class ArticleShareTest : ArticlesJobs() {
    @Test
    fun shareReportsTheChosenTarget() {
        val controller = signedInToContent()
        open(controller, "/a/1001")
        val detail = articleHtml(controller, "kick-off at 15:00")
        // The shared context is the one the open detail was built with.
        val article = detail.viewModel.context
        article.root.contentNavigation.handleShare(article, detail.requireView())
        // started returns the activity that handleShare launched, which must be the system
        // chooser.
        val chooser = started(controller.get())
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real share intent, whose text must end with the article's path.
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).orEmpty().endsWith("/a/1001"))
        // the system sheet reports the target the user picked through the chooser's IntentSender
        chooser.getParcelableExtra<android.content.IntentSender>(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER)!!.sendIntent(
            controller.get(), 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.mail.example", "Send")), null, null)
        // queued events go out with the next sync (start, refresh)
        waitFor { runBlocking(kotlinx.coroutines.Dispatchers.IO) { controller.get().appComponents.appModel.syncAllEventsIfNeeded() }
            StandIn.server.events("u1").any { it["type"] == "share_article" } }
        // The lambda above runs a sync on every poll, so queued events can go out before each look
        // at the server's list for u1.
        val event = StandIn.server.events("u1").first { it["type"] == "share_article" }
        // Removing ".0" makes a number parsed as 1001.0 and the string "1001" compare equal to
        // "1001".
        assertEquals("1001", event["item"].toString().removeSuffix(".0"))
        assertEquals("com.mail.example", event["referer"])
    }
}

class LatestReactionsTest : ArticlesJobs() {
    @Test
    fun latestReactionsShowRecentCommentsAndOpenTheArticle() {
        val controller = signedInToContent()
        val fm = controller.get().supportFragmentManager
        waitFor { find(fm, MagazineFragment::class.java)?.view != null }
        // The root context supplies the arguments that prepareDestinationVariablesBundle builds
        // for the destination.
        val root = runBlocking { controller.get().appComponents.coreNavigation.findRootContext()!! }
        // the destination of a latestReactions tab, with the tab's arguments, opened once
        find(fm, MagazineFragment::class.java)!!.requireView().findContentNavController()
            .navigate(R.id.latestReactionsFragment, ContentNavigation.prepareDestinationVariablesBundle(root, mapOf("title" to "Reactions")))
        // Re-reads the fragment's visible texts on each call, so each poll sees the current
        // screen.
        fun screen() = texts(find(fm, LatestReactionsFragment::class.java)?.view)
        assertTrue(screen().toString(), waitFor { screen().any { it.contains("The squad is ready.") } && screen().contains("Season opener on Saturday") })
        // The first RecyclerView in the fragment's tree is taken to be the reactions list.
        val grid = views(find(fm, LatestReactionsFragment::class.java)!!.view, androidx.recyclerview.widget.RecyclerView::class.java).first()
        // both reactions in rows of their own height, with no empty view over them
        assertTrue(screen().toString(), waitFor { rowTexts(grid).containsAll(listOf("\"The squad is ready.\"", "\"See you all there!\"")) })
        // The translated empty-list title must be absent, so the empty view is not showing over
        // the rows.
        assertFalse(screen().toString(), screen().contains(controller.get().appComponents.remoteConfigClient.remoteConfig!!.localize.translate(TranslationKey.COMMENTS_EMPTY_TITLE)))
        // Taps the first reaction row's click target, which must open its article.
        tappable(grid.getChildAt(0)).performClick()
        articleHtml(controller, "kick-off at 15:00")
    }
}

class ArticleLikesTest : ArticlesJobs() {
    @Test
    fun likeChangesTheServerCountAndTheLikersList() {
        val controller = signedInToContent()
        open(controller, "/a/1001")
        val detail = articleHtml(controller, "kick-off at 15:00")
        var like: LikeButton? = null
        // The like button is looked up only inside the open detail's view.
        waitFor { like = views(detail.view, LikeButton::class.java).firstOrNull(); like != null }
        // the article's two likes, counted in the app's own text
        waitFor { like!!.value == "2 likes" }
        // The waitFor above has its result ignored, so this assertion is what fails if the text
        // never reaches "2 likes".
        assertEquals("2 likes", like!!.value)
        // Child 0 toggles the like; the server's likers list must then contain u1.
        like!!.getChildAt(0).performClick()
        assertTrue(waitFor { serverGet(controller.get(), "v2/content/article/1001/likes/users/?profiles=true&n=100").contains("u1") })

        waitFor { detail.viewModel.context.article.liked } // the stored like reached the open article
        // Child 1 opens the likers list.
        like!!.getChildAt(1).performClick()
        val fm = controller.get().supportFragmentManager
        // Every cell is cast to BasicProfileCellItem, so any other kind of cell in the grid throws
        // a ClassCastException.
        fun likers() = views(find(fm, ArticleLikesFragment::class.java)?.view, PagedGridView::class.java).flatMap { it.cells.orEmpty() }
            .map { (it as BasicProfileCellItem).profileContext.profile.fullName }
        // With the two earlier likes plus u1's, three names are expected, checked in the exact
        // order the grid shows them.
        waitFor { likers().size >= 3 }
        assertEquals(listOf("Alex Moreno", "Bea Jansen", "Chris Okafor"), likers())
    }
}
