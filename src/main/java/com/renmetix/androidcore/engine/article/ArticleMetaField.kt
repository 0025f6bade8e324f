/*
 * Base for article meta fields. The base constructor derives the agenda-item view of the context
 * before subclass initializers run, so subclasses can read it to compute their icon and text.
 * create maps each ArticleMetaFieldType to its subclass.
 */
package com.renmetix.androidcore.engine.article

import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.styling.Icon

abstract class ArticleMetaField(context: ArticleContext) {
    protected val agendaItemContext = context.asAgendaItemContext()

    abstract val icon: Icon?
    abstract val text: String?

    open val layoutRes = R.layout.article_meta_field_item

    companion object {
        /**
         * The when has a branch for each enum constant and no else, so adding a constant without a
         * branch fails to compile.
         */
        fun create(context: ArticleContext, type: ArticleMetaFieldType) = when(type) {
            ArticleMetaFieldType.START -> ArticleStartMetaField(context)
            ArticleMetaFieldType.END -> ArticleEndMetaField(context)
            ArticleMetaFieldType.LOCATION -> ArticleLocationMetaField(context)
            ArticleMetaFieldType.EVENT_DATE -> ArticleEventDateMetaField(context)
        }
    }
}
