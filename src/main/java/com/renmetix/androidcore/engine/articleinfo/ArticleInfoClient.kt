/*
 * Fetches an article's comments and the profiles of users who liked it from a remote service. Each
 * call obtains the service from a PlatformServiceCache, using the base URL held in the stored
 * magazine configuration. Comments come back as an untyped JSON map. Likes are mapped into
 * BasicProfile objects.
 */
package com.renmetix.androidcore.engine.articleinfo

import com.renmetix.androidcore.engine.PlatformServiceCache
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.articleinfo.comments.json.ArticleInfoCommentsRequestBody
import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.database.models.BasicProfile
import com.renmetix.androidcore.engine.preferences.AppPreferencesRepository
import com.renmetix.androidcore.engine.rethrow
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.rawJsonType
import com.renmetix.androidcore.json.toJsonString
import com.squareup.moshi.JsonAdapter

class ArticleInfoClient(
	private val appPreferencesRepository: AppPreferencesRepository,
	private val platformServices: PlatformServices
) {
	/**
	 * Parses the raw comments response string into a generic map.
	 */
	private val rawJsonAdapter: JsonAdapter<Map<String, Any>> = moshiSingleton.adapter(rawJsonType)
	private val serviceCache = PlatformServiceCache(platformServices)

	private fun getService(): ArticleInfoService {
		val baseUrl = appPreferencesRepository.getMagazineConfiguration().baseUrl
		// The base URL is read again on every call, so a changed configuration applies to the next
		// request. A missing URL throws a NullPointerException here.
		return serviceCache.get(baseUrl!!, ArticleInfoService::class.java)
	}

	suspend fun loadArticleComments(article: Article): Map<String, Any>? {
		// For article id 42 this builds {"ids":[42],"types":["comments"]}, which is sent as a
		// string inside the req field.
		val json = mapOf(
			"ids" to listOf(article.id),
			"types" to listOf("comments")
		).toJsonString()

		val content = getService().loadArticleComments(
			body = ArticleInfoCommentsRequestBody(
				req = json!!
			)
		)

		// Any parse failure yields null. Errors from the network call above are not caught here.
		return try {
			rawJsonAdapter.fromJson(content)
		} catch (ignore: Throwable) {
			null
		}
	}

	suspend fun loadArticleLikes(
		article: Article,
		limit: Int = 100
	): List<BasicProfile> {
		return rethrow {
			getService().loadArticleLikes(
				articleId = article.id.toString(),
				loadProfiles = true,
				max = limit
			)
		}?.profiles?.mapNotNull { (key, value) ->
			val displayName = listOfNotNull(value.firstName, value.lastName)
				.joinToString(separator = " ")
				.ifEmpty { null }

			// Likers with neither a first nor a last name are dropped. The full name goes into
			// fullName, so "Ann" and "Lee" give "Ann Lee".
			if (displayName != null) {
				// The map key becomes uid. The last name and the profile image URL are passed
				// through unchanged.
				BasicProfile(
					uid = key,
					fullName = displayName,
					lastName = value.lastName,
					picture = value.profileImageUrl,
				)
			} else {
				null
			}
		} ?: run {
			// Reached when the response or its profiles map is null, so callers always get a list.
			emptyList()
		}
	}
}
