/*
 * Robolectric tests of the settings screens, reached through the settings icon in the People tab's
 * bar. The private helpers chain together. selectPeople picks the tab by title, and settingsButton
 * finds the icon in the finder's nav bar config. settingsMenu clicks that icon and returns the
 * settings table from data binding, and tap finds a row and clicks it with the current fragment's
 * view. Changes are checked in StandIn.server's user preferences after going back, as the tests'
 * own comments describe. WizardResetTest runs in a class of its own because its reset changes the
 * user's wizard state.
 */
package com.renmetix.androidcore.settings

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.R
import com.renmetix.androidcore.StandIn
import com.renmetix.androidcore.StandInTest
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.content.appdebug.AppDebugFragment
import com.renmetix.androidcore.content.peoplefinder.PeopleFinderFragment
import com.renmetix.androidcore.content.settings.BasicTableFragment
import com.renmetix.androidcore.content.settings.EditUserProfileFragment
import com.renmetix.androidcore.content.settings.EditUserProfileViewModel
import com.renmetix.androidcore.content.settings.SettingsFragment
import com.renmetix.androidcore.content.settings.SettingsModuleType
import com.renmetix.androidcore.content.settings.UserProfileFragment
import com.renmetix.androidcore.databinding.FragmentAppDebugBinding
import com.renmetix.androidcore.databinding.FragmentBasicTableBinding
import com.renmetix.androidcore.databinding.FragmentEditUserProfileBinding
import com.renmetix.androidcore.databinding.FragmentSettingsBinding
import com.renmetix.androidcore.databinding.FragmentUserProfileBinding
import com.renmetix.androidcore.engine.navbar.BarButton
import com.renmetix.androidcore.engine.profiles.ProfileField
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.row.ButtonTableItem
import com.renmetix.androidcore.engine.table.row.CheckBoxTableItem
import com.renmetix.androidcore.engine.table.row.KeyValueTableItem
import com.renmetix.androidcore.engine.table.row.MenuTableItem
import com.renmetix.androidcore.engine.wizard.WizardFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog


/** Selects the People tab of the stand-in config's bar. */
private fun selectPeople(activity: CoreActivity) {
    var bar: BottomNavigationView? = null
    // Polls because the bar's menu is filled after sign-in, and matches the tab by title.
    assertTrue(StandIn.waitFor {
        bar = activity.findViewById(R.id.bottom_navigation)
        bar?.menu?.let { m -> (0 until m.size()).any { m.getItem(it).title == "People" } } == true
    })
    bar!!.selectedItemId = (0 until bar!!.menu.size()).map { bar!!.menu.getItem(it) }.first { it.title == "People" }.itemId
}

/** The settings button in the People tab's bar of the stand-in config. */
private fun settingsButton(activity: CoreActivity): Pair<BarButton.ActionIconMenuItem, View> {
    selectPeople(activity)
    val finder = StandIn.shown(activity, PeopleFinderFragment::class.java)
    var button: BarButton.ActionIconMenuItem? = null
    // The settings icon is found in the finder's nav bar config, which is set after the screen
    // appears.
    assertTrue(StandIn.waitFor {
        button = finder.viewModel.navBarConfigLiveData.value?.buttons?.filterIsInstance<BarButton.ActionIconMenuItem>()
            ?.firstOrNull { it.icon == Icon.SETTINGS }
        button != null
    })
    // The finder's view is returned with the button, because onClick and onLongClick take a view.
    return button!! to finder.requireView()
}

private fun settingsMenu(activity: CoreActivity): Pair<Table, View> {
    val (button, view) = settingsButton(activity)
    button.onClick(view)
    val settings = StandIn.shown(activity, SettingsFragment::class.java)
    var table: Table? = null
    // Waits until the binding, model and table are all set, and copies the table out.
    assertTrue(StandIn.waitFor { DataBindingUtil.getBinding<FragmentSettingsBinding>(settings.requireView())?.model?.table?.also { table = it } != null })
    return table!! to settings.requireView()
}

