/*
 * Wraps the four token fields in a TokenRequestBody and posts it through getToken; JvmName fixes
 * the Java class name.
 */
@file:JvmName("LoginServiceKt")

package com.renmetix.androidcore.authentication.internal.login

internal suspend fun LoginService.requestToken(grantType: String,
                                                           authorizationCode: String,
                                                           redirectUrl: String,
                                                           magazine: String) = getToken(
        TokenRequestBody(grantType, authorizationCode, redirectUrl, magazine))
