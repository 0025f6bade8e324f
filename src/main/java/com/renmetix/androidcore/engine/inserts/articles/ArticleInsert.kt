/*
 * Turns an insert whose params name an article into that article's cell item, resolving the
 * article synchronously on the calling thread.
 */
package com.renmetix.androidcore.engine.inserts.articles

import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.ArticleContextSelector
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.inserts.Insert
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.runBlocking

class  ArticleInsert (
    data: Map<String, Any?>,
    context: Context
) : Insert(data, context) {

    /**
     * Returns null when params lack an "article" value or it cannot be cast to String; runBlocking
     * holds the caller until the selector lookups finish, so a slow lookup stalls whichever thread
     * asks for the cell.
     */
    private fun getArticleContext(): ArticleContext? {
        return params?.valueAt("article")?.cast(String::class.java, true)?.let { uri ->
            runBlocking {
                // Falls back to the root context when no article is found in the preferred one
                ArticleContextSelector.create(uri, if (useRootContext) context.root else context)?.first()
                    ?: ArticleContextSelector.create(uri, context.root)?.first()
            }
        }
    }

    /**
     * With no resolvable article the null propagates and no cell is produced; otherwise the
     * insert's params go to the article's cell item.
     */
    override fun createCellItem(): CellItem? = getArticleContext()?.createCellItem(null, params)
}
