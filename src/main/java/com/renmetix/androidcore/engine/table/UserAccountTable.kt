/*
 * Builds a settings table with one section holding a single button that logs the user out or asks
 * them to log in. The button label and the section title and intro are chosen from the login state
 * read while the table is constructed, and are not updated anywhere in this class afterwards. A
 * tap sends an activity command whose coroutine checks the login state again, so the action
 * follows the current state even if the label is out of date.
 */
package com.renmetix.androidcore.engine.table

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.renmetix.androidcore.android.ActivityCommand
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.table.row.ButtonTableItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserAccountTable(title: String?, context: RootContext) : Table(title, context) {
    private enum class ItemKey(override val code: String) : TableItemKey {
        LOGOUT_BUTTON("logoutButton"),
        YAMMER_BUTTON("yammerButton");

        companion object {
            /**
             * Linear search over the entries that returns null when no code matches, so callers
             * must handle unknown codes.
             */
            fun fromCode(code: String): ItemKey? =
                values().firstOrNull { it.code == code }
        }
    }

    init {

        val sections = mutableListOf<TableSection>()

        // The handler is passed as a bound reference, so ButtonTableItem calls this class's method
        // and does not fall back to table.handleSelect.
        val logoutButtonItem = ButtonTableItem(key = ItemKey.LOGOUT_BUTTON, table = this, ::onLogoutButtonClicked)
            .also { item ->
                val isLoggedIn = context.conditions.isLoggedIn()
                val buttonKey = if (isLoggedIn) TranslationKey.SETTINGS_LOGOUT_BUTTON
                else TranslationKey.SETTINGS_LOGIN_BUTTON
                item.title.set(localize.translate(buttonKey))
            }

        val isLoggedIn = context.conditions.isLoggedIn()
        val authSectionHeaderKey = if (isLoggedIn) TranslationKey.SETTINGS_LOGOUT_TITLE
        else TranslationKey.SETTINGS_LOGIN_TITLE
        val authSectionFooterKey = if (isLoggedIn) TranslationKey.SETTINGS_LOGOUT_INTRO
        else TranslationKey.SETTINGS_LOGIN_INTRO

        sections += TableSection.create(
            items = listOf(logoutButtonItem),
            title = localize.translate(authSectionHeaderKey),
            intro = localize.translate(authSectionFooterKey),
            table = this
        )

        (this.sections as MutableLiveData<List<TableSection>>).assign(sections)
    }

    fun onLogoutButtonClicked(view: View) {
        // The work is wrapped in an activity command because it needs an activity's
        // lifecycleScope. The launched coroutine is cancelled if that activity is destroyed.
        context.coreLiveData.submitActivityCommand(
            ActivityCommand { activity ->
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    // Checked at tap time rather than taken from the label, so a logged-in user is
                    // logged out even if the label still says log in.
                    if (context.conditions.isLoggedIn()) {
                        context.appModel.performLogout()
                    } else {
                        context.appModel.promptLogin()
                    }
                }
            }
        )
    }
}
