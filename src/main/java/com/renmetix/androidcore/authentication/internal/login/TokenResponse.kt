/*
 * Moshi-parsed token response; only token is required, and the other fields may be null.
 */
package com.renmetix.androidcore.authentication.internal.login

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TokenResponse(
        val token: String,
        val apiKey: String?,
        val magazine: String?,
        val loginURL: String?,
        val platform: String?
)
