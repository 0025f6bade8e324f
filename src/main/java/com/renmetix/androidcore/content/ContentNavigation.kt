/*
 * Routes user selections and incoming links to the app's screens. Entry points such as
 * handleSelect, handleSelectOnExternalUrl and handleUniversalLink inspect a Context or a URL and
 * look up channels, articles, comments, profiles or forms in the local database. When data is
 * missing they fall back to a refresh or a backend download, then navigate through the content
 * NavController, show an alert, open a plugin or hand the link to the browser. Every destination
 * gets its data from a Bundle built by prepareDestinationVariablesBundle. Tab lookups and tab
 * switches are submitted as activity commands through coreLiveData, and the calling coroutine
 * stays suspended until the command resumes it. Database and network work runs on Dispatchers.IO,
 * most navigation calls are switched onto Dispatchers.Main, and the global loading flag is raised
 * around refreshes and downloads and cleared in finally blocks.
 */
package com.renmetix.androidcore.content

import android.os.Bundle
import android.util.Log
import android.view.View
import com.renmetix.androidcore.CoreApplicationModel
import com.renmetix.androidcore.CoreLiveData
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.alerts.Alerts
import com.renmetix.androidcore.engine.analytics.Analytics
import com.renmetix.androidcore.engine.config.RemoteConfig
import com.renmetix.androidcore.engine.context.AdContext
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.BasicProfileContext
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.ProfileContext
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.entity.Source
import com.renmetix.androidcore.engine.i18n.Localize
import com.renmetix.androidcore.engine.timeline.TimelineClient
import com.renmetix.androidcore.engine.user.UserProfileRepository
import com.renmetix.androidcore.json.toJsonString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.navigation.NavController
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.analytics.AnalyticsEvent
import com.renmetix.androidcore.engine.channel.ChannelContentType
import com.renmetix.androidcore.engine.channel.ChannelInfoKey
import com.renmetix.androidcore.engine.context.ComponentType
import com.renmetix.androidcore.engine.database.models.FilteredChannel
import com.renmetix.androidcore.engine.feature.ReporterConfiguration
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.plugin.Plugin
import com.renmetix.androidcore.engine.source.SourceType
import com.renmetix.androidcore.engine.toHttpUrlOrNull
import com.renmetix.androidcore.grid.styling.MagazineGridStyle
import com.renmetix.androidcore.json.valueAt
import com.renmetix.androidcore.json.find
import android.net.Uri
import androidx.annotation.MainThread
import android.util.Base64
import com.renmetix.androidcore.android.clearBackStack as popWholeBackStack
import com.renmetix.androidcore.android.nullIfEmpty
import kotlinx.coroutines.delay
import okhttp3.HttpUrl
import org.json.JSONObject
import com.renmetix.androidcore.BuildConfig
import com.renmetix.androidcore.engine.article.WebViewURLScheme
import kotlin.coroutines.suspendCoroutine
import com.renmetix.androidcore.android.ActivityCommand
import com.renmetix.androidcore.content.settings.SettingsTable
import com.renmetix.androidcore.content.tabs.Tab
import com.renmetix.androidcore.engine.context.ComponentContext
import com.renmetix.androidcore.engine.database.models.ArticleWithSourceAndTags
import com.renmetix.androidcore.engine.table.row.MenuTableItem
import com.renmetix.androidcore.engine.timeline.ArticleDetail
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import com.renmetix.androidcore.content.settings.SettingsModuleType
import com.renmetix.androidcore.engine.database.models.CommentAndProfile
import com.renmetix.androidcore.content.settings.PollTableParcelable
import com.renmetix.androidcore.content.settings.SurveyTableParcelable
import com.renmetix.androidcore.engine.context.BirthdaysProfilesCollectionContext
import com.renmetix.androidcore.engine.context.ProfilesCollectionContext
import com.renmetix.androidcore.engine.inserts.forms.PollInsert
import com.renmetix.androidcore.engine.inserts.forms.QuizInsert
import com.renmetix.androidcore.engine.inserts.forms.SurveyInsert
import com.renmetix.androidcore.engine.plugin.BrowserType
import com.renmetix.androidcore.content.settings.BasicTableParcelable
import com.renmetix.androidcore.engine.context.AgendaItemContext
import com.renmetix.androidcore.engine.context.ConversationContext
import com.renmetix.androidcore.engine.context.MessengerContext
import com.renmetix.androidcore.engine.context.NotificationCenterContext

/**
 * Holds only the RootContext; every collaborator below is read from it on each access rather than
 * stored in this class.
 */
class ContentNavigation(val rootContext: RootContext) : Injected {

  companion object {
    private const val TAG = "ContentNavigation"

    /**
     * Wraps the context's parcelable form and the optional params, serialized to a JSON string, in
     * one NavDestinationVariables under the key "navDestinationVariables". Every destination
     * opened by this class reads from that key. A null contextParams leaves the JSON part null.
     * Callers may put more entries into the returned bundle, as openSurvey, openQuiz and
     * openUserProfileSettingsPanel do.
     */
    fun prepareDestinationVariablesBundle(
      context: Context,
      contextParams: Map<String, Any?>? = null
    ): Bundle {
      val bundle = Bundle()
      bundle.putParcelable(
        "navDestinationVariables",
        NavDestinationVariables(context.toParcelable(), contextParams?.toJsonString())
      )
      return bundle
    }
  }

  /**
   * Each property below is a plain getter onto rootContext, so it returns whatever the root
   * context holds at the moment of the call.
   */
  val database: CoreDatabase
    get() = rootContext.database

  private val timeline: TimelineClient
    get() = rootContext.timelineClient

  val appModel: CoreApplicationModel
    get() = rootContext.appModel

  val alerts: Alerts
    get() = rootContext.alerts

  val localize: Localize
    get() = rootContext.localize

  val coreLiveData: CoreLiveData
    get() = rootContext.coreLiveData

  private val userProfileRepository: UserProfileRepository
    get() = rootContext.userProfileRepository

  val remoteConfig: RemoteConfig
    get() = rootContext.remoteConfig

  val analytics: Analytics
    get() = rootContext.analytics

  /**
   * Dispatches on the runtime type of the context, and the first matching branch of the when wins.
   * With openMatchingTab true, a tab whose content matches the context takes priority over pushing
   * a new destination. No branch here catches exceptions, so failures propagate to the caller.
   */
  suspend fun handleSelect(context: Context, onView: View, openMatchingTab: Boolean = true) {
    Log.d("Navigation", "handleSelectOnContext")

    // Does the context require a tab switch? Rather than replacing the top of backstack with a new destination
    // on the current tab, change the active tab and trust the the newly presented destination matches the context.
    if (openMatchingTab) {
      // Suspends until the activity answers the tab lookup command; null means no tab matches.
      val matchingTabIndex = findTabIndexMatchingContext(context)
      if (matchingTabIndex != null) {
        selectTab(matchingTabIndex)
        // Returns right after the switch, so the type-based handling below never runs for a
        // context that has a tab.
        return
      }
    }

    when (context) {
      is ChannelContext -> {
        handleSelectOnChannel(context, onView, null)
      }

      is ArticleContext -> {
        handleSelectOnArticle(context, onView)
      }

      is AdContext -> {
        handleSelectOnAd(context, onView)
      }

      is BasicProfileContext -> {
        // Basic profiles are handled on the IO dispatcher, while the other branches leave thread
        // switching to their own handlers.
        withContext(Dispatchers.IO) {
          handleSelectCatching(context, onView)
        }
      }

      is ProfileContext -> {
        handleSelectOnProfile(context, onView)
      }

      else -> {
        // Context types without a branch are only logged; nothing is shown to the user.
        Log.w("Navigation", "No handler")
      }
    }
  }

