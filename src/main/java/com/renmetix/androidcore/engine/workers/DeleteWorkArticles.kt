package com.renmetix.androidcore.engine.workers

import androidx.work.WorkerParameters
import com.renmetix.androidcore.engine.database.CoreDatabase

/**
 * Removes every article linked to this work, clearing each one's tag references before the batch
 * delete.
 */
internal suspend fun deleteWorkArticles(
    db: CoreDatabase,
    parameters: WorkerParameters
) {
    // Get articles linked to this work
    val articles = db.articleDao().getAllArticleInstancesWithWorkUUID(
        parameters.id.toString()
    )
    // Delete linked tag references
    articles.forEach { article ->
        db.tagDao().deleteArticleTags(article.id)
    }
    // Delete articles
    db.articleDao().delete(articles)
}
