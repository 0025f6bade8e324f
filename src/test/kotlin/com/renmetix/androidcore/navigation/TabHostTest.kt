/*
 * Taps each of the five bottom bar items in turn and polls until the navigation destination
 * matches the expected screen. It then goes deeper in the first tab and checks that tapping that
 * tab again returns to its first screen.
 */
package com.renmetix.androidcore.navigation

import android.view.View
import com.renmetix.androidcore.R
import com.renmetix.androidcore.StandIn.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test

/** The tab host: each bottom tab opens its destination; a reselect goes back to its first screen. */
class TabHostTest : ContentTestBase() {
    @Test
    fun tabTapOpensItsDestinationAndReselectGoesToItsFirstScreen() {
        signIn()
        val expected = listOf(R.id.magazineFragment, R.id.peopleFinderFragment, R.id.messengerFragment,
            R.id.notificationCenterFragment, com.renmetix.fifaplayer.R.id.fifaPlayerFragment)
        // The expected ids are in menu order, so index i both selects the item and names the tab
        // in a failure message.
        expected.forEachIndexed { i, id ->
            bar.findViewById<View>(bar.menu.getItem(i).itemId).performClick()
            waitFor { destination() == id }
            assertEquals("tab $i", id, destination())
        }
        bar.findViewById<View>(bar.menu.getItem(0).itemId).performClick()
        waitFor { destination() == R.id.magazineFragment }
        // Goes one screen deeper in the first tab, so the next tap on that tab is a reselect with
        // something to go back from.
        tab()!!.navigate(R.id.to_bookmarksFragment)
        waitFor { destination() == R.id.bookmarksFragment }
        bar.findViewById<View>(bar.menu.getItem(0).itemId).performClick()
        waitFor { destination() == R.id.magazineFragment }
        assertEquals(R.id.magazineFragment, destination())
    }
}
