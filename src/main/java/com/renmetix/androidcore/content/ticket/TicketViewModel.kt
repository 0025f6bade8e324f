/*
 * Supplies the data shown on the ticket screen: the parent event channel's title, date range and
 * location, the user's full name and a QR bitmap built from params. The style and bitmap are lazy,
 * and the other values are computed once at construction. Each text is null when its source is
 * missing, for example when the parent context is not a ChannelContext.
 */
package com.renmetix.androidcore.content.ticket

import android.graphics.Bitmap
import android.view.View
import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.engine.channel.ChannelInfoKey
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.json.valueAt
import net.glxn.qrgen.android.QRCode

class TicketViewModel(private val context: ChannelContext, private val params: Map<String, Any>?) : KtxViewModel() {

    val style: EventTicketStyle by lazy {
        EventTicketStyle(
            context,
            params?.valueAt("style")?.cast()
        )
    }

    val parentEventChannel: Channel? = (context.parent as? ChannelContext)?.channel

    val eventTitleText = parentEventChannel?.localizedTitle(context.localize)

    /**
     * A date is produced only when the event has a start date; the end date is passed through and
     * may be null.
     */
    val eventDateText = parentEventChannel?.let {
        it.eventStartDate?.let { startDate ->
            context.remoteConfig.formatDateForEvent(
                startDate,
                it.eventEndDate,
                context.root.platform.applicationContext
            )
        }
    }

    val eventLocationText = parentEventChannel?.getInfoProperty(ChannelInfoKey.LOCATION)?.cast<String>()

    val participantText = context.userProfile?.fullName

    val qrBitmap: Bitmap? by lazy {
        // The QR code is rendered as a 288 by 288 pixel square, and there is no bitmap when params
        // lack a "qrCodeText" string.
        val qrSizePx = 288
        params?.valueAt("qrCodeText")?.cast<String>()?.let { qrCodeText ->
            QRCode.from(qrCodeText).withSize(qrSizePx, qrSizePx).bitmap()
        }
    }

    fun closeView(view: View) {
        // Closing pops the content navigation back stack instead of dismissing the dialog
        // directly.
        view.findContentNavController().popBackStack()
    }
}
