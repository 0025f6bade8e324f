/*
 * Supplies the avatar for an Instagram-sourced social post by reading the author picture URL from
 * the article's metadata at a fixed dotted path.
 */
package com.renmetix.androidcore.engine.context

import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.timeline.ArticleDetail

/**
 * [InstagramPostContext] represents an [Article] sourced from Instagram.
 */
class InstagramPostContext(articleDetail: ArticleDetail, parent: Context) : SocialPostContext(articleDetail, parent) {

    /**
     * A null metadata value passes through the nullable cast and gives a null avatar.
     */
    override val avatarUrl: String?
        get() = article.valueFromMeta("renmetixArticleProps.author.picture.url") as String?
}
