/*
 * Grid cell for a BasicProfileContext that shows the profile's full name and styles itself with a
 * ProfileCellStyle built from the fixed style data. Cells match as the same item by profile uid,
 * and their contents are equal only when the profiles are equal.
 */
package com.renmetix.androidcore.grid.peoplefinder

import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.context.BasicProfileContext
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.grid.peoplefinder.style.ProfileCellStyle

class BasicProfileCellItem(
    val profileContext: BasicProfileContext,
) : CellItem(profileContext) {
    override val layoutResource: Int
        get() = R.layout.cell_basic_profile

    val displayName: String?
        get() {
            return profileContext.profile.fullName
        }

    override fun createStyle(): ProfileCellStyle {
        return ProfileCellStyle(context, fixedStyleData)
    }

    override fun areItemsTheSame(other: CellItem): Boolean {
        if (other !is BasicProfileCellItem)
            return false

        // The uid alone decides identity, so edits to a profile keep its cell.
        return profileContext.profile.uid == other.profileContext.profile.uid
    }

    override fun areContentsTheSame(other: CellItem): Boolean {
        if (other !is BasicProfileCellItem)
            return false

        return profileContext.profile == other.profileContext.profile
    }
}
