package com.renmetix.androidcore.navigation

import com.renmetix.androidcore.R
import com.renmetix.androidcore.StandIn
import com.renmetix.androidcore.StandIn.waitFor
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test

/** Links delivered to CoreActivity open their screens, others the browser. */
class LinksTest : ContentTestBase() {
    @Test
    fun universalLinksOpenTheirScreens() {
        signIn()
        assertOpens("https://app.example/form/301", R.id.basicTableFragment)
        assertOpens("https://app.example/tab/2", R.id.messengerFragment)
        // The /tab/2 link selects the third bottom-bar item.
        assertEquals(R.id.content_navigation_2, bar.selectedItemId)
        // the first tab, back at its first screen
        assertOpens("https://app.example/start", R.id.magazineFragment)
        assertEquals(R.id.content_navigation_0, bar.selectedItemId)
        // the signed-in user's profile is stored
        waitFor { runBlocking { activity.appComponents.database.profileDao().getProfileById("u1") } != null }
        // The profile link is opened only after u1's profile has been stored.
        assertOpens("https://app.example/people/u1", R.id.profileDetailFragment)
        assertOpens("https://app.example/tag?tag=training", R.id.searchFragment)
    }

    @Test
    fun otherLinksOpenInTheBrowser() {
        signIn()
        open("https://app.example/unknown/page")
        assertEquals("https://app.example/unknown/page", StandIn.started(activity).dataString)
        open("https://example.org/page")
        assertEquals("https://example.org/page", StandIn.started(activity).dataString)
    }

    @Test
    fun articleLinksOpenTheirArticle() {
        signIn()
        // runCatching turns a missing resumed article screen into null, so shown() is null until
        // such a screen exists.
        fun shown() = runCatching { StandIn.find(activity.supportFragmentManager, ArticleDetailFragment::class.java) { it.isResumed }!!.viewModel.context.article }.getOrNull()
        // /e/ takes an external id. The test later expects this tab to show article 1001.
        assertOpens("https://app.example/e/ext-1001", R.id.articleDetailMagazineFragment)
        // a tab selected while the article's page is being added
        assertOpens("https://app.example/tab/2", R.id.messengerFragment)
        assertOpens("https://app.example/a/1002", R.id.articleDetailMagazineFragment)
        waitFor { shown()?.id == 1002L }
        assertEquals("New training schedule", shown()?.title)
        // Returning to tab 0 shows its article screen again, now expected to hold article 1001
        // from the /e/ link.
        assertOpens("https://app.example/tab/0", R.id.articleDetailMagazineFragment)
        waitFor { shown()?.id == 1001L }
        assertEquals("Season opener on Saturday", shown()?.title)
        // an article published since the app's refresh, outside its stored window: from the server
        val posted = StandIn.serverCall(activity, "POST", "/social/article", """{"article":{"title":"Match report"},"sources":[101]}""").second
        val id = JSONObject(posted).getLong("articleId")
        open("https://app.example/a/$id")
        waitFor { shown()?.id == id }
        assertEquals("Match report", shown()?.title)
    }
}
