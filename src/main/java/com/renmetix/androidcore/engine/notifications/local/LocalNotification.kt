/*
 * Input for LocalNotificationsManager: a null id gets a random one, and progress is drawn only
 * when showProgress is set.
 */
package com.renmetix.androidcore.engine.notifications.local

import android.app.PendingIntent

data class LocalNotification(
  val id: Int?,
  val title: String?,
  val message: String,
  val contentIntent: PendingIntent? = null,
  val progress: Int = 0,
  val showProgress: Boolean = false,
  val playSound: Boolean = false
)
