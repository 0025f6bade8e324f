package com.renmetix.androidcore.content

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import com.renmetix.androidcore.BuildConfig
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.article.WebViewURLScheme
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.json.toJsonString
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl

class ContentNavigation {
  companion object {
    fun prepareDestinationVariablesBundle(context: Context, params: Map<String, Any>? = null): Bundle {
      val out = Bundle()
      out.putParcelable(
        "navDestinationVariables",
        NavDestinationVariables(context.toParcelable(), params?.let { toJsonString(params) })
      )
      return out
    }
  }

  suspend fun handleSelectOnExternalUrl(url: HttpUrl, onView: View, skipArticleLookup: Boolean = false) {
    Log.d("Navigation", "handleSelectOnExternalUrl: $url")

    // Universal-link hosts are checked first, so they never reach the scheme handling or the
    // article lookup below.
    if (BuildConfig.APP_UNIVERSAL_LINK_DOMAINS.contains(url.host)) {
      handleSelectOnUniversalLink(url, onView)
    } else {
      // fromCode yields null for unknown schemes, which sends plain links to the article lookup
      // below.
      WebViewURLScheme.fromCode(url.scheme)?.let { scheme ->
        when (scheme) {
          WebViewURLScheme.EXTERNAL_URL_SCHEME -> {
            // The browser opens the URL carried in the "url" query parameter, not the wrapping
            // scheme URL.
            openPreferredBrowser(Uri.parse(Uri.parse(url.toString())?.getQueryParameter("url")))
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
        val article = if (!skipArticleLookup) {
          database.articleDao().getArticlesByLink(url.toString()).firstOrNull()
        } else { null }

        if (article != null) {
          generateArticleContextFor(article)?.let {
            handleSelectOnArticle(it, onView)
          }
        } else if (skipArticleLookup || !handleSelectOnPotentialArticleUrl(url, onView)) {
          openPreferredBrowser(Uri.parse(url.toString()))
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
    // Only hosts listed in the remote config are tried; a null list counts as no match.
    if (remoteConfig.general.potentialArticleLinkDomains?.any { it == url.host } == true) {
      try {
        appModel.showGlobalLoadingState.set(true)
        timeline.downloadArticleByLink(url.toString())?.let { fullArticle ->
          val channel = database.channelDao().getPlatformChannelsById(listOf(fullArticle.article.channelId)).firstOrNull()
          // Falls back to the root context when the article's channel is not stored locally.
          val parentContext = channel?.let { ChannelContext(it, rootContext) } ?: rootContext
          val articleContext = ArticleContext.create(fullArticle, parentContext)

          handleSelectOnArticle(articleContext, onView)
          true
        } ?: {
          appModel.showGlobalLoadingState.set(false)
          false
        }()
      } catch (err: Throwable) {
        Log.e("Navigation", "Failed to download articleByLink", err)
        false
      } finally {
        // Clears the loading state whether the download succeeded, returned null or threw.
        appModel.showGlobalLoadingState.set(false)
      }
    } else {
      false
    }
  }

  suspend fun findTabIndexMatchingContext(context: Context): Int? {
    var result: Int? = null
    // Suspends until the submitted activity command resumes with the matching tab index.
    suspendCoroutine<Unit> { cont ->
      coreLiveData.submitActivityCommand(TabIndexMatchingCommand(cont, context) { result = it })
    }
    // Null when the command never stored an index.
    return result
  }
}
