package com.renmetix.androidcore.engine.table.row

import android.app.DatePickerDialog
import android.view.View
import com.renmetix.androidcore.android.ActivityCommand
import com.renmetix.androidcore.engine.table.TableItemKey
import com.renmetix.androidcore.engine.table.Table
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class DateOfBirthPickerTableItem(
    key: TableItemKey? = null,
    initDate: Date? = null,
    title: String?,
    table: Table,
    params: Map<String, Any>? = null
) : DatePickerTableItem(key, initDate, title, table, params) {

    /**
     * This uses the remote config locale, not the device locale, so the month name follows the
     * app's configured language.
     */
    override fun formatDate(): String {
        /* Long date format for the locale from the remote config */
        val dateTimeFormat = SimpleDateFormat.getDateInstance(
            SimpleDateFormat.LONG,
            table.context.remoteConfig.locale
        )
        dateTimeFormat.timeZone = TimeZone.getTimeZone("UTC")

        return dateTimeFormat.format(_dateValue)
    }

    override fun onClick(view: View) {
        /* Create an instance of `Calendar` with the default timezone and locale */
        val calendar = Calendar.getInstance()
        // With no stored date, the dialog opens on today.
        val mDate = dateValue ?: Date()
        // A stored date is midnight UTC, so its fields are read in UTC to keep the same day.
        if (dateValue != null) calendar.timeZone = TimeZone.getTimeZone("UTC")
        calendar.time = mDate

        // The dialog needs an Activity, so it is built inside an activity command.
        context.coreLiveData.submitActivityCommand(ActivityCommand { activity ->
            DatePickerDialog(
                activity,
                DatePickerDialog.OnDateSetListener { _, mYear, mMonth, mDate ->
                    /* Create an instance of `Calendar` with the default timezone and locale */
                    val calendar = Calendar.getInstance()
                    calendar.timeZone = TimeZone.getTimeZone("UTC") // Set before the fields so the date is midnight UTC
                    // mMonth is zero-based, as Calendar expects: 0 is January.
                    calendar.set(mYear, mMonth, mDate, 0, 0, 0)
                    calendar.set(Calendar.MILLISECOND, 0)

                    /* Store the selected date */
                    dateValue = calendar.time

                },
                /* Those arguments are the current values and are used to
					 set the initial state of the date picker dialog */
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        })

    }
}
