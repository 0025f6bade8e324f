/*
 * Drives a comments screen for either an article's root comments or one comment's replies,
 * depending on whether the given context is a CommentContext. The constructor resolves the article
 * context, article, repository and style, then builds a paged LiveData of cell items from the
 * matching repository data source, collecting commenter uids per page and syncing any new
 * profiles. A separate count LiveData comes from the comment DAO. Text input toggles the send
 * button and stores the current text; sending either adds a new comment or edits the one
 * previously handed to editComment, then clears the input. Deleting asks for confirmation through
 * an alert before calling the article context.
 */
package com.renmetix.androidcore.content.comments

import android.text.Spannable
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.renmetix.androidcore.android.KeyboardHelper
import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.android.SingleLiveEvent
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.content.mentions.MentionsModel
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.analytics.PageViewContentType
import com.renmetix.androidcore.engine.analytics.PageViewEventData
import com.renmetix.androidcore.engine.analytics.PageViewEventPageType
import com.renmetix.androidcore.engine.articleinfo.comments.CommentsRepository
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.CommentContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.isNetworkAvailable
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.grid.comment.CommentCellItem
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

/**
 * Implements CommentEditor so each created cell item can call back into deleteComment and
 * editComment on this model.
 */
class CommentsViewModel(
    val context: Context,
    val params: Map<String, Any?>?
): KtxViewModel(), CommentEditor {

    val style: CommentsGridStyle

    val inCommentContext: Boolean
    internal val articleContext: ArticleContext?
    internal val article: Article?
    val numberOfComments: Int
    internal val commentsRepository: CommentsRepository?

    init {
        // The style map comes from the "style" key of params; missing params or key hands null to
        // CommentsGridStyle.
        val styleMap = params?.valueAt("style")?.cast(Map::class.java, false) as Map<String, Any>?
        style = CommentsGridStyle(context, styleMap)

        inCommentContext = context is CommentContext
        // A reply screen takes the parent of the comment context, an article screen the context
        // itself; if the result isn't an ArticleContext, article and repository are null and
        // numberOfComments falls back to 0.
        articleContext = (if (inCommentContext) {
            context.parent
        } else {
            context
        }) as? ArticleContext
        article = articleContext?.article
        numberOfComments = article?.numberOfComments ?: 0
        commentsRepository = articleContext?.commentsRepository
    }

    private val _isRefreshing: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    val isRefreshing: LiveData<Boolean>
        get() = _isRefreshing

    /**
     * Checked and cleared inside mapByPage so the selected-comment lookup or the focus event
     * happens only for the first page delivered.
     */
    private var firstLoad = true

    internal val _isLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private var _sendCommentButtonEnabled = MutableLiveData<Boolean>()

    val sendCommentButtonEnabled: LiveData<Boolean>
        get() = _sendCommentButtonEnabled

    private var _textInputCommentValue = MutableLiveData<Spannable>()

    val textInputCommentValue: LiveData<Spannable>
        get() = _textInputCommentValue

    private val _focusOnOpenEvent: SingleLiveEvent<Any> = SingleLiveEvent<Any>()

    val focusOnOpenEvent: SingleLiveEvent<Any>
        get() = _focusOnOpenEvent

    internal val _closeViewEvent: SingleLiveEvent<Any> = SingleLiveEvent<Any>()

    val closeViewEvent: SingleLiveEvent<Any>
        get() = _closeViewEvent

    /**
     * Last count seen by wasNewRowInserted; null until a count has been recorded.
     */
    private var previousCount: Int? = null
    /**
     * Set by editComment; while non-null, sending edits this comment instead of adding a new one.
     */
    private var editingCommentContext: CommentContext? = null
    var selectOnOpen: Int? = null

    /**
     * Assigned only for non-blank input, and the send button is enabled only in that same branch,
     * so onSendButtonClicked reads it after an assignment.
     */
    private lateinit var textInputCurrentValue: CharSequence

    val mentionsModel by lazy { MentionsModel(context, viewModelScope) }

    /**
     * Holds every uid already passed to syncProfiles, while pageProfilesSet gathers uids as rows
     * are mapped; concurrent key sets let adds and reads come from different threads.
     */
    private val profilesSet: MutableSet<String> = ConcurrentHashMap.newKeySet()

    private val pageProfilesSet: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /**
     * Pages of 40 items without placeholders, so the list holds only loaded rows.
     */
    private val pagingConfig = PagedList.Config.Builder()
        .setPageSize(40)
        .setEnablePlaceholders(false)
        .build()

    /**
     * Root comments for an article screen, replies for a comment screen, or null when there is no
     * repository or matching context.
     */
    val cells: LiveData<PagedList<CellItem>>? =
        if (!inCommentContext)
            commentsRepository?.getCommentsDataSource()?.map { (comment, profile) ->
                (comment.uid)?.let { pageProfilesSet.add(it) }
                CommentContext(comment, profile, context)
                    .createCellItem(style, inCommentContext = inCommentContext, commentEditor = this) as CellItem
            }?.mapByPage { cellItems ->
                syncProfiles()

                // When params carry a selectedCommentId, the first page is scanned and the index
                // of the matching comment cell becomes selectOnOpen; the loop keeps assigning, so
                // with duplicate ids the last match wins, and firstLoad is consumed only when such
                // an id is present.
                params?.let { it.valueAt("selectedCommentId")?.parseDouble()?.toLong() }
                    ?.let { selectedCommentId ->
                        if (firstLoad) {
                            firstLoad = false
                            cellItems.forEachIndexed { index, cellItem ->
                                if ((cellItem as? CommentCellItem)?.comment?.id == selectedCommentId) {
                                    selectOnOpen = index
                                }
                            }
                        }
                    }

                cellItems
            }?.toLiveData(pagingConfig, null)
        else if (context is CommentContext && commentsRepository != null)
            commentsRepository.getCommentRepliesDataSource(context.comment)
                ?.map { (comment, profile) ->
                    comment.uid?.let { pageProfilesSet.add(it) }
                    CommentContext(comment, profile, context)
                        .createCellItem(
                            style,
                            inCommentContext = inCommentContext,
                            commentEditor = this
                        ) as CellItem
                }
                ?.mapByPage { cellItems ->
                    if (firstLoad) {
                        firstLoad = false
                        // A first page holding exactly one reply fires focusOnOpenEvent once.
                        if (cellItems.size == 1) {
                            _focusOnOpenEvent.postCall()
                        }
                    }
                    syncProfiles()
                    cellItems
                }
                ?.toLiveData(pagingConfig, null)
        else null

    /**
     * Assigned in the second init block, after cells, from the comment DAO.
     */
    val commentsCount: LiveData<Int>?

    override val pageViewEventPageType = PageViewEventPageType.COMMENTS

    override val pageViewEventData: PageViewEventData?
        get() {
            // Reply screens report the comment id, article screens the article id, and the result
            // is null when there is no article context.
            return if (inCommentContext)
                PageViewEventData(
                    PageViewContentType.COMMENT,
                    (context as CommentContext).comment.id.toString()
                )
            else articleContext?.let {
                PageViewEventData(
                    PageViewContentType.ARTICLE,
                    it.article.id.toString()
                )
            }
        }

    /**
     * Only article screens with a non-zero stored comment count trigger an initial refresh with
     * the loader shown.
     */
    init {
        _sendCommentButtonEnabled.assign(false)
        if (!inCommentContext && numberOfComments > 0) {
            refreshComments()
        }

        commentsCount = if (inCommentContext)
            context.database.commentDao()
                .getCommentRepliesCount(
                    (context as CommentContext).comment.id,
                    context.comment.channelId,
                    context.comment.channelCategory
                )
        else article?.let {
            context.database.commentDao()
                .getArticleRootCommentsCount(it.id, it.channelId, it.channelCategory)
        }
    }

    /**
     * Returns true only when count grows past the last seen value: 5 then 6 gives true, 6 then 6
     * gives false, and a drop just records the lower value. On a first call with
     * scrollToLastComment set it returns true without recording the count, so later calls take
     * that branch again.
     */
    fun wasNewRowInserted(count: Int): Boolean {
        val previous = previousCount
        if (previous != null) {
            if (count > previous) {
                previousCount = count
                return true
            }
        } else if ((context as? CommentContext)?.scrollToLastComment == true) {
            return true
        }

        previousCount = count
        return false
    }

    /**
     * Uses isRefreshing rather than the loader, and clears it only after the refresh job has been
     * joined.
     */
    fun refresh() {
        _isRefreshing.assign(true)
        viewModelScope.launch {
            refreshComments(showLoader = false).join()
            _isRefreshing.assign(false)
        }
    }

    /**
     * A sync is launched only when the page added an unseen uid, and then the whole accumulated
     * set is sent, not just the new uids.
     */
    private fun syncProfiles() {
        if (!profilesSet.containsAll(pageProfilesSet)) {
            profilesSet.addAll(pageProfilesSet)
            viewModelScope.launch {
                context.root.platform.profilesClient.syncProfiles(
                    profilesSet,
                    context.database.profileCollectionDao().getMainCollection()
                )
            }
        }
    }

    /**
     * Returns the Job so callers can join it. The refresh runs on IO; failures are logged, and the
     * unknown-error alert is shown only while the network is available, so offline failures stay
     * silent. isLoading is cleared in finally on success or failure, even when showLoader was
     * false.
     */
    private fun refreshComments(showLoader: Boolean = true) =
        viewModelScope.launch(viewModelScope.coroutineContext) {
            if (showLoader) {
                _isLoading.assign(true)
            }
            withContext(Dispatchers.IO) {
                try {
                    commentsRepository?.refreshArticleComments()
                } catch(t: Throwable) {
                    Log.e(TAG, "Error loading comments for article: ${article?.id}", t)
                    if (isNetworkAvailable(context.root.platform.applicationContext)) {
                        context.alerts.show(AlertParams.unknownError(context.localize))
                    }
                } finally {
                    _isLoading.assign(false)
                }
            }
        }

    /**
     * Marking notifications as read and the page-view event run on IO; the nav bar title falls
     * back to the translated COMMENTS_TITLE when there is no article.
     */
    override fun becameVisible() {
        viewModelScope.launch(Dispatchers.IO) {
            if (context.remoteConfig.notificationCenter.isEnabled)
                articleContext?.let {
                    context.appModel.notificationCenterClient.markCommentRelatedNotificationsForArticleAsRead(it.article.id)
                }
            val analytics = context.analytics
            addPageViewEvent(analytics)
        }
        _navBarConfigLiveData.assign(
            style.createNavBarConfig(
                article?.title ?: context.localize.translate(TranslationKey.COMMENTS_TITLE)
            )
        )
        context.appModel.hideTabBar()
    }

    /**
     * Blank text disables sending but leaves the previously stored value in place.
     */
    fun onTextInputChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.isBlank()) {
            _sendCommentButtonEnabled.assign(false)
        } else {
            _sendCommentButtonEnabled.assign(true)
            textInputCurrentValue = s
        }
    }

    /**
     * The post runs in GlobalScope, so it is not cancelled when viewModelScope is; isLoading is
     * set before launch and cleared at the end of the coroutine.
     */
    fun onSendButtonClicked(view: View) {
        if (_sendCommentButtonEnabled.value == true) {
            // Hide keyboard and update _isLoading LiveData
            KeyboardHelper(context.coreLiveData).hideSoftwareKeyboard()
            _isLoading.assign(true)
            // Post comment
            GlobalScope.launch(Dispatchers.IO) {
                val mentions = mentionsModel.getMentions()
                // A new comment is a reply when this is a reply screen; after posting, the refresh
                // is joined, and its finally also clears isLoading. Edits skip the refresh.
                if (editingCommentContext == null) {
                    articleContext?.addComment(
                        textInputCurrentValue.toString(),
                        mentions,
                        if (inCommentContext)
                            (context as CommentContext).comment
                        else
                            null
                    )
                    _textInputCommentValue.assign(null)
                    refreshComments().join()
                } else {
                    articleContext?.editComment(
                        textInputCurrentValue.toString(),
                        mentions,
                        editingCommentContext!!.comment,
                        if (inCommentContext)
                            (context as CommentContext).comment
                        else
                            null
                    )
                    editingCommentContext = null
                    _textInputCommentValue.assign(null)
                }
                _isLoading.assign(false)
            }
        }
    }

    /**
     * Deletion starts only from the alert's callback; the view closes on Main only when a reply
     * screen's own comment, not one of its replies, was deleted.
     */
    override fun deleteComment(deleteContext: CommentContext, isReplyComment: Boolean) {
        context.alerts.show(AlertParams.deleteComment(context.localize)) { _, _ ->
            GlobalScope.launch(Dispatchers.IO) {
                articleContext?.deleteComment(deleteContext)
                withContext(Dispatchers.Main) {
                    if (inCommentContext && !isReplyComment)
                        _closeViewEvent.call()
                }
            }
        }
    }

    /**
     * Loads the comment text with its mention spans into the input; editingCommentContext is set
     * even when the text is null, so the next send edits this comment.
     */
    override fun editComment(editContext: CommentContext) {
        editContext.comment.text?.let {
            _textInputCommentValue.assign(mentionsModel.getMentionsSpannableForText(
                it,
                editContext.metaEntities
            ))
        }
        editingCommentContext = editContext
    }

    companion object {
        private val TAG = CommentsViewModel::class.simpleName
    }
}
