/*
 * Room row in the analytics table holding one event's JSON; id 0 lets Room assign the key.
 */
package com.renmetix.androidcore.engine.analytics

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "analytics")
data class AnalyticsEventData(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    var jsonValue: String
)
