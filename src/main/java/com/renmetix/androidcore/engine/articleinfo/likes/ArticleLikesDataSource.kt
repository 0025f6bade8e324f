/*
 * Pages the profiles of users who liked an article into the Paging library. Both load methods run
 * the client fetch on the IO dispatcher within the given scope and answer through the paging
 * callback, returning an empty page when the fetch throws. Only the initial load puts the current
 * user's own entry first and updates the loading and empty LiveData that observers watch.
 */
package com.renmetix.androidcore.engine.articleinfo.likes

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.engine.articleinfo.ArticleInfoClient
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.database.models.BasicProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArticleLikesDataSource(private val context: ArticleContext,
                             private val articleInfoClient: ArticleInfoClient,
                             private val coroutineScope: CoroutineScope) :
        PositionalDataSource<BasicProfile>() {

    /**
     * True only while an initial load runs; the finally block resets it, so a failed fetch clears
     * it too.
     */
    private val _isLoading = MutableLiveData<Boolean>(false)
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Null until the first initial load finishes; loadInitial reads it to decide whether to show
     * the loading state.
     */
    private val _isEmpty = MutableLiveData<Boolean>()
    val isEmpty = _isEmpty as LiveData<Boolean>

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<BasicProfile>) {
        coroutineScope.launch(context = coroutineScope.coroutineContext + Dispatchers.IO) {
            try {
                // The spinner shows on the first load (null) and after an empty result, but a
                // reload of a non-empty list stays silent.
                if (_isEmpty.value != false) {
                    _isLoading assign true
                }
                var likes = articleInfoClient.loadArticleLikes(context.article, limit = params.requestedLoadSize)
                // Drops the user's own entry from the server list, so re-adding it at the top
                // cannot show it twice.
                if (this@ArticleLikesDataSource.context.userProfile?.uid != null) {
                    likes = likes.filter { it.uid != this@ArticleLikesDataSource.context.userProfile?.uid }
                }

                // The current user's own like is always shown first
                if (this@ArticleLikesDataSource.context.liked.value == true) {
                    val userProfile = this@ArticleLikesDataSource.context.userProfile!!
                    likes = likes.toMutableList().apply {
                        add(0, BasicProfile(
                                uid = userProfile.uid!!,
                                fullName = userProfile.fullName,
                                lastName = userProfile.lastName,
                                jobTitle = userProfile.jobTitle,
                                picture = userProfile.profileImageUrl)
                        )
                    }
                    _isEmpty assign false
                } else {
                    _isEmpty assign likes.isEmpty()
                }
                // Without placeholders no total is given, so further ranges keep loading. With
                // placeholders the total equals the loaded count, e.g. 20 fetched plus the own
                // entry gives 21.
                if (params.placeholdersEnabled) callback.onResult(likes, 0, likes.size) else callback.onResult(likes, 0)
            } catch (e: Throwable) {
                Log.e("LikesViewModel", "Error loading article likes", e)
                // A total of 0 reports an empty list, so no further ranges are requested after a
                // failure.
                callback.onResult(listOf(), 0, 0)
                _isEmpty assign true
            } finally {
                // Runs on success and failure alike, so the loading state cannot stay stuck on.
                _isLoading assign false
            }
        }
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<BasicProfile>) {
        coroutineScope.launch(context = coroutineScope.coroutineContext + Dispatchers.IO) {
            try {
                // Fetches everything up to the end of the range and keeps the tail: start 20 with
                // size 10 asks for 30 and returns items 20 to 29, or 20 to 24 if only 25 exist.
                val likes = articleInfoClient.loadArticleLikes(context.article, limit = params.startPosition + params.loadSize)
                // A start at or beyond the fetched count yields an empty page.
                if (likes.isNotEmpty() && params.startPosition < likes.size) {
                    val range = likes.subList(
                            params.startPosition,
                            likes.size
                    ).filter {
                        it.uid != this@ArticleLikesDataSource.context.userProfile?.uid
                    }
                    callback.onResult(range)
                } else {
                    callback.onResult(listOf())
                }
            } catch (e: Throwable) {
                Log.e("LikesViewModel", "Error loading article likes", e)
                callback.onResult(listOf())
            }
        }
    }

}
