/*
 * Builds the cell for an articles insert shown as a sideways-paging carousel of article cards.
 * articleCards loads the insert's filtered articles on the IO dispatcher and turns each one into a
 * cell item through ArticleContext with the carousel style. The adapter then binds those items to
 * each item's own layout. itemDecoration and pageTransformer convert the style's gaps from dp to
 * pixels once, on first use. The style casts rely on createStyle returning a CardsCarouselStyle.
 */
package com.renmetix.androidcore.engine.inserts.cards

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.renmetix.androidcore.BR
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.DataBoundRecyclerAdapter
import com.renmetix.androidcore.android.bindingRecyclerAdapter
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.android.pixelsToDimensionPixelSize
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.inserts.Insert
import com.renmetix.androidcore.engine.inserts.InsertCellItem
import com.renmetix.androidcore.engine.inserts.articles.ArticlesInsert
import com.renmetix.androidcore.grid.article.ArticleCellItem
import com.renmetix.androidcore.grid.styling.GridSpacingDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * An articles insert shown as cards that page sideways, one card per filtered article.
 */
class CardsCarouselCellItem(
    insert: Insert,
    override val context: ChannelContext,
    params: Map<String, Any?>? = null
) : InsertCellItem(insert, context, params) {

    /**
     * emitSource keeps this LiveData following the filtered-article source, so each new article
     * list is mapped again into fresh cards. The insert must be an ArticlesInsert, or the cast
     * throws.
     */
    val articleCards: LiveData<List<ArticleCellItem>> = liveData {
        withContext(Dispatchers.IO) {
            val style = style as CardsCarouselStyle
            insert as ArticlesInsert
            val articles = insert.getFilteredArticlesLiveData(style.filter, context, style.maxItems)
            emitSource(map(articles) { list ->
                list.map { ArticleContext.create(it, context).createCellItem(style) }
            })
        }
    }

    val adapter: DataBoundRecyclerAdapter<ArticleCellItem, ViewDataBinding> = bindingRecyclerAdapter {
        binder { binding, item, _ ->
            binding.setVariable(BR.item, item)
            binding.setVariable(BR.style, item.style)
        }
        layouts { item -> item.layoutResource }
        areItemsTheSame { old, new -> old.areItemsTheSame(new) }
        areContentsTheSame { old, new -> old.areContentsTheSame(new) }
    }

    /**
     * Multiplies dp by the screen density, then passes the result to pixelsToDimensionPixelSize.
     * For example, 8 dp at density 2.5 is 20 pixels before that call.
     */
    private fun px(dp: Float): Int =
        pixelsToDimensionPixelSize(dp * context.root.platform.applicationContext.resources.displayMetrics.density)

    val itemDecoration: GridSpacingDecoration by lazy {
        val style = style as CardsCarouselStyle
        GridSpacingDecoration(px(style.verticalGap), px(style.horizontalGap), style)
    }

    val pageTransformer: ViewPager2.PageTransformer by lazy {
        MarginPageTransformer(px((style as CardsCarouselStyle).horizontalGap))
    }

    override fun createStyle(): CardsCarouselStyle = CardsCarouselStyle(context, fixedStyleData)

    override val layoutResource: Int = R.layout.cell_cards_carousel_insert
}
