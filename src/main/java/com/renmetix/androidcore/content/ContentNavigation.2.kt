package com.renmetix.androidcore.content

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.NavController
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.analytics.AnalyticsEvent
import com.renmetix.androidcore.engine.channel.ChannelContentType
import com.renmetix.androidcore.engine.channel.ChannelInfoKey
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.ComponentType
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.database.models.FilteredChannel
import com.renmetix.androidcore.engine.feature.ReporterConfiguration
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.plugin.Plugin
import com.renmetix.androidcore.engine.source.SourceType
import com.renmetix.androidcore.engine.toHttpUrlOrNull
import com.renmetix.androidcore.grid.styling.MagazineGridStyle
import com.renmetix.androidcore.json.toJsonString
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Handles the selection of a channel: records analytics, then opens the screen that fits
// the channel's component type, or shows an alert when the channel has no content.
class ContentNavigation(private val rootContext: RootContext) {

    companion object {
        /**
         * The destination reads its arguments under the "navDestinationVariables" key, so the key
         * must match on both sides. With no params the JSON string is null.
         */
        fun prepareDestinationVariablesBundle(context: Context, params: Map<String, Any>? = null): Bundle {
            return Bundle().apply {
                val destinationVariables =
                    NavDestinationVariables(
                        context.toParcelable(),
                        params?.toJsonString(),
                    )
                putParcelable("navDestinationVariables", destinationVariables)
            }
        }
    }
    internal suspend fun handleSelectOnChannel(
        context: ChannelContext,
        onView: View,
        viewNavController: NavController? = null,
    ) {
        val TAG = "Navigation"
        Log.d(TAG, "handleSelectOnChannelContext: ${context.channel.id} - ${context.channel.type}")
        // The cast to FilteredChannel is keyed on category, while the later filtered-channel
        // checks test type. A channel with this category that is not a FilteredChannel makes the
        // cast throw.
        if (context.channel.category == "filtered_channel") {
            val filteredChannel = context.channel as FilteredChannel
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
        // A caller-supplied controller takes precedence over the one found from the view. The
        // ticket and scanner branches look up their own controller from onView.
        val navController = viewNavController ?: onView.findContentNavController()
        val params = context.componentParams
        when (context.componentType) {
            ComponentType.INDEX -> {
                // Navigate on the Main (UI) thread.
                withContext(Dispatchers.Main) {
                    openIndexChannel(context, navController)
                }
            }
            ComponentType.MAGAZINE -> {
                // A thumb insert for this channel wins over everything else. The insert opens and
                // the article count is never checked.
                val channelInsert = rootContext.schedule.findThumbInsertForContext(context)
                if (channelInsert != null) {
                    withContext(Dispatchers.Main) {
                        openMagazineInsert(channelInsert, context, onView)
                    }
                    return
                }
                // Count articles, inserts and style inserts to pick the destination.
                var numberOfInsertsAndArticles = context.getNumberOfArticles()
                // Inserts only matter when one article or none would otherwise decide the outcome.
                // For example, 1 article + 0 inserts + 1 style insert = 2, so the channel screen
                // opens instead of the single article.
                if (numberOfInsertsAndArticles <= 1) {
                    @Suppress("UNCHECKED_CAST")
                    val gridStyle =
                        MagazineGridStyle(
                            context,
                            params?.valueAt("style")?.cast(Map::class.java, true) as Map<String, Any>?,
                        )
                    numberOfInsertsAndArticles += context.numberOfInserts + gridStyle.inserts.size
                }
                when {
                    numberOfInsertsAndArticles > 1 -> {
                        // Two or more items in the channel. Navigate on the Main (UI) thread.
                        withContext(Dispatchers.Main) {
                            openMagazineChannel(context, params, navController)
                        }
                    }
                    // A filtered channel with one item or none still opens as a channel rather
                    // than a single article or an empty alert.
                    context.channel.type == "filtered_channel" -> {
                        withContext(Dispatchers.Main) {
                            openMagazineChannel(context, params, navController)
                        }
                    }
                    numberOfInsertsAndArticles == 1 -> {
                        // Exactly one Article in the channel
                        val reporterConfiguration = ReporterConfiguration(context)
                        if (!reporterConfiguration.hasWritableSources()) {
                            // No writable sources, so show the single article. Navigate on the
                            // Main (UI) thread.
                            val firstArticle = context.getNewestArticle()
                            // When no newest article is found, articleContext is null and is
                            // passed on as null.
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
                        // The else branch is reached with a count of zero or less. Writable
                        // sources turn the empty state into a prompt to post, and confirming it
                        // opens the editor.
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
                            withContext(Dispatchers.Main) {
                                openFilteredChannelEmpty(context, params, navController)
                            }
                        } else {
                            alerts.show(
                                AlertParams.Factory.channelEmpty(localize),
                            )
                        }
                    }
                }
            }
            ComponentType.PLUGIN -> {
                val params = context.componentParams
                if (params != null) {
                    // Component params are tried first. If they yield no plugin, the channel's
                    // plugin link is used instead.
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
                val pluginLink = context.channel.getPluginLink()
                if (pluginLink != null) {
                    val pluginUrl = pluginLink.toHttpUrlOrNull()
                    if (pluginUrl != null) {
                        val plugin =
                            Plugin.Factory.create(
                                pluginUrl,
                                context.remoteConfig,
                            )
                        openPlugin(plugin, onView)
                        return
                    }
                }
                // Reached only when neither the params nor a valid http(s) link produced a plugin,
                // so nothing is opened.
                Log.w("ContentNavigation", "No url or params for plugin found")
            }
            ComponentType.URL -> {
                val link = context.channel.link
                // A missing link or one that is not an http(s) URL is ignored and nothing opens.
                if (link != null) {
                    val url = link.toHttpUrlOrNull()
                    if (url != null) {
                        handleSelectOnExternalUrl(url, onView)
                    }
                }
            }
            ComponentType.MASTER_DETAIL -> {
                val sourceDao = database.sourceDao()
                val agendaSources =
                    sourceDao.getChannelSourcesOfType(
                        context.channel.id,
                        context.channel.category,
                        SourceType.AGENDA.code,
                    )
                // The channel opens as an agenda only when it has agenda sources. Otherwise the
                // empty screen is chosen by the channel's content type.
                if (agendaSources.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        openAgendaChannel(context, params, navController)
                    }
                } else {
                    // There are no agenda sources in this channel
                    if (context.channel.type == ChannelContentType.AGENDA.type) {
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
                val customTicketField = context.channel.getInfoProperty(ChannelInfoKey.TICKET_FIELD)
                if(customTicketField != null) {
                    // Lookup ticket value using field.
                    val field = customTicketField.cast(String::class.java, false)
                    if(field != null) {
                        ticketQrCodeText = userProfileRepository.getUser()?.getTicketById(field)
                    }

                }
                if(ticketQrCodeText == null) {
                    // Lookup ticket value as "ticket" channel_info property.
                    ticketQrCodeText = context.channel.getInfoProperty(ChannelInfoKey.TICKET)?.cast(String::class.java, false)
                }

                // When neither lookup yields text, an alert is shown and no navigation happens.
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
                    onView.findContentNavController().navigateSafe(R.id.ticketFragment, ticketBundle)
                }
            }
            ComponentType.SCANNER -> {
                // The tab bar flag is set on the context before it is made parcelable, so the
                // scanner screen receives it.
                context.setRendererShouldHideTabBar(true)
                val destinationVariablesBundle = prepareDestinationVariablesBundle(context)
                val navController = onView.findContentNavController()
                navController.navigateSafe(R.id.to_ticketScannerFragment, destinationVariablesBundle)
            }
            else -> Log.w(TAG, "Component type ${context.componentType} is not supported.")
        }
    }
}
