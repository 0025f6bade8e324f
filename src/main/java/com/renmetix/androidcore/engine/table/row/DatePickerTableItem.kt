/*
 * Shows a date in a read-only key-value row and lets the user pick a new one through a
 * DatePickerDialog. A tap submits an ActivityCommand, so the dialog is built against the
 * FragmentActivity that runs the command. The picked day is stored as UTC midnight through the
 * dateValue setter. That setter rewrites the shown text and marks the row changed only when the
 * date differs from initDate.
 */
package com.renmetix.androidcore.engine.table.row

import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import androidx.fragment.app.FragmentActivity
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.ActivityCommand
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItemKey
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Base TableItem that renders a Date value in a read-only field with a date picker dialog.
 */
open class DatePickerTableItem(key: TableItemKey? = null,
                               val initDate: Date? = null,
                               title: String?,
                               table: Table,
                               params: Map<String, Any>? = null):
        KeyValueTableItem(key, title, null, table, params) {

    override val layoutResource = R.layout.table_birthdate_picker_item

    protected var _dateValue: Date? = null
    var dateValue: Date?
        get() {
            return _dateValue
        }
        set(value) {
            // Date equality compares the millisecond instant, so picking the same day again does
            // no work.
            if(value != _dateValue) {
                _dateValue = value
                this.value.set(formatDate())
                // Picking initDate again clears the changed flag.
                setValueHasChanged(value != initDate)
            }
        }

    init {
        if(initDate != null) {
            // This assigns through the setter so the text is filled. Because the value equals
            // initDate, the row starts unchanged.
            dateValue = initDate
        }
    }

    /**
     * Formats date to String
     */
    open fun formatDate(): String {
        val formatter = DateFormat.getDateInstance(
                DateFormat.SHORT,
                table.context.remoteConfig.locale)
        // Picked dates are UTC midnight, so formatting in UTC keeps the same calendar day in zones
        // west of UTC instead of showing the previous day.
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.format(_dateValue)
    }

    override fun onClick(view: View) {
        // With no date yet, the dialog opens on today.
        val date = dateValue ?: Date()
        val cal = Calendar.getInstance()
        cal.time = date

        context.coreLiveData.submitActivityCommand(object: ActivityCommand {
            override fun execute(activity: FragmentActivity) {
                val datePickerDialog = DatePickerDialog(activity,
                        object : DatePickerDialog.OnDateSetListener {
                            override fun onDateSet(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                                val cal = Calendar.getInstance()
                                cal.timeZone = TimeZone.getTimeZone("UTC")
                                // The month arrives zero-based from the dialog, which is what
                                // Calendar.set expects.
                                cal.set(year, month, dayOfMonth, 0, 0, 0)
                                cal.set(Calendar.MILLISECOND, 0)

                                dateValue = cal.time
                            }
                        },
                        cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH])
                datePickerDialog.show()
            }

        })
    }

}
