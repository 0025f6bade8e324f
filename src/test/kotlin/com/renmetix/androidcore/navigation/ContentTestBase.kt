package com.renmetix.androidcore.navigation

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.R
import com.renmetix.androidcore.StandIn
import com.renmetix.androidcore.StandInTest
import com.renmetix.androidcore.StandIn.waitFor
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.content.ContentFragment
import com.renmetix.fifaplayer.FifaPlayerSplit
import org.junit.Assert.assertEquals
import kotlinx.coroutines.runBlocking
import org.robolectric.android.controller.ActivityController

/** The app from its start, signed in through the stand-in, and what its content tabs show. */
abstract class ContentTestBase : StandInTest() {

    /**
     * Set only by signIn. activity and bar read it on every access, so they throw until signIn has
     * run.
     */
    protected lateinit var controller: ActivityController<CoreActivity>
    protected val activity get() = controller.get()
    protected val bar get() = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)

    protected fun signIn() {
        FifaPlayerSplit.install()
        controller = StandIn.signIn()
        // the first refresh has stored the articles and ended
        waitFor {
            destination() == R.id.magazineFragment && activity.appComponents.appModel.isRefreshing.value == false &&
                runBlocking { activity.appComponents.database.articleDao().getArticlesByLink("https://news.club.example/training") }.isNotEmpty()
        }
    }

    /** The selected tab's controller. */
    protected fun tab(): NavController? =
        (StandIn.find(activity.supportFragmentManager, ContentFragment::class.java)?.childFragmentManager?.primaryNavigationFragment as? NavHostFragment)?.navController

    /**
     * Returns null while no ContentFragment, or no NavHostFragment inside it, is found.
     */
    protected fun destination() = tab()?.currentDestination?.id

    /**
     * Delivers the link to the running activity as a new VIEW intent, the way a tapped link
     * reaches it.
     */
    protected fun open(link: String) = controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    /** Opens [link] and waits until the selected tab shows [id]. */
    protected fun assertOpens(link: String, id: Int) {
        open(link)
        waitFor { destination() == id }
        // Compares resource entry names instead of raw ids, so a failure shows screen names and
        // the link as its message.
        assertEquals(link, activity.resources.getResourceEntryName(id), destination()?.let { activity.resources.getResourceEntryName(it) })
    }
}
