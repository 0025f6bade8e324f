/*
 * Drives a swipeable image viewer and its navigation bar. It works out the pages to show from the
 * navigation params: it either finds an image or gallery item in the current article, or builds
 * images from the passed conversation media. It then publishes a navigation bar config through
 * _navBarConfigLiveData. Page scrolls, becoming visible and taps each copy the held navBarConfig,
 * change one field and reassign it, so earlier settings carry over. pageItems and startIndex are
 * rebuilt from params on every read, not cached.
 */
package com.renmetix.androidcore.content.mediaviewer

import android.net.Uri
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.engine.article.BridgeMessageType
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.media.mediaItems.GalleryMediaItem
import com.renmetix.androidcore.engine.media.mediaItems.ImageMediaItem
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType
import com.renmetix.androidcore.engine.navbar.NavigationBarConfig
import com.renmetix.androidcore.engine.navbar.NavigationBarStyle
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.json.valueAt

class MediaViewerViewModel(
    private val context: Context,
    val params: Map<String, Any>?
) : KtxViewModel() {
    /**
     * Starts false, so the bar is shown first; toggleNavBar flips it on each call.
     */
    private var hideNavBar = false
    val style: NavigationBarStyle = NavigationBarStyle(context)

    val mediaPageStyle = object : Style(context, null) {
        override fun createPropertyMap(): Map<StyleProperty, StyleProperty?> {
            return mapOf(
                (StyleProperty.BODY_TEXT_COLOR to StyleProperty.LIGHT_TEXT_COLOR)
            )
        }
    }

    /**
     * Every later update derives from this value with copy, so the title and hideBar settings
     * survive one another's changes.
     */
    private var navBarConfig = NavigationBarConfig(hideTitle = false, buttons = emptyList(), style = style)

    init {
        // Publishes a starting config so observers have a value before any page event or
        // visibility change.
        assign(_navBarConfigLiveData, navBarConfig)
    }

    val onPageChangedCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            // Fires repeatedly during a swipe and rewrites the page counter each time; for
            // example, position 2 with five pages gives the title "3/5". A single page gets no
            // counter.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (pageItems.size > 1) {
                    navBarConfig = navBarConfig.copy(
                        configuredTitle = "${position + 1}/${pageItems.size}"
                    )
                    assign(_navBarConfigLiveData, navBarConfig)
                }
            }
        }
    /**
     * For OPEN_IMAGE_URL, the link's "url" query parameter is matched against the coverImageLink
     * of the article's image items. For MEDIA_ITEM_CLICKED, the numeric id is matched, and a
     * gallery expands to one page per image. A missing or unmatched item falls through to the
     * conversation media.
     */
    val pageItems: List<ImageMediaPage>
        get() = when (params?.valueAt("type")?.cast<String>()
            ?.let { BridgeMessageType.fromCode(it) }) {
            BridgeMessageType.OPEN_IMAGE_URL -> {
                params.valueAt("link")?.cast<String>(true)?.let { link ->
                    Uri.parse(link)?.getQueryParameter("url")
                }?.let { url ->
                    (context as? ArticleContext)?.article?.mediaItems?.firstOrNull {
                        it is ImageMediaItem && it.coverImageLink == url
                    }
                }?.let {
                    listOf(ImageMediaPage(
                        mediaItem = it as ImageMediaItem
                    ))
                }
            }
            BridgeMessageType.MEDIA_ITEM_CLICKED -> {
                // Integer.parseInt throws NumberFormatException if the id string is not a plain
                // integer.
                params.valueAt("mediaItemId")?.cast<String>(true)?.let {
                    val mediaItemId =
                        Integer.parseInt(it)

                    (context as? ArticleContext)?.article?.mediaItems?.firstOrNull {
                        it.id == mediaItemId && (it is ImageMediaItem || it is GalleryMediaItem)
                    }
                }?.let {
                    when (it) {
                        is ImageMediaItem -> listOf(ImageMediaPage(
                            mediaItem = it
                        ))
                        else -> (it as GalleryMediaItem).images.map {
                            ImageMediaPage(
                                mediaItem = it
                            )
                        }
                    }
                }
            }
            else -> null
        // Without a matching article item, fall back to the media passed in with the conversation
        } ?: params?.valueAt("conversationMedia")?.cast<List<Map<String, Any>>>(true)?.let { mediaContent ->
            mediaContent.mapNotNull {
                // Entries without a "data" map are dropped by mapNotNull, and each page built here
                // carries skipProxy set to true.
                it.valueAt("data")?.cast<Map<String, Any>>(true)?.let { mediaData ->
                    ImageMediaItem.Factory.create(mediaData, MediaItemType.IMAGE)
                }?.let { mediaItem ->
                    ImageMediaPage(mediaItem, mapOf("skipProxy" to true))
                }
            }
        } ?: emptyList()

    /**
     * Untyped JSON numbers arrive as Double from Moshi, hence the cast and truncation; a missing
     * or non-Double value means page 0.
     */
    val startIndex: Int
        get() = params?.valueAt("targetIndex")?.cast<Double>()?.toInt() ?: 0

    override fun becameVisible() {
        context.appModel.hideTabBar()
        // Sets the opening counter only when starting on page 0; for other start indexes the title
        // is left to onPageScrolled.
        if (pageItems.size > 1 && startIndex == 0) {
            navBarConfig = navBarConfig.copy(
                configuredTitle = "1/${pageItems.size}"
            )
            assign(_navBarConfigLiveData, navBarConfig)
        }
    }

    fun toggleNavBar(view: View) {
        hideNavBar = !hideNavBar
        navBarConfig = navBarConfig.copy(
            hideBar = hideNavBar
        )
        assign(_navBarConfigLiveData, navBarConfig)
    }

}
