package com.renmetix.androidcore

import android.view.View
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/** J2: login screen, the sign-in stand-in in the browser's place, the redirect back, the token, content. */
class SignInTest : StandInTest() {
    @Test
    fun signInStoresTokenAndShowsContent() {
        val activity = StandIn.signIn().get()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        StandIn.waitFor { navController.currentDestination?.id == R.id.contentFragment }
        assertNotNull(activity.appComponents.accessTokenRepository.accessToken)
        // the platform, magazine and API key that the token response names
        val magazine = activity.appComponents.appPreferencesRepository.magazineConfiguration
        assertEquals(listOf("stub", StandIn.server.magazine(), "stub-api-key"), listOf(magazine.platform, magazine.magazineId, magazine.apiKey))
        assertEquals(R.id.contentFragment, navController.currentDestination?.id)
        // The tab host shows the stand-in config's five tabs.
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        StandIn.waitFor { bar.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE to 5, bar.visibility to bar.menu.size())
    }
}
