/*
 * Reads top bar settings from this style's data and turns them into a NavigationBarConfig. The
 * data can hold a left and a right list of raw item maps, a title and an image name. These are
 * parsed fresh on every property read. topBarImage picks the image from TOP_BAR_IMAGE, or else
 * from the first image item whose condition passes. When it takes the image from an item, it also
 * sets topBarImageStyle, so that field is only meaningful after topBarImage has been read.
 * createNavBarConfig reads everything together.
 */
package com.renmetix.androidcore.engine.navbar

import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.json.valueAt

open class NavigationControlStyle(context: Context, fixedData: Map<String, Any?>?) :
    Style(context, fixedData, null) {
    /**
     * Set only as a side effect of topBarImage taking its image from an item's params.style;
     * reading it before topBarImage gives null or an earlier value.
     */
    var topBarImageStyle: BarImageStyle? = null

    /**
     * The raw list is re-parsed on every read, and entries for which BarButtonParams.create
     * returns null are dropped.
     */
    open val topBarLeftItems: List<BarButtonParams>?
        get() = getValue(StyleProperty.TOP_BAR_LEFT_ITEMS).cast<List<Map<String, Any?>>?>()
            ?.mapNotNull { BarButtonParams.create(it) }


    open val topBarRightItems: List<BarButtonParams>?
        get() = getValue(StyleProperty.TOP_BAR_RIGHT_ITEMS).cast<List<Map<String, Any?>>?>()
            ?.mapNotNull { BarButtonParams.create(it) }


    val topBarTitle: String?
        get() = getString(StyleProperty.TOP_BAR_TITLE)

    /**
     * Reading this also reads topBarImage, with its side effect. Precedence: an image forces true;
     * otherwise HIDE_TITLE decides; SHOW_TITLE=false alone gives true; with neither set the result
     * is false.
     */
    open val hideTitle: Boolean
        get() = if (topBarImage != null) {
            true
        } else {
            getBool(StyleProperty.HIDE_TITLE) ?: !(getBool(StyleProperty.SHOW_TITLE) ?: true)
        }

    val topBarImage: LocalImageResource?
        get() {
            // A blank or missing TOP_BAR_IMAGE skips this step. A set value is looked up in remote
            // config for the current theme, and if none is found it is used as a local resource
            // name.
            val imageFile = getString(StyleProperty.TOP_BAR_IMAGE)
            var imageResource: LocalImageResource? = null
            if (!imageFile.isNullOrBlank()) {
                imageResource = context.remoteConfig.imageResourceFor(
                    imageFile,
                    context.appModel.darkThemeEnabled
                ) ?: LocalImageResource(imageFile)
            }
            if (imageResource == null) {
                // Fallback search: the first qualifying image item among the left items, then
                // among the right items.
                val possibleImage = getValue(StyleProperty.TOP_BAR_LEFT_ITEMS).cast<List<Map<String, Any?>>?>()
                    ?.firstOrNull { isImage(it) }
                    ?: getValue(StyleProperty.TOP_BAR_RIGHT_ITEMS).cast<List<Map<String, Any?>>?>()
                        ?.firstOrNull { isImage(it) }

                if (possibleImage != null) {
                    val imageString = valueAt(possibleImage, "params.image").cast<String?>()
                    // An item without a non-blank params.image leaves the result null and
                    // topBarImageStyle unchanged.
                    if (!imageString.isNullOrBlank()) {
                        topBarImageStyle = BarImageStyle(
                            context,
                            valueAt(possibleImage, "params.style").cast<Map<String, Any?>?>()
                        )

                        imageResource = (context.remoteConfig.imageResourceFor(
                            imageString, context.appModel.darkThemeEnabled
                        ) ?: LocalImageResource(imageString))
                    }
                }
            }

            return imageResource
        }

    /**
     * An item must both have type "image" and pass its params.condition to count.
     */
    private fun isImage(rawJson: Map<String, Any?>): Boolean {
        return valueAt(rawJson, "type").cast<String?>() == "image" && context.conditions.evaluate(
            valueAt(rawJson, "params.condition")
        )
    }

    fun createNavBarConfig(
        title: String? = null,
        collapsible: Boolean = false,
        customNavBar: CustomNavBar? = null,
        style: NavigationBarStyle? = null,
        hideBackButton: Boolean = false,
        inMasterDetailView: Boolean = false
    ): NavigationBarConfig {
        // Missing lists become empty so the welcome check below works without null handling.
        val leftItems =
            getValue(StyleProperty.TOP_BAR_LEFT_ITEMS).cast<List<Map<String, Any?>>?>() ?: listOf()
        val rightItems =
            getValue(StyleProperty.TOP_BAR_RIGHT_ITEMS).cast<List<Map<String, Any?>>?>() ?: listOf()
        val items = leftItems + rightItems

        // A welcome item counts only if its condition passes. It then hides the title and rules
        // out the collapsible style.
        val hasWelcomeNavItem = items.any {
            val possibleWelcomeNavItemType = valueAt(it, "type").cast<String?>()
            possibleWelcomeNavItemType == "welcome" && context.conditions.evaluate(valueAt(it, "params.condition"))
        }

        // The topBarImage argument is evaluated before imageStyle, so topBarImageStyle reflects
        // that read.
        return NavigationBarConfig(
            title,
            topBarTitle,
            topBarImage,
            hideTitle || hasWelcomeNavItem,
            ((topBarLeftItems ?: listOf()) + (topBarRightItems ?: listOf())).mapNotNull { it.createBarButton(context) },
            style ?: if (collapsible && !hasWelcomeNavItem && !hideTitle) {
                CollapsibleNavigationBarStyle(context)
            } else {
                NavigationBarStyle(context)
            },
            imageStyle = topBarImageStyle,
            expandedImage = context.navBarImage,
            customNavBar = customNavBar,
            hideBackButton = hideBackButton || inMasterDetailView
        )
    }
}
