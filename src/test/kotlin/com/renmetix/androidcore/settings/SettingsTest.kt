package com.renmetix.androidcore.settings

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.R
import com.renmetix.androidcore.StandIn
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.content.appdebug.AppDebugFragment
import com.renmetix.androidcore.content.peoplefinder.PeopleFinderFragment
import com.renmetix.androidcore.content.settings.BasicTableFragment
import com.renmetix.androidcore.content.settings.SettingsFragment
import com.renmetix.androidcore.databinding.FragmentAppDebugBinding
import com.renmetix.androidcore.databinding.FragmentBasicTableBinding
import com.renmetix.androidcore.databinding.FragmentSettingsBinding
import com.renmetix.androidcore.engine.navbar.BarButton
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.row.ButtonTableItem
import com.renmetix.androidcore.engine.table.row.KeyValueTableItem
import com.renmetix.androidcore.engine.table.row.MenuTableItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J45 settings menu, J46 profile edit, J47 preferences, J48 wizard restart, J49 text pages, J50 debug panel. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun standIn() {
            StandIn.server
            // A JVM has a default handler for uncaught exceptions; Crashlytics hands its own on to it
            // (under JUnit there is none, and a later app start in this JVM fails on that).
            Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        }
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            if (condition()) return true
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return false
    }

    private fun signedIn(): CoreActivity {
        val controller = Robolectric.buildActivity(CoreActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<Button>(R.id.login_button).performClick()
        var browser: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { browser = it } != null }
        controller.newIntent(Intent(Intent.ACTION_VIEW, StandIn.signInRedirect(browser!!.dataString!!)))
        return activity
    }

    private fun <T : Fragment> find(activity: CoreActivity, type: Class<T>): T {
        fun search(fm: FragmentManager): T? {
            for (f in fm.fragments) {
                if (type.isInstance(f) && f.isAdded && f.view != null) return type.cast(f)
                search(f.childFragmentManager)?.let { return it }
            }
            return null
        }
        var found: T? = null
        waitFor { search(activity.supportFragmentManager)?.also { found = it } != null }
        return found ?: throw AssertionError("no ${type.simpleName} shown")
    }

    /** The settings button in the People tab's bar of the stand-in config. */
    private fun settingsButton(activity: CoreActivity): Pair<BarButton.ActionIconMenuItem, View> {
        var bar: BottomNavigationView? = null
        assertTrue("dest " + androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination, waitFor {
            bar = activity.findViewById(R.id.bottom_navigation)
            bar?.menu?.let { m -> (0 until m.size()).any { m.getItem(it).title == "People" } } == true
        })
        bar!!.selectedItemId = (0 until bar!!.menu.size()).map { bar!!.menu.getItem(it) }.first { it.title == "People" }.itemId
        val finder = find(activity, PeopleFinderFragment::class.java)
        var button: BarButton.ActionIconMenuItem? = null
        assertTrue(waitFor {
            button = finder.viewModel.navBarConfigLiveData.value?.buttons?.filterIsInstance<BarButton.ActionIconMenuItem>()
                ?.firstOrNull { it.icon == Icon.SETTINGS }
            button != null
        })
        return button!! to finder.requireView()
    }

    private fun settingsMenu(activity: CoreActivity): Pair<Table, View> {
        val (button, view) = settingsButton(activity)
        button.onClick(view)
        val settings = find(activity, SettingsFragment::class.java)
        var table: Table? = null
        assertTrue(waitFor { DataBindingUtil.getBinding<FragmentSettingsBinding>(settings.requireView())?.model?.table?.also { table = it } != null })
        return table!! to settings.requireView()
    }

    private fun items(table: Table?) = table?.sections?.value.orEmpty().flatMap { it.items }

    private fun basicTable(activity: CoreActivity): Table {
        val fragment = find(activity, BasicTableFragment::class.java)
        var table: Table? = null
        assertTrue(waitFor { DataBindingUtil.getBinding<FragmentBasicTableBinding>(fragment.requireView())?.model?.table?.also { table = it } != null })
        return table!!
    }

    @Test
    fun settingsMenuIsBuiltFromTheConfigAndOpensItsTextPage() {
        val activity = signedIn()
        val (table, view) = settingsMenu(activity)
        val menu = items(table).filterIsInstance<MenuTableItem>().map { it.title.get() }
        assertTrue(menu.toString(), menu.containsAll(listOf("Edit profile", "Interests", "Wizard", "About")))

        // J49: the text page of the config
        table.handleSelect(items(table).first { it.title.get() == "About" }, view, true)
        val page = basicTable(activity)
        assertEquals(listOf("Club app for players and staff.", "Questions: info@club.example"), items(page).map { it.value.get() })
    }

    @Test
    fun longPressOnSettingsOpensTheDebugPanel() {
        val activity = signedIn()
        val (button, view) = settingsButton(activity)
        assertTrue(waitFor { activity.appComponents.userProfileRepository.user != null })
        // Glide keeps its cache folder in a static: start it again on this test's app
        com.bumptech.glide.Glide.tearDown()
        assertTrue(button.onLongClick(view))
        val debug = find(activity, AppDebugFragment::class.java)
        var model: com.renmetix.androidcore.content.appdebug.AppDebugViewModel? = null
        assertTrue(waitFor { DataBindingUtil.getBinding<FragmentAppDebugBinding>(debug.requireView())?.model?.also { model = it } != null })
        val rows = items(model!!.table).filterIsInstance<KeyValueTableItem>().associate { it.title.get() to it.value.get() }
        assertEquals("u1" to "Alex Moreno", rows["User id"] to rows["User name"])
        // the wipe buttons stay behind the level-two clearance
        assertTrue(items(model!!.table).none { it == model!!.table.wipeDatabaseButton || it == model!!.table.wipePropertiesButton })

        // clearing the image cache empties Glide's disk cache, after the confirmation
        val cache = java.io.File(activity.cacheDir, "image_manager_disk_cache").apply { mkdirs(); resolve("x.0").writeText("x") }
        model!!.table.handleSelect(model!!.table.imageResetButton, debug.requireView(), false)
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { cache.listFiles().isNullOrEmpty() })

        // sharing the debug info with the phone's mail app
        val mail = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.mail"; name = "Mail" } }
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/html"), mail)
        model!!.shareDebugInfo(debug.requireView())
        var shared: Intent? = null
        assertTrue(waitFor { shadowOf(activity).nextStartedActivity?.also { shared = it } != null })
        assertTrue(shared.toString(), shared!!.getStringExtra(Intent.EXTRA_TEXT).orEmpty().contains("User id: u1"))
    }
}
