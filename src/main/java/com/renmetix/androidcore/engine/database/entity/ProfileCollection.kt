package com.renmetix.androidcore.engine.database.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * A collection of profiles; a profile can be in multiple sets
 *
 * @property id Just an internal database id for this object.
 * @property type The type of profile collection this is.
 * @property lastUpdated When this set was last updated
 * @property profilesHash A hash of the profiles which compose this set
 */
@Entity(tableName = "ProfileCollections")
@Parcelize
data class ProfileCollection(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val type: ProfileCollectionType,
    @ColumnInfo(name = "last_updated") val lastUpdated: Long? = null,
    @ColumnInfo(name = "profiles_hash") val profilesHash: String? = null
): Parcelable
