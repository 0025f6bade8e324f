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

class ContentNavigation(val rootContext: RootContext) {

  companion object {
    private const val TAG = "ContentNavigation"

    fun prepareDestinationVariablesBundle(
      context: Context,
      params: Map<String, Any>? = null
    ): Bundle {
      val bundle = Bundle()
      // Whatever reads this bundle must use the same key. A null params map is stored as a null
      // JSON string.
      bundle.putParcelable(
        "navDestinationVariables",
        NavDestinationVariables(context.toParcelable(), params?.toJsonString())
      )
      return bundle
    }
  }

  /**
   * These getters read rootContext on every access and hold no value of their own.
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

  suspend fun handleSelect(context: Context, onView: View, openMatchingTab: Boolean = true) {
    Log.d("Navigation", "handleSelectOnContext")

    // Does the context require a tab switch? Rather than replacing the top of backstack with a new destination
    // on the current tab, change the active tab and trust the the newly presented destination matches the context.
    if (openMatchingTab) {
      val matchingTabIndex = findTabIndexMatchingContext(context)
      if (matchingTabIndex != null) {
        // Returning here skips the per-type handlers entirely, and context is not passed to the
        // selected tab.
        selectTab(matchingTabIndex)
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
        // Only BasicProfileContext is handled on the IO dispatcher; ProfileContext below runs on
        // the caller's dispatcher.
        withContext(Dispatchers.IO) {
          handleSelectOnProfile(context, onView)
        }
      }

      is ProfileContext -> {
        handleSelectOnProfile(context, onView)
      }

      else -> {
        Log.w("Navigation", "No handler")
      }
    }
  }

  fun openFilteredCollection(
    channelContext: ChannelContext,
    sources: List<Source>,
    view: View
  ) {
    // Open a copy of the channel with the given sources applied as filters.
    GlobalScope.launch {
      // The clone receives the filters, so the caller's channelContext and its channel keep their
      // own selectedFilters.
      val viewInChannelContext = channelContext.createClone()
      // If the clone has no channel, no filters are applied, but the clone is still opened.
      viewInChannelContext.channel?.let { viewInChannel ->
        viewInChannel.selectedFilters = sources.toMutableList()
      }

      handleSelectOnChannel(viewInChannelContext, view, null)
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
    withContext(Dispatchers.IO) {
      rootContext.putString(Context.kNetworkSelectorId, selectorId)

      handleSelect(
        context,
        onView
      )

      rootContext.remove(Context.kNetworkSelectorId)
    }
  }

}
