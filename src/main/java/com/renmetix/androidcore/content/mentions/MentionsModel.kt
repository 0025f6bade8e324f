/*
 * Handles @-mentions for comment text, both while the user types and when existing text is
 * displayed. The tokenizer and queryTokenReceiver turn typed text into query tokens. An explicit
 * token is pushed into suggestionsQueryToken, and cells switch-maps it into a paged profile list
 * from the database. Tapping a cell, or finishing a word that parses as a URL, emits a mentionable
 * through addMentionEvent. textWatcher must be attached to the edited text before getMentions can
 * return anything, because it stores the current Editable that getMentions reads.
 * getMentionsSpannableForText works the other way, rebuilding clickable spans from saved index
 * pairs.
 */
package com.renmetix.androidcore.content.mentions

import android.net.Uri
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import androidx.paging.toLiveData

import com.renmetix.androidcore.android.SingleLiveEvent
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.content.mentions.mentionable.CommentMetaEntity
import com.renmetix.androidcore.content.mentions.mentionable.ProfileMentionable
import com.renmetix.androidcore.content.mentions.mentionable.UrlMentionable
import com.renmetix.androidcore.content.mentions.mentionable.UserMentionMetaEntity
import com.renmetix.androidcore.engine.RegexParser
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.BasicProfileContext
import com.renmetix.androidcore.engine.context.CommentContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.ProfileContext
import com.renmetix.androidcore.engine.context.ProfilesCollectionContext
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import com.renmetix.androidcore.engine.database.entity.ProfileCollectionType
import com.renmetix.androidcore.engine.database.models.BasicProfile
import com.renmetix.androidcore.engine.toHttpUrlOrNull
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.grid.peoplefinder.style.ProfileGridStyle
import com.linkedin.android.spyglass.mentions.MentionSpan
import com.linkedin.android.spyglass.mentions.MentionSpanConfig
import com.linkedin.android.spyglass.mentions.Mentionable
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.HttpUrl

/**
 * context is stored as given and also used to find the article; coroutineScope defaults to
 * GlobalScope and supplies the parent context for every suggestion search.
 */
class MentionsModel constructor(context: Context, coroutineScope: CoroutineScope = GlobalScope) {
    private val context: Context
    private val coroutineScope: CoroutineScope
    /**
     * Null unless the context is an ArticleContext, or a CommentContext whose parent or
     * grandparent is one; when null, getMentionsSpannableForText adds no profile mentions.
     */
    private val articleContext: ArticleContext?
    private var profileCollectionContext: ProfilesCollectionContext? = null

    /**
     * Starts false, becomes true on an explicit query token, and goes back to false on a
     * non-explicit token or when a suggestion cell is tapped.
     */
    private val _showSuggestions = MutableLiveData<Boolean>(false)
    val showSuggestions: LiveData<Boolean> = _showSuggestions
    /**
     * Receives a ProfileMentionable when a suggestion is tapped, or a UrlMentionable for a typed
     * URL; the emitter sets value and then calls postCall.
     */
    val addMentionEvent = SingleLiveEvent<Mentionable>()

    /**
     * Replaced with a fresh Job for each new query, so cancelling it stops only the previous
     * search's liveData block.
     */
    private var searchJob: Job = Job()

    /**
     * Shared by the tokenizer config and the receiver's own length check; with 1, any non-blank
     * keyword qualifies.
     */
    private val keywordThreshold = 1
    private val suggestionsQueryToken: MutableLiveData<QueryToken> = MutableLiveData()

    /**
     * Pages of 50 profiles with no placeholders, applied in getProfileSuggestionsDataSource.
     */
    private val pagingConfig: PagedList.Config = PagedList.Config.Builder()
        .setPageSize(50)
        .setEnablePlaceholders(false)
        .build()

    /**
     * Loaded from the DAO the first time a non-empty query runs against a CONNECTIONS collection,
     * then reused; an empty query deletes its stored profiles.
     */
    private lateinit var searchResultsCollection: ProfileCollection

