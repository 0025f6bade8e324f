/*
 * Turns one chat message and its sender profile into a grid cell, exposing LiveData that the cell
 * layout binds to: display flags, tail-dependent background and paddings, body text loaded on the
 * IO dispatcher, a reply preview read from the message's meta JSON, and image attachments parsed
 * from the attachments string. Selection is shared through viewModelSelectedMessage: a tap writes
 * this message's id there, and showReplyButton of each cell sharing that LiveData turns true only
 * when the stored id matches its own message. Reply actions call replyToMessage and then clear the
 * selection. areItemsTheSame and areContentsTheSame let list diffing match a locally sent message
 * to its server copy.
 */
package com.renmetix.androidcore.grid.messenger.messages

import android.net.Uri
import android.text.Layout
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.TextViewPostLayoutCallback
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.engine.containsOnlyEmoji
import com.renmetix.androidcore.engine.context.ConversationContext
import com.renmetix.androidcore.engine.context.ProfileContext
import com.renmetix.androidcore.engine.database.entity.ConversationType
import com.renmetix.androidcore.engine.database.entity.Message
import com.renmetix.androidcore.engine.database.entity.MessageType
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType
import com.renmetix.androidcore.json.toRawJson
import com.renmetix.androidcore.json.valueAt
import com.squareup.moshi.Types
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MessageCellItem(
    val message: Message,
    val profile: Profile?,
    private val conversationContext: ConversationContext,
    params: Map<String, Any?>? = null,
    val replyToMessage: (Message, Profile?) -> Unit,
    val viewModelSelectedMessage: MutableLiveData<String?>
) : CellItem(conversationContext, params) {
    /**
     * Compares the sender id with the current user's uid; if there is no user profile, the
     * comparison is against null.
     */
    private val isOutgoing: Boolean = (message.fromId == context.userProfile?.uid)

    // Attributes
    val showHeader = MutableLiveData(true)
    val showTail = MutableLiveData(true)
    val showName = MutableLiveData(true)
    val showProfileImage = MutableLiveData(true)
    /**
     * A null selection hides the button on every cell; a stored id shows it only on the cell whose
     * message has that id.
     */
    val showReplyButton: LiveData<Boolean> = viewModelSelectedMessage.map { it == message.id }
    /**
     * With a workUUID, the state follows the WorkManager job for that id; without one, SUCCEEDED
     * is reported, so the message is treated as finished.
     */
    val workState: LiveData<WorkInfo.State?> = if (message.workUUID != null) {
        WorkManager.getInstance(context.root.platform.applicationContext).getWorkInfoByIdLiveData(message.workUUID)
            .map { it?.state }
    } else MutableLiveData(WorkInfo.State.SUCCEEDED)
    /**
     * Blank or null text is never emitted, so the value stays null; otherwise the trimmed text is
     * emitted once.
     */
    val messageBody: LiveData<String?> = liveData(Dispatchers.IO) {
        val body = message.getMessageText(conversationContext.database, conversationContext.localize, profile)
        if (!body.isNullOrBlank()) {
            emit(body.trim())
        }
    }

    // Evaluated on first use so that the attachment checks see the parsed attachments
    val renderAsEmoji by lazy {
        message.message?.containsOnlyEmoji() == true &&
                attachedLocalImageUri == null && attachedImageUrl == null
    }
    /**
     * Read inside the map lambda, which runs after construction, so the lazy emoji check sees the
     * parsed attachments; emoji-only messages are transparent whatever the tail state.
     */
    val background: LiveData<Int> = showTail.map {
        if (renderAsEmoji) android.R.color.transparent
        else when {
            message.type == MessageType.SYSTEM || it == false -> R.drawable.rounded_rectangle
            isOutgoing -> R.drawable.message_bubble_outgoing
            else -> R.drawable.message_bubble_incoming
        }
    }
    /**
     * Group conversations use 48 or 53, one-to-one uses 16 or 21; hiding the tail adds 5 in both
     * cases.
     */
    val messagePadding: LiveData<Int> = showTail.map {
        if (conversationContext.conversation.type == ConversationType.GROUP)
            if (it == true) 48 else 53
        else
            if (it == true) 16 else 21
    }
    val textPadding: LiveData<Int> = showTail.map { if (it == true) 13 else 8 }
    val imagePadding: LiveData<Int> = showTail.map { if (it == true) 18 else 4 }

    /**
     * Null when the message has no meta JSON or no replyToMessage entry.
     */
    @Suppress("UNCHECKED_CAST")
    val originalMessage: Map<String, Any?>? = message.getMetaJson()
        ?.valueAt("replyToMessage")?.cast(Map::class.java, false) as Map<String, Any?>?
    val originalMessageBody: String? = originalMessage
        ?.valueAt("message")?.cast<String>()
    /**
     * Starts with the raw fromId and swaps in the profile's full name when the database has it; if
     * no profile is found, the id itself is emitted.
     */
    val originalMessageSenderName: LiveData<String?> = liveData(Dispatchers.IO) {
        var name = originalMessage?.valueAt("fromId")?.cast<String>()
        if (name != null) {
            val profile = context.database.profileDao().getProfileById(name)
            profile?.fullName?.let { name = it }
        }
        emit(name)
    }

    val replyViewMargin: LiveData<Float> = showTail.map {
        if (it == true) 5f else 0f
    }
    val arrowIcon = Icon.DROP_RIGHT_ARROW
    /**
     * 90 while collapsed and -90 while expanded; onExpandIconClick keeps this in step with
     * _expanded and the max line count.
     */
    private val _iconRotation = MutableLiveData<Float>(90f)
    val iconRotation: LiveData<Float> = _iconRotation
    private val _expanded = MutableLiveData(false)
    val expanded: LiveData<Boolean> = _expanded
    val originalMessageBodyMinLines = 1
    /**
     * Starts at one line; expanding lifts it to Int.MAX_VALUE and collapsing returns it to
     * originalMessageBodyMinLines.
     */
    val originalMessageBodyMaxLines = MutableLiveData(originalMessageBodyMinLines)
    val showExpandIcon = MutableLiveData(false)

    /**
     * Tries to read the string as a JSON list of objects; on any failure, the whole string goes
     * through toRawJson and is wrapped as a one-element list, or stays null if that also gives
     * null.
     */
    val attachments: List<Map<String, Any?>>? = message.attachments?.let {
        try {
            moshiSingleton.adapter<List<Map<String, Any?>>>(Types.newParameterizedType(List::class.java, rawJsonType)).fromJson(it)
        } catch (ex: Throwable) {
            it.toRawJson()?.let { mJson -> listOf(mJson) }
        }
    }
    /**
     * Local images are typed "img" and must carry isLocal true, while remote images are typed
     * "image"; this value is computed once, but the remote lookups below are getters that search
     * again on each access.
     */
    val firstLocalImage: Map<String, Any?>? = attachments
        ?.find { it.valueAt("type")?.cast<String>() == "img" && it.valueAt("isLocal")?.parseBoolean() == true }
    val firstRemoteImage: Map<String, Any?>?
        get() = attachments?.find { it.valueAt("type")?.cast<String>() == "image" }
    val attachedImageUrl: String?
        get() = firstRemoteImage?.valueAt("data.url")?.cast<String>()
    val attachedLocalImageUri: Uri?
        get() = firstLocalImage?.valueAt("url")?.cast<String>()?.let { Uri.parse(it) }

    /**
     * The quoted message keeps its attachments as a string inside the meta JSON, so they are
     * parsed with the same list-then-fallback rule.
     */
    val originalMessageAttachments: List<Map<String, Any?>>? = originalMessage?.valueAt("attachments")?.cast<String>()
        ?.let {
            try {
                moshiSingleton.adapter<List<Map<String, Any?>>>(
                    Types.newParameterizedType(List::class.java, rawJsonType)
                ).fromJson(it)
            } catch (ex: Throwable) {
                it.toRawJson()?.let { mJson -> listOf(mJson) }
            }
        }
    val originalMessageRemoteImageUrl: String?
        get() = originalMessageAttachments
            ?.firstOrNull { it.valueAt("type")?.cast<String>() == "image" }
            ?.valueAt("data.url")?.cast<String>()

    fun getReplyButtonLabel(): String =
        context.localize.translate(TranslationKey.COMMENTS_REPLIES_BUTTON)

    /**
     * Null when the message has no creation date; the format uses the locale from remoteConfig.
     */
    fun getTimeLabelText(): String? = message.cdate
        ?.let { SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT, remoteConfig.locale).format(it) }

    fun getHeaderDateText(): String? = message.cdate
        ?.let { SimpleDateFormat.getDateInstance(SimpleDateFormat.LONG, remoteConfig.locale).format(it) }

    /**
     * Runs on the main dispatcher; nothing happens when the cell has no profile.
     */
    fun onAvatarClick(view: View) {
        GlobalScope.launch(Dispatchers.Main) {
            profile?.let {
                val profileContext = ProfileContext(it, context)
                context.contentNavigation.handleSelect(profileContext, view)
            }
        }
    }

    /**
     * If _expanded holds null, the click is ignored; otherwise the line limit, icon rotation and
     * flag all flip together.
     */
    fun onExpandIconClick(view: View) {
        _expanded.value?.let {
            val expanded = !it
            if (expanded) {
                originalMessageBodyMaxLines.assign(Int.MAX_VALUE)
                _iconRotation.assign(-90f)
            } else {
                originalMessageBodyMaxLines.assign(originalMessageBodyMinLines)
                _iconRotation.assign(90f)
            }
            _expanded.assign(expanded)
        }
    }

    /**
     * Clearing the selection afterwards hides the reply button again.
     */
    fun onReplyButtonClick(view: View) {
        replyToMessage(message, profile)
        viewModelSelectedMessage.assign(null)
    }

    fun onAttachedImageClick(view: View) {
        firstRemoteImage?.let {
            conversationContext.contentNavigation.openMediaViewer(conversationContext,
                mapOf("conversationMedia" to listOf(it)), view)
        }
    }

    /**
     * Toggles selection: a second tap on the selected cell clears it, a tap on any other cell
     * moves it here.
     */
    override fun onClick(view: View) {
        if (showReplyButton.value == true) {
            viewModelSelectedMessage.assign(null)
        } else {
            viewModelSelectedMessage.assign(message.id)
        }
    }

    /**
     * Single tap toggles selection the same way onClick does, and double tap starts a reply; both
     * return false, so the event is not reported as consumed.
     */
    val gestureDetectorListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (showReplyButton.value == true) {
                viewModelSelectedMessage.assign(null)
            } else {
                viewModelSelectedMessage.assign(message.id)
            }
            return false
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            replyToMessage(message, profile)
            viewModelSelectedMessage.assign(null)
            return false
        }
    }

    /**
     * After layout, the expand icon shows whenever the laid-out text differs from the full quoted
     * body, as when it is cut to the line limit.
     */
    val originalMessageBodyLabelLayoutCallback = object: TextViewPostLayoutCallback {
        override fun onPostLayout(layout: Layout) {
            showExpandIcon.assign(layout.text != originalMessageBody)
        }
    }

    /**
     * System messages get their own row style; every other type uses the regular message row
     * style.
     */
    override fun createStyle(): Style = when {
        message.type == MessageType.SYSTEM -> SystemMessageRowStyle(conversationContext, fixedStyleData, null)
        else -> MessageRowStyle(conversationContext, fixedStyleData, null)
    }

    /**
     * System messages are checked first, so they use the system layout even in group
     * conversations; other messages choose by conversation type and then by direction.
     */
    override val layoutResource: Int get() =
        when {
            message.type == MessageType.SYSTEM ->
                R.layout.cell_conversation_system_message
            conversationContext.conversation.type == ConversationType.GROUP ->
                if (isOutgoing) R.layout.cell_conversation_group_message_out
                else R.layout.cell_conversation_group_message_in
            else ->
                if (isOutgoing) R.layout.cell_conversation_message_out
                else R.layout.cell_conversation_message_in
        }

    override fun areItemsTheSame(other: CellItem): Boolean {
        return when {
            other !is MessageCellItem -> false
            message.id == other.message.id -> true
            // A pair whose messages carry the same workUUID, or a message sent locally and its
            // server copy with the same contents, is reported as the same item, even when the ids
            // differ.
            message.workUUID != null || other.message.workUUID != null ->
                message.workUUID == other.message.workUUID || message.areCellContentsTheSame(other.message)
            else -> false
        }
    }

    /**
     * Sender name and picture are compared as well, so a changed avatar or name rebinds the cell
     * even when the message itself is unchanged.
     */
    override fun areContentsTheSame(other: CellItem): Boolean {
        return when {
            other !is MessageCellItem -> false
            !message.areCellContentsTheSame(other.message) -> false
            profile?.fullName != other.profile?.fullName -> false
            profile?.picture != other.profile?.picture -> false
            else -> true
        }
    }
}
