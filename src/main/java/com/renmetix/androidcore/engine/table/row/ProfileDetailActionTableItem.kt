/*
 * Builds one row of round action buttons for a profile, one button per entry of the given action
 * list and in list order. Each button calls the profile table's handler for its action, uses the
 * table's theme colour as background and draws its icon in white. Any two rows of this type count
 * as the same item, and their contents differ only when their action lists differ.
 */
package com.renmetix.androidcore.engine.table.row

import android.graphics.Color
import android.view.View
import com.renmetix.androidcore.R
import com.renmetix.androidcore.content.peoplefinder.profile.table.ProfileAction
import com.renmetix.androidcore.content.peoplefinder.profile.table.ProfileTable
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.table.TableItem

class ProfileDetailActionTableItem(
    val profileTable: ProfileTable,
    val actions: List<ProfileAction>
) : TableItem(null, profileTable) {

    override val layoutResource = R.layout.table_profile_detail_action_item

    /**
     * The handlers are read from the table once, here, so a handler replaced on the table later
     * does not reach existing buttons.
     */
    val actionButtons = actions.map {
        ProfileActionButton(it.icon, when (it) {
            ProfileAction.PHONE -> profileTable.phoneTapHandler
            ProfileAction.MAIL -> profileTable.emailTapHandler
            ProfileAction.MESSENGER -> profileTable.messengerTapHandler
            ProfileAction.WHATSAPP -> profileTable.whatsAppTapHandler
        })
    }

    override fun areItemsTheSame(other: TableItem): Boolean {
        return other is ProfileDetailActionTableItem
    }

    override fun areContentsTheSame(other: TableItem): Boolean {
        return actions == (other as ProfileDetailActionTableItem).actions
    }

    inner class ProfileActionButton(
        val icon: Icon,
        val clickHandler: (View, String?) -> Unit
    ) {
        val layoutRes: Int = R.layout.profile_action_button

        /**
         * The handler gets null as its string, unlike the contact row, which passes its value.
         */
        fun onClick(view: View) {
            clickHandler(view, null)
        }

        val backgroundColor: Int = table.style.themeColor

        val floatingButtonIcon: LocalImageResource by lazy { icon.imageResource }

        val floatingButtonIconColor: Int = Color.WHITE
    }

}
