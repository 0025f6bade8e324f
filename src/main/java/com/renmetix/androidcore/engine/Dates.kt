package com.renmetix.androidcore.engine

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Whole days between the two dates, whichever comes first.
 */
fun Date.diffInDays(other: Date): Int = TimeUnit.MILLISECONDS.toDays(abs(other.time - time)).toInt()

@JvmName("diffInDaysOf")
fun diffInDays(first: Date, second: Date): Int = first.diffInDays(second)

fun diffIsLessThanADay(first: Date, second: Date): Boolean = abs(second.time - first.time) < DateUtils.DAY_IN_MILLIS

private fun Date.calendar(zone: TimeZone = TimeZone.getDefault()) =
    Calendar.getInstance(zone).also { it.time = this }

/**
 * Same calendar day in the device's time zone.
 */
fun Date.isSameDay(other: Date): Boolean {
    val a = calendar()
    val b = other.calendar()
    return a[Calendar.YEAR] == b[Calendar.YEAR] && a[Calendar.DAY_OF_YEAR] == b[Calendar.DAY_OF_YEAR]
}

/**
 * Whether [date] (a birth date, stored at midnight UTC) falls on this date's month and day.
 */
fun Date.isSameDayAsToday(date: Date): Boolean {
    val today = calendar()
    val day = date.calendar(TimeZone.getTimeZone("UTC"))
    return today[Calendar.MONTH] == day[Calendar.MONTH] && today[Calendar.DAY_OF_MONTH] == day[Calendar.DAY_OF_MONTH]
}

/**
 * Relative text such as "5 min. ago", counted from now.
 */
fun Date.timeAgo(): String = DateUtils.getRelativeTimeSpanString(
    time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE
).toString()

@JvmName("timeAgoOf")
fun timeAgo(date: Date): String = date.timeAgo()

/**
 * The date of birth as stored in the profile preferences: "yyyy-MM-dd" in UTC.
 */
fun Date.birthdayString(): String =
    SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(this)
