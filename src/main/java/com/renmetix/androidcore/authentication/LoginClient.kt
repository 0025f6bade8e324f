package com.renmetix.androidcore.authentication

/**
 * Provides access to the login operations.
 */
interface LoginClient {
    fun isLoggedIn(): Boolean

    suspend fun login(customUrl: String? = null)

    suspend fun login(authorizationCodeAndMagazine: Pair<String, String>)
}
