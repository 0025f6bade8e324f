/*
 * Article cell drawn as a list row with the row layout and ArticleRowStyle. It exposes title and
 * body text styles as LiveData. While isActivated is true these use LIGHT_TEXT_COLOR, and when it
 * is false they use the normal title or body colour.
 */
package com.renmetix.androidcore.grid.article

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.TextStyle
import com.renmetix.androidcore.grid.article.style.ArticleRowStyle

class ArticleListRowCellItem(context: ArticleContext, params: Map<String, Any?>?, onClickHandler: ((View, Context) -> Unit)? = null)
        : ArticleCellItem(context, params, onClickHandler) {

    override val layoutResource: Int
        get() = R.layout.cell_article_list_row
    override fun createStyle() = ArticleRowStyle(context, fixedStyleData, null)
    /**
     * The cast succeeds only while createStyle returns an ArticleRowStyle.
     */
    val rowStyle = style as ArticleRowStyle

    /**
     * Starts false, so the first emitted text styles use the normal colours until a caller sets
     * it.
     */
    val isActivated: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Only the colour property switches with activation, and the title font stays TITLE_FONT in
     * both states.
     */
    val titleTextStyle: LiveData<TextStyle> = isActivated.map { style.getTextStyle(StyleProperty.TITLE_FONT, if (it) StyleProperty.LIGHT_TEXT_COLOR else StyleProperty.TITLE_TEXT_COLOR) }
    val bodyTextStyle: LiveData<TextStyle> = isActivated.map { style.getTextStyle(StyleProperty.BODY_FONT, if (it) StyleProperty.LIGHT_TEXT_COLOR else StyleProperty.BODY_TEXT_COLOR) }
}
