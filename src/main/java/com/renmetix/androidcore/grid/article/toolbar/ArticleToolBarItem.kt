package com.renmetix.androidcore.grid.article.toolbar

import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.LocalImageResource

/**
 * Represents the different types of toolbar items that can be displayed within an article view.
 *
 * Implementations of this sealed class include:
 * - `IconButton`: A toolbar item that displays an icon and optional text.
 * - `Label`: A toolbar item that displays a text label.
 * - `Toggle`: A toolbar item that displays the provided icon.
 *
 * Each implementation provides specific properties to represent the type and content of the toolbar item.
 */
sealed class ArticleToolBarItem(open val type: ArticleToolBarItemType) {
    /**
     * Represents a toolbar item that displays an icon button and optional text.
     *
     * This class extends [ArticleToolBarItem] and provides an icon and an optional text label.
     *
     * @param icon The icon resource to be displayed on the button.
     * @param text The optional text label to be displayed next to the icon.
     * @param type The type of toolbar item.
     */
    data class IconButton(
        val icon: LocalImageResource,
        val text: String? = null,
        override val type: ArticleToolBarItemType
    ) : ArticleToolBarItem(type)

    /**
     * Represents a toolbar item that displays a text label within the article view.
     *
     * This sealed class implementation provides a simple way to present textual information in the toolbar.
     *
     * @property text The text to be displayed as the label.
     * @property type The type of toolbar item.
     */
    data class Label(val text: String, override val type: ArticleToolBarItemType) : ArticleToolBarItem(type)

    /**
     * Represents a toolbar item that toggles a state.
     *
     * This class extends [ArticleToolBarItem] and specifies the icon to be used for the toggle and the type of toolbar item.
     *
     * @param icon The icon to be displayed for the toggle.
     * @param type The type of toolbar item.
     */
    data class Toggle(val icon: Icon, override val type: ArticleToolBarItemType) : ArticleToolBarItem(type)
}
