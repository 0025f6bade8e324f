/*
 * Reads a tweet's avatar URL from the article metadata and turns it into the full-size image URL.
 */
package com.renmetix.androidcore.engine.context

import com.renmetix.androidcore.engine.timeline.ArticleDetail

open class TweetContext(articleDetail: ArticleDetail, parent: Context) : SocialPostContext(articleDetail, parent) {
  override val avatarUrl: String?
    get() {
      // Any exception from the metadata lookup, or a value that is not a string, gives a null
      // avatar instead of failing.
      return runCatching {
        article.valueFromMeta("tweet.user.profile_image_url_https") as? String
      }
      .getOrNull()?.let {
        // Drops the size suffix to get the full-size avatar
        it.replace("_normal", "")
      }
    }
}
