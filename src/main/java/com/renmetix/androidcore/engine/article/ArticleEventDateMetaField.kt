/*
 * Meta field for the agenda item's date text, requested with true, under the calendar icon; its
 * text is read at construction.
 */
package com.renmetix.androidcore.engine.article

import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.styling.Icon

class ArticleEventDateMetaField(context: ArticleContext) : ArticleMetaField(context) {
    override val icon: Icon = Icon.CALENDAR
    override val text: String? = agendaItemContext.getDateText(true)
}
