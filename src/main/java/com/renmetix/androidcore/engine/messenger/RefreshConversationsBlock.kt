/*
 * Fetches conversations from the service with a null argument and stores any that come back,
 * passing true. Any throwable is logged and swallowed, so callers never see the failure.
 */
package com.renmetix.androidcore.engine.messenger

import android.util.Log

internal class RefreshConversationsBlock(
    private val client: MessengerClient
) {
    suspend operator fun invoke() {
        try {
            val response = client.service.getConversations(null)
            if (response?.conversations?.isNullOrEmpty() == false) {
                client.storeConversationsResponse(response.conversations, true)
            }
        } catch (e: Throwable) {
            Log.e("MessengerClient", "Error loading conversations", e)
        }
    }
}
