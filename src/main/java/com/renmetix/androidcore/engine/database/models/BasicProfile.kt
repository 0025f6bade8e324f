/*
 * Parcelable profile summary: a required uid plus optional name, job title and picture, all
 * defaulting to null.
 */
package com.renmetix.androidcore.engine.database.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BasicProfile (
    val uid: String,
    val fullName: String? = null,
    val lastName: String? = null,
    val jobTitle: String? = null,
    val picture: String? = null,
) : Parcelable
