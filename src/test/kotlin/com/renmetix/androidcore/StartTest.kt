/*
 * Launches CoreActivity through Robolectric with no earlier sign-in and checks where the nav host
 * settles. launch sets up the activity and then drains the main looper. One case expects the login
 * fragment and its button text. The other sets the build tags to test-keys and plants a cache
 * file, then expects the app-disabled destination, the view model's flag and the file's removal.
 */
package com.renmetix.androidcore

import android.os.Looper
import android.widget.Button
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.io.File
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/** The start from the launcher through the integrity check. */
class StartTest : StandInTest() {

    private fun launch(): CoreActivity {
        val activity = Robolectric.buildActivity(CoreActivity::class.java).setup().get()
        // Idling runs what setup posted to the main looper, so navigation queued during start has
        // happened before currentDestination is read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun normalDeviceWithoutTokenShowsLogin() {
        val activity = launch()
        assertEquals(R.id.loginFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        // its texts from the app's own localization data (core_i18n.json)
        assertEquals("Log in", activity.findViewById<Button>(R.id.login_button).text.toString())
    }

    @Test
    fun rootedDeviceShowsAppDisabled() {
        ShadowBuild.setTags("test-keys")
        // The file exists before launch, so its disappearance can only come from the wipe; waitFor
        // polls because the deletion is not awaited by launch.
        val cached = File(RuntimeEnvironment.getApplication().cacheDir, "cached").apply { writeText("x") }
        val activity = launch()
        assertEquals(R.id.appDisabledFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        assertTrue(activity.viewModel.appIsDisabled)
        // the app's data is wiped
        assertTrue(StandIn.waitFor { !cached.exists() })
    }
}
