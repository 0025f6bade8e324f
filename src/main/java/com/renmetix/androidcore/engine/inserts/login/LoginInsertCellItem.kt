/*
 * Grid cell for the login insert. Its text and span come from the insert, and the register button
 * shows only when a register URL exists. Both taps ask the app model to prompt for login on the
 * main dispatcher.
 */
package com.renmetix.androidcore.engine.inserts.login

import android.view.View
import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.inserts.InsertCellItem
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginInsertCellItem(
    override val insert: LoginInsert,
    context: Context
) : InsertCellItem(insert, context) {

    override val title: String? get() = insert.title
    override val body: String? get() = insert.params?.valueAt("body")?.cast(String::class.java, true)

    /**
     * Defaults to 99 when the insert sets no columnSpan.
     */
    override val preferredColumnSpan: Int
        get() = insert.columnSpan?.toInt() ?: 99

    val showRegisterButton: Boolean get() {
        return insert.registerUrl != null
    }

    override fun createStyle() = LoginInsertCellStyle(context, fixedStyleData)
    override val layoutResource: Int get() { return R.layout.cell_login_insert }

    override fun onClick(view: View) {
        GlobalScope.launch(Dispatchers.Main) {
            this@LoginInsertCellItem.context.appModel.promptLogin()
        }
    }

    fun onRegisterClick(view: View) {
        // Does nothing without a register URL, the same condition that hides the button in
        // showRegisterButton.
        val registerUrl = insert.registerUrl ?: return

        GlobalScope.launch(Dispatchers.Main) {
            this@LoginInsertCellItem.context.appModel.promptLogin(registerUrl)
        }
    }
}
