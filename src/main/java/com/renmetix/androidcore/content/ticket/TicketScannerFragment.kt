/*
 * Check-in screen where the ticket code is typed in or decoded from the QR code in a camera
 * preview photo, which fills the field and checks in at once. The channel context is resolved from
 * the navigation arguments in a coroutine. Until it is set, and while the ticket or event id is
 * missing, check-in does nothing. The result message is shown together with the attendee's name
 * when the response carries a profile.
 */
package com.renmetix.androidcore.content.ticket

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.channel.ChannelInfoKey
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.widgets.eventcheckin.EventCheckInResult
import com.renmetix.androidcore.getAppComponents
import kotlinx.coroutines.launch

/**
 * Check-in screen of a `scanner` channel: a ticket code, read from a photo of its QR code or typed,
 * is checked in for the channel's event (channel_info `eventId`) through WidgetsClient.eventCheckIn.
 */
class TicketScannerFragment : Fragment() {

    private var channelContext: ChannelContext? = null
    private lateinit var ticketInput: EditText
    private lateinit var resultText: TextView

    /**
     * registerForActivityResult has to be called before the fragment is created, hence the
     * property initialisers. A cancelled photo (null) and an unreadable code both show the no-code
     * message.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        val ticket = bitmap?.let { decodeQrCode(it) }
        if (ticket != null) {
            ticketInput.setText(ticket)
            checkIn()
        } else {
            resultText.setText(R.string.ticket_scanner_no_code)
        }
    }

    /**
     * A denial leaves the screen unchanged.
     */
    private val requestCamera = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) takePicture.launch(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_ticket_scanner, container, false)
        ticketInput = view.findViewById(R.id.ticketInput)
        resultText = view.findViewById(R.id.checkInResult)
        view.findViewById<View>(R.id.scanButton).setOnClickListener {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                takePicture.launch(null)
            } else {
                requestCamera.launch(Manifest.permission.CAMERA)
            }
        }
        view.findViewById<View>(R.id.checkInButton).setOnClickListener { checkIn() }

        lifecycleScope.launch {
            val navDestinationVariables = arguments?.getParcelable<NavDestinationVariables>("navDestinationVariables")
            val rootContext = context?.applicationContext?.getAppComponents()?.coreNavigation?.findRootContext()
            if (navDestinationVariables != null && rootContext != null) {
                // A context that is not a channel context leaves channelContext null, so check-in
                // stays disabled.
                channelContext = Context.fromParcelable(navDestinationVariables.context, rootContext) as? ChannelContext
            }
        }
        return view
    }

    private fun checkIn() {
        val context = channelContext ?: return
        // Whitespace-only input is ignored, and surrounding spaces are trimmed before sending.
        val ticket = ticketInput.text.toString().trim().takeIf { it.isNotEmpty() } ?: return
        // A numeric id arrives from JSON as Double: 12.0 is sent as "12".
        val event = when (val id = context.channel.getInfoProperty(ChannelInfoKey.EVENT_ID)?.cast<Any>(false)) {
            is Double -> id.toLong().toString()
            // Without an event id no request is made; any other type, such as a string, is sent as
            // its toString.
            null -> return
            else -> id.toString()
        }
        // Clearing first keeps an old result from standing next to a new pending check-in.
        resultText.text = null
        // The view's lifecycle scope cancels the request with the view, so resultText is never
        // written after the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val (result, profile) = context.appModel.widgetsClient.eventCheckIn(event, ticket)
            val name = listOfNotNull(profile?.firstName, profile?.lastName).joinToString(" ")
            // Without a profile the name is empty and dropped, leaving only the result line; with
            // both names the text is the result, a newline, then first and last name separated by
            // a space.
            resultText.text = listOf(getString(resultString(result)), name).filter { it.isNotEmpty() }.joinToString("\n")
        }
    }

    private fun resultString(result: EventCheckInResult) = when (result) {
        EventCheckInResult.VALID -> R.string.ticket_scanner_valid
        EventCheckInResult.INVALID -> R.string.ticket_scanner_invalid
        EventCheckInResult.USED_TICKET -> R.string.ticket_scanner_used
        // Both event errors share one message.
        EventCheckInResult.INVALID_EVENT, EventCheckInResult.EVENT_NOT_FOUND -> R.string.ticket_scanner_no_event
        EventCheckInResult.REGISTRATION_MISSING -> R.string.ticket_scanner_no_registration
        EventCheckInResult.UKNOWN_ERROR -> R.string.ticket_scanner_error
    }

    private fun decodeQrCode(bitmap: Bitmap): String? {
        // getPixels copies ARGB ints row by row with a stride of the width, the layout
        // RGBLuminanceSource expects.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return try {
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            null
        }
    }
}
