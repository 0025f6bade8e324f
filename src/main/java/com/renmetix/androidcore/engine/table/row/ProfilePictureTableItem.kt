/*
 * Extends the image picker row to show the current profile's picture, full name and job title, all
 * read once from the table context when the row is built. Taps open the picker only on editable
 * rows.
 */
package com.renmetix.androidcore.engine.table.row

import android.graphics.Color
import android.view.View
import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItemKey

open class ProfilePictureTableItem(
    key: TableItemKey,
    table: Table,
    val editable: Boolean,
) : ImagePickerTableItem(key, table) {

    override val layoutResource = R.layout.table_profile_full_picture_item

    val fullName = table.context.userProfile?.fullName

    val jobTitle = table.context.userProfile?.jobTitle

    val style = ProfilePictureRowStyle(table.context)

    val addImageIcon = LocalImageResource("avatar_fallback")

    val floatingButtonIcon by lazy { Icon.PROFILE_PICTURE.imageResource }

    val floatingButtonIconColor = Color.WHITE

    /**
     * Loads the existing profile image URL into the picker, and leaves the picker as it is when
     * there is no profile or no URL.
     */
    init {
        table.context.userProfile?.profileImageUrl?.let {
            mediaPicker.imageUrl.set(it)
        }
    }

    override fun onClick(view: View) {
        if (editable)
            super.onClick(view)
    }

}
