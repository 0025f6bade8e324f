/*
 * Specializes a profile collection context for birthdays, with a localized title and a badge
 * counting the collection's profiles whose birthday is today. The constructor flag can turn the
 * badge off.
 */
package com.renmetix.androidcore.engine.context

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import com.renmetix.androidcore.engine.i18n.TranslationKey

class BirthdaysProfilesCollectionContext(collection: ProfileCollection, parent: Context, private val showBadge: Boolean = true)
    : ProfilesCollectionContext(collection, parent) {

    override val title: String
        get() = root.localize.translate(TranslationKey.BIRTHDAYS_TITLE)

    /**
     * The count is recomputed only when the profile list differs from the previous emission.
     */
    override val badgeLabel: LiveData<String?> =
        database.profileDao().getCollectionProfilesLiveData(collection.id).distinctUntilChanged().map { profiles: List<Profile> ->
            val count: Int = profiles.count { it.hasBirthdayToday() }
            // Zero birthdays give null, and counts above 99 are capped, so 150 shows as "99".
            if (count > 0)
                count.coerceAtMost(99).toString()
            else
                null
        }

    override val supportsBadge: Boolean
        get() = showBadge
}
