/*
 * Starts on the messenger tab through a /tab/2 link, then opens /c/<id> links and checks that each
 * one lands the selected tab on the expected screen. Channels 16 and 18 instead start another
 * activity, and the data URL of that activity's intent is checked.
 */
package com.renmetix.androidcore.navigation

import com.renmetix.androidcore.R
import com.renmetix.androidcore.StandIn
import com.renmetix.androidcore.StandIn.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test

/** Channel selection routes by the channel's componentType (channels of the stand-in's conf, opened by /c/<id> links). */
class ChannelRoutingTest : ContentTestBase() {
    @Test
    fun channelSelectionRoutesByComponentType() {
        signIn()
        open("https://app.example/tab/2")
        // Starting on the messenger tab means the first channel link below has to switch tabs to
        // reach the magazine.
        waitFor { destination() == R.id.messengerFragment }
        // a channel that a tab shows selects that tab
        assertOpens("https://app.example/c/10", R.id.magazineFragment)
        assertEquals(R.id.content_navigation_0, bar.selectedItemId)
        assertOpens("https://app.example/c/15", R.id.indexFragment)
        assertOpens("https://app.example/c/17", R.id.masterDetailFragment)
        assertOpens("https://app.example/c/12", R.id.peopleFinderFragment)
        assertOpens("https://app.example/c/13", R.id.ticketFragment)
        assertOpens("https://app.example/c/14", R.id.ticketScannerFragment)
        open("https://app.example/c/16")
        assertEquals("https://shop.club.example/", StandIn.started(activity).dataString)
        open("https://app.example/c/18")
        assertEquals(StandIn.server.url() + "/plugins/fanzone/pages/tickets", StandIn.started(activity).dataString)
    }
}
