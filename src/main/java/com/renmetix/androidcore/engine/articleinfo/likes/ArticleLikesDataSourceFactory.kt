/*
 * Creates a new likes data source each time the Paging library asks for one. Each source gets a
 * new client built from the root platform's preferences repository and services, plus the shared
 * article context and scope.
 */
package com.renmetix.androidcore.engine.articleinfo.likes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.engine.articleinfo.ArticleInfoClient
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.database.models.BasicProfile
import kotlinx.coroutines.CoroutineScope

class ArticleLikesDataSourceFactory(private val context: ArticleContext, private val coroutineScope: CoroutineScope):
        DataSource.Factory<Int, BasicProfile>() {

    private val _dataSourceLiveData = MutableLiveData<ArticleLikesDataSource>()
    val dataSourceLiveData = _dataSourceLiveData as LiveData<ArticleLikesDataSource>

    override fun create(): DataSource<Int, BasicProfile> {
        val client = ArticleInfoClient(context.root.platform.appPreferencesRepository,
                                       context.root.platform.platformServices)
        val dataSource = ArticleLikesDataSource(context, client, coroutineScope)
        // Publishes the newest source so observers can follow its isLoading and isEmpty flags,
        // which belong to that instance alone.
        _dataSourceLiveData assign dataSource
        return dataSource
    }

}
