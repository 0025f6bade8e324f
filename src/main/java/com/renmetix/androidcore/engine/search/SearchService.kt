package com.renmetix.androidcore.engine.search

import com.renmetix.androidcore.engine.search.json.SearchRequestBody
import com.renmetix.androidcore.engine.search.json.SearchResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * This interface engages with the backend service for searching.
 */
interface SearchService {
    /**
     * Search for an article based on some criteria provided in the request body.
     *
     * @param body The search criteria.
     * @return A response detailing the search results.
     */
    @POST("search.mpl")
    suspend fun search(
        @Body body: SearchRequestBody
    ): SearchResponse
}
