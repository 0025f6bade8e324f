/*
 * Adds a profile list to the article bundle; the first profile, if any, serves as author.
 */
package com.renmetix.androidcore.engine.database.models

import com.renmetix.androidcore.engine.database.entity.Profile

class ArticleSourceTagsProfile : ArticleWithSourceAndTags() {
    lateinit var profiles: List<Profile>

    val authorsProfile: Profile? get() = profiles.firstOrNull()
}
