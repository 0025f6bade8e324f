/*
 * Builds the list cell for one agenda entry, turning AgendaItemContext data into label text for
 * start, end and time zone, plus a header item for grouping. The grouping mode comes from the
 * parent channel's GROUP_BY setting if it has one, otherwise from AgendaStyle, and it decides how
 * the start label reads when there is no end date. Diff checks only match other agenda cells and
 * also compare dates, location and speaker. A click goes to the supplied handler, or, if none is
 * given and the style allows detail, to content navigation on the main thread.
 */
package com.renmetix.androidcore.grid.agenda

import android.view.View

import com.renmetix.androidcore.R
import com.renmetix.androidcore.content.ContentNavigation
import com.renmetix.androidcore.engine.channel.ChannelInfoKey
import com.renmetix.androidcore.engine.context.AgendaItemContext
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.diffIsLessThanADay
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.grid.article.ArticleCellItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AgendaCellItem(context: AgendaItemContext,
                     params: Map<String, Any?>?,
                     agendaStyle: AgendaStyle,
                     onClickHandler: ((View, Context) -> Unit)? = null
) : ArticleCellItem(context, params, onClickHandler) {

    /**
     * False by default; changed only through setShowHeader.
     */
    private var showHeader: Boolean = false
    val agendaStyle = agendaStyle
    val agendaContext: AgendaItemContext = context
    /**
     * A channel value of "month" gives MONTH. An unknown code such as "week", a missing property,
     * or a parent that is not a ChannelContext falls back to agendaStyle.groupBy.
     */
    val groupBy: AgendaGrouping = context.parent.takeIf { it is ChannelContext }
        ?.let { c -> (c as ChannelContext).channel }
        ?.let { ch -> ch.getInfoProperty(ChannelInfoKey.GROUP_BY) }
        ?.let { obj -> obj.cast(String::class.java, false) }
        ?.let { str -> AgendaGrouping.fromCode(str) }
        ?: agendaStyle.groupBy

    override val layoutResource = R.layout.cell_agenda_item

    fun getShowHeader(): Boolean {
        return this.showHeader
    }

    fun setShowHeader(showHeader: Boolean) {
        this.showHeader = showHeader
    }

    /**
     * Read from the context on first access, so later changes to the context are not picked up.
     */
    val location: String? by lazy { context.location }
    val speaker: String? by lazy { context.speaker }

    /**
     * Null when there is no start date. If there is an end date less than a day after the start
     * and the event is not all-day, this gives the start time; with any other end date it gives
     * the date text. With no end date, DAY grouping gives the start time and MONTH grouping gives
     * the date, followed by the time unless the event is all-day or has no time. The inner return
     * leaves the whole function.
     */
    fun getStartDateLabelText(): String? {
        return agendaContext.getStartDate()?.let { start ->
            agendaContext.getEndDate()?.let { end ->
                return if (diffIsLessThanADay(start, end) && !agendaContext.isAllDayEvent) agendaContext.getStartTime()
                else agendaContext.getDateText(false)
            } ?: when (groupBy) {
                AgendaGrouping.DAY -> agendaContext.getStartTime()
                AgendaGrouping.MONTH -> when {
                    agendaContext.isAllDayEvent -> agendaContext.getDateText(false)
                    else -> agendaContext.getDateText(false).let { dateText ->
                        agendaContext.getStartTime()?.let { timeText -> "$dateText $timeText" } ?: dateText
                    }
                }
            }
        }
    }

    /**
     * Gives an end time only when both dates exist and are less than a day apart; multi-day
     * entries show just the start label.
     */
    fun getEndDateLabelText(): String? {
        return agendaContext.getStartDate()?.let { start ->
            agendaContext.getEndDate()?.let { end ->
                return when {
                    diffIsLessThanADay(start, end) -> agendaContext.getEndTime()
                    else -> null
                }
            }
        }
    }

    /**
     * Uses the same rule as the end label, so a time zone appears only next to same-day times.
     */
    fun getTimezoneLabelText(): String? {
        return agendaContext.getStartDate()?.let { start ->
            agendaContext.getEndDate()?.let { end ->
                return when {
                    diffIsLessThanADay(start, end) -> agendaContext.timezoneLabelText
                    else -> null
                }
            }
        }
    }

    fun isEventLive(): Boolean {
        return agendaContext.isEventLive()
    }

    fun isEventOver(): Boolean {
        return agendaContext.isEventOver()
    }

    /**
     * The header is keyed by this entry's start date and shares its context and params.
     */
    fun getHeaderCellItem(): AgendaHeaderCellItem {
        val startDate = (context as AgendaItemContext).getStartDate()
        return AgendaHeaderCellItem(startDate, agendaStyle, context, params)
    }

    override fun createStyle(): Style = AgendaCellItemStyle(context, params, null)

    override fun areItemsTheSame(other: CellItem): Boolean {
        return when (other) {
            is AgendaCellItem -> super.areItemsTheSame(other)
            else -> false
        }
    }

    /**
     * Besides the article checks, a change in start, end, location or speaker marks the cell as
     * changed.
     */
    override fun areContentsTheSame(other: CellItem): Boolean {
        return when (other) {
            is AgendaCellItem ->
                super.areContentsTheSame(other) &&
                        this.agendaContext.getStartDate() == other.agendaContext.getStartDate() &&
                        this.agendaContext.getEndDate() == other.agendaContext.getEndDate() &&
                        this.agendaContext.location == other.agendaContext.location &&
                        this.agendaContext.speaker == other.agendaContext.speaker
            else -> false
        }
    }

    /**
     * A supplied handler takes precedence and bypasses the showDetail check.
     */
    override fun onClick(view: View) {
        onClickHandler
            ?.let { handler -> handler(view, context) }
            ?: run {
                if (showDetail) {
                    GlobalScope.launch(Dispatchers.Main) {
                        ContentNavigation(context.root).handleSelect(context, view)
                    }
                }
            }
    }
    val showDetail: Boolean
        get() {
            return agendaStyle.showDetail
        }
}
