/*
 * Shared base for form cells. It keeps the owning FormSuiteInsert, exposes its style as a
 * FormCellStyle, and shows a dismiss button only when the form's config allows it. Tapping dismiss
 * asks for confirmation before the form goes to the user profile.
 */
package com.renmetix.androidcore.engine.inserts.forms

import android.view.View
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.inserts.InsertCellItem
import com.renmetix.androidcore.engine.styling.Style
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class FormCellItem(val form: FormSuiteInsert, context: Context): InsertCellItem(form, context) {

    /**
     * The cast relies on createStyle returning a FormCellStyle. If a subclass override returns
     * another Style, construction throws a ClassCastException.
     */
    val formCellStyle = this.style as FormCellStyle

    /** Getters  */
    val showDismissButton: Boolean
        get() = this.form.allowUserToDismissForm

    override fun createStyle(): Style = FormCellStyle(this.context, null, null)

    /** Callbacks  */
    fun dismissFormButtonHandler(view: View) {
            // On confirmation, the dismissal runs in a GlobalScope coroutine that is not tied to
            // this cell. With no user profile, nothing happens.
            this.context.alerts.show(
                AlertParams.Factory.dismissForm(this.context.localize)) { _, _ ->
                    GlobalScope.launch {
                        this@FormCellItem.context.userProfile?.dismissForm(this@FormCellItem.form, this@FormCellItem.context)
                    }
            }
    }
}