/**
 * Flattens all sections into one row list. A null table or null sections give an empty list.
 */
private fun items(table: Table?) = table?.sections?.value.orEmpty().flatMap { it.items }

private fun basicTable(activity: CoreActivity): Table {
    val fragment = StandIn.shown(activity, BasicTableFragment::class.java)
    var table: Table? = null
    assertTrue(StandIn.waitFor { DataBindingUtil.getBinding<FragmentBasicTableBinding>(fragment.requireView())?.model?.table?.also { table = it } != null })
    return table!!
}

/** Taps the menu row that [match]es on the screen of [fragment], as the user does. */
private fun tap(menu: Table, fragment: Class<out Fragment>, activity: CoreActivity, match: (TableItem) -> Boolean) {
    // first() throws when no row matches, which fails the test.
    val row = items(menu).first(match)
    val view = StandIn.shown(activity, fragment).requireView()
    // Checkbox rows and menu rows are clicked; a row of any other type fails the cast.
    if (row is CheckBoxTableItem) row.onClick(view) else (row as MenuTableItem).onClick(view)
}

/** Confirms the alert the app shows. */
private fun confirm() {
    // Runs the main looper so the alert is shown before its positive button is pressed.
    shadowOf(Looper.getMainLooper()).idle()
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
}

/** The preferences the stand-in server holds for [uid]. */
@Suppress("UNCHECKED_CAST")
private fun serverPreferences(uid: String) = StandIn.server.user(uid)["preferences"] as Map<String, Any?>

/**
 * True while a resumed WizardFragment is found.
 */
private fun wizardShown(activity: CoreActivity) = StandIn.find(activity.supportFragmentManager, WizardFragment::class.java) { it.isResumed } != null

/** Settings menu, profile edit, preferences and language, text pages, debug panel. */
class SettingsTest : StandInTest() {

    @Test
    fun settingsMenuIsBuiltFromTheConfigAndOpensItsTextPage() {
        val activity = StandIn.signIn().get()
        val (table, view) = settingsMenu(activity)
        val menu = items(table).filterIsInstance<MenuTableItem>().map { it.title.get() }
        // containsAll allows the config to add more rows.
        assertTrue(menu.toString(), menu.containsAll(listOf("Edit profile", "Interests", "Wizard", "About")))

        // The text page of the config
        table.handleSelect(items(table).first { it.title.get() == "About" }, view, true)
        val page = basicTable(activity)
        // The text page's values are listed in config order.
        assertEquals(listOf("Club app for players and staff.", "Questions: info@club.example"), items(page).map { it.value.get() })
    }

    @Test
    fun sectionWithoutModulesShowsWithTheOtherSections() {
        // the server's config gets a section with only a title
        val remote = StandIn.storeField("remote") as Map<*, *>
        @Suppress("UNCHECKED_CAST")
        val sections = (((remote["app"] as Map<*, *>)["settings"] as Map<*, *>)["main"] as Map<*, *>)["sections"] as MutableList<Any?>
        sections.add(mapOf("title" to "Links"))
        try {
            val (table, _) = settingsMenu(StandIn.signIn().get())
            // The section with only a title is listed, with no items.
            assertEquals(emptyList<TableItem>(), table.sections.value.orEmpty().first { it.title == "Links" }.items)
            val menu = items(table).filterIsInstance<MenuTableItem>().map { it.title.get() }
            assertTrue(menu.toString(), menu.containsAll(listOf("Edit profile", "Interests", "Wizard", "About")))
        } finally {
            // The added section is the last entry, so removing the last index restores the list.
            sections.removeAt(sections.size - 1)
        }
    }

