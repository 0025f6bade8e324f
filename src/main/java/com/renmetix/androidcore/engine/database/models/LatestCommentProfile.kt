/*
 * Holds a latest comment with its profiles; profile gives the first profile, or null if the list
 * is empty.
 */
package com.renmetix.androidcore.engine.database.models

import com.renmetix.androidcore.engine.database.entity.LatestComment
import com.renmetix.androidcore.engine.database.entity.Profile

class LatestCommentProfile {
	lateinit var latestComment: LatestComment
	lateinit var profiles: List<Profile>

	val profile: Profile?
		get() = profiles.firstOrNull()
}
