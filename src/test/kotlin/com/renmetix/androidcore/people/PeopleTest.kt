/*
 * Robolectric tests of the people finder, birthdays and profile detail, run with a tall screen
 * qualifier. peopleFinder selects the People tab by title and waits until the finder's view model
 * lists the three server profiles in order. profileDetail builds on it: it taps one cell and
 * returns the detail view model once data binding has attached it. Profile actions are checked
 * through the intents the activity starts, after installDeviceApps registers apps that can take
 * dial, mail and messaging hand-overs.
 */
package com.renmetix.androidcore.people

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.content.pm.PackageInfo
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.R
import com.renmetix.androidcore.Session
import com.renmetix.androidcore.StandIn
import com.renmetix.androidcore.StandInTest
import com.renmetix.androidcore.content.messenger.conversations.ConversationFragment
import com.renmetix.androidcore.content.peoplefinder.PeopleFinderFragment
import com.renmetix.androidcore.content.peoplefinder.birthdays.BirthdaysFragment
import com.renmetix.androidcore.content.peoplefinder.profile.ProfileDetailFragment
import com.renmetix.androidcore.content.peoplefinder.profile.ProfileDetailViewModel
import com.renmetix.androidcore.content.peoplefinder.profile.table.ProfileAction
import com.renmetix.androidcore.databinding.FragmentProfileDetailBinding
import com.renmetix.androidcore.engine.navbar.BarButton
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.table.row.ProfileDetailActionTableItem
import com.renmetix.androidcore.grid.peoplefinder.ProfileCellItem
import com.renmetix.androidcore.grid.birthdays.BirthdayProfileCellItem
import com.renmetix.androidcore.databinding.FragmentBirthdaysBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** People finder, birthdays, profile detail and its actions, against the stand-in server. */
@Config(qualifiers = "h1200dp")
class PeopleTest : StandInTest() {

    /** The names the people finder's list shows. */
    private fun names(finder: PeopleFinderFragment) =
        finder.viewModel.cells.value.orEmpty().filterIsInstance<ProfileCellItem>().map { it.displayName }

    /** The People tab of the stand-in config, once it lists everyone the server holds. */
    private fun peopleFinder(activity: CoreActivity): PeopleFinderFragment {
        var bar: BottomNavigationView? = null
        // Polls because the bar's menu is filled after sign-in. The tab is found by title rather
        // than by a fixed index.
        assertTrue(StandIn.waitFor {
            bar = activity.findViewById(R.id.bottom_navigation)
            bar?.menu?.let { m -> (0 until m.size()).any { m.getItem(it).title == "People" } } == true
        })
        bar!!.selectedItemId = (0 until bar!!.menu.size()).map { bar!!.menu.getItem(it) }.first { it.title == "People" }.itemId
        val finder = StandIn.shown(activity, PeopleFinderFragment::class.java)
        // Waits for three cells; the equality below then also checks their order.
        StandIn.waitFor { names(finder).size == 3 }
        assertEquals(listOf("Bea Jansen", "Alex Moreno", "Chris Okafor"), names(finder))
        return finder
    }

    @Test
    fun peopleFinderListsAndSearchesTheServerPeople() {
        val activity = StandIn.signIn().get()
        val finder = peopleFinder(activity)
        // each row shows the name above the job title
        assertTrue(StandIn.waitFor { Session.text(activity, "Editor") != null })
        Session.assertApart(Session.text(activity, "Bea Jansen")!!, Session.text(activity, "Editor")!!)
        // Submitting the query narrows the list to the one person whose name contains it.
        finder.viewModel.onQueryTextListener.onQueryTextSubmit("Jans")
        StandIn.waitFor { names(finder).size == 1 }
        assertEquals(listOf("Bea Jansen"), names(finder))
    }

    @Test
    fun birthdaysListTheServerBirthdaysAndOpenTheProfile() {
        val activity = StandIn.signIn().get()
        val finder = peopleFinder(activity)
        var button: BarButton.ActionIconMenuItem? = null
        assertTrue(StandIn.waitFor {
            // The birthdays button is found by its icon in the finder's nav bar config, which is
            // filled after the screen appears.
            button = finder.viewModel.navBarConfigLiveData.value?.buttons?.filterIsInstance<BarButton.ActionIconMenuItem>()
                ?.firstOrNull { it.icon == Icon.BIRTHDAYS }
            button != null
        })
        button!!.onClick(finder.requireView())

        val birthdays = StandIn.shown(activity, BirthdaysFragment::class.java)
        // The model is read from the fragment's data binding.
        val model = DataBindingUtil.getBinding<FragmentBirthdaysBinding>(birthdays.requireView())!!.model!!
        fun shown() = model.cells.value.orEmpty().filterIsInstance<BirthdayProfileCellItem>()
        StandIn.waitFor { shown().size == 3 }
        // soonest first, each under its date
        val next = shown().sortedBy { it.context.upcomingBirthday }
        assertEquals(next.map { it.displayName }, shown().map { it.displayName })
        // Every cell has a non-empty section label.
        assertTrue(shown().all { it.sectionLabel.isNotEmpty() })

        // a finger on the row's name opens the profile
        var name: View? = null
        // Looks for the shown name text view, so the tap lands on the row as a finger would.
        assertTrue(StandIn.waitFor { Session.views(birthdays.requireView()).firstOrNull { it is TextView && it.text.toString() == "Bea Jansen" && it.isShown }.also { name = it } != null })
        Session.tap(name!!)
        val detail = StandIn.shown(activity, ProfileDetailFragment::class.java)
        // The opened profile is the one for u2.
        assertTrue(StandIn.waitFor { DataBindingUtil.getBinding<FragmentProfileDetailBinding>(detail.requireView())?.model?.profile?.uid == "u2" })
    }

