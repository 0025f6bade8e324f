package com.renmetix.androidcore.content

import android.os.Bundle
import android.util.Log
import android.view.View
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.content.settings.SettingsModuleType
import com.renmetix.androidcore.content.settings.SettingsTable
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.database.models.CommentAndProfile
import com.renmetix.androidcore.json.toJsonString
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContentNavigation(val rootContext: RootContext) {

    fun openUserProfileSettingsPanel(onView: View, onEditMode: Boolean? = null) {
        // Only the first module whose type maps to USER_PROFILE is used. A missing "main" data
        // set, "sections" list or "modules" list means no match, and the code drops to the
        // fallback below.
        rootContext.remoteConfig.settingsDataWith("main")?.valueAt<List<Map<String, Any>>>("sections")?.forEach { section ->
            section.valueAt<List<Map<String, Any>>>("modules")?.forEach { module ->
                if (module.valueAt<String>("type")?.let { SettingsModuleType.fromCode(it) } == SettingsModuleType.USER_PROFILE) {
                    val vars = prepareDestinationVariablesBundle(rootContext, module.valueAt<Map<String, Any>>("params"))
                    // A null onEditMode counts as false and opens the read-only profile screen.
                    if (onEditMode == true) {
                        vars.putString("title", SettingsTable.Factory.menuItemTitleFor(SettingsModuleType.USER_PROFILE, module, rootContext))
                        vars.putBoolean("initiateFullRefreshIfNeeded", true)
                        navigateSafe(findContentNavController(onView), R.id.to_editUserProfileFragment, vars)
                    } else {
                        vars.putString("title", SettingsTable.Factory.menuItemTitleFor(SettingsModuleType.USER_PROFILE, module, rootContext))
                        vars.putBoolean("initiateFullRefreshIfNeeded", true)
                        navigateSafe(findContentNavController(onView), R.id.to_userProfileFragment, vars)
                    }
                    // Returning here keeps the fallback navigation from running as well.
                    return
                }
            }
        }
        // No user profile module configured: fall back to the edit screen
        val vars = prepareDestinationVariablesBundle(rootContext)
        vars.putBoolean("initiateFullRefreshIfNeeded", true)
        // This targets the destination id rather than a "to_" action, with no title and no module
        // params in the bundle.
        navigateSafe(findContentNavController(onView), R.id.editUserProfileFragment, vars)
    }

    fun openEditPost(
        onView: View,
        context: com.renmetix.androidcore.engine.context.Context,
        params: Map<String, Any>? = null
    ) {
        val userProfile = userProfileRepository.user
        if (userProfile != null) {
            // A profile without a usable full name gets an alert instead. Its callback opens the
            // profile panel in non-edit mode.
            if (userProfile.fullName.isNullOrBlank()) {
                alerts.show(
                    AlertParams.Factory.profileNotConfigured(localize)
                ) { _, _ -> openUserProfileSettingsPanel(onView) }
            } else {
                val vars = prepareDestinationVariablesBundle(context, params)
                navigateSafe(findContentNavController(onView), R.id.to_editPostFragment, vars)
            }
        } else {
            // With no user at all, only a log entry is written and no screen opens.
            Log.e("ContentNavigation", "openEditPost - no user profile found")
        }
    }

    suspend fun openArticleAndCommentsById(
        onView: View,
        articleId: Long,
        commentId: Long? = null
    ) {
        withContext(Dispatchers.IO) {
            // An unknown article id ends the call silently, with no log and no navigation.
            database.articleDao().getArticleById(articleId)?.also { article ->
                val articleRootContext = ArticleContext.create(article, rootContext)
                if (commentId != null) {
                    with(database.commentDao()) {
                        var comment: CommentAndProfile? = getCommentByIdForArticle(
                            commentId,
                            article.article.id,
                            article.article.channelId,
                            article.article.channelCategory
                        )
                        // The local comment may not be stored yet, so comments are refreshed once
                        // and the lookup is repeated. Any error from the refresh is swallowed.
                        if (comment == null) {
                            try {
                                articleRootContext.commentsRepository.refreshArticleComments()
                            } catch (e: Throwable) {
                                // A failed refresh is ignored; the lookup is retried below
                            }
                            comment = getCommentByIdForArticle(
                                commentId,
                                article.article.id,
                                article.article.channelId,
                                article.article.channelCategory
                            )
                        }
                        if (comment != null) {
                            // The parent is looked up only for replies. For a top-level comment,
                            // parentComment stays null.
                            val parentComment = comment.comment?.parent_id?.let {
                                getCommentByIdForArticle(
                                    it,
                                    article.article.id,
                                    article.article.channelId,
                                    article.article.channelCategory
                                )
                            }
                            // Database work runs on IO, but navigation touches views, so it
                            // switches back to the main thread.
                            withContext(Dispatchers.Main) {
                                openArticleCommentsOnMain(commentId, parentComment, articleRootContext, this@ContentNavigation, onView)
                            }
                        } else {
                            Log.e("ContentNavigation", "Article comment $commentId not found")
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        openArticleOnMain(this@ContentNavigation, articleRootContext, onView)
                    }
                }
            }
        }
    }

    fun openArticleComments(
        onView: View,
        context: com.renmetix.androidcore.engine.context.Context,
        params: Map<String, Any>? = null
    ) {
        val userProfile = userProfileRepository.user
        if (userProfile != null) {
            if (userProfile.fullName.isNullOrBlank()) {
                alerts.show(
                    AlertParams.Factory.profileNotConfigured(localize)
                ) { _, _ -> openUserProfileSettingsPanel(onView) }
            } else {
                val vars = prepareDestinationVariablesBundle(context, params)
                navigateSafe(findContentNavController(onView), R.id.to_commentsFragment, vars)
            }
        } else {
            Log.e("ContentNavigation", "openArticleComments - no user profile found")
        }
    }

    /**
     * Unlike comments and post editing, viewing likes needs no configured profile.
     */
    fun openArticleLikes(
        onView: View,
        context: ArticleContext,
        params: Map<String, Any>? = null
    ) {
        val vars = prepareDestinationVariablesBundle(context, params)
        navigateSafe(findContentNavController(onView), R.id.to_articleLikesFragment, vars)
    }

    companion object {

        fun prepareDestinationVariablesBundle(
            context: com.renmetix.androidcore.engine.context.Context,
            params: Map<String, Any>? = null
        ) = Bundle().apply {
            // Params are carried as a JSON string. Null params give a null string, not an empty
            // object.
            putParcelable("navDestinationVariables", NavDestinationVariables(
                context.toParcelable(),
                params?.toJsonString()
            ))
        }

    }

}
