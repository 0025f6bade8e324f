/*
 * Takes a post's avatar from the mugshot URL stored in the article metadata, turning any value
 * into text; a missing value gives null.
 */
package com.renmetix.androidcore.engine.context

import com.renmetix.androidcore.engine.timeline.ArticleDetail

class YammerPostContext(articleDetail: ArticleDetail, parent: Context) : SocialPostContext(articleDetail, parent) {
  override val avatarUrl: String?
    get() {
      return article.valueFromMeta("authorInfo.mugshot_url")?.toString()
    }
}