    /** The phone's apps that the profile actions hand over to. */
    private fun installDeviceApps(activity: CoreActivity) {
        val pm = shadowOf(activity.packageManager)
        // One ResolveInfo is registered for both the dial and the mailto intents.
        val app = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.device"; name = "Apps" } }
        // The dial entry is registered for this exact tel URI, the profile's number.
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_DIAL, Uri.parse("tel:+31 6 5550 0202")), app)
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), app)
        // The messaging action hands over to this package, so it is installed first.
        pm.installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
    }

    private fun profileDetail(activity: CoreActivity, uid: String): ProfileDetailViewModel {
        val finder = peopleFinder(activity)
        // Calling a cell's onClick with the finder's view opens that profile's detail.
        finder.viewModel.cells.value!!.filterIsInstance<ProfileCellItem>().first { it.profile.uid == uid }.onClick(finder.requireView())
        val detail = StandIn.shown(activity, ProfileDetailFragment::class.java)
        var model: ProfileDetailViewModel? = null
        assertTrue(StandIn.waitFor { DataBindingUtil.getBinding<FragmentProfileDetailBinding>(detail.requireView())?.model?.also { model = it } != null })
        return model!!
    }

    @Test
    fun profileDetailActionsHandOverToThePhoneApps() {
        val activity = StandIn.signIn().get()
        installDeviceApps(activity)
        val model = profileDetail(activity, "u2")
        val view = activity.findViewById<View>(R.id.content_nav_host_fragment)
        // The first item of the first section is the row of action buttons.
        val actions = model.table.sections.value!!.first().items.first() as ProfileDetailActionTableItem
        // The actions come in this order, and actionButtons below is indexed the same way.
        assertEquals(listOf(ProfileAction.PHONE, ProfileAction.MAIL, ProfileAction.MESSENGER), actions.actions)
        // Collects the title and value of every row; only the values are checked.
        val rows = model.table.sections.value!!.flatMap { it.items }.map { it.title.get() to it.value.get() }
        assertTrue(rows.toString(), rows.map { it.second }.containsAll(listOf("Editor", "+31 6 5550 0202", "bea@club.example")))
        // each label above its value
        assertTrue(StandIn.waitFor { Session.text(activity, "bea@club.example") != null })
        Session.assertApart(Session.text(activity, "Email")!!, Session.text(activity, "bea@club.example")!!)

        actions.actionButtons[0].onClick(view)
        StandIn.started(activity).let { assertEquals(Intent.ACTION_DIAL to "tel:+31 6 5550 0202", it.action to it.dataString) }
        actions.actionButtons[1].onClick(view)
        StandIn.started(activity).let { assertEquals(listOf("bea@club.example"), it.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList()) }
        // The messaging handler is called directly. It builds a send link with the phone number
        // and sets the target package.
        model.table.whatsAppTapHandler(view, null)
        StandIn.started(activity).let { assertEquals("https://api.whatsapp.com/send?phone=+31 6 5550 0202" to "com.whatsapp", it.dataString to it.`package`) }

        // export to contacts: the nav bar button, then the confirmation
        model.navBarConfigLiveData.value!!.buttons.filterIsInstance<BarButton.ActionIconMenuItem>()
            .first { it.icon == Icon.ADD_TO_CONTACTS }.onClick(view)
        // Runs the main looper so the confirmation dialog is shown before its positive button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StandIn.started(activity).let {
            // Confirming starts a contacts insert that carries the name and phone number.
            assertEquals(Intent.ACTION_INSERT to "Bea Jansen", it.action to it.getStringExtra(ContactsContract.Intents.Insert.NAME))
            assertEquals("+31 6 5550 0202", it.getStringExtra(ContactsContract.Intents.Insert.PHONE))
        }

        // in-app message: the conversation screen with this person
        actions.actionButtons[2].onClick(view)
        StandIn.shown(activity, ConversationFragment::class.java)
    }
}
