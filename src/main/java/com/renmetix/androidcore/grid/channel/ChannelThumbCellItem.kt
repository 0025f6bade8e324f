/*
 * Grid cell that shows a channel as a thumbnail with body text and a background image. The style
 * from createStyle supplies the height ratio, layout type and flags. Body text starts as the
 * channel intro. For each article list the DAO delivers, liveBackgroundImage may first swap the
 * body text for the newest article's title. It then picks an image from channel info, the articles
 * or the style, in a fixed priority order.
 */
package com.renmetix.androidcore.grid.channel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.engine.channel.ChannelInfoKey
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.database.models.ArticleSourceTagsProfile
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.grid.GridLayoutType
import com.renmetix.androidcore.grid.channel.style.ChannelThumbStyle
import kotlinx.coroutines.Dispatchers

@Suppress("UNUSED")
open class ChannelThumbCellItem(
    context: ChannelContext,
    params: Map<String, Any?>?
) : ChannelCellItem(context, params) {

    override val layoutResource: Int
        get() = R.layout.cell_channel_thumb

    /**
     * Style for the channel's associated style id
     */
    protected open val channelThumbStyle: ChannelThumbStyle
        get() = style as ChannelThumbStyle

    private val channelInfoIntro: String? = channel.getInfoProperty(ChannelInfoKey.INTRO)?.cast(String::class.java, true)

    /**
     * Seeded with the intro so the cell has body text before any article list arrives.
     */
    private val _bodyText: MutableLiveData<String?> = MutableLiveData<String?>(channelInfoIntro)
    val bodyText: LiveData<String?> = _bodyText

    /**
     * Fixed at construction: 160 only for the BAR layout, null for every other layout type.
     */
    val width: Float? = when (layoutType) {
        GridLayoutType.BAR -> 160.0f
        else -> null
    }

    fun getHeightRatio(): Float {
        return channelThumbStyle.heightRatio
    }

    fun getCornerImage(): String? {
        return channel.getInfoProperty(ChannelInfoKey.THUMB_ICON)?.cast(String::class.java, true)
    }

    private val layoutType: GridLayoutType
        get() {
            // A style with no grid layout type string, or one that fromCode maps to null, falls
            // back to ROWS.
            val layoutType = style.getString(StyleProperty.GRID_LAYOUT_TYPE)
            return layoutType?.let {
                GridLayoutType.fromCode(layoutType)
            } ?: GridLayoutType.ROWS
        }

    /**
     * Each new article list from the DAO starts a fresh block on Dispatchers.IO through switchMap,
     * so body text and image are recomputed together.
     */
    val liveBackgroundImage =
        context.database.articleDao()
            .getLiveChannelArticles(context.channel.id, context.channel.category, 20)
            .switchMap { articles: List<ArticleSourceTagsProfile> ->
                liveData(context = Dispatchers.IO) {
                    var titleSet = false
                    // Body text is touched only when both flags are set: a non-blank first title
                    // replaces it, otherwise it goes back to the intro.
                    if (channelThumbStyle.showBody && channelThumbStyle.useArticleTitle) {
                        val article = articles.firstOrNull()?.article
                        val title = article?.title
                        if (title.isNullOrBlank().not()) {
                            _bodyText.assign(title)
                            titleSet = true
                        } else {
                            _bodyText.assign(channelInfoIntro)
                        }
                    }

                    val imageLink: String? = channel.getInfoProperty(ChannelInfoKey.THUMB_IMAGE)?.cast(String::class.java, true)
                    // Image priority: THUMB_IMAGE info, then articles when the style allows, then
                    // DEFAULT_IMAGE, then the style's link, and finally null.
                    if (imageLink != null) {
                        emit(imageLink)
                    } else if (channelThumbStyle.useNewestArticleForBackgroundImage) {
                        // When the title came from the first article, that article's cover is used
                        // so image and title match; otherwise the first article flagged coverMedia
                        // is used, and nothing is emitted if no article qualifies.
                        if (titleSet) {
                            articles.firstOrNull()?.article?.mediaItemForCell?.coverImageLink?.let { emit(it) }
                        } else {
                            articles.firstOrNull { it.article?.coverMedia == true }?.article?.mediaItemForCell?.coverImageLink?.let { emit(it) }
                        }
                    } else {
                        val defaultImage = channel.getInfoProperty(ChannelInfoKey.DEFAULT_IMAGE)?.cast(String::class.java, true)
                        when {
                            (defaultImage != null) -> {
                                emit(defaultImage)
                            }
                            (channelThumbStyle.backgroundImageLink != null) -> {
                                emit(channelThumbStyle.backgroundImageLink)
                            }
                            else -> {
                                emit(null)
                            }
                        }
                    }
                }
            }

    /**
     * channelThumbStyle expects style to be a ChannelThumbStyle.
     */
    override fun createStyle(): ChannelThumbStyle = ChannelThumbStyle(context, fixedStyleData)
}