    init {
        // A comment sits below its article, either directly or one level deeper
        val completeContext = if (context is CommentContext) {
            // Tries the parent first, then the grandparent; if neither is an ArticleContext the
            // result is null.
            context.parent as? ArticleContext ?: context.parent?.parent as? ArticleContext
        } else {
            context
        }
        this.context = context
        this.coroutineScope = coroutineScope
        this.articleContext = completeContext as? ArticleContext
    }

    /**
     * A token equal to the previous one is dropped by distinctUntilChanged, so repeating the same
     * query does not start a new search.
     */
    val cells: LiveData<PagedList<CellItem>> = suggestionsQueryToken.distinctUntilChanged().switchMap {
        // Cancelling before replacing the job stops the earlier search from emitting into the new
        // result.
        searchJob.cancel()
        searchJob = Job()

        // Runs on the IO dispatcher under searchJob; if no data source can be built, nothing is
        // emitted for this token.
        liveData(coroutineScope.coroutineContext + Dispatchers.IO + searchJob) {
            getProfileSuggestionsDataSource(it.keywords)?.let { source ->
                emitSource(source)
            }
        }
    }

    /**
     * Resolves the collection context from remote config only while it is still null, then returns
     * null if none exists. Otherwise it picks a DAO query by three things: whether the query is
     * empty, the collection type, and the sortOnFirstName flag.
     */
    private suspend fun getProfileSuggestionsDataSource(query: String?): LiveData<PagedList<CellItem>>? {
        if (profileCollectionContext == null) {
            profileCollectionContext = context.remoteConfig.peopleFinder
                .getProfilesCollectionContext(context.root)
        }

        return profileCollectionContext?.let { collectionContext ->
            val uid = context.userProfile?.uid
            // Leaves out the signed-in user's own profile; the list is empty when there is no user
            // profile.
            val exclude = listOfNotNull(uid)

            val liveData = if (!query.isNullOrEmpty()) {
                // For connections, a server search also fills searchResultsCollection, and the DAO
                // merges that collection with the connections collection.
                if (collectionContext.collection.type == ProfileCollectionType.CONNECTIONS) {
                    if (!::searchResultsCollection.isInitialized) {
                        searchResultsCollection = context.database.profileCollectionDao()
                            .getSearchResultsCollection()
                    }

                    context.root.platform.profilesClient.searchProfiles(
                        query,
                        searchResultsCollection
                    )

                    // sortOnFirstName only chooses the DAO variant; the arguments stay the same.
                    if (context.remoteConfig.peopleFinder.sortOnFirstName) {
                        context.database.profileDao()
                            .mergedProfilesSuggestionsDataSourceSortOnFirstName(
                                collectionContext.collection.id,
                                searchResultsCollection.id,
                                "*$query*",
                                exclude
                            )
                    } else {
                        context.database.profileDao()
                            .mergedProfilesSuggestionsDataSource(
                                collectionContext.collection.id,
                                searchResultsCollection.id,
                                "*$query*",
                                exclude
                            )
                    }
                } else {
                    if (context.remoteConfig.peopleFinder.sortOnFirstName) {
                        context.database.profileDao()
                            .suggestionsCollectionProfilesDataSourceSortOnFirstName(
                                collectionContext.collection.id, "*$query*", exclude
                            )
                    } else {
                        context.database.profileDao()
                            .suggestionsCollectionProfilesDataSource(
                                collectionContext.collection.id, "*$query*", exclude
                            )
                    }
                }
            } else {
                // Clears results from earlier searches when the query is empty, but only if a
                // search has ever loaded the collection.
                if (::searchResultsCollection.isInitialized) {
                    context.database.profileDao().deleteCollectionProfiles(
                        searchResultsCollection.id
                    )
                }

                if (context.remoteConfig.peopleFinder.sortOnFirstName) {
                    context.database.profileDao()
                        .getCollectionProfilesDataSourceSortOnFirstName(
                            collectionContext.collection.id, exclude
                        )
                } else {
                    context.database.profileDao()
                        .getCollectionProfilesDataSource(
                            collectionContext.collection.id, exclude
                        )
                }
            }

            // Each profile becomes a cell wired to itemClickHandler, and the mapped factory is
            // paged with pagingConfig.
            liveData.map<CellItem> { profile ->
                ProfileContext(profile, collectionContext).createCellItem(style, null, ::itemClickHandler)
            }
                .toLiveData(pagingConfig)
        }
    }

