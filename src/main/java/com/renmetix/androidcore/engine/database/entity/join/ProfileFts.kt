/*
 * Holds a profile uid with a full name and content that may be null.
 */
package com.renmetix.androidcore.engine.database.entity.join

class ProfileFts(
    val uid: String,
    val fullName: String?,
    val content: String?
)
