package com.renmetix.androidcore

import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.i18n.beautify
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/** Login screen, the sign-in stand-in in the browser's place, the redirect back, the token, content. */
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
        // the first tab's poll insert and article likes show the app's own texts, no key in their place
        StandIn.waitFor { Session.text(activity, "Who was the best player in December?") != null }
        val keys = TranslationKey.values().map { beautify(it.code) }.filter { ' ' in it }
        val shown = Session.views(activity.window.decorView).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
        assertEquals(emptyList<String>(), shown.filter { it in keys }.toList())
    }
}
