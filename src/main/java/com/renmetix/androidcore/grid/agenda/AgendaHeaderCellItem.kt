/*
 * Builds the header cell that labels a date group in an agenda list. The title is the weekday
 * name. The body is the long date or the month and year, chosen by the grouping. The grouping
 * comes from the parent channel's GROUP_BY info when that yields a known code, otherwise from the
 * agenda style. Both identity and content comparisons look only at headerDate, and taps do
 * nothing.
 */
package com.renmetix.androidcore.grid.agenda

import android.view.View
import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.channel.ChannelInfoKey
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.grid.CellItem
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class AgendaHeaderCellItem(val headerDate: Date?, private val agendaStyle: AgendaStyle,
         context: Context, params: Map<String, Any?>?):
        CellItem(context, params) {

    override val layoutResource = R.layout.cell_agenda_header
    override val title: String?
        get() = headerDate?.let { SimpleDateFormat("EEEE", remoteConfig.locale).format(it) }
    /**
     * With no headerDate both title and body are null, so the header shows no text.
     */
    override val body: String?
        get() = headerDate?.let {
            // The DAY format, the weekday title and the MONTH format all use remoteConfig.locale.
            when (groupBy) {
                AgendaGrouping.DAY -> DateFormat.getDateInstance(DateFormat.LONG, remoteConfig.locale).format(it)
                AgendaGrouping.MONTH -> SimpleDateFormat("MMMM yyyy", remoteConfig.locale).format(it)
            }
        }

    override fun createStyle(): Style = agendaStyle.headerStyle

    /**
     * The style's grouping is used when the parent is not a ChannelContext, when the property is
     * missing, or when fromCode finds no grouping for its code.
     */
    val groupBy: AgendaGrouping =
            (context.parent as? ChannelContext)?.channel?.getInfoProperty(ChannelInfoKey.GROUP_BY)?.cast(String::class.java, false).let { AgendaGrouping.fromCode(it) } ?: agendaStyle.groupBy

    /**
     * A cell of any other type is never the same item, and two headers match whenever their dates
     * are equal.
     */
    override fun areItemsTheSame(other: CellItem) = (other as? AgendaHeaderCellItem)?.let {
        it.headerDate == headerDate
    } ?: false

    override fun areContentsTheSame(other: CellItem) = (other as? AgendaHeaderCellItem)?.let {
        it.headerDate == headerDate
    } ?: false

    /**
     * Headers are not actionable, so the click is swallowed.
     */
    override fun onClick(view: View) { }
}
