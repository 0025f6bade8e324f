package com.renmetix.androidcore.engine.timeline

import com.renmetix.androidcore.engine.timeline.json.TimelineRequestBody
import com.renmetix.androidcore.engine.timeline.json.TimelineResponse

/**
 * Get articles with a ArticleCollectionSpec
 */
suspend fun TimelineService.getArticles(
    specs: List<ArticleCollectionSpec>,
    language: String
): TimelineResponse? = getArticles(TimelineRequestBody(specs, language))
