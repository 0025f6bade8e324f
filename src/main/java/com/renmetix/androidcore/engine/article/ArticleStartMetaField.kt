/*
 * Meta field for the agenda item's short start date with the start-calendar icon; its text is read
 * once at construction.
 */
package com.renmetix.androidcore.engine.article

import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.styling.Icon

class ArticleStartMetaField(context: ArticleContext) : ArticleMetaField(context) {
    override val icon: Icon = Icon.CALENDAR_START
    override val text: String? = agendaItemContext.getShortStartDate()
}