    /**
     * Anonymous subclass of ProfileGridStyle; its mentionColor also colours mention spans through
     * mentionSpanConfig.
     */
    val style: ProfileGridStyle by lazy { object : ProfileGridStyle(context) {} }

    /**
     * "@" marks an explicit token; a token holds at most 4 keywords and needs keywordThreshold
     * characters.
     */
    val wordTokenizer: WordTokenizer by lazy {
        WordTokenizerConfig.Builder()
            .setExplicitChars("@")
            .setMaxNumKeywords(4)
            .setThreshold(keywordThreshold)
            .build().let { WordTokenizer(it) }
    }

    val queryTokenReceiver: QueryTokenReceiver by lazy {
        QueryTokenReceiver {
            // All three checks must pass to search; for example, "@ " fails isNotBlank and falls
            // through to the URL scan.
            if (it.isExplicit && it.keywords.isNotBlank() && it.keywords.length >= keywordThreshold) {
                suggestionsQueryToken.assign(it)
                _showSuggestions.assign(true)

                // Both branches return the same single bucket name.
                return@QueryTokenReceiver listOf("profiles")
            } else {
                // Every finished word that parses as a URL becomes a URL mention
                val tokens = it.tokenString.split(" ")
                // For a token string "a b c", only "a" and "b" are tested, because the last word
                // is still being typed.
                for ((index, token) in tokens.withIndex()) {
                    if (index < tokens.size - 1) {
                        if (token.toHttpUrlOrNull() != null) {
                            addMentionEvent.value = UrlMentionable(token)
                            addMentionEvent.postCall()
                        }
                    }
                }
                _showSuggestions.assign(false)
            }

            return@QueryTokenReceiver listOf("profiles")
        }
    }

