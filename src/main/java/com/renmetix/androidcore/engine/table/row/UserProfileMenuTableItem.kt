/*
 * Shows a menu row built from the signed-in user's profile. The profile comes as live data from
 * the table's context, so the row follows profile changes.
 */
package com.renmetix.androidcore.engine.table.row

import androidx.lifecycle.LiveData

import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItemKey
import com.renmetix.androidcore.engine.user.User

class UserProfileMenuTableItem(
    type: TableItemKey,
    table: Table,
    params: Map<String, Any>?
) : MenuTableItem(
    type,
    null,
    null,
    null,
    table,
    params
) {
    val user: LiveData<User?> = table.context.userProfileLiveData
    override val layoutResource: Int = R.layout.table_user_profile_menu_item

    /**
     * Created on first access, then reused for the life of the item.
     */
    val defaultAvatarImage by lazy { LocalImageResource("avatar_fallback") }
}
