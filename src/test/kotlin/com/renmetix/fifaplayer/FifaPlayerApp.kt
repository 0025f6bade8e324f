package com.renmetix.fifaplayer

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.StandIn
import com.renmetix.androidcore.StandInTest
import com.renmetix.fifaplayer.content.CardFragment
import com.renmetix.fifaplayer.content.FifaPlayerFragment
import com.renmetix.fifaplayer.content.MatchSectionsFragment
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The app's start for the fifaplayer job tests: sign in through the stand-in, then the `module` tab.
 * Each started app leaves one of the 4 shared arch_disk_io threads blocked (a feed's paging load), so a
 * JVM (one test class) starts at most 4 apps.
 */
abstract class FifaPlayerApp : StandInTest() {
    protected lateinit var activity: FragmentActivity
    protected lateinit var controller: ActivityController<CoreActivity>

    protected fun waitFor(condition: () -> Boolean) = assertTrue("timed out", StandIn.waitFor(condition))

    protected inline fun <reified T : Fragment> shown(): T? = StandIn.find(activity.supportFragmentManager, T::class.java) { it.view != null }

    protected fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun <T : View> views(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it), type) } else emptyList())

    /** Signed in through the stand-in at the content tabs, then the `module` tab of the server's config. */
    protected fun openPlayerTab(): FifaPlayerFragment {
        FifaPlayerSplit.install()
        controller = StandIn.signIn()
        activity = controller.get()
        val nav = { activity.findViewById<BottomNavigationView?>(com.renmetix.androidcore.R.id.bottom_navigation) }
        waitFor { nav()?.menu?.size() == 5 }
        nav()!!.selectedItemId = nav()!!.menu.getItem(4).itemId
        waitFor { shown<CardFragment>() != null && texts(shown<CardFragment>()!!.requireView()).contains("Belgium") }
        return shown()!!
    }

    /** The match card that shows [text], once it is bound. */
    protected fun card(text: String): CardFragment? =
        StandIn.find(activity.supportFragmentManager, CardFragment::class.java) { it.view?.let(::texts)?.contains(text) == true }

    /** Lays [rv] out at full height, so that every row is bound. */
    protected fun laidOut(rv: RecyclerView): RecyclerView = rv.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, 1080, measuredHeight)
    }

    /** Opens the first match's details and waits for /v2/match's sections. */
    protected fun openMatchDetails(): MatchSectionsFragment {
        openPlayerTab()
        shown<CardFragment>()!!.requireView().performClick()
        // the details load after a 500 ms pause
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        waitFor { shown<MatchSectionsFragment>()?.view?.findViewById<RecyclerView>(R.id.rv_sections)?.adapter?.itemCount == 3 }
        return shown()!!
    }
}
