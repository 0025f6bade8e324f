/*
 * Treats an article's meta data as a calendar event for agenda screens, building on
 * ArticleContext. getStartDate and getEndDate parse the start and end strings from meta as UTC
 * through a chain of patterns. Every display and status method calls them again instead of caching
 * the Date. The event time zone comes either from the device or from a numeric tz offset. It
 * decides how times are formatted and whether a GMT±h label is appended. The results feed cell
 * items, the HTML detail template data, the live and over checks, and a calendar insert Intent.
 */
package com.renmetix.androidcore.engine.context

import android.content.Intent
import android.os.Build
import android.provider.CalendarContract
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import com.renmetix.androidcore.android.nullIfEmpty
import com.renmetix.androidcore.android.truncated
import com.renmetix.androidcore.engine.diffIsLessThanADay
import com.renmetix.androidcore.engine.article.ArticleDetailPageStyle
import com.renmetix.androidcore.engine.article.WebViewAction
import com.renmetix.androidcore.engine.article.WebViewURLScheme
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.timeline.ArticleDetail
import com.renmetix.androidcore.grid.GridLayoutType
import com.renmetix.androidcore.grid.agenda.AgendaCellItem
import com.renmetix.androidcore.grid.agenda.AgendaStyle
import com.renmetix.androidcore.grid.article.ArticleCellItem
import com.renmetix.androidcore.grid.article.FlexArticleCellItem
import com.renmetix.androidcore.grid.styling.GridStyle
import com.renmetix.androidcore.json.valueAt
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Formatter
import java.util.Locale
import java.util.TimeZone

