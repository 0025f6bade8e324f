package com.renmetix.androidcore.articles

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.R
import com.renmetix.androidcore.StandIn
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment
import com.renmetix.androidcore.content.comments.CommentsFragment
import com.renmetix.androidcore.content.comments.CommentsViewModel
import com.renmetix.androidcore.grid.comment.CommentCellItem
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** J18 article detail, J23 comments: from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ArticlesTest {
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

    private fun signedIn(): ActivityController<CoreActivity> {
        val controller = Robolectric.buildActivity(CoreActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<Button>(R.id.login_button).performClick()
        var browser: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { browser = it } != null }
        controller.newIntent(Intent(Intent.ACTION_VIEW, StandIn.signInRedirect(browser!!.dataString!!)))
        waitFor { find<Fragment>(activity.supportFragmentManager) { it.javaClass.simpleName == "ContentFragment" } != null }
        return controller
    }

    private fun open(controller: ActivityController<CoreActivity>, path: String) =
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example$path")))

    private inline fun <reified T : Fragment> find(fm: FragmentManager, noinline accept: (T) -> Boolean = { true }): T? =
        findIn(fm, T::class.java, accept)

    private fun <T : Fragment> findIn(fm: FragmentManager, type: Class<T>, accept: (T) -> Boolean): T? {
        for (f in fm.fragments) {
            if (type.isInstance(f) && f.isAdded && accept(type.cast(f)!!)) return type.cast(f)
            findIn(f.childFragmentManager, type, accept)?.let { return it }
        }
        return null
    }

    /** A GET on the stand-in with the app's token. */
    private fun serverGet(activity: CoreActivity, path: String): String {
        val connection = URL(StandIn.server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("x-iz-auth-token-user", activity.appComponents.accessTokenRepository.accessToken)
        return connection.inputStream.bufferedReader().readText()
    }

    @Test
    fun articleOpensWithTitleAndBody() {
        val controller = signedIn()
        open(controller, "/a/1001")
        var html: String? = null
        waitFor {
            val detail = find<ArticleDetailFragment>(controller.get().supportFragmentManager)
            val data = detail?.view?.let { shadowOf(it.findViewById<android.webkit.WebView>(R.id.articleWebView)).lastLoadData?.data }
            html = data?.let { String(Base64.decode(it, Base64.DEFAULT)) }
            html != null
        }
        assertTrue(html, html!!.contains("Season opener on Saturday") && html!!.contains("kick-off at 15:00"))
    }

    @Test
    fun postedCommentIsOnTheServerAndInTheThread() {
        val controller = signedIn()
        open(controller, "/a/1001/comments")
        var comments: CommentsFragment? = null
        waitFor { find<CommentsFragment>(controller.get().supportFragmentManager)?.also { comments = it }?.view != null }
        val view = comments!!.requireView()
        view.findViewById<android.widget.EditText>(R.id.editText).setText("See you there")
        waitFor { (comments!!.viewModel as CommentsViewModel).sendCommentButtonEnabled.value == true }
        view.findViewById<android.view.View>(R.id.sendButton).performClick()

        waitFor { serverGet(controller.get(), "recentcomments?n=50").contains("See you there") }
        assertTrue(serverGet(controller.get(), "recentcomments?n=50").contains("See you there"))
        comments!!.viewModel.refresh()
        waitFor { comments!!.viewModel.cells?.value?.any { (it as? CommentCellItem)?.comment?.text == "See you there" } == true }
        assertTrue(comments!!.viewModel.cells!!.value!!.any { (it as? CommentCellItem)?.comment?.text == "See you there" })
    }
}
