/*
 * JSON body of a logout request, with an adapter generated by Moshi.
 */
package com.renmetix.androidcore.authentication.internal.logout

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class LogoutRequestBody(val redirectUrl: String)
