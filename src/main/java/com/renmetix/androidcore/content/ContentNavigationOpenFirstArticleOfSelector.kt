/*
 * Opens the first article of the selector with the given id, built against the root context;
 * nothing happens when create or first returns null.
 */
package com.renmetix.androidcore.content

import android.view.View
import com.renmetix.androidcore.engine.context.ArticleContextSelector
import com.renmetix.androidcore.engine.context.Context

internal suspend fun ContentNavigation.openFirstArticleOfSelector(
    selectorId: String,
    context: Context,
    onView: View
) {
    ArticleContextSelector.create(
        selectorId,
        context.root
    )?.run {
        first()?.run {
             handleSelectOnArticle(this, onView)
        }
    }
}