    @Test
    fun editedProfileFieldReachesTheServerAndShowsAfterTheRefresh() {
        val activity = StandIn.signIn().get()
        val (menu, _) = settingsMenu(activity)
        tap(menu, SettingsFragment::class.java, activity) { it.title.get() == "Edit profile" }
        val edit = StandIn.shown(activity, EditUserProfileFragment::class.java)
        var model: EditUserProfileViewModel? = null
        assertTrue(StandIn.waitFor { DataBindingUtil.getBinding<FragmentEditUserProfileBinding>(edit.requireView())?.model?.also { model = it } != null })
        var department: TableItem? = null
        // Finds the department row by key, waiting until the table has been built.
        assertTrue(StandIn.waitFor { items(model!!.table).firstOrNull { it.key == ProfileField.DEPARTMENT }.also { department = it } != null })
        // Setting the observable value edits the field as typing would.
        department!!.value.set("Youth Academy")
        // The save button is found by its icon in the edit screen's nav bar config.
        model!!.navBarConfigLiveData.value!!.buttons.filterIsInstance<BarButton.ActionIconMenuItem>()
            .first { it.icon == Icon.SAVE }.onClick(edit.requireView())

        // back on the menu; leaving it sends the change with the refresh that follows
        assertTrue(StandIn.waitFor { !edit.isAdded && StandIn.find(activity.supportFragmentManager, SettingsFragment::class.java) { it.isResumed } != null })
        activity.onBackPressed()
        assertTrue(StandIn.waitFor { serverPreferences("u1")["department"] == "Youth Academy" })
        val app = activity.appComponents
        // Waits for the refresh to finish before the menu is opened again, so the profile screen
        // shows the saved value.
        assertTrue(StandIn.waitFor { app.appModel.isRefreshing.value == false })

        val (again, _) = settingsMenu(activity)
        // The profile row is matched by its module key, not its title.
        tap(again, SettingsFragment::class.java, activity) { it.key == SettingsModuleType.USER_PROFILE }
        val profile = StandIn.shown(activity, UserProfileFragment::class.java)
        val values = { items(DataBindingUtil.getBinding<FragmentUserProfileBinding>(profile.requireView())?.model?.table).map { it.value.get() } }
        assertTrue(StandIn.waitFor { values().contains("Youth Academy") })
        // the e-mail address shows as it is
        assertTrue(values().toString(), values().contains("alex@club.example"))
    }

    @Test
    fun interestAndLanguageReachTheServerAndContentComesInThatLanguage() {
        // Signs in as u2, whose preferences are checked below.
        val activity = StandIn.signIn("u2").get()
        val (menu, _) = settingsMenu(activity)
        tap(menu, SettingsFragment::class.java, activity) { it.title.get() == "Interests" }
        // Checks the football option in the interests table.
        tap(basicTable(activity), BasicTableFragment::class.java, activity) { (it as CheckBoxTableItem).option.tag == "football" }
        activity.onBackPressed()

        // The language row is matched by its module key.
        tap(menu, SettingsFragment::class.java, activity) { it.key == SettingsModuleType.LANGUAGE }
        tap(basicTable(activity), BasicTableFragment::class.java, activity) { (it as CheckBoxTableItem).option.tag == "nl" }
        // Choosing a language shows an alert that must be confirmed.
        confirm()
        assertTrue(StandIn.waitFor { serverPreferences("u2")["language"] == "nl" })
        assertEquals(listOf("football"), serverPreferences("u2")["interests"])
        // the refresh asks for the content in the new language
        val db = activity.appComponents.database
        // Looks up channel 10 to get its category for the article query.
        val news = runBlocking { db.channelDao().getAllPlatformChannels() }.first { it.id == 10L }
        assertTrue(StandIn.waitFor {
            // Article 1001 in that channel has the nl title once the refresh has run.
            runBlocking { db.articleDao().getArticle(1001L, news.id, news.category) }?.article?.title == "Seizoensopener op zaterdag"
        })
    }

