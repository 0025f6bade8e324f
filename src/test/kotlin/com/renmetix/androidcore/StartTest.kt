package com.renmetix.androidcore

import android.os.Looper
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/** J1: the start from the launcher through the integrity check. */
class StartTest : StandInTest() {

    private fun launch(): CoreActivity {
        val activity = Robolectric.buildActivity(CoreActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun normalDeviceWithoutTokenShowsLogin() {
        val activity = launch()
        assertEquals(R.id.loginFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }

    @Test
    fun rootedDeviceShowsAppDisabled() {
        ShadowBuild.setTags("test-keys")
        val activity = launch()
        assertEquals(R.id.appDisabledFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        assertTrue(activity.viewModel.appIsDisabled)
    }
}
