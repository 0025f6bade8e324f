package com.renmetix.androidcore

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J2: login screen, the sign-in stand-in in the browser's place, the redirect back, the token, content. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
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

    @Test
    fun signInStoresTokenAndShowsContent() {
        val controller = Robolectric.buildActivity(CoreActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<Button>(R.id.login_button).performClick()

        var browser: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { browser = it } != null }
        assertEquals(Intent.ACTION_VIEW, browser!!.action)
        controller.newIntent(Intent(Intent.ACTION_VIEW, StandIn.signInRedirect(browser!!.dataString!!)))

        val navController = activity.findNavController(R.id.nav_host_fragment)
        waitFor { navController.currentDestination?.id == R.id.contentFragment }
        assertNotNull(activity.appComponents.accessTokenRepository.accessToken)
        assertEquals(R.id.contentFragment, navController.currentDestination?.id)
        // The tab host shows the stand-in config's five tabs.
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        waitFor { bar.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE to 5, bar.visibility to bar.menu.size())
    }
}
