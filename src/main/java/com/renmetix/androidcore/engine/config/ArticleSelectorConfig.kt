/*
 * Decides whether an article context matches a selector, using an optional channel selector
 * referenced by id and then include and exclude filter maps. `matches` first finds the article's
 * platform channel context, or loads it from the database if the context has none. It then asks
 * the channel selector found through the injected lookup function, and finally combines the
 * results of `matchesFilterConfig` for the include and exclude maps. `matchesFilterConfig` checks
 * each filter key in turn, returns false at the first mismatch, and returns null for a missing or
 * empty filter so that each caller picks its own default.
 */
package com.renmetix.androidcore.engine.config

import android.util.Log

import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.json.RawJsonValue
import com.renmetix.androidcore.json.find
import com.renmetix.androidcore.json.valueAt

import kotlinx.coroutines.runBlocking

/**
 * A list value, or a single value as a list of one.
 */
private fun RawJsonValue.listOrSingle(): List<*>? = cast(List::class.java) ?: cast(Any::class.java)?.let { listOf(it) }

/**
 * Selector that matches article contexts, optionally restricted to a channel selector.
 */
class ArticleSelectorConfig(private val findChannelSelectorConfigById: (String) -> ChannelSelectorConfig?, rawData: Map<String, *>) : SelectorConfig(rawData) {
    private val channelConfig: String? = rawData.find("channel") as String?

    companion object {
        // The keys present in a filter are combined with AND, and the values within one key are
        // combined with OR. A key whose value is an empty list places no constraint on the
        // article.
        fun matchesFilterConfig(filter: Map<String, *>?, context: ArticleContext): Boolean? {
            if (filter == null || filter.isEmpty()) {
                return null
            }

            val hasMedia = filter.valueAt("hasMedia").cast(Boolean::class.javaObjectType)
            if (hasMedia != null && hasMedia != context.article.coverMedia) {
                return false
            }

            // Article and source ids are compared as strings, using `toString`, against the filter
            // elements.
            val idMatches = filter.valueAt("id").listOrSingle()?.takeUnless { it.isEmpty() }
            if (idMatches != null && !idMatches.contains(context.article.id.toString())) {
                return false
            }

            val typeMatches = filter.valueAt("type").listOrSingle()?.takeUnless { it.isEmpty() }
            if (typeMatches != null && !typeMatches.contains(context.source.rawType)) {
                return false
            }

            val kindMatches = filter.valueAt("kind").listOrSingle()?.takeUnless { it.isEmpty() }
            if (kindMatches != null && !kindMatches.contains(context.source.kind)) {
                return false
            }

            val sourceIdMatches = filter.valueAt("sourceId").listOrSingle()?.takeUnless { it.isEmpty() }
            if (sourceIdMatches != null && !sourceIdMatches.contains(context.source.id.toString())) {
                return false
            }

            // "source" may be a single string, a single number or a list
            val filterValueAtSource = filter.valueAt("source")
            // The fallbacks run in order: a single string, then a single number turned into a
            // string, then a list that is not all numbers and is kept as it is. Last comes an
            // all-number list, converted through `Long`, so `[12, 34]` becomes `"12"` and `"34"`.
            val filteredSources: List<*>? = filterValueAtSource.parse(String::class.java)?.let {
                listOf(it)
            }
                ?: filterValueAtSource.parse(Long::class.javaObjectType)?.let { listOf(it.toString()) }
                ?: filterValueAtSource.listOrSingle()?.let { list -> list.takeUnless { it.isEmpty() || it.all { e -> e is Number } } }
                ?: filterValueAtSource.listOrSingle()?.let { list -> list.takeUnless { it.isEmpty() }?.map { (it as Number).toLong().toString() } }
            if (filteredSources != null && !filteredSources.contains(context.source.id.toString())) {
                return false
            }

            val contentSpecTagMatches = filter.valueAt("contentSpecTag").listOrSingle()?.takeUnless { it.isEmpty() }
            if (contentSpecTagMatches != null && !contentSpecTagMatches.contains(context.article.contentSpecTag)) {
                return false
            }

            val tagsMatches = filter.valueAt("tags").listOrSingle()?.takeUnless { it.isEmpty() }
            // The tag check passes when any filter tag equals any context tag, ignoring case, so
            // `"News"` matches `"news"`.
            return !(tagsMatches != null && tagsMatches.none { context.tags.any { contextTag -> (it as String).equals(contextTag, ignoreCase = true) } })
        }
    }

    override fun matches(context: Context): Boolean {
        if (context !is ArticleContext) return false

        // `runBlocking` suspends nothing and instead blocks the calling thread until the database
        // lookup finishes.
        val effectiveChannelContext = context.closestPlatformChannelContext ?: runBlocking {
            val channel = context.root.database.channelDao().findPlatformChannelById(context.article.channelId)
            channel?.let { ChannelContext(it, context.root) }
        }

        // The channel restriction applies only when a channel context was resolved and a channel
        // id is configured. Otherwise the channel check is skipped entirely rather than failing.
        if (effectiveChannelContext != null && channelConfig != null) {
            val channelSelectorConfig = findChannelSelectorConfigById(channelConfig)
            if (channelSelectorConfig != null) {
                if (!channelSelectorConfig.matches(effectiveChannelContext)) {
                    return false
                }
            } else {
                // An unknown channel selector id is only logged, and the article can still match.
                Log.d("Selectors", "No matching channel selector found for '$channelConfig'")
            }
        }

        // A missing include filter admits everything, and a missing exclude filter removes
        // nothing.
        val includeMatches = matchesFilterConfig(includeConfig, context) ?: true
        val excludeMatches = matchesFilterConfig(excludeConfig, context) ?: false
        return includeMatches && !excludeMatches
    }
}
