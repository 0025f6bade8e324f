/*
 * Row cell for a social post in the box channel layout, with its own layout and style. The
 * constructor accepts only a SocialPostContext; the cell adds the avatar URL, and reporter posts
 * take their author from the context.
 */
package com.renmetix.androidcore.grid.article

import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.context.ReporterPostContext
import com.renmetix.androidcore.engine.context.SocialPostContext
import com.renmetix.androidcore.grid.channel.style.NikosBoxSocialStyle

class NikosBoxSocialRowCellItem(context: SocialPostContext, params: Map<String, Any?>?) :
        ArticleCellItem(context, params) {

    override val layoutResource: Int = R.layout.cell_nikos_box_social_row

    override fun createStyle(): NikosBoxSocialStyle {
        return NikosBoxSocialStyle(context, fixedStyleData)
    }

    val avatarImage: String?
        get() {
            return (context as? SocialPostContext)?.avatarUrl
        }

    /**
     * Reporter posts use the context's author name; other social contexts keep the inherited
     * author.
     */
    override val author: String? get() = when(context) {
        is ReporterPostContext -> context.authorName
        else -> super.author
    }

}
