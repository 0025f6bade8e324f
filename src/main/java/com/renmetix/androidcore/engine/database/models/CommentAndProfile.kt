/*
 * Joins a comment with a list of profiles, exposing the first as its profile and supporting
 * destructuring.
 */
package com.renmetix.androidcore.engine.database.models

import com.renmetix.androidcore.engine.database.entity.Comment
import com.renmetix.androidcore.engine.database.entity.Profile

class CommentAndProfile {

    lateinit var comment: Comment

    lateinit var profiles: List<Profile>

    /**
     * Null when profiles is empty.
     */
    val profile: Profile? get() = profiles.firstOrNull()

    operator fun component1() = comment
    operator fun component2() = profile
}
