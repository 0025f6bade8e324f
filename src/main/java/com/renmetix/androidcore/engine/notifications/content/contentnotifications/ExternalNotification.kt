/*
 * Represents an external notification, whose text and link are read directly from its data map;
 * the db and localize arguments go unused. Instances come from a stored ContentNotification
 * through the secondary constructor, or from parsed JSON through create. The link is parsed into
 * url once, when the object is built, and both getContentUrl and handleSelect reuse it. Selecting
 * the notification runs the base selection handling first, then passes the link to content
 * navigation on an IO coroutine.
 */
package com.renmetix.androidcore.engine.notifications.content.contentnotifications

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import com.renmetix.androidcore.android.toDate
import com.renmetix.androidcore.content.notificationscenter.NotificationsTable
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.entity.ContentNotification
import com.renmetix.androidcore.engine.i18n.Localize
import com.renmetix.androidcore.engine.notifications.content.json.ContentNotification as NotificationJson
import com.renmetix.androidcore.engine.toHttpUrlOrNull
import com.renmetix.androidcore.json.valueAt
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.HttpUrl

class ExternalNotification(
    id: Long,
    type: ContentNotificationType = ContentNotificationType.EXTERNAL,
    cdate: Date,
    data: Map<String, Any>,
    read_status: Boolean
) : ContentNotification(
    id,
    type,
    cdate,
    read_status = read_status,
    data = data
) {
    /**
     * Keeps the stored id, date, data and read state, but the type always becomes EXTERNAL
     * whatever was stored. A null data map throws a NullPointerException.
     */
    constructor(
        contentNotification: ContentNotification
    ) : this(
        contentNotification.id,
        cdate = contentNotification.cdate,
        data = contentNotification.data!!,
        read_status = contentNotification.read_status
    )

    companion object {
        fun create(notificationJson: NotificationJson): ExternalNotification? {
            // A missing or non-string cdate makes create return null, and so does a value that
            // toDate cannot parse.
            val cdateStr = notificationJson.data.valueAt("cdate").cast(String::class.java, false) ?: return null
            val cdate = cdateStr.toDate() ?: return null

            return ExternalNotification(
                notificationJson.id,
                cdate = cdate,
                data = notificationJson.data,
                read_status = notificationJson.viewed ?: false
            )
        }
    }

    /**
     * Evaluated once during construction from the link entry in data. It is null when that entry
     * is absent, is not a string, or is rejected by toHttpUrlOrNull.
     */
    val url: HttpUrl? =
        data.valueAt("link")
            .cast(String::class.java, true)
            ?.toHttpUrlOrNull()


    override suspend fun getText(db: CoreDatabase, localize: Localize): String? {
        return data?.valueAt("msg")?.cast(String::class.java, true)
    }

    override suspend fun getAttributedText(db: CoreDatabase, localize: Localize): Spannable? {
        return getText(db, localize)?.let { SpannableString(it) }
    }

    override fun getContentUrl(count: Int): String? {
        return url?.toString()
    }

    override fun handleSelect(view: View, context: Context, table: NotificationsTable?) {
        super.handleSelect(view, context, table)
        // Nothing further happens when url is null. Otherwise handleSelect returns without waiting
        // for the navigation launched on GlobalScope.
        url?.let { url ->
            GlobalScope.launch(Dispatchers.IO) {
                context.contentNavigation.handleSelectOnExternalUrl(url, view)
            }
        }
    }

}
