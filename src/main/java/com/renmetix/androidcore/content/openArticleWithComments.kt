/*
 * Runs handleSelect on the article and, after it returns, opens that article's comments from the
 * same view.
 */
package com.renmetix.androidcore.content

import android.view.View

import com.renmetix.androidcore.engine.context.ArticleContext

internal suspend fun ContentNavigation.openArticleWithComments(articleContext: ArticleContext, onView: View) {
    handleSelect(articleContext, onView)
    openArticleComments(onView, articleContext)
}
