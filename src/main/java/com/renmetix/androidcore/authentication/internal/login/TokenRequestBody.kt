/*
 * Moshi-serialized token request body; the Json names set the wire keys, so grantType goes out as
 * grant_type and authorizationCode as code.
 */
package com.renmetix.androidcore.authentication.internal.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TokenRequestBody(
        @Json(name = "grant_type")
        val grantType: String,
        @Json(name = "code")
        val authorizationCode: String,
        @Json(name = "redirectUrl")
        val redirectUrl: String,
        @Json(name = "magazine")
        val magazine: String?
)
