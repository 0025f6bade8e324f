/*
 * Serves the native actions that the article web page requests. performAction reads an action type
 * from the parameter map and routes it to poll rendering, poll submission, related-article
 * rendering or translation. Each handler reads its own fields, mostly under "request", and returns
 * an HTML or text string, or null. The poll and related-article paths switch to the IO dispatcher
 * before they use the schedule, the related-articles client or the app model. Related-article
 * markup is built by nesting HtmlElement trees: the carousel from
 * createRelatedArticlesCarouselHtml holds one card per article, built by createRelatedArticleHtml.
 */
package com.renmetix.androidcore.engine.article

import android.net.Uri
import android.util.Log

import com.renmetix.androidcore.engine.article.related.RelatedArticlesClient
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.html.HtmlElement
import com.renmetix.androidcore.engine.html.Tag
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.inserts.forms.PollInsert
import com.renmetix.androidcore.engine.media.mediaItems.CellRepresentableMediaItem
import com.renmetix.androidcore.json.valueAt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns null when actionType is missing or unmatched, and also when the chosen handler finds its
 * request incomplete, so the result alone does not tell these cases apart.
 */
suspend fun performAction(articleContext: ArticleContext, params: Map<String, Any?>): String? {
    val actionType = params.valueAt("actionType")
        .cast(String::class.java)
        ?.let { BridgeNativeActionType.fromCode(it) }
    return when (actionType) {
        BridgeNativeActionType.GET_POLL_HTML -> {
            getPollHtml(articleContext, params)
        }
        BridgeNativeActionType.SUBMIT_POLL_ANSWER -> {
            submitPollAnswer(articleContext, params)
        }
        BridgeNativeActionType.GET_RELATED_ARTICLES_HTML -> {
            getRelatedArticlesHtml(articleContext, params)
        }
        BridgeNativeActionType.LOCALIZE -> {
            localize(articleContext, params)
        }
        else -> {
            null
        }
    }
}

/**
 * Tries translate first and falls back to translateKey only when translate yields null. A missing
 * translateKey string returns null without calling localize at all.
 */
private fun localize(articleContext: ArticleContext, params: Map<String, Any?>): String? {
    val requestTranslateKey = params.valueAt("request.translateKey")
        .cast(String::class.java)
        ?: return null

    return articleContext.localize.translate(requestTranslateKey)
        ?: articleContext.localize.translateKey(requestTranslateKey)
}

/**
 * Each lookup short-circuits to null: a missing request map, an unparseable formId or an unknown
 * form. A form that is found but is not a PollInsert also gives null.
 */
private suspend fun getPollHtml(articleContext: ArticleContext, params: Map<String, Any?>): String? {
    return withContext(Dispatchers.IO) {
        val request = params.valueAt("request")
            .cast(Map::class.java)
            ?: return@withContext null

        val formId = request.valueAt("formId")
            .parseInt()
            ?: return@withContext null

        val form = articleContext.schedule.findForm(formId, articleContext) ?: return@withContext null
        val explicitShowQuestions = request.valueAt("showQuestions")
            .parseBoolean()

        // An explicit showQuestions in the request wins. Otherwise questions are shown only while
        // the user has not filled in the form; for example, no flag and userDidFillInForm true
        // gives false.
        val showQuestions = explicitShowQuestions ?: !form.userDidFillInForm

        (form as? PollInsert)?.getHtmlString(showQuestions)
    }
}

/**
 * Always returns null, whether or not the submission worked; the outcome shows only through the
 * global loading flag, the schedule refresh and the log.
 */
private suspend fun submitPollAnswer(articleContext: ArticleContext, params: Map<String, Any?>): String? {
    return withContext(Dispatchers.IO) {
        val request = params.valueAt("request")
            .cast(Map::class.java)
            ?: return@withContext null

        val formId = request.valueAt("formId")
            .parseInt()
            ?: return@withContext null

        val answerId = request.valueAt("answerId")
            .parseInt()
            ?: return@withContext null

        val poll = (articleContext.schedule.findForm(formId, articleContext) as? PollInsert) ?: return@withContext null

        // The flag is raised before submitting and cleared in finally, so a throwing submit or
        // refresh cannot leave the global loading state on.
        articleContext.appModel.showGlobalLoadingState.set(true)
        try {
            poll.submit(answerId)
            // Reached only when submit returned normally, so a failed submission skips the
            // schedule refresh.
            articleContext.root.platform.appModel.scheduleClient.refresh()
        } catch (t: Throwable) {
            Log.e("ArticleNativeActions", "Error submitting poll", t)
        } finally {
            articleContext.appModel.showGlobalLoadingState.set(false)
        }
        null
    }
}

/**
 * Builds a new RelatedArticlesClient on each call from the platform's preferences and services;
 * the number of articles to load comes from this article's page style.
 */
private suspend fun getRelatedArticlesHtml(articleContext: ArticleContext, params: Map<String, Any?>): String? {
    return withContext(Dispatchers.IO) {
        val style = ArticleDetailPageStyle(articleContext)
        val client = RelatedArticlesClient(
            appPreferencesRepository = articleContext.root.platform.appPreferencesRepository,
            platformServices = articleContext.root.platform.platformServices,
        )
        val relatedContexts = client.loadRelatedArticles(articleContext, style.numberOfRelatedArticles)
        // An empty result returns null instead of a carousel that holds only its heading.
        if (relatedContexts.isNotEmpty()) {
            createRelatedArticlesCarouselHtml(relatedContexts, articleContext.root)
        } else {
            null
        }
    }
}

