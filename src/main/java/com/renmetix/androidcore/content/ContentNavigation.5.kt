package com.renmetix.androidcore.content

import android.net.Uri
import android.util.Base64
import android.util.Log
import android.view.View
import com.renmetix.androidcore.android.clearBackStack
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.nullIfEmpty
import com.renmetix.androidcore.engine.toHttpUrlOrNull
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.analytics.AnalyticsEvent
import com.renmetix.androidcore.engine.context.ProfileContext
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.plugin.Plugin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import org.json.JSONObject

class ContentNavigation(
  val rootContext: RootContext,
) {

  /**
   * Reads an incoming universal link and sends the user to the matching
   * screen, tab, plugin, article, channel or browser.
   */
  private suspend fun handleSelectOnUniversalLink(url: HttpUrl, onView: View) {
    Log.d("Navigation", "handleSelectOnUniversalLink: $url")

    // check for newsletter links carrying Base64 encoded JSON parameters
    if (url.pathSegments.contains("newsletter")) {
      val viewParam = url.queryParameter("view")
      if (viewParam == null) {
        Log.w("Navigation", "Path contains 'newsletter', but data passed is not valid")
        return
      }

      val decoded = Base64.decode(viewParam, Base64.DEFAULT)
      val str = String(decoded, Charsets.UTF_8)
      val data = JSONObject(str)
      analytics.add(AnalyticsEvent.newsletter(data))

      // optLong falls back to -1 when the key is missing or not a number, so -1 is treated as
      // absent and becomes null.
      val articleId = data.optLong("article", -1L).takeIf { it != -1L }
      val channelId = data.optLong("channel", -1L).takeIf { it != -1L }
      // Both article and channel handlers run on the main thread. An article id wins over a
      // channel id, and the channel id is passed along with it.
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
      val pluginUuid = nullIfEmpty(after(url.pathSegments, "p"))
      val entryPointId = nullIfEmpty(after(url.pathSegments, "e"))

      // If either the UUID or the entry point id is missing, the link is dropped without any
      // message.
      if (pluginUuid != null && entryPointId != null) {
        // First, try to find the plugin with the given UUID and entry point ID.
        var plugin: Plugin? = Plugin.Factory.findById(pluginUuid, entryPointId, remoteConfig, null)
        if (plugin == null) {
          // Next, try to create a plugin from the base URL with the UUID and entry point ID.
          val magazineBaseUrl = rootContext.platform.appPreferencesRepository.magazineConfiguration.baseUrl
          if (magazineBaseUrl != null) {
            val magazineBaseHttpUrl = magazineBaseUrl.toHttpUrlOrNull()
            if (magazineBaseHttpUrl != null) {
              // This builds {baseUrl}/plugins/{uuid}/entrypoints/{entryPointId}. It is only used
              // when no known plugin matches the UUID and entry point.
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
          // A tab that already hosts this plugin is selected rather than opening a second copy.
          val tabIndex = findTabWithPlugin(plugin)
          if (tabIndex != null) {
            selectTab(tabIndex)
          } else {
            openPlugin(plugin, onView)
          }
          return
        }
      }
      return
    } else if (url.pathSegments.contains("people")) {
      val id = after(url.pathSegments, "people") ?: return

      val profileParseDao = database.profileDao()
      val profile = profileParseDao.getProfileById(id)
      if (profile != null) {
        handleSelect(ProfileContext(profile, rootContext), onView)
      }
      return
    } else {
      // This keeps "e" and every segment after it. For example, ["en","e","abc"] gives
      // ["e","abc"], size 2. Links with no "e", or with "e" as the last segment, fall through to
      // the checks below.
      val afterE = url.pathSegments.dropWhile { it != "e" }
      if (afterE.size > 1) {
        // An external id / alias is expected "/en/e/{external-id}"
        val externalId = nullIfEmpty(after(url.pathSegments, "e"))
        if (externalId != null) {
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
      selectFirstTab()
      // Waits 200 ms after selecting the first tab before clearing the back stack of the current
      // content nav controller.
      delay(200)
      onView.findContentNavController().clearBackStack(false)
      return
    }

    // check if we're navigating to a tab by its index
    if (url.pathSegments.contains("tab")) {
      // The return inside also leaves the whole function. The log runs only when the segment after
      // "tab" is missing or not an integer.
      after(url.pathSegments, "tab")?.toIntOrNull()?.also {
        selectTab(it)
        return
      } ?: Log.e("Navigation", "Expected tab index on link: $url")
      return
    }

    if (url.pathSegments.contains("form")) {
      after(url.pathSegments, "form")?.toIntOrNull()?.also {
        openFormWithId(it, onView)
        return
      } ?: Log.e("Navigation", "Expected formId on link: $url")
      return
    }

    if (url.pathSegments.contains("tag")) {
      url.queryParameter("tag")?.also { tagName ->
        withContext(Dispatchers.Main) {
          openSearch(onView, rootContext, mapOf("tag" to tagName))
        }
      }
      return
    }

    if (url.pathSegments.contains("search")) {
      TODO("Search not implemented yet")
    }

    // These are only reached when none of the newsletter, plugin, people, external id or keyword
    // rules matched.
    val articleId = after(url.pathSegments, "a")?.toLongOrNull()
    val channelId = after(url.pathSegments, "c")?.toLongOrNull()

    if (articleId == null && channelId != null) {
      handleSelectOnChannel(channelId, onView)
      return
    }

    if (articleId != null) {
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
    openPreferredBrowser(uri)
  }
}