  /**
   * Launches on GlobalScope, so the caller returns at once and gets neither the result nor any
   * exception of the coroutine.
   */
  fun openFilteredCollection(
    channelContext: ChannelContext,
    sources: List<Source>,
    view: View
  ) {
    // Open a filtered channel made of the given sources; the caller's channelContext is unchanged.
    GlobalScope.launch {
      openFilteredCollectionCoroutine(channelContext, sources, view)
    }
  }

  /**
   * Id of an item selected from channel selector (just something showing the id to be used in channel selector, such as id of a signal).
   */
  suspend fun handleSelectForChannelSelectorId(
    context: Context,
    onView: View,
    selectorId: String
  ) {
    // The selector lookup runs on IO because it reads from storage before navigating.
    withContext(Dispatchers.IO) {
      openFirstChannelOfSelector(selectorId, context, onView)
    }
  }

// Handles the selection of a channel: records analytics, then opens the screen that fits
// the channel's component type, or shows an alert when the channel has no content.
    internal suspend fun handleSelectOnChannel(
        context: ChannelContext,
        onView: View,
        viewNavController: NavController? = null,
    ) {
        // Shadows the companion TAG, so log lines from this method use "Navigation" instead of
        // "ContentNavigation".
        val TAG = "Navigation"
        Log.d(TAG, "handleSelectOnChannelContext: ${context.channel.id} - ${context.channel.type}")
        // Channels whose category is "filtered_channel" are cast to FilteredChannel; a channel of
        // that category that is not a FilteredChannel makes the cast throw ClassCastException.
        if (context.channel.category == "filtered_channel") {
            val filteredChannel = context.channel as FilteredChannel
            // Only the source ids go into the analytics event, not the Source objects.
            val sources =
                filteredChannel.sources.map { it.id }.toList()

            val event =
                AnalyticsEvent.filteredChannelSelected(
                    filteredChannel,
                    sources,
                )
            analytics.add(event)
        } else {
            analytics.add(
                AnalyticsEvent.channelSelected(
                    context.channel,
                ),
            )
        }
        // An explicitly passed controller wins; otherwise the content controller is found from
        // onView.
        val navController = viewNavController ?: onView.findContentNavController()
        // These component params feed the INDEX, MAGAZINE and MASTER_DETAIL destinations; the
        // PLUGIN branch reads them again on its own.
        val params = context.componentParams
        when (context.componentType) {
            ComponentType.INDEX -> {
                // Navigate on the Main (UI) thread.
                withContext(Dispatchers.Main) {
                    openIndexChannel(context, navController)
                }
            }
            ComponentType.MAGAZINE -> {
                // A thumb insert scheduled for this channel replaces the normal channel screen
                // entirely, so the count below is never reached.
                val channelInsert = rootContext.schedule.findThumbInsertForContext(context)
                if (channelInsert != null) {
                    withContext(Dispatchers.Main) {
                        handleInsertOnThumb(channelInsert, this@ContentNavigation, context, onView)
                    }
                    return
                }
                // Count articles, inserts and style inserts to pick the destination.
                var numberOfInsertsAndArticles = context.getNumberOfArticles()
                // Inserts and style inserts are counted only when there is at most one article,
                // because two or more articles already decide for the magazine. Example: 1
                // article, 0 channel inserts and 1 style insert give 1 + 0 + 1 = 2, so the
                // magazine opens instead of the single article.
                if (numberOfInsertsAndArticles <= 1) {
                    // The "style" entry of the params is cast to a map; when it is absent,
                    // MagazineGridStyle gets null.
                    @Suppress("UNCHECKED_CAST")
                    val gridStyle =
                        MagazineGridStyle(
                            context,
                            params?.valueAt("style")?.cast(Map::class.java, true) as Map<String, Any>?,
                        )
                    // After this line the count is the number of articles only when it was already
                    // above one; otherwise it also includes channel inserts and style inserts.
                    numberOfInsertsAndArticles += context.numberOfInserts + gridStyle.inserts.size
                }
                when {
                    // The when branches are checked in order, so a count above one opens the
                    // magazine before the filtered-channel and single-item cases are considered.
                    numberOfInsertsAndArticles > 1 -> {
                        // Two or more items in the channel. Navigate on the Main (UI) thread.
                        withContext(Dispatchers.Main) {
                            openMagazineChannel(context, params, navController)
                        }
                    }
                    // This check compares the channel type, whereas the analytics branch above
                    // compares the category; a filtered channel opens as a magazine even with zero
                    // or one item.
                    context.channel.type == "filtered_channel" -> {
                        withContext(Dispatchers.Main) {
                            openMagazineChannel(context, params, navController)
                        }
                    }
                    // A count of exactly one can also mean no article and a single insert, in
                    // which case getNewestArticle below yields null.
                    numberOfInsertsAndArticles == 1 -> {
                        // Exactly one Article in the channel
                        val reporterConfiguration = ReporterConfiguration(context)
                        // ReporterConfiguration decides whether the user may post to this channel;
                        // if so, the channel stays open so the user can add more items.
                        if (!reporterConfiguration.hasWritableSources()) {
                            // No writable sources, so show the single article. Navigate on the
                            // Main (UI) thread.
                            val firstArticle = context.getNewestArticle()
                            // When the channel has no newest article, a null ArticleContext is
                            // passed on to openArticleContext.
                            val articleContext: ArticleContext? =
                                firstArticle?.let { article ->
                                    ArticleContext.create(article, context)
                                }
                            withContext(Dispatchers.Main) {
                                openArticleContext(articleContext, navController, context, params)
                            }
                        } else {
                            // Writable sources exist, so show the channel. Navigate on the
                            // Main (UI) thread.
                            withContext(Dispatchers.Main) {
                                openMagazineChannel(context, params, navController)
                            }
                        }
                    }
                    else -> {
                        // Zero articles in the channel
                        val reporterConfiguration = ReporterConfiguration(context)
                        // For an empty channel the user can write to, the alert's action opens the
                        // post editor for this channel instead of just reporting that it is empty.
                        if (reporterConfiguration.hasWritableSources()) {
                            alerts.show(
                                AlertParams.Factory.promptPostOnEmptyChannel(
                                    context.channel.title,
                                    localize,
                                ),
                            ) { _, _ ->
                                openEditPost(onView, context)
                            }
                        } else if (context.channel.type == "filtered_channel") {
                            // An empty filtered channel still gets its own screen rather than an
                            // alert.
                            withContext(Dispatchers.Main) {
                                openFilteredChannelEmpty(context, params, navController)
                            }
                        } else {
                            // Shown for an empty channel that is neither writable nor filtered.
                            alerts.show(
                                AlertParams.Factory.channelEmpty(localize),
                            )
                        }
                    }
                }
            }
            ComponentType.PLUGIN -> {
                // Shadows the outer params with the same value read again from the context.
                val params = context.componentParams
                if (params != null) {
                    // The params-based plugin is tried first; when the factory returns null, the
                    // code falls through to the channel's plugin link.
                    val plugin =
                        Plugin.Factory.create(
                            params,
                            context.remoteConfig,
                        )
                    if (plugin != null) {
                        openPlugin(plugin, onView)
                        return
                    }
                }
                // The plugin link is the second source; a link that does not parse as an HttpUrl
                // ends in the warning below.
                val pluginLink = context.channel.pluginLink
                if (pluginLink != null) {
                    val pluginUrl = pluginLink.toHttpUrlOrNull()
                    if (pluginUrl != null) {
                        val plugin =
                            Plugin.Factory.create(
                                pluginUrl,
                                context.remoteConfig,
                            )
                        // The URL-based factory result is passed straight to openPlugin.
                        openPlugin(plugin, onView)
                        return
                    }
                }
                // Reached when neither params nor a parseable plugin link produced a plugin; the
                // user sees nothing.
                Log.w("ContentNavigation", "No url or params for plugin found")
            }
            ComponentType.URL -> {
                // A missing or unparseable channel link does nothing and logs nothing.
                val link = context.channel.link
                if (link != null) {
                    val url = link.toHttpUrlOrNull()
                    if (url != null) {
                        // The link goes through the same routing as any external URL, so a
                        // universal-link host or a stored article can take over from the browser.
                        handleSelectOnExternalUrl(url, onView)
                    }
                }
            }
            ComponentType.MASTER_DETAIL -> {
                // The agenda sources are queried by channel id, channel category and the agenda
                // source code; any result opens the agenda screen.
                val sourceDao = database.sourceDao()
                val agendaSources =
                    sourceDao.getChannelSourcesOfType(
                        context.channel.id,
                        context.channel.category,
                        SourceType.AGENDA.code,
                    )
                if (agendaSources.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        openAgendaChannel(context, params, navController)
                    }
                } else {
                    // There are no agenda sources in this channel
                    if (context.channel.type == ChannelContentType.AGENDA.type) {
                        // A channel typed as agenda but without agenda sources gets the empty
                        // agenda screen; other channel types get the generic empty screen.
                        withContext(Dispatchers.Main) {
                            openEmptyAgendaChannel(context, params, navController)
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            openEmptyChannel(context, params, navController)
                        }
                    }
                }
            }
            ComponentType.PEOPLEFINDER -> {
                // The people finder builds the profiles collection context from the channel
                // context before the profiles screen opens on Main.
                val peopleFinder = remoteConfig.peopleFinder
                val profilesCollectionContext =
                    peopleFinder.getProfilesCollectionContext(context)
                withContext(Dispatchers.Main) {
                    openProfilesCollection(profilesCollectionContext, onView)
                }
            }
            ComponentType.TICKET -> {
                // Check for a custom ticket lookup value.
                var ticketQrCodeText: String? = null
                // The ticket text is looked up in order: the user's ticket under the field named
                // by the channel's TICKET_FIELD info, then the channel's own TICKET info, then an
                // alert. Example: with TICKET_FIELD present but no such ticket on the user, the
                // channel's TICKET value is used if set.
                val customTicketField = context.channel.getInfoProperty(ChannelInfoKey.TICKET_FIELD)
                if(customTicketField != null) {
                    // Lookup ticket value using field.
                    val field = customTicketField.cast(String::class.java, false)
                    if(field != null) {
                        // With no signed-in user the value stays null and the channel's TICKET
                        // property is tried next.
                        ticketQrCodeText = userProfileRepository.getUser()?.getTicketById(field)
                    }

                }
                if(ticketQrCodeText == null) {
                    // Lookup ticket value as "ticket" channel_info property.
                    ticketQrCodeText = context.channel.getInfoProperty(ChannelInfoKey.TICKET)?.cast(String::class.java, false)
                }

                // Reached only when both lookups came back empty.
                if(ticketQrCodeText == null) {
                    // No QR data
                    val alertParams =
                        AlertParams.Factory.create(
                            localize,
                            TranslationKey.TICKET_NOT_FOUND_TITLE,
                            TranslationKey.TICKET_NOT_FOUND_TEXT,
                        )

                    alerts.show(alertParams)
                } else {
                    // Show the ticket screen with the QR code text.
                    val ticketBundle = prepareDestinationVariablesBundle(
                        context,
                        mapOf(
                            "qrCodeText" to ticketQrCodeText,
                        )
                    )
                    // The QR text travels as the "qrCodeText" entry of the JSON params inside the
                    // destination bundle.
                    onView.findContentNavController().navigateSafe(R.id.ticketFragment, ticketBundle)
                }
            }
            ComponentType.SCANNER -> {
                // Set before the bundle is built, so the flag is already on the context when
                // prepareDestinationVariablesBundle calls toParcelable.
                context.rendererShouldHideTabBar = true
                val destinationVariablesBundle = prepareDestinationVariablesBundle(context)
                // This controller is always looked up from onView, so a viewNavController passed
                // by the caller does not apply to the scanner.
                val navController = onView.findContentNavController()
                navController.navigateSafe(R.id.to_ticketScannerFragment, destinationVariablesBundle)
            }
            else -> Log.w(TAG, "Component type ${context.componentType} is not supported.")
        }
    }

    /**
     * Runs the selector lookup on IO, the same way handleSelectForChannelSelectorId does for
     * channels.
     */
    suspend fun handleSelectForArticleSelectorId(context: Context, onView: View, selectorId: String) {
        withContext(Dispatchers.IO) {
            openFirstArticleOfSelector(selectorId, context, onView)
        }
    }

    /**
     * Handles an already built ArticleContext by its component type. URL articles open their
     * external link in the browser, and detail components show the article on Main. For detail
     * components a view must be passed, since the view!! below throws on null.
     */
    internal suspend fun handleSelectOnArticle(context: ArticleContext, view: View? = null) {

        when(context.componentType) {

            ComponentType.URL -> {
                // A null external link does nothing; otherwise the browser is opened on
                // GlobalScope, so this method returns without waiting for it.
                context.externalLink?.let { link ->
                    Uri.parse(link)?.let { uri ->
                        GlobalScope.launch {
                            openPreferredBrowser(uri, view = view)
                        }
                    }
                }
            }
            ComponentType.ARTICLE_DETAIL, ComponentType.ARTICLE_DETAIL_POPUP -> {
                // Only the full-screen detail hides the tab bar; the popup variant keeps it.
                if(context.componentType == ComponentType.ARTICLE_DETAIL) {
                    context.rendererShouldHideTabBar = true
                }

                withContext(Dispatchers.Main) {
                    showArticleOnMain(context, view!!)
                }
            }
            else -> {
                Log.w("Navigation", "ComponentType.${context.componentType} is not implemented for articles!")
            }
        }

    }

    /**
     * Opens a channel by id from the database first. When the channel is absent, a full refresh
     * runs under the global loading flag and the lookup is retried once. The found-at-once case
     * goes through handleSelect, which may switch tabs, while the after-refresh case calls the
     * channel handler directly.
     */
    internal suspend fun handleSelectOnChannel(id: Long, view: View) {
        Log.d("Navigation", "handleSelectOnChannel: ${id}")

        val context = loadChannelFromDatabase(id)

        if(context != null) {
            handleSelect(context, view)
        } else {

            // The channel is not stored locally yet: refresh everything and look it up again
            appModel.showGlobalLoadingState.set(true)

            val newContext: ChannelContext?
            try {
                // There is no catch here: an exception from the refresh propagates, and the
                // finally only makes sure the loading flag is cleared.
                appModel.initiateFullRefresh()
                newContext = loadChannelFromDatabase(id)
            } finally {
                appModel.showGlobalLoadingState.set(false)
            }

            if(newContext == null) {

                // The refresh ran but the channel still does not exist.
                alerts.show(AlertParams.Factory.channelNotFound(localize))
            } else {

                handleSelectOnChannel(newContext, view, null)
            }
        }
    }

    /**
     * Records the ad click before anything else, so the click is counted even when the ad cannot
     * be opened. The returns inside the also blocks leave the whole method, so the warning at the
     * end is reached only when no plugin or no URL could be produced.
     */
    private suspend fun handleSelectOnAd(context: AdContext, view: View? = null) {
        val ad = context.ad

        analytics.add(AnalyticsEvent.adClick(ad))

        if (ad.isPluginAd){
            ad.createPlugin()?.also { plugin ->
                openPlugin(plugin, view)
                return
            }
        } else {
            ad.url?.also { url ->
                val uri = Uri.parse(url.toString())
                // No view is passed to the browser job for ads.
                openPreferredBrowser(uri)
                return
            }
        }

        Log.w("ContentNavigation", "Could not handle this ad: ${ad.id}")
    }

    /**
     * Opens a plugin using the supplied [Plugin] object.
     */
    suspend fun openPlugin(plugin: Plugin, view: View? = null) {
        // Raises the global loading flag before the plugin job runs; this method does not clear
        // it.
        appModel.showGlobalLoadingState.set(true)
        withContext(Dispatchers.IO) {
            // The job object is created and invoked at once through its invoke operator, on the IO
            // dispatcher.
            OpenPluginJob(plugin, this@ContentNavigation, view)()
        }
    }

    private suspend fun loadChannelFromDatabase(id: Long): ChannelContext? {
        // A channel that is not in the database yields null.
        val channel = database.channelDao().findPlatformChannelById(id) ?: return null
        return ChannelContext(channel, rootContext)
    }

    /**
     * Resolves an article from the database first and from the backend second; only the backend
     * path toggles the global loading flag. Either result then goes through handleSelect, so a tab
     * that matches the article can still take over.
     */
    @MainThread
    suspend fun handleSelectOnArticle(articleId: Long, channelId: Long?, onView: View) {
        Log.d(TAG, "handleSelectOnArticle: a:$articleId/c:$channelId")

        // Try the database first
        val loaded = loadArticleFromDatabase(articleId, channelId)
            // Otherwise try the backend
            ?: loadArticleFromBackend(articleId)

        // Both lookups failed, so only an alert is shown.
        if (loaded == null) {
            alerts.show(
                // TODO: Follow channel
                AlertParams.articleNotFound(localize)
            )
            return
        }

        // Set for both lookup sources before dispatch; handleSelectOnArticle sets it again for
        // ARTICLE_DETAIL but not for the popup variant.
        loaded.apply {
            // TODO: Cleaner way to do this once and for all!
            rendererShouldHideTabBar = true
        }

        handleSelect(loaded, onView)
    }

    /**
     * Returns null when anything is missing. With a channel id, both the article stored under that
     * channel and the channel itself must exist. Without one, the article is found by id alone and
     * its own channel id is used, which must also resolve.
     */
    suspend fun loadArticleFromDatabase(articleId: Long, channelId: Long?): ArticleContext? {
        if (channelId == null) {
            // No channel specified, lookup by article ID only
            val articleWithSource = database.articleDao().getArticleById(articleId)
                ?: return null
            return generateArticleContextFor(articleWithSource)
        }

        // Look up the article within the given channel
        val persistedArticle = database.articleDao().getByKey(articleId, channelId)
            ?: return null
        // The article row exists, but the context still needs the channel entity; a missing
        // channel yields null.
        val channel = database.channelDao().findPlatformChannelById(channelId)
            ?: return null
        return ArticleContext.create(persistedArticle, ChannelContext(channel, rootContext))
    }

    /**
     * Downloads an article by id and parents it on its channel when that channel is stored
     * locally, else on rootContext. Any Throwable is logged and swallowed, so callers only see
     * null. The finally clears the loading flag on both success and failure.
     */
    suspend fun loadArticleFromBackend(articleId: Long): ArticleContext? {
        // The global loading state stays on while the article is downloaded
        var res: ArticleContext? = null

        try {
            appModel.showGlobalLoadingState.set(true)

            val downloadedArticle = timeline.downloadArticle(articleId)
            // The single channel id is wrapped in a list for the batch lookup; an unknown id gives
            // null and the root-context fallback.
            val channel = database.channelDao().getPlatformChannelsById(
                listOf(downloadedArticle.article.channelId)
            ).firstOrNull()

            res = ArticleContext.create(
                downloadedArticle,
                channel?.let { ChannelContext(it, rootContext) } ?: rootContext
            )
        } catch(t: Throwable) {
            Log.w(TAG, "Failed to download article", t)
        } finally {
            appModel.showGlobalLoadingState.set(false)
        }

        return res
    }

    /**
     * Links that parse as an HttpUrl take the external URL route. Otherwise the link is split on
     * "|" and its numeric parts are kept; exactly two numbers mean the first is an article id.
     * Example: "abc|12|34" keeps [12, 34] and opens article 12. The second number is not used.
     */
    @MainThread
    suspend fun handleSelectOnNotificationLink(link: String, onView: View) {
        Log.d(TAG, "handleSelectOnNotificationLink: $link")

        val externalUrl = link.toHttpUrlOrNull()
        if (externalUrl != null) {
            handleSelectOnExternalUrl(externalUrl, onView)
            return
        }

        val splits = link.split("|")
        val ids = splits.mapNotNull { it.toLongOrNull() }

        if (ids.size == 2) {
            handleSelectOnArticle(ids[0], null, onView)
            return
        }

        Log.w(TAG, "Not sure what to do with this link: '$link'")
    }

  /**
   * Reads an incoming universal link and sends the user to the matching
   * screen, tab, plugin, article, channel or browser.
   */
  private suspend fun handleSelectOnUniversalLink(url: HttpUrl, onView: View) {
    Log.d("Navigation", "handleSelectOnUniversalLink: $url")

    // check for newsletter links carrying Base64 encoded JSON parameters
    if (url.pathSegments.contains("newsletter")) {
      // Newsletter links keep their data in the "view" query parameter as Base64 of a JSON object.
      // Invalid Base64 or invalid JSON throws out of this method, since neither step is caught.
      val viewParam = url.queryParameter("view")
      if (viewParam == null) {
        Log.w("Navigation", "Path contains 'newsletter', but data passed is not valid")
        return
      }

      val decoded = Base64.decode(viewParam, Base64.DEFAULT)
      val str = String(decoded, Charsets.UTF_8)
      val data = JSONObject(str)
      analytics.add(AnalyticsEvent.newsletter(data))

      // The -1 default turns a missing key into null. An article id wins over a channel id, and
      // the channel id then narrows the article lookup.
      val articleId = data.optLong("article", -1L).takeIf { it != -1L }
      val channelId = data.optLong("channel", -1L).takeIf { it != -1L }
      // Switches to Main because handleSelectOnArticle is annotated @MainThread.
      withContext(Dispatchers.Main) {
        if (articleId != null) {
          handleSelectOnArticle(articleId, channelId, onView)
        } else if (channelId != null) {
          handleSelectOnChannel(channelId, onView)
        } else {
          Log.w("Navigation", "Cannot read article / channel ids from link: $url")
        }
      }

      return
    } else if (url.pathSegments.contains("p")) {
      // Plugin links carry the plugin UUID after "p" and the entry point after "e". Example:
      // "/p/abc/e/main" gives UUID "abc" and entry point "main"; if either is missing, the link is
      // dropped.
      val pluginUuid = nullIfEmpty(after(url.pathSegments, "p"))
      val entryPointId = nullIfEmpty(after(url.pathSegments, "e"))

      if (pluginUuid != null && entryPointId != null) {
        // First, try to find the plugin with the given UUID and entry point ID.
        var plugin: Plugin? = Plugin.Factory.findById(pluginUuid, entryPointId, remoteConfig, null)
        if (plugin == null) {
          // Next, try to create a plugin from the base URL with the UUID and entry point ID.
          val magazineBaseUrl = rootContext.platform.appPreferencesRepository.magazineConfiguration.baseUrl
          // Without a configured magazine base URL, or one that does not parse, the plugin stays
          // null and nothing opens.
          if (magazineBaseUrl != null) {
            val magazineBaseHttpUrl = magazineBaseUrl.toHttpUrlOrNull()
            if (magazineBaseHttpUrl != null) {
              val finalUrl = magazineBaseHttpUrl.newBuilder().apply {
                addPathSegment("plugins")
                addPathSegment(pluginUuid)
                addPathSegment("entrypoints")
                addPathSegment(entryPointId)
              }.build()

              if (finalUrl != null) {
                plugin = Plugin.Factory.create(finalUrl, remoteConfig)
              }
            }
          }
        }

        if (plugin != null) {
          // A tab that already hosts the plugin is selected instead of opening a second instance.
          val tabIndex = findTabWithPlugin(plugin)
          if (tabIndex != null) {
            selectTab(tabIndex)
          } else {
            openPlugin(plugin, onView)
          }
          return
        }
      }
      // Plugin links end here even when no plugin was found; they never reach the browser
      // fallback.
      return
    } else if (url.pathSegments.contains("people")) {
      // A people link without an id after "people" returns silently, and an unknown profile id
      // does nothing.
      val id = after(url.pathSegments, "people") ?: return

      val profileParseDao = database.profileDao()
      val profile = profileParseDao.getProfileById(id)
      if (profile != null) {
        handleSelect(ProfileContext(profile, rootContext), onView)
      }
      return
    } else {
      // dropWhile keeps "e" and everything after it, so a size above one means some segment
      // follows "e". Example: ["en", "e", "ext-7"] keeps ["e", "ext-7"], whose size is 2. Links
      // containing "p" never reach this check, because the plugin branch above consumes them.
      val afterE = url.pathSegments.dropWhile { it != "e" }
      if (afterE.size > 1) {
        // An external id / alias is expected "/en/e/{external-id}"
        val externalId = nullIfEmpty(after(url.pathSegments, "e"))
        if (externalId != null) {
          // The external id is resolved only through the backend download, which toggles the
          // global loading flag.
          val articleContext = loadExternalArticleFromBackend(externalId)
          if (articleContext == null) {
            alerts.show(AlertParams.articleNotFound(localize))
          } else {
            handleSelect(articleContext, onView)
          }
          return
        } else {
          Log.w("Navigation", "Expected external id on link: $url")
          return
        }
      }
    }

    // check if just want to go to the start, and create a new task / stack
    if (url.pathSegments.contains("start")) {
      // Selecting the first tab suspends until the activity has handled the command; only then
      // does the delay begin.
      selectFirstTab()
      // Waits 200 ms after selecting the first tab before clearing the back stack of the current
      // content nav controller (on the main thread, like every navigation).
      delay(200)
      withContext(Dispatchers.Main) { onView.findContentNavController().popWholeBackStack(false) }
      return
    }

    // check if we're navigating to a tab by its index
    if (url.pathSegments.contains("tab")) {
      // The returns inside also leave the whole method. A missing or non-numeric index takes the
      // elvis branch and logs an error.
      after(url.pathSegments, "tab")?.toIntOrNull()?.also {
        selectTab(it)
        return
      } ?: Log.e("Navigation", "Expected tab index on link: $url")
      return
    }

    if (url.pathSegments.contains("form")) {
      // Form ids follow "form" as an integer; openFormWithId retries the lookup after a schedule
      // refresh.
      after(url.pathSegments, "form")?.toIntOrNull()?.also {
        openFormWithId(it, onView)
        return
      } ?: Log.e("Navigation", "Expected formId on link: $url")
      return
    }

    if (url.pathSegments.contains("tag")) {
      // The tag name comes from the "tag" query parameter, not from the path; without that
      // parameter nothing opens.
      url.queryParameter("tag")?.also { tagName ->
        withContext(Dispatchers.Main) {
          openSearch(onView, rootContext, mapOf("tag" to tagName))
        }
      }
      return
    }

    if (url.pathSegments.contains("search")) {
      withContext(Dispatchers.Main) {
        openSearch(onView, rootContext)
      }
      return
    }

    // Both ids come from the segment right after their letter. Example: "/a/55/c/7" gives article
    // 55 and channel 7; a non-numeric segment gives null.
    val articleId = after(url.pathSegments, "a")?.toLongOrNull()
    val channelId = after(url.pathSegments, "c")?.toLongOrNull()

    // A channel id alone opens the channel by id, refreshing the data if the channel is not stored
    // yet.
    if (articleId == null && channelId != null) {
      handleSelectOnChannel(channelId, onView)
      return
    }

    if (articleId != null) {
      // contains compares whole segments, so "comments" never matches the "comment" check. A
      // "comment" link whose id is missing or non-numeric passes null and opens the article with
      // all of its comments.
      if (url.pathSegments.contains("comments")) {
        openArticleAndCommentsById(onView, articleId)
        return
      } else if (url.pathSegments.contains("comment")) {
        val commentId = after(url.pathSegments, "comment")?.toLongOrNull()
        openArticleAndCommentsById(onView, articleId, commentId)
        return
      }

      handleSelectOnArticle(articleId, channelId, onView)
      return
    }

    Log.w("Navigation", "Cannot read article / channel ids from link: $url")

    // Default to the browser
    val uri = Uri.parse(url.toString())
    // Reached only when no keyword handled the link and no ids could be read from it.
    openPreferredBrowser(uri, view = onView)
  }

  /**
   * Opens a link handed in from outside (intent, push notification): universal links by their
   * path, other links as article links or in the browser.
   */
  suspend fun handleUniversalLink(link: String, onView: View) {
    // Only strings that parse as an HttpUrl are routed. The host check in
    // handleSelectOnExternalUrl then decides whether the link is treated as a universal link.
    link.toHttpUrlOrNull()?.let { handleSelectOnExternalUrl(it, onView) }
      ?: Log.w("Navigation", "Not a link: $link")
  }

  /**
   * Hosts listed in BuildConfig.APP_UNIVERSAL_LINK_DOMAINS go to universal-link routing, compared
   * exactly. Known WebView schemes are handled by the scheme. Any other URL is matched against
   * stored article links, then tried as a downloadable article, then opened in the browser. With
   * skipArticleLookup true, the URL goes straight to the browser.
   */
  suspend fun handleSelectOnExternalUrl(url: HttpUrl, onView: View, skipArticleLookup: Boolean = false) {
    Log.d("Navigation", "handleSelectOnExternalUrl: $url")

    if (BuildConfig.APP_UNIVERSAL_LINK_DOMAINS.contains(url.host)) {
      handleSelectOnUniversalLink(url, onView)
    } else {
      WebViewURLScheme.fromCode(url.scheme)?.let { scheme ->
        when (scheme) {
          WebViewURLScheme.EXTERNAL_URL_SCHEME -> {
            // The external-url scheme carries the real target in its "url" query parameter, and
            // that target is what opens in the browser.
            openPreferredBrowser(Uri.parse(Uri.parse(url.toString())?.getQueryParameter("url")), view = onView)
          }
          WebViewURLScheme.CACHED_FILE_SCHEME -> {
            // Nothing to do for this scheme.
          }
          WebViewURLScheme.SHOW_IMAGE_SCHEME -> {
            // Nothing to do for this scheme.
          }
          else -> {
            Log.w("Navigation", "The $scheme is not handled here.")
          }
        }
      } ?: kotlin.run {
        // Only the first stored article with exactly this link is used.
        val article = if (!skipArticleLookup) {
          database.articleDao().getArticlesByLink(url.toString()).firstOrNull()
        } else { null }

        if (article != null) {
          // If the stored article's channel is missing, generateArticleContextFor returns null and
          // nothing opens, with no browser fallback.
          generateArticleContextFor(article)?.let {
            handleSelectOnArticle(it, onView)
          }
        } else if (skipArticleLookup || !handleSelectOnPotentialArticleUrl(url, onView)) {
          // The || short-circuits, so with skipArticleLookup true the download attempt is never
          // made.
          openPreferredBrowser(Uri.parse(url.toString()), view = onView)
        }
      }
    }
  }

  /**
   * Attempts to load this link into an article context.
   *
   * @return `true` when successfully handled an article.
   */
  private suspend fun handleSelectOnPotentialArticleUrl(url: HttpUrl, onView: View): Boolean = withContext(Dispatchers.IO) {
    // Only hosts listed exactly in potentialArticleLinkDomains are downloaded. The whole body runs
    // on IO, and its result tells the caller whether to fall back to the browser.
    if (remoteConfig.general.potentialArticleLinkDomains?.any { it == url.host } == true) {
      try {
        appModel.showGlobalLoadingState.set(true)
        // A null download result runs the inline lambda, which clears the flag and yields false.
        // The finally clears the flag again on every path, including after a successful open.
        timeline.downloadArticleByLink(url.toString())?.let { fullArticle ->
          val channel = database.channelDao().getPlatformChannelsById(listOf(fullArticle.article.channelId)).firstOrNull()
          val parentContext = channel?.let { ChannelContext(it, rootContext) } ?: rootContext
          val articleContext = ArticleContext.create(fullArticle, parentContext)

          // Called from the IO coroutine; the detail branch of handleSelectOnArticle switches to
          // Main itself.
          handleSelectOnArticle(articleContext, onView)
          true
        } ?: {
          appModel.showGlobalLoadingState.set(false)
          false
        }()
      } catch (err: Throwable) {
        Log.e("Navigation", "Failed to download articleByLink", err)
        // Download or parsing errors count as not handled, so the caller opens the URL in the
        // browser instead.
        false
      } finally {
        appModel.showGlobalLoadingState.set(false)
      }
    } else {
      false
    }
  }

  /**
   * The submitted command fills the Ref and resumes the continuation. If it leaves the Ref unset,
   * the result is null; if it never resumes, this coroutine stays suspended.
   */
  suspend fun findTabIndexMatchingContext(context: Context): Int? {
    val result = Ref.ObjectRef<Int>()
    // Suspends until the submitted activity command resumes with the matching tab index.
    suspendCoroutine<Unit> { cont ->
      coreLiveData.submitActivityCommand(FindTabIndexMatchingContextCommand(cont, context, result))
    }
    return result.element
  }

    suspend fun findTabMatchingContext(context: Context): Tab? {
        val result = Ref.ObjectRef<Tab>()
        // The command runs later on the activity, so the coroutine stays suspended until the
        // command resumes it, and the match is handed out through the Ref.
        suspendCoroutine<Unit> { continuation ->
            coreLiveData.submitActivityCommand(FindTabMatchingContextCommand(continuation, context, result))
        }
        return result.element
    }

    /**
     * Works the same way as the tab lookups above, but also passes this navigation to the command.
     */
    suspend fun findTabWithPlugin(plugin: Plugin): Int? {
        val result = Ref.ObjectRef<Int>()
        suspendCoroutine<Unit> { continuation ->
            coreLiveData.submitActivityCommand(FindTabWithPluginCommand(continuation, plugin, result, this))
        }
        return result.element
    }

    /**
     * Returns only after the activity command has resumed the continuation, so code that follows
     * runs after the switch has been requested.
     */
    suspend fun selectFirstTab() {
        suspendCoroutine<Unit> { continuation ->
            coreLiveData.submitActivityCommand(ContentNavigationSelectFirstTabCommand(continuation))
        }
    }

    /**
     * Like selectFirstTab, it suspends until the command resumes it; the index is passed through
     * unchecked.
     */
    suspend fun selectTab(index: Int) {
        suspendCoroutine<Unit> { continuation ->
            coreLiveData.submitActivityCommand(ContentNavigationSelectTabCommand(index, this, continuation))
        }
    }

    /**
     * Forwards to the List extension below; only segment lists are passed in this file.
     */
    private fun after(list: List<String>, element: String) = list.after(element)

    // Returns the element directly following the first occurrence of the given element
    @JvmName("afterElement")
    private fun List<String>.after(element: String): String? {
        // Collects the first match and everything after it, then drops the match. Example: ["en",
        // "a", "12"] with "a" collects ["a", "12"] and returns "12". A match in last position, or
        // no match, returns null, and later occurrences are ignored.
        val filtered= arrayListOf<String>()
        var found = false
        forEach {
            if (!found) {
                if (it == element) {
                    filtered.add(it)
                    found = true
                }
            } else {
                filtered += it
            }

        }
        return filtered.drop(1).firstOrNull()
    }


    /**
     * Rebuilds an ArticleDetail from the stored article, source and tags and parents it on the
     * article's own channel. It returns null when that channel is not in the database.
     */
    private suspend fun generateArticleContextFor(article: ArticleWithSourceAndTags): ArticleContext? {
        val channel = database.channelDao().findPlatformChannelById(article.article.channelId)
        return if (channel == null) {
            null
        }
        else {
            val channelContext = ChannelContext(channel, rootContext)
            ArticleContext.create(ArticleDetail(
                article.article,
                article.source,
                article.tags
            ), channelContext)
        }
    }

    /**
     * Mirrors loadArticleFromBackend for external ids: the parent is the article's channel when
     * stored, else rootContext. Errors are logged and turn into null, and the finally always
     * clears the loading flag.
     */
    private suspend fun loadExternalArticleFromBackend(externalId: String): ArticleContext? {
        var result: ArticleContext? = null
        try {
            appModel.showGlobalLoadingState.set(true)
            val article = timeline.downloadExternalArticle(externalId)
            val channel = database.channelDao().getPlatformChannelsById(listOf(article.article.channelId)).firstOrNull()
            val channelContext = if (channel != null) {
                ChannelContext(channel, rootContext)
            }
            else {
                rootContext
            }
            result = ArticleContext.create(article, channelContext)
        }
        catch (err: Throwable) {
            Log.w("Navigation", "Failed to download external article", err)
        }
        finally {
            appModel.showGlobalLoadingState.set(false)
        }
        return result
    }


    /**
     * Reads the settings named by params["name"]. When they hold exactly one section whose modules
     * parse to exactly one menu item, that item is selected directly and the settings screen is
     * skipped. Otherwise the settings screen opens with the tab bar hidden and the same params.
     */
    fun openSettings(onView: View,params: Map<String,Any>? = null) {
        var settings: Map<String,Any>? = params?.valueAt("name")?.cast(String::class.java, true)?.let { name ->
            rootContext.remoteConfig.settingsDataWith(name) as Map<String, Any>?
        }

        // A missing name, unknown settings data or no "sections" list leaves this null and goes
        // straight to the settings screen.
        var sections: List<*>? = settings?.valueAt("sections")?.cast(List::class.java, true)

        // A single section holding a single menu item is opened directly instead of the settings screen
        if (settings != null && sections != null && sections.size == 1) {
            var container: SettingsTable = SettingsTable.Factory.create(settings, rootContext)
            var items: List<MenuTableItem> = SettingsTable.Factory.parseMenuTableItems((sections.first() as Map<String, Any>).valueAt("modules"), container, rootContext.conditions)
            // Two or more items, or none at all, fall through to the settings screen.
            if (items.size == 1) {
                items.firstOrNull()?.let { item ->
                    container.handleSelect(item, onView, true)
                    return
                }
            }
        }

        // The settings screen gets a fresh ComponentContext under the root, with the tab bar
        // hidden, rather than the caller's context.
        val context = ComponentContext(rootContext)
        context.rendererShouldHideTabBar = true
        val bundle = prepareDestinationVariablesBundle(context, params)
        onView.findContentNavController().navigateSafe(R.id.to_settingsFragment, bundle)

    }

    /**
     * A null context falls back to rootContext; the params argument is not put into the bundle.
     */
    fun openDebugPanel(onView: View, context: Context? = null,params: Map<String,Any>? = null) {
        val bundle = prepareDestinationVariablesBundle(context ?: rootContext)
        onView.findContentNavController().navigateSafe(R.id.to_app_debug_fragment, bundle)
    }

    fun openUserProfileSettingsPanel(onView: View, onEditMode: Boolean? = null) {
        // Walks the "main" settings for the first module of type USER_PROFILE. Its "params" become
        // the context params and its menu title becomes "title". onEditMode true opens the edit
        // screen, anything else opens the profile view, and the method returns after the first
        // match.
        rootContext.remoteConfig.settingsDataWith("main")?.find<List<Map<String, Any>>>("sections")?.forEach { section ->
            section.find<List<Map<String, Any>>>("modules")?.forEach { module ->
                if (module.find<String>("type")?.let { SettingsModuleType.fromCode(it) } == SettingsModuleType.USER_PROFILE) {
                    val vars = prepareDestinationVariablesBundle(rootContext, module.find<Map<String, Any>>("params"))
                    if (onEditMode == true) {
                        vars.putString("title", SettingsTable.Factory.menuItemTitleFor(SettingsModuleType.USER_PROFILE, module, rootContext))
                        vars.putBoolean("initiateFullRefreshIfNeeded", true)
                        navigateSafe(findContentNavController(onView), R.id.to_editUserProfileFragment, vars)
                    } else {
                        vars.putString("title", SettingsTable.Factory.menuItemTitleFor(SettingsModuleType.USER_PROFILE, module, rootContext))
                        vars.putBoolean("initiateFullRefreshIfNeeded", true)
                        navigateSafe(findContentNavController(onView), R.id.to_userProfileFragment, vars)
                    }
                    return
                }
            }
        }
        // No user profile module configured: fall back to the edit screen
        val vars = prepareDestinationVariablesBundle(rootContext)
        // Fallback used when no USER_PROFILE module is configured; this bundle carries no title.
        vars.putBoolean("initiateFullRefreshIfNeeded", true)
        navigateSafe(findContentNavController(onView), R.id.editUserProfileFragment, vars)
    }

    /**
     * Posting needs a signed-in user with a non-blank full name. A blank name shows an alert whose
     * action opens the profile panel, and with no user at all the call is only logged.
     */
    fun openEditPost(
        onView: View,
        context: com.renmetix.androidcore.engine.context.Context,
        params: Map<String, Any>? = null
    ) {
        val userProfile = userProfileRepository.user
        if (userProfile != null) {
            if (userProfile.fullName.isNullOrBlank()) {
                alerts.show(
                    AlertParams.Factory.profileNotConfigured(localize)
                ) { _, _ -> openUserProfileSettingsPanel(onView) }
            } else {
                val vars = prepareDestinationVariablesBundle(context, params)
                navigateSafe(findContentNavController(onView), R.id.to_editPostFragment, vars)
            }
        } else {
            Log.e("ContentNavigation", "openEditPost - no user profile found")
        }
    }

    /**
     * Runs on IO, and a missing article does nothing. With a commentId, the comment is looked up
     * within the article's id, channel id and category; if it is absent, the comments are
     * refreshed once and the lookup repeated. The article context is parented on rootContext, not
     * on its channel.
     */
    suspend fun openArticleAndCommentsById(
        onView: View,
        articleId: Long,
        commentId: Long? = null
    ) {
        withContext(Dispatchers.IO) {
            database.articleDao().getArticleById(articleId)?.also { article ->
                val articleRootContext = ArticleContext.create(article, rootContext)
                if (commentId != null) {
                    with(database.commentDao()) {
                        var comment: CommentAndProfile? = getCommentByIdForArticle(
                            commentId,
                            article.article.id,
                            article.article.channelId,
                            article.article.channelCategory
                        )
                        if (comment == null) {
                            try {
                                // A failed refresh is swallowed so the second lookup still runs;
                                // if it finds nothing, the error is logged.
                                articleRootContext.commentsRepository.refreshArticleComments()
                            } catch (e: Throwable) {
                                // A failed refresh is ignored; the lookup is retried below
                            }
                            comment = getCommentByIdForArticle(
                                commentId,
                                article.article.id,
                                article.article.channelId,
                                article.article.channelCategory
                            )
                        }
                        if (comment != null) {
                            // Replies also load their parent comment; top-level comments have no
                            // parent_id, so parentComment is null.
                            val parentComment = comment.comment?.parent_id?.let {
                                getCommentByIdForArticle(
                                    it,
                                    article.article.id,
                                    article.article.channelId,
                                    article.article.channelCategory
                                )
                            }
                            withContext(Dispatchers.Main) {
                                openCommentedArticle(commentId, parentComment, articleRootContext, onView)
                            }
                        } else {
                            Log.e("ContentNavigation", "Article comment $commentId not found")
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        openArticleWithComments(articleRootContext, onView)
                    }
                }
            }
        }
    }

    /**
     * Uses the same profile gate as openEditPost before opening the comments screen.
     */
    fun openArticleComments(
        onView: View,
        context: com.renmetix.androidcore.engine.context.Context,
        params: Map<String, Any?>? = null
    ) {
        val userProfile = userProfileRepository.user
        if (userProfile != null) {
            if (userProfile.fullName.isNullOrBlank()) {
                alerts.show(
                    AlertParams.Factory.profileNotConfigured(localize)
                ) { _, _ -> openUserProfileSettingsPanel(onView) }
            } else {
                val vars = prepareDestinationVariablesBundle(context, params)
                navigateSafe(findContentNavController(onView), R.id.to_commentsFragment, vars)
            }
        } else {
            Log.e("ContentNavigation", "openArticleComments - no user profile found")
        }
    }

    fun openArticleLikes(
        onView: View,
        context: ArticleContext,
        params: Map<String, Any>? = null
    ) {
        // No user check here, unlike comments and posting.
        val vars = prepareDestinationVariablesBundle(context, params)
        navigateSafe(findContentNavController(onView), R.id.to_articleLikesFragment, vars)
    }

    fun openPeopleFinder(
        onView: View,
        context: Context,
        params: Map<String, Any>? = null
    ) {
        // Launched on GlobalScope, so the caller does not wait. The people finder result must be a
        // ProfilesCollectionContext, or the as-cast throws inside the coroutine.
        GlobalScope.launch {
            val peopleFinder = remoteConfig.peopleFinder
            val profilesCollectionContext =
                peopleFinder.getProfilesCollectionContext(context) as ProfilesCollectionContext
            profilesCollectionContext.rendererShouldHideTabBar = true
            val bundle = prepareDestinationVariablesBundle(profilesCollectionContext)
            withContext(Dispatchers.Main) {
                navigateToPeopleFinder(onView, bundle)
            }
        }
    }

    fun openBirthdays(
       onView: View,
       birthdaysCollectionContext: BirthdaysProfilesCollectionContext
    ) {
        // The birthdays context is passed as given; its tab bar flag is not changed here.
        val bundle = prepareDestinationVariablesBundle(birthdaysCollectionContext)
        onView.findContentNavController().navigateSafe(
            R.id.to_birthdaysFragment,
            bundle
        )
    }

    fun openNewConversationFragment(onView: View, context: Context) {
        // Builds the same profiles context as openPeopleFinder but shows the new-conversation
        // screen instead.
        GlobalScope.launch {
            val peopleFinder = remoteConfig.peopleFinder
            val profilesCollectionContext =
                peopleFinder.getProfilesCollectionContext(context) as ProfilesCollectionContext
            profilesCollectionContext.rendererShouldHideTabBar = true
            val bundle = prepareDestinationVariablesBundle(profilesCollectionContext)
            withContext(Dispatchers.Main) {
                showNewConversationFragment(onView, bundle)
            }
        }
    }

    fun openSearch(
        onView: View,
        context: Context,
        params: Map<String, Any>? = null
    ) {
        val bundle = prepareDestinationVariablesBundle(context, params)
        onView.findContentNavController().navigateSafe(
            R.id.to_searchFragment,
            bundle
        )
    }

    fun handleShare(
        context: ArticleContext,
        view: View
    ) {
        // Sharing is handed to the activity as a command; the view parameter plays no part.
        val intent = context.shareArticleIntent
        coreLiveData.submitActivityCommand(ShareArticleCommand(context, intent))
    }

    suspend fun openPreferredBrowser(
        url: Uri,
        preferredBrowserType: BrowserType? = null,
        view: View? = null,
        pluginEntryPointUrl: String? = null
    ) {
        // The browser job is invoked on Main with this navigation, the url and the optional
        // browser type, view and plugin entry point.
        withContext(Dispatchers.Main) {
            OpenPreferredBrowserJob(
                preferredBrowserType = preferredBrowserType,
                navigation = this@ContentNavigation,
                url = url,
                pluginEntryPointUrl = pluginEntryPointUrl,
                view = view
            )()
        }
    }

    internal suspend fun handleSelectOnProfile(context: Context, view: View) {
        withContext(Dispatchers.Main) {
            // Profile selection runs on Main, whichever thread called this.
            selectOnProfile(context, view)
        }
    }

    suspend fun openFormWithId(formId: Int, view: View?) {
        // Look the form up in the schedule; if it isn't there, refresh the schedule and look again.
        var form = rootContext.schedule.findForm(formId, rootContext)
        if (form == null) {
            rootContext.platform.appModel.refreshSchedule()
            form = rootContext.schedule.findForm(formId, rootContext)
        }
        withContext(Dispatchers.Main) {
            // A view must be passed, since view!! throws on null.
            openFormWithIdCoroutine(form, view!!)
        }
    }

    fun openSurvey(
        survey: SurveyInsert,
        context: Context,
        onView: View,
    ) {
        // A survey the user may no longer fill in shows an alert instead of opening. A null
        // parcelable from the survey is stored as a null entry.
        if (survey.userCanFillInForm) {
            val bundle = prepareDestinationVariablesBundle(
                context, null
            ).apply {
                putParcelable(
                    "BASIC_TABLE_PARCELABLE",
                    survey.toParcelable()?.let {
                        SurveyTableParcelable(parcelableInsert = it)
                    },
                )
            }
            onView.findContentNavController().navigateSafe(
                resId = R.id.to_basicTableFragment,
                args = bundle
            )
        } else {
            alerts.show(
                AlertParams.formAlreadyFilledIn(localize)
            )
        }
    }

    fun openPoll(
        poll: PollInsert,
        context: Context,
        onView: View,
    ) {
        // Polls open without the fill-in check that surveys have, using the same table
        // destination.
        val bundle = prepareDestinationVariablesBundle(
            context, null
        ).apply {
            putParcelable(
                "BASIC_TABLE_PARCELABLE",
                poll.toParcelable()?.let {
                    PollTableParcelable(parcelableInsert = it)
                },
            )
        }
        onView.findContentNavController().navigateSafe(
            resId = R.id.to_basicTableFragment,
            args = bundle
        )
    }

    fun openQuiz(
        quiz: QuizInsert,
        context: Context,
        onView: View
    ) {
        // Quizzes use their own key and destination instead of the basic table.
        val bundle = prepareDestinationVariablesBundle(
            context, null
        ).apply {
            putParcelable(
                "QUIZ_PARCELABLE",
                quiz.toParcelable()
            )
        }
        onView.findContentNavController().navigateSafe(
            resId = R.id.to_quizFragment,
            args = bundle
        )
    }

    fun openMediaViewer(
        context: Context,
        params: Map<String, Any>?,
        onView: View
    ) {
        // The media viewer receives the caller's context and params unchanged.
        val bundle = prepareDestinationVariablesBundle(context, params)
        onView.findContentNavController().navigateSafe(
            R.id.to_mediaViewerFragment,
            bundle
        )
    }

    fun openBookmarks(onView: View, context: Context) {
        // Runs on GlobalScope. The bookmarks channel is parented on the caller's context, not on
        // rootContext, and hides the tab bar.
        GlobalScope.launch {
            val bookmarksChannel = database.channelDao().getBookmarksChannel()
            val channelContext = ChannelContext(bookmarksChannel, context).also {
                it.rendererShouldHideTabBar = true
            }
            val args = prepareDestinationVariablesBundle(channelContext)
            withContext(Dispatchers.Main) {
                openBookmarksView(onView, args)
            }
        }
    }

    /**
     * Three outcomes: no conversationId opens the messenger, an id found in the database opens
     * that conversation, and an unknown id opens the messenger fallback. The conversation context
     * is a child of the messenger context, and both hide the tab bar.
     */
    suspend fun openMessenger(onView: View, context: Context? = null, conversationId: String? = null) {
        val messengerContext = MessengerContext(context ?: rootContext).also {
            it.rendererShouldHideTabBar = true
        }
        if (conversationId == null) {
            val args = prepareDestinationVariablesBundle(messengerContext)
            withContext(Dispatchers.Main) {
                showMessengerTab(onView, args)
            }
        } else {
            withContext(Dispatchers.IO) {
                // The conversation lookup is the only database read here, so only this path moves
                // to IO.
                val conversation = database.conversationDao().getConversationById(conversationId)
                if (conversation == null) {
                    val args = prepareDestinationVariablesBundle(messengerContext)
                    withContext(Dispatchers.Main) {
                        showMessengerFallback(onView, args)
                    }
                } else {
                    val conversationContext = ConversationContext(conversation, messengerContext).also {
                        it.rendererShouldHideTabBar = true
                    }
                    val args = prepareDestinationVariablesBundle(conversationContext)
                    withContext(Dispatchers.Main) {
                        showConversation(onView, args)
                    }
                }
            }
        }
    }

    suspend fun openNotificationCenter(onView: View, context: Context? = null) {
        val notificationCenterContext = NotificationCenterContext(context ?: rootContext)
        // Prefer switching to a tab that already shows the notification center
        val tabIndex = findTabIndexMatchingContext(notificationCenterContext)
        if (tabIndex != null) {
            selectTab(tabIndex)
            return
        }
        // The tab bar flag is set only after the tab lookup has failed, so it applies just to the
        // pushed screen.
        notificationCenterContext.rendererShouldHideTabBar = true
        val args = prepareDestinationVariablesBundle(notificationCenterContext)
        withContext(Dispatchers.Main) {
            showNotificationCenter(onView, args)
        }
    }

    fun openNotificationCenterSettings(onView: View) {
        // The notification settings table is described by a BasicTableParcelable with the
        // translated notification center title under the same key that surveys and polls use.
        val args = prepareDestinationVariablesBundle(rootContext).also {
            it.putParcelable("BASIC_TABLE_PARCELABLE", BasicTableParcelable(
                SettingsModuleType.NOTIFICATIONS,
                rootContext.localize.translate(TranslationKey.NOTIFICATION_CENTER_TITLE),
                null,
                true
            ))
        }
        onView.findContentNavController().navigateSafe(R.id.to_basicTableFragment, args)
    }

    /**
     * Submits an export intent only for agenda items. The result is null when the article is
     * missing, when its context is not an AgendaItemContext or when no intent is produced.
     */
    suspend fun exportAgendaItemToCalendar(articleId: Long): Unit? {
        return withContext(Dispatchers.IO) {
            val article = database.articleDao().getArticleById(articleId)
            val context = article?.let { ArticleContext.create(it, rootContext)}
            (context as? AgendaItemContext)?.getExportToCalendarIntent()?.let {
                coreLiveData.submitActivityCommand(ExportAgendaItemIntentCommand(it))
            }
        }
    }

    suspend fun openChannelOrderView(
        onView: View,
        context: Context,
        params: Map<String, Any>?
    ) {
        // The channel order screen gets the caller's context and params, and the switch to Main
        // happens inside this method.
        val args = prepareDestinationVariablesBundle(
            context = context,
            contextParams = params
        )

        withContext(Dispatchers.Main) {
            showChannelOrder(onView, args)
        }
    }
}
