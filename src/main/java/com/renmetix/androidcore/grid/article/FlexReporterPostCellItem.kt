/*
 * Builds the grid cell for a reporter-written post on top of the social post cell, adding edit
 * rights, post cancellation and navigation to the author's profile. Edit rights are recomputed
 * each time the global reporter configuration emits, combining authorship, the source's read-only
 * status and the article's pending state. The date line asks the database how many sources the
 * channel has before deciding whether to append the source title. List diffing compares author
 * profile basics, article content and source.
 */
package com.renmetix.androidcore.grid.article

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.ProfileContext
import com.renmetix.androidcore.engine.context.ReporterPostContext
import com.renmetix.androidcore.engine.feature.ReporterConfiguration
import com.renmetix.androidcore.grid.CellItem
import com.renmetix.androidcore.grid.article.style.FlexReporterPostCellStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class FlexReporterPostCellItem(context: ArticleContext, params: Map<String, Any?>?):
    FlexSocialPostCellItem(context, params){
    override val layoutResource = R.layout.cell_flex_reporterpost

    /**
     * Lazy, so the configuration is built only when the articleEditable mapping first runs.
     */
    private val reporterConfiguration: ReporterConfiguration by lazy {
        ReporterConfiguration(context)
    }

    /**
     * True only when the signed-in user's uid equals the article's author id, the source is not
     * read-only for reporters and the article is not pending; with no user profile the uid is null
     * and cannot match a non-null author id.
     */
    val articleEditable: LiveData<Boolean> =
        ReporterConfiguration.reporterGlobalConfiguration.map {
            article.authorId == context.userProfile?.uid &&
                    !reporterConfiguration.isReadOnly(context.source) &&
                    !context.isPendingArticle
        }

    /**
     * Shares the context's observable, so the binding and cancelArticlePost read the same flag.
     */
    val deleting: ObservableField<Boolean> = context.deleting

    /**
     * Construction requires a ReporterPostContext; any other ArticleContext makes these casts
     * throw while the cell is being built.
     */
    override val avatarImage: String? = (context as ReporterPostContext).avatarUrl
    override val author: String? = (context as ReporterPostContext).authorName

    private val flexReporterPostCellStyle get() = style as FlexReporterPostCellStyle

    /**
     * Does nothing when the context has no author profile; otherwise the selection is handled on
     * the main dispatcher.
     */
    fun onAuthorClick(view: View) {
        context.authorsProfile?.also { profile ->
            GlobalScope.launch(Dispatchers.Main) {
                context.contentNavigation.handleSelect(
                        ProfileContext(profile, context), view)
            }
        }
    }

    override fun createStyle(): FlexReporterPostCellStyle {
        return FlexReporterPostCellStyle(context, fixedStyleData)
    }

    override val date: String?
        get() {
            // Append the source title only when the channel has more than one source
            val sourceCount = runBlocking {
                // runBlocking holds the calling thread until the count returns, and every read of
                // date runs the query again; for example, 3 sources give "date - title", 1 source
                // gives the date alone.
                context.database.sourceDao().getChannelSources(
                        article.channelId, article.channelCategory).size
            }

            return if(sourceCount > 1)
                "${super.date} - ${super.sourceTitle}"
            else
                super.date
        }

    fun showEditMenu(view: View) {
        context.showEditMenu(view)
    }

    fun cancelArticlePost(view: View) {
        // A null flag counts as not deleting, and a second tap during a delete is ignored.
        if(deleting.get() != true) {
            context.deleteArticle(AlertParams.Factory.cancelArticlePost(localize))
        }
    }

    /**
     * Equal only when both profiles are null or their basic details match, the magazine content is
     * equal and the sources are equal; if just one side has a profile, either null-safe branch
     * yields false, and non-article cells are never equal.
     */
    override fun areContentsTheSame(other: CellItem): Boolean {
        return if(other is ArticleCellItem){
            ((context.authorsProfile == null &&
                    other.context.authorsProfile == null ||
                    other.context.authorsProfile?.let {
                        context.authorsProfile?.areBasicDetailsEqual(
                                it)
                    } == true) &&
                    article.articleMagazineContentIsEqual(other.article) &&
                    context.source == other.context.source)
        } else {
            false
        }
    }
}
