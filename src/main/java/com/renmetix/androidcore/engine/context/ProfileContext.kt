/*
 * Wraps one Profile as a navigation Context: it serializes as PROFILE with the profile as payload,
 * compares by basic-info checksum, and takes its title and nav-bar image from the profile. It also
 * computes the next birthday in UTC and builds a contact-insert Intent once the user confirms an
 * alert. It records the profile into a parent Connections collection on the IO dispatcher.
 * Finally, it picks a birthday or plain grid cell depending on the parent context.
 */
package com.renmetix.androidcore.engine.context

import android.content.Intent
import android.provider.ContactsContract
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renmetix.androidcore.android.ActivityCommand
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.analytics.AnalyticsEvent
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.database.entity.ProfileCollectionType
import com.renmetix.androidcore.engine.database.entity.join.CollectionProfiles
import com.renmetix.androidcore.grid.birthdays.BirthdayProfileCellItem
import com.renmetix.androidcore.grid.peoplefinder.ProfileCellItem
import com.renmetix.androidcore.grid.peoplefinder.style.ProfileGridStyle

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [ProfileContext] represents a [Profile].
 *
 * @property profile The [Profile] that this [Context] represents.
 */
class ProfileContext(val profile: Profile, parent: Context) : Context(parent) {

    override fun toParcelable(): ContextParcelable {
        // The parent chain is serialized recursively; a null parent ends it.
        return ContextParcelable(
            ContextTypeKey.PROFILE,
            profile,
            parent?.toParcelable(),
            rendererShouldHideTabBar)
    }

    /**
     * Any other Context type is never equal to a profile context.
     */
    override fun isEqual(other: Context): Boolean {
        if (other !is ProfileContext) {
            return false
        }

        // Profiles whose basic-info checksums match count as equal even if their other fields
        // differ.
        return this.profile.getBasicInfoChecksum() == other.profile.getBasicInfoChecksum()
    }

    /**
     * Seeded once with the picture at construction; nothing here posts later values.
     */
    override val navBarImage: LiveData<String?> = MutableLiveData(profile.picture)

    override val title: String
        get() {
            // Uses the configured display-name format when one is set; if the format is missing or
            // getDisplayName returns null, it falls back to fullName, then to an empty string.
            return remoteConfig.general.profileDisplayNameFormat?.let {
                profile.getDisplayName(it)
            } ?: profile.fullName.orEmpty()
        }

    /**
     * Returns the upcoming birthday.
     */
    val upcomingBirthday: Date?
        get() {
            // With no birth date the result is null; the birth year itself is never used, only
            // month and day.
            val birthDate = profile.getBirthDate()

            return if (birthDate != null) {
                val birthCalendar = Calendar.getInstance()
                birthCalendar.timeZone = TimeZone.getTimeZone("UTC")
                birthCalendar.time = birthDate

                val nowCalendar = Calendar.getInstance()
                nowCalendar.timeZone = TimeZone.getTimeZone("UTC")
                nowCalendar.time = Date()

                var yearAdvance = 0
                // The birthday is still ahead this year when its month is later, or the same month
                // with a day on or after today's, all in UTC. Today 10 March with a birthday on 10
                // March gives this year, while a birthday on 9 March gives next year.
                if ((birthCalendar[Calendar.MONTH] > nowCalendar[Calendar.MONTH]) ||
                    (birthCalendar[Calendar.MONTH] == nowCalendar[Calendar.MONTH] &&
                            birthCalendar[Calendar.DAY_OF_MONTH] >= nowCalendar[Calendar.DAY_OF_MONTH])
                ) {
                    yearAdvance = 0
                } else {
                    yearAdvance = 1
                }


                // A fresh Calendar is used and set() does not clear milliseconds, so the result
                // keeps the current instant's millisecond field. Being lenient, a 29 February
                // birthday in a non-leap target year rolls over to 1 March.
                val upcomingDateCalendar = Calendar.getInstance()
                upcomingDateCalendar.timeZone = TimeZone.getTimeZone("UTC")
                // Today 10 March of year Y with a birthday on 5 January gives 5 January of Y+1 at
                // 00:00:00 UTC.
                upcomingDateCalendar.set(
                    nowCalendar[Calendar.YEAR] + if (yearAdvance == 0) {
                        0
                    } else {
                        1
                    },
                    birthCalendar[Calendar.MONTH],
                    birthCalendar[Calendar.DAY_OF_MONTH],
                    0,
                    0,
                    0,
                )
                upcomingDateCalendar.time
            } else {
                null
            }
        }

