package com.renmetix.androidcore.content.messenger.conversations

import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import androidx.databinding.Observable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Config
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.renmetix.androidcore.android.KeyboardHelper
import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.android.SingleLiveEvent
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.analytics.AnalyticsEvent
import com.renmetix.androidcore.engine.analytics.PageViewEventPageType
import com.renmetix.androidcore.engine.context.ConversationContext
import com.renmetix.androidcore.engine.database.entity.Message
import com.renmetix.androidcore.engine.database.entity.MessageType
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.isSameDay
import com.renmetix.androidcore.engine.media.MediaPicker
import com.renmetix.androidcore.engine.messenger.json.NewMessageBody
import com.renmetix.androidcore.engine.notifications.messenger.MessengerNotificationsManager
import com.renmetix.androidcore.engine.rethrow
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.grid.messenger.conversations.ConversationGridStyle
import com.renmetix.androidcore.grid.messenger.messages.ConversationBoundaryCallback
import com.renmetix.androidcore.grid.messenger.messages.MessageCellItem
import com.renmetix.androidcore.json.toJsonString
import com.renmetix.androidcore.json.valueAt
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

class ConversationViewModel(
  internal val context: ConversationContext,
  private val params: Map<String, Any>?,
  private val savedStateHandle: SavedStateHandle
) : KtxViewModel() {

  companion object {
    const val TAG = "ConversationViewModel"
    const val MESSAGE_TEXT = "messageText"
    const val LOCAL_IMAGE = "localImageUri"
  }

  private var textInputCurrentValue: CharSequence? = null
  var lastAdapterPosition: Int? = null
  var prevCell: MessageCellItem? = null

  val style = ConversationGridStyle(
    context,
    params?.valueAt("style")?.cast<Map<String, Any>>()
  )

  private val _isLoading = MutableLiveData(false)
  val isLoading: LiveData<Boolean> get() = _isLoading

  /**
   * Above API 23 the ISO 8601 zone letter X is used; older devices use ZZZZZ for the offset
   * instead.
   */
  val dateFormat = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
    "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
  } else {
    "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"
  }

  private val _savedText = MutableLiveData<CharSequence>()
  val savedText: LiveData<CharSequence> get() = _savedText

  private val messengerNotificationManager by lazy { MessengerNotificationsManager(context.root.platform.applicationContext) }

  private var _sendButtonEnabled = MutableLiveData<Boolean>()
  val sendButtonEnabled: LiveData<Boolean> = _sendButtonEnabled

  val clearTextFieldEvent = SingleLiveEvent<Any>()
  val focusTextAreaEvent = SingleLiveEvent<Any>()

  val currentSelectedMessage = MutableLiveData<String?>(null)

  internal val originalMessageToReply = MutableLiveData<Pair<Message, Profile?>?>(null)

  val originalMessageBody = originalMessageToReply.switchMap {
    liveData(Dispatchers.IO) {
      if (it == null) {
        emit(null)
        return@liveData
      }
      // Falls back to the translated attached-media label when there is no text but there are
      // attachments, and to null when there are neither.
      var messageText: String? = it.first.getMessageText(context.database, context.localize, it.second)?.trim()
      if (messageText == null) {
        val attachments = it.first.attachments
        messageText = if (!attachments.isNullOrEmpty()) {
          context.localize.translate(TranslationKey.MESSAGING_ATTACHED_MEDIA)
        } else {
          null
        }
      }
      emit(messageText)
    }
  }

  val originalMessageSenderFullName = originalMessageToReply.switchMap {
    liveData(Dispatchers.IO) {
      if (it?.second != null) {
        // Null when the replied-to message has no sender profile.
        emit(it.second!!.fullName + ":")
      } else {
        emit(null)
      }
    }
  }

  private fun sendMessage(msg: String) = viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
    supervisorScope {
      try {
        // A draft is created on the server first, and the message is posted to the new id. If
        // creation throws, nothing is enqueued and the catch below shows the error alert.
        val newConversation = if (context.isDraftConversation) {
          rethrow { context.appModel.messengerClient.createNewPersonalConversation(context.conversation) }
        } else {
          null
        }
        // Reply metadata travels as a JSON string in the meta field, not as media.
        val replyToMessage = originalMessageToReply.value?.let {
          mapOf(
            "replyToMessage" to mapOf(
              "id" to it.first.id,
              "fromId" to it.first.fromId,
              "message" to it.first.message,
              "attachments" to it.first.attachments
            )
          ).toJsonString()
        }
        // At most one picked media item is sent; null when nothing is picked.
        val mediaAttachments = mediaPicker.getMediaData()?.run { listOf(this) }
        val newMessage = NewMessageBody(
          message = msg,
          meta = replyToMessage,
          attachments = mediaAttachments
        )
        // With no user uid nothing is enqueued, but the reply, selection and picked image below
        // are still cleared.
        context.userProfile?.uid?.let {
          context.appModel.messengerClient.enqueueMessagePost(
            newMessage,
            newConversation?.id ?: context.conversation.id,
            it,
            context.root.platform.applicationContext
          )
        }
        if (newConversation != null) {
          context.setContextConversation(newConversation)
        }
        originalMessageToReply.assign(null)
        currentSelectedMessage.assign(null)
        mediaPicker.localImageUri.set(null)
      } catch (t: Throwable) {
        Log.e("ConversationModel", "Error sending message", t)
        withContext(Dispatchers.Main) {
          context.alerts.show(AlertParams.unknownError(context.localize))
        }
      }
    }
  }

  /**
   * Only non-null text and a picked image are saved; init restores both.
   */
  fun saveState() {
    textInputCurrentValue?.let {
      savedStateHandle.set(MESSAGE_TEXT, it)
    }
    if (mediaPicker.localImageUri.get() != null) {
      savedStateHandle.set(LOCAL_IMAGE, mediaPicker.localImageUri.get())
    }
  }

  /**
   * The page size is also handed to the boundary callback.
   */
  private val pagingConfig: PagedList.Config = Config(
    pageSize = 40,
    prefetchDistance = 15,
    enablePlaceholders = false,
    initialLoadSizeHint = 40
  )

  val latestConversationMessage = context.conversationLiveData.switchMap {
    context.database.messageDao().getLatestConversationMessagesLiveData(context.conversation.id)
  }

  private val conversationBoundaryCallback by lazy {
    ConversationBoundaryCallback(context, viewModelScope, pagingConfig.pageSize)
  }

  val cells = context.conversationLiveData.switchMap { c ->
    val cId = c?.id ?: context.conversation.id
    val cellFactory = context.database.messageDao().getConversationMessagesDataSource(cId)
      .alwaysLoadFromZero()
      .mapByPage {
        // Resets grouping at each page, so the first cell of a page is never compared with a cell
        // from another page.
        prevCell = null
        it
      }
      .map<CellItem> {
        val c = MessageCellItem(
          it.message,
          it.senderProfile,
          context,
          replyToMessage = ::replyToMessage,
          viewModelSelectedMessage = currentSelectedMessage
        )
        // Group consecutive messages of one sender and show a date header where the day changes
        prevCell?.let { prev ->
          val currentMessageFromId = prev.message?.fromId
          val cellFromId = c.message.fromId
          if (currentMessageFromId == cellFromId) {
            prev.showName?.assign(false)
            c.showTail.assign(false)
            c.showProfileImage.assign(false)
          } else {
            prev.showName?.assign(true)
          }
          // The earlier cell shows a date header only when both dates exist and fall on different
          // days; if this cell has no date, that header is left untouched.
          c.message.cdate?.let { cDate ->
            prev.showHeader?.run {
              val prevCellCDate = prev.message?.cdate
              assign(prevCellCDate != null && !prevCellCDate.isSameDay(cDate))
            }
          }
        }
        // System messages never become prevCell, so the messages on either side of one still group
        // with each other.
        if (c.message.type != MessageType.SYSTEM) {
          prevCell = c
        }
        c
      }
    cellFactory.toLiveData(
      pagingConfig,
      boundaryCallback = if (!context.isDraftConversation) conversationBoundaryCallback else null
    )
  }

  val mediaPicker = MediaPicker(
    context = context,
    style = style
  )

  private val mediaPickerListener = object : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(
      sender: Observable,
      propertyId: Int
    ) {
      // A picked image always enables sending; removing it disables sending only when the text is
      // blank.
      if (mediaPicker.localImageUri.get() != null) {
        _sendButtonEnabled.assign(true)
      } else {
        if (textInputCurrentValue.isNullOrBlank()) {
          _sendButtonEnabled.assign(false)
        }
      }
    }
  }

  override val pageViewEventPageType: PageViewEventPageType?
    get() = PageViewEventPageType.CONVERSATION

  fun onSendButtonClicked(view: View) {
    if (_sendButtonEnabled.value == true) {
      // An image-only message is sent with an empty string as its text.
      val textToSend = textInputCurrentValue?.toString().takeIf { !it.isNullOrEmpty() } ?: ""
      sendMessage(textToSend)
      clearTextFieldEvent.call()
    }
  }

  fun onTextInputChanged(
    s: CharSequence,
    start: Int,
    before: Int,
    count: Int
  ) {
    // Blank text still allows sending while an image is picked.
    if (s.isBlank() && mediaPicker.localImageUri.get() == null) {
      _sendButtonEnabled.assign(false)
      textInputCurrentValue = s
    } else {
      _sendButtonEnabled.assign(true)
      textInputCurrentValue = s
    }
  }

  val _keepScrollingToTop = MutableLiveData<Boolean>(true)
  val keepScrollingToTop: LiveData<Boolean> get() = _keepScrollingToTop

  /**
   * The listener is registered before the saved image is restored, so restoring it also enables
   * the send button.
   */
  init {
    becameVisible()
    savedStateHandle.get<CharSequence>(MESSAGE_TEXT)?.let {
      _savedText.value = it
    }
    // Opening an existing conversation triggers the boundary callback's initial fetch directly.
    if (!context.isDraftConversation) {
      conversationBoundaryCallback.onZeroItemsLoaded()
    }
    mediaPicker.localImageUri.addOnPropertyChangedCallback(mediaPickerListener)
    savedStateHandle.get<Uri>(LOCAL_IMAGE)?.let {
      mediaPicker.localImageUri.set(it)
    }
  }

  override fun becameVisible() {
    // One-time setup runs again only after dismissed() resets the flag. The scroll timer below
    // runs on every call.
    if (!hasBecomeVisible) {
      hasBecomeVisible = true

      _navBarConfigLiveData.assign(
        style.createNavBarConfig(
          inMasterDetailView = params?.valueAt("inMasterDetailView")?.parseBoolean() ?: false
        )
      )
      context.appModel.hideTabBar()
      if (!context.isDraftConversation) {
        messengerNotificationManager.cancelConversationNotifications(context.conversation.id)
      }
      viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
        addPageViewEvent(context.analytics)
      }
    }
    // keepScrollingToTop stays true for one second after each call.
    viewModelScope.launch {
      delay(1000)
      _keepScrollingToTop.assign(false)
    }
  }

  override fun dismissed() {
    KeyboardHelper(context.coreLiveData).hideSoftwareKeyboard()
    hasBecomeVisible = false
  }

  fun updateConversationLastSeenDate(message: Message) {
    if (message.workUUID == null) {
      viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
        supervisorScope {
          context.conversationLiveData.value?.let { conversation ->
            if (message.cdate != conversation.lastSeenMsgDate) {
              delay(1000)
              context.database.conversationDao().update(conversation.copy(numberOfNewMessages = 0))
              conversation.latestMessageDate?.let {
                // Locale.US keeps the formatted digits independent of the device locale, and UTC
                // fixes the offset.
                val parser = SimpleDateFormat(dateFormat, Locale.US).apply {
                  timeZone = TimeZone.getTimeZone("UTC")
                }
                val iso8601Date = parser.format(it)
                // An analytics failure is only logged; the unread reset above is kept.
                try {
                  context.analytics.add(
                    AnalyticsEvent.updateConversationLastSeen(
                      conversation.id,
                      iso8601Date
                    ),
                    immediateSync = true
                  )
                } catch (e: Throwable) {
                  Log.e("ConversationViewModel", "Error syncing events", e)
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Undoes the callback registration made in init.
   */
  fun onDestroy() {
    mediaPicker.localImageUri.removeOnPropertyChangedCallback(mediaPickerListener)
  }

  fun replyToMessage(message: Message, profile: Profile?) {
    originalMessageToReply.assign(Pair(message, profile))
    focusTextAreaEvent.call()
  }

  /**
   * Clears the selection along with the reply.
   */
  fun discardReply(view: View) {
    originalMessageToReply.assign(null)
    currentSelectedMessage.assign(null)
  }
}
