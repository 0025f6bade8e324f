/*
 * For each fetched collection, reconciles the channel's articles with the stored rows. Dated
 * articles become new entities and are upserted with their tags. Undated articles only patch rows
 * that already exist. Stored articles the feed no longer lists lose their sort when they have no
 * workUUID. Undated articles with no stored row are returned as MissingArticle entries.
 * Collections are handled in order, so each one's database writes finish before the next
 * collection is read.
 */
package com.renmetix.androidcore.engine.timeline

import com.renmetix.androidcore.engine.conf.json.ChannelJson
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.Tag
import com.renmetix.androidcore.engine.timeline.json.ArticleCollection

/**
 * Persists the articles of [collections] and returns the undated articles
 * that are not stored locally yet.
 */
internal suspend fun TimelineClient.missingArticlesInfo(
    collections: List<ArticleCollection>,
    collectionsSpecs: List<ArticleCollectionSpec>
): List<TimelineClient.MissingArticle> = buildList {
    // Results from every collection accumulate in the single list built by buildList.
    collections.forEach { collection ->
        val channelId = collection.id.toLong()
        val channel = database.channelDao().findPlatformChannelById(channelId)
        val channelCategory = collectionsSpecs.find {
            it.channelId == channelId.toString()
        }?.channelCategory ?: "platform_channel"
        // Each article is paired with its feed position, which later serves as its sort after the
        // dated and undated split; the third article gets sort 2.
        val jsonArticlesWithSort = collection.articles.mapIndexed { idx, art -> idx to art }
        val jsonArticlesWithoutDate = jsonArticlesWithSort.filter {
            it.second.cdate == null
        }
        val jsonArticlesWithDate = jsonArticlesWithSort.filter {
            it.second.cdate != null
        }
        val localArticles = database.articleDao().getChannelArticles(
            channelId, channelCategory
        )
        // These are stored articles whose id matches no fetched article, whether dated or undated.
        val missingArticles = localArticles.filter { article ->
            jsonArticlesWithSort.none { (_, jsonArticle) -> jsonArticle.id.toLong() == article.id }
        }
        val articleTagsToInsert = jsonArticlesWithDate.mapNotNull {
            // When createArticleEntity returns null, the article and its tags are dropped from
            // every later step.
            val article = createArticleEntity(it.second, channelId, channelCategory, it.first)
            article?.let { a -> a to Tag.fromJson(it.second.tags, a) }
        }
        // Undated articles only patch the stored entity; unchanged ones are skipped
        val articlesToUpdate = jsonArticlesWithoutDate.mapNotNull { (idx, jsonArticle) ->
            val id = jsonArticle.id.toLong()
            // Undated articles without a local row cannot be patched here; they are returned as
            // missing at the end.
            localArticles.find { it.id == id }?.let { old ->
                patchExistingArticle(
                    entity = old,
                    sort = idx,
                    delta = jsonArticle
                ).takeIf { it != old }
            }
        }
        // Among the vanished articles, only those without a workUUID have their sort cleared.
        val articlesWithWorkNull = missingArticles.filter { it.workUUID == null }.map {
            it.copy(sort = null)
        }
        val bookmarksChannel = database.channelDao().getBookmarksChannel()
        val articlesToInsert = articleTagsToInsert.map { it.first }
        // Insert or update only articles that changed, then sync the bookmarks
        if (articlesToInsert.isNotEmpty()) {
            database.articleDao().insertOrUpdate(articlesToInsert.filter { article ->
                val existing = localArticles.find {
                    it.id == article.id &&
                        it.channelId == article.channelId &&
                        it.channelCategory == article.channelCategory
                }
                // A write is skipped only when a stored row with the same id, channel and category
                // passes isEqual and the current language matches the channel's, so a language
                // change forces every article to be rewritten.
                !(existing != null && existing.isEqual(article) && getLanguage() == channel?.language)
            })
            // Bookmarks are synced with every built article, including those skipped by the filter
            // above.
            updateAnyExistingBookmarks(articlesToInsert, bookmarksChannel)
        }
        articleTagsToInsert.forEach { (article, tags) ->
            val oldTags = database.tagDao().getArticleTags(article.id, article.channelId)
            // Tags are rewritten only when they differ or none were stored, so an article with no
            // old tags always goes through the delete-and-insert path.
            if (oldTags.isNotEmpty() && oldTags == tags) return@forEach
            database.tagDao().deleteFor(article.id, article.channelId)
            database.tagDao().getArticleTags(article.id, bookmarksChannel.id, bookmarksChannel.category)
            // The bookmark copy of the tags is cleared too, so empty new tags leave the article
            // untagged in both channels.
            database.tagDao().deleteFor(article.id, bookmarksChannel.id)
            if (tags.isNotEmpty()) {
                database.tagDao().insert(tags)
                // Bookmarked articles keep a copy of their tags in the bookmarks channel
                if (database.articleDao().articleExistsInChannel(
                        article.id, bookmarksChannel.id, bookmarksChannel.category
                    )
                ) {
                    database.tagDao().insert(tags.map {
                        it.copy(channelId = bookmarksChannel.id, channelCategory = bookmarksChannel.category)
                    })
                }
            }
        }
        if (articlesToUpdate.isNotEmpty()) {
            database.articleDao().update(articlesToUpdate)
            updateAnyExistingBookmarks(articlesToUpdate, bookmarksChannel)
        }
        if (articlesWithWorkNull.isNotEmpty()) {
            // Vanished articles keep their rows; only their cleared sort is written.
            database.articleDao().update(articlesWithWorkNull)
        }
        // Handle case in which channel language is changed, then recreate the entity with the
        // new language
        channel?.apply {
            // The channel is rebuilt from its own fields with the current language, keeping its
            // id, sort, root flag and category.
            if (language != getLanguage()) {
                Channel.fromJson(
                    json = ChannelJson(
                        id = id,
                        sort = sort,
                        name = title,
                        label = title,
                        channeltype = type,
                        language = getLanguage(),
                        user_sort = user_sort,
                        channelinfo = info
                    ),
                    isRoot = root,
                    category = category
                ).let {
                    database.channelDao().update(it)
                }
            }
        }
        // Undated articles with no stored row at all cannot be built from the feed, so their ids
        // and feed positions go back to the caller.
        jsonArticlesWithoutDate.filter { (_, jsonArticle) ->
            localArticles.none { it.id == jsonArticle.id.toLong() }
        }.forEach { (sort, jsonArticle) ->
            add(
                TimelineClient.MissingArticle(
                    articleId = jsonArticle.id.toLong(),
                    channelId = channelId,
                    channelCategory = channelCategory,
                    sort = sort
                )
            )
        }
    }
}