    val textWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            /**
             * Only a reference is stored, so getMentions later sees the text and spans as they are
             * at that moment.
             */
            override fun afterTextChanged(s: Editable?) {
                editableCurrentValue = s
            }
        }
    }

    /**
     * Cells come from ProfileContext, which is why the cast holds for them. A profile without
     * fullName hides the suggestions but emits no mention.
     */
    private fun itemClickHandler(contextCell: View, context: Context?) {
        _showSuggestions.assign(false)

        (context as ProfileContext).let {
            it.profile.fullName?.let { name ->
                addMentionEvent.value = ProfileMentionable(it.profile.uid, name)
                addMentionEvent.postCall()
            }
        }
    }

    /**
     * Clickable form of MentionSpan that opens the mentioned profile or URL; the plain MentionSpan
     * is used when the text should not navigate.
     */
    inner class MetaEntitySpan(mention: Mentionable, mentionSpanConfig: MentionSpanConfig) :
        MentionSpan(mention, mentionSpanConfig) {
        override fun onClick(widget: View) {
            when {
                mention is ProfileMentionable -> {
                    val profile = BasicProfile((mention as ProfileMentionable).uid)
                    val profileContext = BasicProfileContext(profile, context)

                    // Navigation is a suspend call, so it is launched from the click handler.
                    GlobalScope.launch {
                        openProfile(this@MentionsModel, profileContext, widget)
                    }
                }
                // A URL that fails to parse is ignored on click.
                mention is UrlMentionable -> {
                    (mention as UrlMentionable).url.toHttpUrlOrNull()?.let { url ->
                        GlobalScope.launch {
                            openUrl(this@MentionsModel, url, widget)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Returns null if textWatcher never saw a change. Otherwise it copies the Editable and maps
     * each MentionSpan to its [start, end) pair. URL mentions are dropped by mapNotNull, so only
     * profile mentions are saved. For example, a span over characters 3 to 6 gives indices [3, 6].
     */
    fun getMentions(): List<CommentMetaEntity>? {
        return editableCurrentValue?.let {
            SpannableStringBuilder(it).let { spannable ->
                val spans = spannable.getSpans(0, spannable.length, MentionSpan::class.java)
                spans.map { span ->
                    val indices = listOf(spannable.getSpanStart(span), spannable.getSpanEnd(span))
                    when (span.mention) {
                        is ProfileMentionable -> UserMentionMetaEntity(
                            (span.mention as ProfileMentionable).uid, indices
                        )
                        else -> null
                    }
                }
            }.mapNotNull { it }
        }
    }


    /**
     * Rebuilds spans from getMentions-style data. URLs found by RegexParser are always spanned,
     * but profile mentions are added only when the article's comment config enables mentions.
     */
    fun getMentionsSpannableForText(
        text: String,
        metaEntities: List<CommentMetaEntity>,
        openContentOnClick: Boolean = false
    ): Spannable? {
        val spannable = SpannableString(text)

        RegexParser.getUrls(text).forEach {
            val urlStartIndex = it.range.first
            // range.last is inclusive, so 1 is added for an exclusive end; a match over 4..10
            // gives 4 and 11.
            val urlEndIndex = it.range.last + 1

            val urlMentionable = UrlMentionable(it.value)
            spannable.setSpan(
                if (openContentOnClick) {
                    MetaEntitySpan(urlMentionable, mentionSpanConfig)
                } else {
                    MentionSpan(urlMentionable, mentionSpanConfig)
                },
                urlStartIndex, urlEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (articleContext?.commentsConf?.enableMentions == true) {
            metaEntities.forEach {
                // Out-of-range indices make substring throw; that entity is logged and skipped
                // while the others still apply.
                try {
                    val startIndex = it.indices.first().toInt()
                    val endIndex = it.indices[1].toInt()
                    // The mention label comes from the displayed text itself, not from stored
                    // profile data.
                    val userMention = text.substring(startIndex, endIndex)

                    // Any entity that is not a UserMentionMetaEntity makes the whole method return
                    // null, which discards the URL spans already set.
                    when (it) {
                        is UserMentionMetaEntity -> {
                            spannable.setSpan(
                                if (openContentOnClick) {
                                    MetaEntitySpan(
                                        ProfileMentionable(it.uid, userMention),
                                        mentionSpanConfig
                                    )
                                } else {
                                    MentionSpan(
                                        ProfileMentionable(it.uid, userMention),
                                        mentionSpanConfig
                                    )
                                },
                                startIndex, endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        else -> return null

                    }
                } catch (e: Throwable) {
                    Log.e("CommentCellItem", "Error creating mention span", e)
                }
            }
        }

        return spannable
    }

    /**
     * Built lazily from style, so the colour is read from the style the first time a span is made.
     */
    val mentionSpanConfig: MentionSpanConfig by lazy {
        MentionSpanConfig.Builder()
            .setMentionTextColor(style.mentionColor)
            .setSelectedMentionTextBackgroundColor(style.mentionColor)
            .build()
    }

    /**
     * Written only by textWatcher; it stays null until the watcher sees its first edit.
     */
    private var editableCurrentValue: Editable? = null

    /** Opens the tapped mention's profile. */
    private suspend fun openProfile(model: MentionsModel, profileContext: Context, view: View) =
        model.context.contentNavigation.handleSelect(profileContext, view)

    /** Opens the tapped link in the preferred browser. */
    private suspend fun openUrl(model: MentionsModel, url: HttpUrl, view: View) =
        model.context.contentNavigation.openPreferredBrowser(Uri.parse(url.toString()), view = view)
}
