/*
 * Reads the cached outbox payload, turns its "msgs" array into alerts with buttons, and shows them
 * one at a time. checkInAppAlertsAndShowIfNeeded drops alerts the current user profile reports as
 * seen, then hands the rest to showAlerts. Each button press starts a coroutine that may open the
 * button's link, marks the alert as seen on the profile, and then shows the next alert. The user
 * profile live data is read both when filtering and when marking alerts.
 */
package com.renmetix.androidcore.engine.alerts

import com.renmetix.androidcore.CoreLiveData
import com.renmetix.androidcore.CoreNavigation
import com.renmetix.androidcore.engine.analytics.Analytics
import com.renmetix.androidcore.engine.config.RemoteConfig
import com.renmetix.androidcore.engine.outbox.OutboxCache
import com.renmetix.androidcore.engine.user.UserProfileRepository
import com.renmetix.androidcore.engine.toHttpUrlOrNull
import com.renmetix.androidcore.json.getMoshiSingleton
import com.renmetix.androidcore.json.toRawJson
import com.renmetix.androidcore.json.valueAt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

public class InAppAlerts(
    private val outboxCache: OutboxCache,
    private val userProfileRepository: UserProfileRepository,
    private val coreLiveData: CoreLiveData
) {
    /**
     * Parses the "btns" string into a list of raw maps, one map per button object.
     */
    private val adapter: JsonAdapter<List<Map<String, Any?>>> = getMoshiSingleton()
        .adapter<List<Map<String, Any?>>>(
            Types.newParameterizedType(
                List::class.java,
                Map::class.java
            )
        )

    @Throws(IOException::class)
    public fun getAlerts(): List<InAppAlert> {
        // A missing cache, non-JSON text or an absent "msgs" array each give an empty list rather
        // than an error.
        val raw = outboxCache.read() ?: return emptyList()
        val json = raw.toRawJson() ?: return emptyList()
        val jsonArrayMap = json.valueAt("msgs")?.parseList(Map::class.java) ?: return emptyList()

        // Entries lacking "id", "msg" or "type" are dropped by mapNotNull, while "title" may be
        // null.
        return jsonArrayMap.mapNotNull { jsonMap ->
            val id = jsonMap.valueAt("id")?.cast(String::class.java, true)
            val message = jsonMap.valueAt("msg")?.cast(String::class.java, true)
            val type = jsonMap.valueAt("type")?.cast(String::class.java, true)
            // Buttons arrive as a JSON string that holds an array of button objects
            val buttons = jsonMap.valueAt("btns")?.cast(String::class.java, true)?.let { adapter.fromJson(it) }?.mapNotNull { btnMap ->
                val label = btnMap.valueAt("label")?.cast(String::class.java, true)
                val action = btnMap.valueAt("action")?.cast(String::class.java, true)
                val url = btnMap.valueAt("url")?.cast(String::class.java, true)

                // A button needs both "label" and "action", but "url" is optional. For example,
                // {"label":"OK","action":"dismiss"} becomes AlertButton("OK", "dismiss", null).
                if (label != null && action != null) {
                    AlertButton(label, action, url)
                } else null
            } ?: listOf()

            if (id != null && message != null && type != null) {
                InAppAlert(
                    id = id,
                    type = type,
                    title = jsonMap.valueAt("title")?.cast(String::class.java, true),
                    message = message,
                    buttons = buttons
                )
            } else null
        }
    }

    @Throws(IOException::class)
    public fun checkInAppAlertsAndShowIfNeeded(
        analytics: Analytics,
        remoteConfig: RemoteConfig?,
        coreNavigation: CoreNavigation,
    ) {
        val alertsToShow = getAlerts().filter {
            // When no user profile is loaded, the value is null and the elvis yields true, so
            // every alert is kept.
            userProfileRepository.userLiveData.value?.didSeeInAppAlertId(it.id)?.not() ?: true
        }

        showAlerts(alertsToShow, analytics, remoteConfig, coreNavigation)
    }

    public fun showAlerts(
        alertsToShow: List<InAppAlert>,
        analytics: Analytics,
        remoteConfig: RemoteConfig?,
        coreNavigation: CoreNavigation,
    ) {
        // Shows the last alert in the list. An empty list ends the chain of recursive calls.
        val alert = alertsToShow.lastOrNull() ?: return
        alert.show(coreLiveData, remoteConfig?.localize) { button ->
            GlobalScope.launch {
                withContext(Dispatchers.IO) {
                    // Only the "link" action opens a URL. If the URL is missing or fails to parse,
                    // nothing opens, but the alert is still marked as seen below.
                    if (button.action == "link") {
                        button.url?.toHttpUrlOrNull()?.let { url ->
                            coreNavigation.onContentFragment { contentNavigation, view ->
                                contentNavigation.handleSelectOnExternalUrl(url, view)
                            }
                        }
                    }

                    userProfileRepository.userLiveData.value?.markInAppAlertAsSeen(
                        alert,
                        button,
                        analytics
                    )
                    // Removes the shown alert from a copy and recurses, so [A, B, C] shows C, then
                    // B, then A, one per button press.
                    showAlerts(alertsToShow.toMutableList().also { it.remove(alert) }, analytics, remoteConfig, coreNavigation)
                }
            }
        }
    }
}
