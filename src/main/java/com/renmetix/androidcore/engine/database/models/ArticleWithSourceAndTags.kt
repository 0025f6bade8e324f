/*
 * Groups an article with its sources and tag entities, deriving tag strings and one source.
 */
package com.renmetix.androidcore.engine.database.models

import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.database.entity.Source
import com.renmetix.androidcore.engine.database.entity.Tag

open class ArticleWithSourceAndTags {

    lateinit var article: Article

    lateinit var sources: List<Source>

    lateinit var tagEntities: List<Tag>

    val tags: List<String>
        get() = tagEntities.map { it.tag }

    /**
     * Throws NoSuchElementException when sources is empty; only the first source is used.
     */
    val source: Source
        get() = sources.first()
}