    @Test
    fun longPressOnSettingsOpensTheDebugPanel() {
        val activity = StandIn.signIn().get()
        val (button, view) = settingsButton(activity)
        // Waits for the user profile, which the debug rows show.
        assertTrue(StandIn.waitFor { activity.appComponents.userProfileRepository.user != null })
        // Glide keeps its cache folder in a static: start it again on this test's app
        com.bumptech.glide.Glide.tearDown()
        // onLongClick returns true when it handles the press, which opens the debug panel.
        assertTrue(button.onLongClick(view))
        val debug = StandIn.shown(activity, AppDebugFragment::class.java)
        var model: com.renmetix.androidcore.content.appdebug.AppDebugViewModel? = null
        assertTrue(StandIn.waitFor { DataBindingUtil.getBinding<FragmentAppDebugBinding>(debug.requireView())?.model?.also { model = it } != null })
        val rows = items(model!!.table).filterIsInstance<KeyValueTableItem>().associate { it.title.get() to it.value.get() }
        assertEquals("u1" to "Alex Moreno", rows["User id"] to rows["User name"])
        // the wipe buttons stay behind the level-two clearance
        assertTrue(items(model!!.table).none { it == model!!.table.wipeDatabaseButton || it == model!!.table.wipePropertiesButton })

        // clearing the image cache empties Glide's disk cache, after the confirmation
        val cache = java.io.File(activity.cacheDir, "image_manager_disk_cache").apply { mkdirs(); resolve("x.0").writeText("x") }
        // Selecting the image reset row asks for confirmation first.
        model!!.table.handleSelect(model!!.table.imageResetButton, debug.requireView(), false)
        confirm()
        // listFiles returns null once the folder is gone, so both null and empty count as cleared.
        assertTrue(StandIn.waitFor { cache.listFiles().isNullOrEmpty() })

        // sharing the debug info with the phone's mail app
        val mail = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.mail"; name = "Mail" } }
        // Registers a mail app for SEND intents of type text/html, so sharing has an app to
        // resolve to.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/html"), mail)
        model!!.shareDebugInfo(debug.requireView())
        val shared = StandIn.started(activity)
        // The shared text includes the user id line.
        assertTrue(shared.toString(), shared.getStringExtra(Intent.EXTRA_TEXT).orEmpty().contains("User id: u1"))
    }
}

/** Wizard restart and reset: a class of its own (a fresh app and server), as the reset changes the user's wizard state. */
class WizardResetTest : StandInTest() {

    @Test
    fun wizardRestartsAndItsResetReachesTheServer() {
        val activity = StandIn.signIn().get()
        // Uses the outer host's nav controller to check the main content destination.
        val nav = activity.findNavController(R.id.nav_host_fragment)
        tap(settingsMenu(activity).first, SettingsFragment::class.java, activity) { it.title.get() == "Wizard" }
        // Row 0 is the restart button, enabled before it is pressed.
        items(basicTable(activity))[0].let { restart ->
            assertTrue(restart.enabled.get())
            (restart as ButtonTableItem).onClick(StandIn.shown(activity, BasicTableFragment::class.java).requireView())
        }
        assertTrue(StandIn.waitFor { wizardShown(activity) })
        // completed before, so it can be left; the People tab keeps its screens
        activity.onBackPressed()
        // Back from the wizard returns to the main content destination.
        assertTrue(StandIn.waitFor { nav.currentDestination?.id == R.id.contentFragment })
        // On the People tab again, basicTable below finds the wizard settings table still shown.
        selectPeople(activity)

        // Row 1 is the reset button.
        val reset = items(basicTable(activity))[1] as ButtonTableItem
        assertTrue(reset.enabled.get())
        reset.onClick(StandIn.shown(activity, BasicTableFragment::class.java).requireView())
        // The reset button is disabled as soon as it has been clicked.
        assertFalse(reset.enabled.get())
        // leaving the settings sends the reset with the refresh that follows, which starts the wizard again
        activity.onBackPressed()
        // Back leads to the settings menu first; the second back below leaves it.
        assertTrue(StandIn.waitFor { StandIn.find(activity.supportFragmentManager, SettingsFragment::class.java) { it.isResumed } != null })
        activity.onBackPressed()
        // The server's preferences no longer hold completedWizards.
        assertTrue(StandIn.waitFor { "completedWizards" !in serverPreferences("u1") })
        // With its completion cleared, the wizard is shown again.
        assertTrue(StandIn.waitFor { wizardShown(activity) })
    }
}
