/*
 * Shows one profile in the birthdays grid, reusing ProfileCellItem's binding with its own layout.
 * The name shown is the context title, and the section label gives the upcoming birthday relative
 * to now. Two cells count as the same item when their profile uids match.
 */
package com.renmetix.androidcore.grid.birthdays

import android.text.format.DateUtils
import android.view.View
import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.ProfileContext
import com.renmetix.androidcore.engine.diffInDays
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.grid.peoplefinder.ProfileCellItem
import com.renmetix.androidcore.grid.peoplefinder.style.ProfileGridStyle
import java.util.Date

class BirthdayProfileCellItem(
    context: ProfileContext,
    params: Map<String, Any?>?,
    gridStyle: ProfileGridStyle,
    onClickHandler: ((view: View, context: Context) -> Unit)? = null
) : ProfileCellItem(context, params, gridStyle, onClickHandler) {
    override val layoutResource = R.layout.cell_birthday_profile

    override val displayName: String
        get() = context.title

    /**
     * Recomputed on every read against a fresh Date, at day resolution with abbreviated relative
     * wording. When diffInDays reports zero days, a fixed symbol is appended. With no upcoming
     * birthday the label is empty.
     */
    override val sectionLabel: String
        get() = context.upcomingBirthday?.let {
            val today = Date()

            DateUtils.getRelativeTimeSpanString(
                it.time,
                today.time,
                DateUtils.DAY_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_RELATIVE
            ).toString().let { label ->
                if (diffInDays(it, today) == 0) {
                    "$label \uD83C\uDF88"
                } else label
            }
        } ?: ""

    override fun areItemsTheSame(other: CellItem) =
        if (other !is BirthdayProfileCellItem) false else profile.uid == other.profile.uid

    /**
     * sectionLabel is not compared, so a change only in the relative date wording leaves the
     * contents equal.
     */
    override fun areContentsTheSame(other: CellItem) =
        if (other !is BirthdayProfileCellItem) false
        else profile.uid == other.profile.uid &&
                displayName == other.displayName &&
                isFirstOfSection == other.isFirstOfSection
}
