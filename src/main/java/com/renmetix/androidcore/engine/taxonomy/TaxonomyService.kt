/*
 * Retrofit endpoint that POSTs to "taxonomy" and returns the response body as raw text.
 */
package com.renmetix.androidcore.engine.taxonomy

import retrofit2.http.POST

interface TaxonomyService {
    @POST("taxonomy")
    suspend fun get(): String
}