    /**
     * [exportProfile] adds the [Profile] to the device's Contact Book.
     *
     * @param view The [View] involved in the call.
     */
    fun exportProfile(view: View) {
        // Nothing is launched until the user confirms the alert; the Intent is then built inside
        // an ActivityCommand, so it runs against whatever Activity coreLiveData hands to the
        // command.
        alerts.show(AlertParams.addContactToAddressBook(localize)) { _, _ ->
            coreLiveData.submitActivityCommand(ActivityCommand { activity ->
                val intent = Intent(Intent.ACTION_INSERT)
                // ACTION_INSERT with the RawContacts content type asks the contacts app to open
                // its editor, prefilled from the extras below.
                intent.type = ContactsContract.RawContacts.CONTENT_TYPE
                intent.putExtra(ContactsContract.Intents.Insert.NAME, profile.fullName)
                // Company and job title extras are added only when non-null; the name is always
                // put, even if null.
                profile.company?.let { company ->
                    intent.putExtra(ContactsContract.Intents.Insert.COMPANY, company)
                }
                profile.jobTitle?.let { jobTitle ->
                    intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, jobTitle)
                }

                // We support up to three phone numbers
                profile.getPhoneNumbers().asSequence().forEachIndexed { index, phoneNumberEntry ->
                    val androidPhoneType = when (phoneNumberEntry.key) {
                        "mobile" -> ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
                        "work" -> ContactsContract.CommonDataKinds.Phone.TYPE_WORK
                        "home" -> ContactsContract.CommonDataKinds.Phone.TYPE_HOME
                        else -> ContactsContract.CommonDataKinds.Phone.TYPE_OTHER
                    }

                    // Only indices 0, 1 and 2 map to the primary, secondary and tertiary phone
                    // extras, so a fourth or later number is dropped. Which numbers survive
                    // follows the iteration order of getPhoneNumbers, and keys other than mobile,
                    // work or home become TYPE_OTHER.
                    when (index) {
                        0 -> {
                            intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumberEntry.value)
                            intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, androidPhoneType)
                        }

                        1 -> {
                            intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, phoneNumberEntry.value)
                            intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE, androidPhoneType)
                        }

                        2 -> {
                            intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE, phoneNumberEntry.value)
                            intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE_TYPE, androidPhoneType)
                        }
                    }
                }

                // We support up to three email addresses
                profile.getEmailAddresses().asSequence().forEachIndexed { index, emailAddressEntry ->
                    val androidEmailType = when (emailAddressEntry.key) {
                        "mobile" -> ContactsContract.CommonDataKinds.Email.TYPE_MOBILE
                        "home" -> ContactsContract.CommonDataKinds.Email.TYPE_HOME
                        "work" -> ContactsContract.CommonDataKinds.Email.TYPE_WORK
                        else -> ContactsContract.CommonDataKinds.Email.TYPE_OTHER
                    }

                    // As with phones, only the first three email addresses are exported; later
                    // ones are dropped and unknown keys become TYPE_OTHER.
                    when (index) {
                        0 -> {
                            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, emailAddressEntry.value)
                            intent.putExtra(ContactsContract.Intents.Insert.EMAIL_TYPE, androidEmailType)
                        }

                        1 -> {
                            intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_EMAIL, emailAddressEntry.value)
                            intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_EMAIL_TYPE, androidEmailType)
                        }

                        2 -> {
                            intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_EMAIL, emailAddressEntry.value)
                            intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_EMAIL_TYPE, androidEmailType)
                        }
                    }
                }

                // Started from the Activity supplied to the command, after all extras are in
                // place.
                activity.startActivity(intent)
            })
        }
    }

    /**
     * [addConnectionIfNeeded] adds the [Profile] to the Connections
     * [ProfileCollection], if the parent [Context] is that Collection.
     */
    suspend fun addConnectionIfNeeded() {
        // Returns early unless the parent is a ProfilesCollectionContext.
        val profilesView = parent as? ProfilesCollectionContext ?: return

        // Only a Connections collection gets the profile added; any other collection type is left
        // untouched.
        if (profilesView.collection.type != ProfileCollectionType.CONNECTIONS) {
            return
        }

        // The database work runs on the IO dispatcher, and the caller suspends until it finishes.
        withContext(Dispatchers.IO) {
            // The existence check keeps a second call for the same profile and collection from
            // inserting a duplicate join row or logging a second event.
            if (!database.profileDao().profileExistsInCollection(profile.uid, profilesView.collection.id)) {
                database.collectionProfilesDao()
                    .insert(
                        listOf(
                            CollectionProfiles(
                                profilesView.collection.id,
                                profile.uid,
                            ),
                        ),
                    )
                // The analytics event is logged only on the branch that inserts the row.
                analytics.add(AnalyticsEvent.addConnection(profile))
            }
        }
    }

    /**
     * [createCellItem] creates a [ProfileCellItem].
     *
     * @param style The [ProfileGridStyle] to use for the cell.
     * @param params an optional map of parameters for the [CellItem]
     * @param itemClickHandler an optional click handler to associate with the cell
     */
    fun createCellItem(
        style: ProfileGridStyle,
        params: Map<String, Any?>? = null,
        itemClickHandler: ((View, Context) -> Unit)? = null,
    ): ProfileCellItem {
        // Profiles under a birthdays collection get the birthday cell subtype; all other parents
        // get a plain ProfileCellItem. Both receive the same params, style and click handler.
        return if (parent is BirthdaysProfilesCollectionContext) {
            BirthdayProfileCellItem(this, params, style, itemClickHandler)
        } else {
            ProfileCellItem(this, params, style, itemClickHandler)
        }
    }
}