class AgendaItemContext(
    articleDetail: ArticleDetail,
    parent: Context,
) : ArticleContext(articleDetail, parent) {
    private val inputDateFormat = "yyyy-MM-dd HH:mm:ss"
    private val altInputDateFormat = "yyyy-MM-dd HH:mm"
    private val allDayEventDateFormat = "yyyy-MM-dd"
    /**
     * The pattern letter for the zone offset is chosen by API level. Both accept an offset such as
     * +02:00 after the milliseconds.
     */
    private val isoDateFormat = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
    } else {
        "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"
    }

    /**
     * "all_day" is checked before "allDayEvent". Only real Boolean values count, so a string
     * "true" or a missing key falls through to false.
     */
    val isAllDayEvent: Boolean by lazy {
        article.valueFromMeta("all_day") as? Boolean ?: article.valueFromMeta("allDayEvent") as? Boolean ?: false
    }

    /**
     * Computed once per context. Only a Boolean true for userLocalTime forces the device zone; a
     * missing or non-Boolean value goes on to the tz check.
     */
    private val eventTimeZone: TimeZone by lazy {
        val deviceTimeZone = TimeZone.getDefault()
        if (article.valueFromMeta("userLocalTime", true) == true) {
            deviceTimeZone
        } else {
            // The tz value is parsed as a double and truncated, so "90.7" becomes 90.
            val offset = article.valueFromMeta("tz", true)?.toString()?.toDoubleOrNull()?.toInt()
            if (offset != null) {
                // The offset is treated as minutes: 60 * offset * 1000 milliseconds, so tz 120
                // gives 7,200,000 ms. The first ID with that raw offset whose name contains "etc"
                // (case-insensitive) is used. If none exists, the device zone is used.
                val tzId = TimeZone.getAvailableIDs(60 * offset * 1000).firstOrNull { it.lowercase().contains("etc") }
                tzId?.let { TimeZone.getTimeZone(it) } ?: deviceTimeZone
            } else {
                deviceTimeZone
            }
        }
    }

    /**
     * The three parsers read wall-clock strings as UTC instants. A value with time 10:00:00
     * becomes 10:00 UTC, and formatting it in a +2h event zone shows 12:00.
     */
    private val inputSimpleDateFormat: SimpleDateFormat by lazy {
        java.text.SimpleDateFormat(inputDateFormat).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    private val altInputSimpleDateFormat: SimpleDateFormat by lazy {
        java.text.SimpleDateFormat(altInputDateFormat).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    private val allDayInputSimpleDateFormat: SimpleDateFormat by lazy {
        java.text.SimpleDateFormat(allDayEventDateFormat).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    /**
     * Caches the first result of getTimezoneId. Later calls to getTimezoneId itself recompute from
     * the current start date.
     */
    val timezoneLabelText: String? by lazy {
        getTimezoneId()
    }

    val location: String? by lazy {
        // Passes the string form of the meta value through nullIfEmpty. The template data and the
        // calendar intent add the field only when this is non-null.
        nullIfEmpty(article.valueFromMeta("location", true)?.toString())
    }

    val speaker: String? by lazy {
        nullIfEmpty(article.valueFromMeta("speaker", true)?.toString())
    }

    private val eventLinkMeta: Map<String, Any>? by lazy {
        // An unchecked cast. Any eventLink value that is not a Map yields null.
        article.valueFromMeta("eventLink") as? Map<String, Any>
    }

    /**
     * Not lazy, so eventLinkMeta is resolved while the context is being constructed.
     */
    private val eventLinkUrl: String? = eventLinkMeta?.let {
        valueAt(it,"url")?.cast(String::class.java, false)
    }

    private val eventLinkDescription: String? = eventLinkMeta?.let {
        valueAt(it,"description")?.cast(String::class.java, false)
    }

    /**
     * Parsers are tried in order. First the seconds pattern, or the date-only pattern for all-day
     * events; then the minutes-only pattern; then ISO with milliseconds and offset. If all fail,
     * the string is logged and null is returned. A missing start key returns null without logging.
     */
    fun getStartDate(): Date? {
        return article.valueFromMeta("start", true)?.toString()?.let { str ->
            try {
                // SimpleDateFormat.parse ignores trailing text. A date-only parser therefore
                // accepts a full date-time string and drops its time. A string with a 'T'
                // separator fails the first two patterns and reaches the ISO one.
                if (!isAllDayEvent) inputSimpleDateFormat.parse(str) else allDayInputSimpleDateFormat.parse(str)
            } catch (e: Throwable) {
                try {
                    altInputSimpleDateFormat.parse(str)
                } catch (e: Throwable) {
                    try {
                        // A new formatter with Locale.US is built for each attempt, so locale
                        // digits cannot break the ISO parse.
                        SimpleDateFormat(isoDateFormat, Locale.US).apply {
                            timeZone = TimeZone.getTimeZone("UTC")
                        }.parse(str)
                    } catch (e: Throwable) {
                        try {
                            Log.e("AgendaItemContext", "Error parsing startDate $str")
                            null
                        } catch (e: Throwable) {
                            Log.e("AgendaItemContext", "Error parsing startDate $str", e)
                            null
                        }
                    }
                }
            }
        }
    }

    fun getEndDate(): Date? {
        // Same chain as getStartDate, applied to the "end" meta value.
        return article.valueFromMeta("end", true)?.toString()?.let { str ->
            try {
                if (!isAllDayEvent) inputSimpleDateFormat.parse(str) else allDayInputSimpleDateFormat.parse(str)
            } catch (e: Throwable) {
                try {
                    altInputSimpleDateFormat.parse(str)
                } catch (e: Throwable) {
                    try {
                        SimpleDateFormat(isoDateFormat, Locale.US).apply {
                            timeZone = TimeZone.getTimeZone("UTC")
                        }.parse(str)
                    } catch (e: Throwable) {
                        try {
                            Log.e("AgendaItemContext", "Error parsing startDate $str")
                            null
                        } catch (e: Throwable) {
                            Log.e("AgendaItemContext", "Error parsing startDate $str")
                            null
                        }
                    }
                }
            }
        }
    }

    fun getStartTime(): String? {
        // All-day events have no clock time, so both time getters return null for them.
        return if (isAllDayEvent) {
            null
        } else {
            getStartDate()?.let {
                // SHORT time style in the remote-config locale, rendered in the event zone rather
                // than the device zone.
                val dateFormat = SimpleDateFormat.getTimeInstance(java.text.DateFormat.SHORT, remoteConfig.locale)
                dateFormat.timeZone = eventTimeZone
                dateFormat.format(it)
            }
        }
    }

    fun getEndTime(): String? {
        return if (isAllDayEvent) {
            null
        } else {
            getEndDate()?.let {
                val dateFormat = SimpleDateFormat.getTimeInstance(java.text.DateFormat.SHORT, remoteConfig.locale)
                dateFormat.timeZone = eventTimeZone
                dateFormat.format(it)
            }
        }
    }

    fun getShortStartDate(): String? {
        return getStartDate()?.let {
            // Unlike the time getters, this also formats all-day events. It uses the MEDIUM date
            // style in the event zone.
            val dateFormat = SimpleDateFormat.getDateInstance(java.text.DateFormat.MEDIUM, remoteConfig.locale)
            dateFormat.timeZone = eventTimeZone
            dateFormat.format(it)
        }
    }

    fun getShortEndDate(): String? {
        return getEndDate()?.let {
            val dateFormat = SimpleDateFormat.getDateInstance(java.text.DateFormat.MEDIUM, remoteConfig.locale)
            dateFormat.timeZone = eventTimeZone
            dateFormat.format(it)
        }
    }

    fun getTimeText(): String? {
        if (isAllDayEvent) {
            return null
        } else {
            // When the event zone differs from the device zone, every branch below appends " @ "
            // and the GMT±h label.
            val onDiffTimeZone = eventTimeZone != TimeZone.getDefault()
            val differentTimeZone = if (onDiffTimeZone) {
                // This is null only when there is no start date, and the later !! runs only
                // with a start date.
                getTimezoneId()?.let { TimeZone.getTimeZone(it) }
            } else {
                null
            }
            // A missing start date gives null. A missing end date falls back to the start time
            // alone, labelled if zones differ.
            return getStartDate()?.let { startDate ->
                getEndDate()?.let { endDate ->
                    if (diffIsLessThanADay(startDate, endDate)) {
                        if (onDiffTimeZone) {
                            val offset = eventTimeZone.getOffset(startDate.time)
                            val formattedString = StringBuilder()
                            // This overload formats in the GMT±h zone built from the label, so the
                            // range and its suffix agree. The other branch uses the device zone.
                            DateUtils.formatDateRange(
                                root.platform.applicationContext,
                                Formatter(formattedString),
                                startDate.time,
                                endDate.time,
                                DateUtils.FORMAT_SHOW_TIME,
                                differentTimeZone!!.id,
                            )
                            "${formattedString} @ ${getTimezoneId()}"
                        } else {
                            DateUtils.formatDateRange(
                                root.platform.applicationContext,
                                startDate.time,
                                endDate.time,
                                DateUtils.FORMAT_SHOW_TIME
                            )
                        }
                    } else {
                        if (onDiffTimeZone) "${getStartTime()} @ ${getTimezoneId()}" else getStartTime()
                    }
                } ?: if (onDiffTimeZone) "${getStartTime()} @ ${getTimezoneId()}" else getStartTime()
            }
        }
    }

    /**
     * The offset is taken at the start instant, so daylight-saving shifts apply. Integer division
     * truncates: an offset of 19,800,000 ms (5.5 h) gives "GMT+5", -18,000,000 ms gives "GMT-5",
     * and zero gives "GMT+0".
     */
    private fun getTimezoneId(): String? {
        val onDiffTimeZone = eventTimeZone != TimeZone.getDefault()
        return if (onDiffTimeZone) {
            getStartDate()?.let {
                val offset = eventTimeZone.getOffset(it.time)
                val offsetHours = offset / 1000 / 60 / 60
                if (offsetHours >= 0) {
                    "GMT+$offsetHours"
                } else {
                    "GMT$offsetHours"
                }
            }
        } else {
            null
        }
    }

    /**
     * With an end date, a timed event is over once now is past the end. An all-day event also
     * needs diffIsLessThanADay to fail for end and now, so it stays current through its final day.
     */
    fun isEventOver(): Boolean {
        return if (getEndDate() != null) {
            if (isAllDayEvent) {
                Date().compareTo(getEndDate()!!) > 0 && !diffIsLessThanADay(getEndDate()!!, Date())
            } else {
                Date().compareTo(getEndDate()!!) > 0
            }
        } else {
            // Without an end date, only all-day events can be over, judged from the start the same
            // way. Timed events without an end and events with no dates are never over.
            if (getStartDate() != null) {
                if (isAllDayEvent) {
                    Date().compareTo(getStartDate()!!) > 0 && !diffIsLessThanADay(getStartDate()!!, Date())
                } else {
                    false
                }
            } else {
                false
            }
        }
    }

    fun isEventLive(): Boolean {
        val startDate = getStartDate()
        // The end is read only when a start exists. The start bound is inclusive and the end bound
        // is exclusive, so the event stops being live exactly at its end instant.
        val endDate = if (startDate != null) getEndDate() else null
        return if (startDate != null && endDate != null) {
            val now = Date()
            startDate <= now && endDate > now
        } else {
            false
        }
    }

    fun getDateText(showYear: Boolean = true): String? {
        return getStartDate()?.let { startDate ->
            getEndDate()?.let { endDate ->
                val flags = if (showYear) DateUtils.FORMAT_SHOW_YEAR else DateUtils.FORMAT_SHOW_DATE
                // This overload formats in eventTimeZone; all-day dates were parsed as UTC
                // midnight, so they are formatted in UTC to keep their day.
                DateUtils.formatDateRange(
                    root.platform.applicationContext,
                    Formatter(StringBuilder()),
                    startDate.time,
                    endDate.time,
                    flags,
                    if (isAllDayEvent) "UTC" else eventTimeZone.id,
                ).toString()
            } ?: try {
                // Used only when no end date exists. It formats the start as a MEDIUM date in the
                // event zone, and any failure yields null instead of throwing.
                val dateFormat = SimpleDateFormat.getDateInstance(java.text.DateFormat.MEDIUM, remoteConfig.locale)
                dateFormat.timeZone = eventTimeZone
                dateFormat.format(startDate)
            } catch (e: Throwable) {
                null
            }
        }
    }

    fun getExportToCalendarIntent(): Intent? {
        // No intent is built without a start date. End time, the all-day flag, title, description
        // and location are each added only when present.
        return getStartDate()?.let {
            Intent(Intent.ACTION_INSERT).apply {
                data = CalendarContract.Events.CONTENT_URI
                putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it.time)
                getEndDate()?.let {
                    putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it.time)
                }
                if (isAllDayEvent) {
                    putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)
                }
                // The event zone ID is always sent, including the device zone, so the calendar app
                // shows the same clock times.
                putExtra(CalendarContract.Events.EVENT_TIMEZONE, eventTimeZone.id)
                title?.let {
                    putExtra(CalendarContract.Events.TITLE, it)
                }
                // Speaker, intro and description are each trimmed with newlines flattened to
                // spaces. They are joined by newlines, passed through truncated(320), and dropped
                // when nullIfEmpty yields null.
                nullIfEmpty(
                    listOfNotNull(
                        speaker?.trim()?.replace('\n', ' '),
                        article.intro?.trim()?.replace('\n', ' '),
                        article.descr?.trim()?.replace('\n', ' ')
                    )
                        .joinToString("\n").truncated(320)
                )?.let {
                    putExtra(CalendarContract.Events.DESCRIPTION, it)
                }
                location?.let {
                    putExtra(CalendarContract.Events.EVENT_LOCATION, it)
                }
            }
        }
    }

    override fun createCellItem(
        style: Style?,
        params: Map<String, Any?>?,
        onClickHandler: ((View, Context) -> Unit)?
    ): ArticleCellItem {
        // AgendaStyle always gives an AgendaCellItem. A GridStyle with COLUMNS layout gives a flex
        // article cell. Every other style falls back to ArticleContext's choice.
        return when (style) {
            is AgendaStyle -> AgendaCellItem(
                context = this as AgendaItemContext,
                params = params,
                agendaStyle = style,
                onClickHandler = onClickHandler,
            )
            is GridStyle -> when (style.layoutType) {
                GridLayoutType.COLUMNS -> FlexArticleCellItem(
                    context = this,
                    params = params,
                    onClickHandler = onClickHandler,
                )
                else -> super.createCellItem(style, params, onClickHandler)
            }
            else -> super.createCellItem(style, params, onClickHandler)
        }
    }

    /**
     * Selects the agenda HTML template instead of the article default.
     */
    override val defaultHtmlTemplateName: String
        get() = "agenda"

    override fun getHtmlTemplateData(style: ArticleDetailPageStyle): Map<String, Any> {
        // Adds keys on top of the parent's template data. Each key is set only when its value
        // exists and its style flag allows it.
        val data = super.getHtmlTemplateData(style).toMutableMap()
        getDateText()?.let {
            data["dateText"] = it
        }
        getTimeText()?.let {
            data["timeText"] = it
        }
        if (style.showAgendaItemLocation) {
            location?.let {
                data["locationText"] = it
            }
        }
        if (style.showAgendaItemSpeaker) {
            speaker?.let {
                data["speakerText"] = it
            }
        }
        if (style.showAgendaAddToCalendarButton) {
            data["addToCalendarButtonLabel"] = localize.translate(TranslationKey.CALENDAR_ADD_BUTTON)
            // The link carries the article id, so the WebView action can find which agenda item to
            // export.
            data["addToCalendarLink"] = WebViewURLScheme.actionLink(WebViewAction.ADD_AGENDA_ITEM_TO_CALENDAR, article.id.toString())
        }
        eventLinkUrl?.let {
            data["eventLinkUrl"] = it
            // A description from meta is passed through translateKey. Without one, the translated
            // default register label is used.
            data["eventLinkDescription"] = (eventLinkDescription?.let { localize.translateKey(it) } ?: localize.translate(TranslationKey.CALENDAR_REGISTER_BUTTON_LABEL))
        }
        return data
    }
}
