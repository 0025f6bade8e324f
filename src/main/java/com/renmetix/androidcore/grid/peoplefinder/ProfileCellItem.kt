/*
 * Grid cell for one profile in a people list, with alphabetical section support. The sort setting
 * in the remote config decides whether sections key on the first-name or the last-name initial,
 * and sectionLabel and isItemFirstOfSection both follow that rule. isItemFirstOfSection stores its
 * result in isFirstOfSection and its live data, and areContentsTheSame compares that field, so a
 * change of section header counts as a content change. A check mark can follow a database query
 * for membership in the parent collection, and taps run on the main dispatcher.
 */
package com.renmetix.androidcore.grid.peoplefinder

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.ProfileContext
import com.renmetix.androidcore.engine.context.ProfilesCollectionContext
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.grid.peoplefinder.style.ProfileCellStyle
import com.renmetix.androidcore.grid.peoplefinder.style.ProfileGridStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class ProfileCellItem(
    override val context: ProfileContext,
    params: Map<String, Any?>?,
    private val gridStyle: ProfileGridStyle,
    onClickHandler: ((View, Context) -> Unit)? = null,
) : CellItem(context, params, onClickHandler) {
    override val layoutResource: Int
        get() = R.layout.cell_profile

    val profile: Profile = context.profile

    /**
     * With the style flag off the mark is a fixed false. Otherwise it tracks whether this profile
     * is in the parent's collection, and it stays false when the parent is not a
     * ProfilesCollectionContext or has no collection.
     */
    val showCheckMark: LiveData<Boolean> = if (!gridStyle.showCheckMarksForProfileIncludedInParent) {
        MutableLiveData(false)
    }
    else {
        liveData {
            val collection = (context.parent as? ProfilesCollectionContext)?.collection
            if (collection != null) {
                val existsInCollection = context.database.profileDao().profileExistsInCollectionLiveData(context.profile.uid, collection.id)
                emitSource(source = existsInCollection)
            } else {
                emit(false)
            }
        }
    }
    open val sectionLabel: String
        get() {
            // Sorting on first names falls back to the last-name initial, e.g. no first name and
            // last name "smith" gives "S". With no usable letter the label is empty.
            if (context.remoteConfig.peopleFinder.sortOnFirstName) {
                profile.firstName?.firstOrNull()?.let {
                    return it.uppercaseChar().toString()
                }

                profile.lastName?.firstOrNull()?.let {
                    return it.uppercaseChar().toString()
                }
            }
            else {
                profile.lastName?.firstOrNull()?.let {
                    return it.uppercaseChar().toString()
                }
            }

            return ""
        }

    open val displayName: String
        get() {
            if (context.profile.hasBirthdayToday()) {
                return "${context.title} 🎈"
            }

            return context.title
        }

    val showSections: Boolean = gridStyle.showSections

    /**
     * This relies on createStyle returning a ProfileCellStyle.
     */
    val profileCellStyle: ProfileCellStyle = style as ProfileCellStyle

    /**
     * The style's subtitle field, when set, picks which profile string to show; otherwise the job
     * title is shown.
     */
    override val body: String?
        get() {
            val subTitleField = profileCellStyle.subTitleField
            if (subTitleField != null) {
                return profile.getProfileString(subTitleField)
            }
            return profile.jobTitle
        }

    override fun createStyle(): ProfileCellStyle {
        return ProfileCellStyle(context, fixedStyleData)
    }

    override fun areItemsTheSame(other: CellItem): Boolean {
        if (other !is ProfileCellItem)
            return false
        return profile.uid == other.profile.uid
    }

    override fun areContentsTheSame(other: CellItem): Boolean {
        if (other !is ProfileCellItem)
            return false

        return profile == other.profile &&
                body == other.body &&
                isFirstOfSection == other.isFirstOfSection
    }

    /**
     * A null other returns false without updating isFirstOfSection.
     */
    override fun isItemFirstOfSection(other: CellItem?): Boolean {
        if (other == null)
            return false

        val isFirst: Boolean

        if (!context.remoteConfig.peopleFinder.sortOnFirstName) {
            val lastNameFirstLetter = profile.lastName?.firstOrNull()?.uppercaseChar()
            val otherItemFirstLetter = (other as? ProfileCellItem)?.profile?.lastName?.firstOrNull()?.uppercaseChar()

            // Example with last-name sorting: this "Baker" against "Adams" compares 'B' with 'A'
            // and gives true. An other that is not a ProfileCellItem always gives false.
            isFirst = other is ProfileCellItem && lastNameFirstLetter != otherItemFirstLetter
        } else {
            val firstNameFirstLetter = (profile.firstName?.firstOrNull() ?: profile.lastName?.firstOrNull())?.uppercaseChar()
            val otherItemFirstLetter = (other as? ProfileCellItem)?.profile?.let { it.firstName?.firstOrNull() ?: it.lastName?.firstOrNull() }?.uppercaseChar()

            isFirst = other is ProfileCellItem && firstNameFirstLetter != otherItemFirstLetter
        }

        this.isFirstOfSection = isFirst
        assign(this.isFirstOfSectionLiveData, isFirst)

        return isFirst
    }

    override fun onClick(view: View) {
        // The custom handler, if given, replaces content navigation, and addConnectionIfNeeded
        // runs after either path.
        GlobalScope.launch(Dispatchers.Main) {
            onClickHandler?.invoke(view, context)
                ?: context.contentNavigation.handleSelect(context, view)
            context.addConnectionIfNeeded()
        }
    }
}