/**
 * Produces concatenated HTML text: a related-title div holding a localized h4, followed by the
 * related-carousel div, with no single wrapping element.
 */
private fun createRelatedArticlesCarouselHtml(articleContexts: List<ArticleContext>, rootContext: RootContext): String {
    var output = HtmlElement(
        tag = Tag.DIV,
        attributes = mutableMapOf("id" to "related-title"),
        content = HtmlElement(
            tag = Tag.HEADING4,
            content = rootContext.localize.translate(TranslationKey.RELATED_ARTICLES_TITLE),
        ).html,
    ).html
    var carousel = HtmlElement(
        tag = Tag.DIV,
        attributes = mutableMapOf("class" to "related-carousel"),
    )
    for (articleContext in articleContexts) {
        // Articles without a universalLink are skipped. The carousel can therefore hold fewer
        // cards than articleContexts, or none at all while the heading is still emitted.
        articleContext.universalLink?.let { universalLink ->
            carousel.add(
                HtmlElement(
                    tag = Tag.ANCHOR,
                    attributes = mutableMapOf("href" to universalLink),
                    elements = mutableListOf(
                        HtmlElement(
                            tag = Tag.DIV,
                            attributes = mutableMapOf("class" to "related-article"),
                            content = createRelatedArticleHtml(articleContext),
                        ),
                    ),
                ),
            )
        }
    }
    output += carousel.html
    return output
}

private fun createRelatedArticleHtml(articleContext: ArticleContext): String {
    val style = ArticleDetailPageStyle(articleContext)

    val mediaItem: CellRepresentableMediaItem? = articleContext.article.mediaItemForCell
    val coverImageLink = mediaItem?.coverImageLink
    var imageUrl: String? = null

    // The image URL is built only when both the media item and its cover link exist, and the link
    // is URI-encoded first. A missing width or height falls back to 1500 or 1125; for example,
    // width 800 with no height gives 800 by 1125. With no cover, imageUrl stays null in
    // data-background.
    if (mediaItem != null && coverImageLink != null) {
        imageUrl = WebViewURLScheme.cachedImageLink(
            Uri.encode(coverImageLink),
            mediaItem.coverWidth ?: 1500,
            mediaItem.coverHeight ?: 1125
        )
    }

    val pubDate = style.formattedDate(articleContext.article.cdate)
    // Each part is trimmed and its inner newlines become spaces, then the parts that are present
    // are joined with one newline. For example, intro " A\nB " and descr "C" give "A B\nC"; with
    // both null the description is empty.
    val intro = articleContext.article.intro?.trim()?.replace('\n', ' ')
    val descr = articleContext.article.descr?.trim()?.replace('\n', ' ')

    val description = listOf(intro, descr).filterNotNull().joinToString("\n")

    var root = HtmlElement(
        tag = Tag.DIV,
        attributes = mutableMapOf("class" to "related-article-container"),
    )

    // A missing title still renders, as an empty title div.
    val title = articleContext.title ?: ""

    root.add(
        HtmlElement(
            tag = Tag.DIV,
            attributes = mutableMapOf("class" to "related-article-image-container mediaItem image"),
            elements = mutableListOf(
                HtmlElement(
                    tag = Tag.DIV,
                    attributes = mutableMapOf("class" to "related-article-background-image lazy placeholder", "data-background" to imageUrl)
                ),
                HtmlElement(
                    tag = Tag.DIV,
                    attributes = mutableMapOf("class" to "related-article-image-gradient"),
                ),
                HtmlElement(
                    tag = Tag.DIV,
                    attributes = mutableMapOf("class" to "related-article-title-container"),
                    elements = mutableListOf(
                        HtmlElement(
                            tag = Tag.DIV,
                            attributes = mutableMapOf("class" to "related-article-title"),
                            content = title,
                        ),
                    ),
                ),
            ),
        ),
    )

    // The byline pairs the source title, localized with this article's own localize, with the date
    // formatted by this article's style.
    root.add(
        HtmlElement(
            tag = Tag.DIV,
            attributes = mutableMapOf("class" to "related-article-byline-container"),
            elements = mutableListOf(
                HtmlElement(
                    tag = Tag.DIV,
                    attributes = mutableMapOf("class" to "related-article-byline-source"),
                    content = articleContext.source.localizedTitle(articleContext.localize),
                ),
                HtmlElement(
                    tag = Tag.DIV,
                    attributes = mutableMapOf("class" to "related-article-byline-date"),
                    content = pubDate,
                ),
            ),
        ),
    )

    root.add(
        HtmlElement(
            tag = Tag.DIV,
            attributes = mutableMapOf("class" to "related-article-description-container"),
            elements = mutableListOf(
                HtmlElement(
                    tag = Tag.DIV,
                    attributes = mutableMapOf("class" to "related-article-description"),
                    content = description,
                ),
            ),
        ),
    )

    return root.html
}
