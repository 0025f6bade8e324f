/*
 * Fetches the widgets script and performs event check-ins against the server at the magazine
 * configuration's base URL, using a WidgetsService obtained from a PlatformServiceCache with that
 * URL. refresh() downloads the script and writes it to WidgetsCache only when its md5 differs from
 * the cached copy, and deleteCache() removes it. eventCheckIn() maps the HTTP status and JSON body
 * onto a result and optional profile, folding every unhandled outcome, thrown errors included,
 * into UKNOWN_ERROR.
 */
package com.renmetix.androidcore.engine.widgets

import android.content.Context
import android.util.Log
import com.renmetix.androidcore.engine.PlatformServiceCache
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.md5
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository
import com.renmetix.androidcore.engine.widgets.eventcheckin.EventCheckInProfile
import com.renmetix.androidcore.engine.widgets.eventcheckin.EventCheckInRequestBody
import com.renmetix.androidcore.engine.widgets.eventcheckin.EventCheckInResult
import com.renmetix.androidcore.engine.widgets.eventcheckin.EventCheckInResultBodyJsonAdapter
import com.renmetix.androidcore.getAppComponents
import com.renmetix.androidcore.json.getMoshiSingleton

class WidgetsClient (
    private val appPreferencesRepository: AppPreferencesRepository,
    private val platformServices: PlatformServices,
    private val cache: WidgetsCache
) {

    private val serviceCache = PlatformServiceCache(platformServices)

    companion object {
        fun create(appContext: Context, platformServices: PlatformServices): WidgetsClient {
            return WidgetsClient(
                getAppComponents(appContext).appPreferencesRepository,
                platformServices,
                WidgetsCache.create(appContext)
            )
        }
    }

    private fun getService(): WidgetsService {
        // The !! throws when no base URL is configured: refresh() passes that exception to its
        // caller, while eventCheckIn() catches it and returns UKNOWN_ERROR.
        val baseUrl = appPreferencesRepository.magazineConfiguration.baseUrl!!
        return serviceCache.get(
            baseUrl,
            WidgetsService::class.java
        )
    }

    suspend fun refresh() {
        val newWidgets = getService().get()

        // A null download leaves the existing cache as it is.
        if (newWidgets != null) {
            val cachedWidgets = cache.read()
            // Only rewrite the cache when the content has changed
            if (md5(newWidgets) != if (cachedWidgets != null) md5(cachedWidgets) else null)
                // With nothing cached the right-hand side is null, so any non-null download is
                // stored on the first refresh.
                cache.store(newWidgets)
        }
    }

    suspend fun eventCheckIn (
        event: String,
        ticket: String
    ): Pair<EventCheckInResult, EventCheckInProfile?> {
        return try {
            val response = getService().eventCheckIn(
                EventCheckInRequestBody(event, ticket)
            )

            // Only 200, 403 and 404 are handled; any other status, and any null body or null parse
            // on the way, becomes null and falls through to the UKNOWN_ERROR pair after the when.
            when (response.code()) {
                200 -> {
                    val body = response.body()?.string()
                    if (body != null) {
                        val checkInResultBody = EventCheckInResultBodyJsonAdapter(
                            getMoshiSingleton()
                        ).fromJson(body)
                        if (checkInResultBody != null) {
                            Pair(EventCheckInResult.VALID, checkInResultBody.user)
                        } else null
                    } else null
                }

                403 -> {
                    // Retrofit exposes the content of a non-2xx response through errorBody(), not
                    // body(), so the rejection reason is read from there.
                    val body = response.errorBody()?.string()
                    if (body != null) {
                        val checkInResultBody = EventCheckInResultBodyJsonAdapter(getMoshiSingleton()).fromJson(body)
                        if (checkInResultBody != null) {
                            val reason = EventCheckInResult.fromCode(
                                checkInResultBody.reason
                            )
                            // A reason code that fromCode does not recognise still yields
                            // UKNOWN_ERROR, but the user profile from the body is kept.
                            Pair(reason ?: EventCheckInResult.UKNOWN_ERROR, checkInResultBody.user)
                        } else null

                    } else null
                }

                404 -> {
                    Pair(EventCheckInResult.EVENT_NOT_FOUND, null)
                }

                else -> null
            } ?: Pair(EventCheckInResult.UKNOWN_ERROR, null)

        } catch (t: Throwable) {
            // Network failures, malformed JSON from Moshi and a missing base URL all end here.
            Log.e("WidgetsClient", "Error eventCheckIn", t)
            Pair(EventCheckInResult.UKNOWN_ERROR, null)
        }
    }

    fun deleteCache() {
        cache.delete()
    }

}
