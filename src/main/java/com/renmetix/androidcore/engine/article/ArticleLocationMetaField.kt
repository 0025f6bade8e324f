/*
 * Meta field for the agenda item's location with the location icon; a null location gives null
 * text.
 */
package com.renmetix.androidcore.engine.article

import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.styling.Icon

class ArticleLocationMetaField(context: ArticleContext) : ArticleMetaField(context) {
    override val icon: Icon = Icon.LOCATION
    override val text: String? = agendaItemContext.location
}
