/*
 * A horizontal toolbar turns a pair of item lists into views: leading items go first, then a
 * weighted spacer, then trailing items, which pushes the trailing group to the far end. Setting
 * barItems removes every child and rebuilds it. Setting style triggers the same rebuild when there
 * are items, so tint and text styles are applied again. The like, comment and bookmark setters
 * keep their value in a backing field and write it into whichever button reference is current, so
 * they work before or after barItems is set. Clicks read articleContext only when they happen and
 * pass the work on to it.
 */
package com.renmetix.androidcore.grid.article.toolbar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatToggleButton
import androidx.core.graphics.drawable.toBitmap
import com.renmetix.androidcore.getAppComponents
import com.renmetix.androidcore.android.applyTintColor
import com.renmetix.androidcore.android.dpToPx
import com.renmetix.androidcore.android.tintColor
import com.renmetix.androidcore.engine.article.ArticleDetailMagazineToolbarStyle
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.TextStyle
import com.renmetix.androidcore.grid.article.style.ArticleCellStyle
import com.renmetix.androidcore.grid.article.style.FlexArticleCellStyle
import java.util.Locale

class ArticleToolBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only when generateItemView builds a bookmark, comment or like item; the state
     * setters below write through these references and do nothing while they are null.
     */
    private var bookmarkButton: ToggleButton? = null
    private var commentButton: CommentButton? = null
    private var likeButton: LikeButton? = null

    /**
     * Null for any other style, so text-style lookups give null and the case flags default to
     * false.
     */
    private val articleCellStyle: FlexArticleCellStyle?
        get() = (_style as? FlexArticleCellStyle)

    private val iconTintColor: Int?
        // The tint colour comes from a different property depending on the kind of style set.
        get() = with(_style) {
            // Any other style, or no style, gives null; iconButton then skips setting a text
            // colour, and null is passed on to the tint helpers.
            when (this) {
                is FlexArticleCellStyle -> buttonTintColor
                is ArticleDetailMagazineToolbarStyle -> iconColor
                else -> null
            }
        }

    /**
     * Assigning this does not rebuild anything; click handlers read it when clicked, but the
     * bookmark and like initial states are read from it only while items are being generated.
     */
    var articleContext: ArticleContext? = null
        set(value) {
            field = value
        }

    private var _style: Style? = null
    var style: Style?
        get() = _style
        set(value) {
            _style = value
            // The return exits the whole setter, so a null or fully empty item pair leaves the
            // current children untouched; otherwise barItems is re-assigned with its own value to
            // rebuild every view under the new style.
            _barItems?.let { (first, second) ->
                if (first.isEmpty() && second.isEmpty())
                    return
                barItems?.let { (leading, trailing) ->
                    if (!leading.isEmpty() || !trailing.isEmpty())
                        barItems = _barItems
                }
            }
        }

    private var _numberOfLikes = 0
    var numberOfLikes: Int
        get() = _numberOfLikes
        set(value) {
            _numberOfLikes = value
            // Any value above zero picks a translation by count and substitutes it for "%d". For
            // example, 1 uses SINGLE_LIKE and 3 uses MULTIPLE_LIKES with "%d" replaced by "3". A
            // missing remote config yields an empty string; zero or negative clears the label.
            likeButton?.apply {
                if (value > 0) {
                    val text = when (value) {
                        1 -> context.getAppComponents().remoteConfigClient.remoteConfig?.localize?.translate(TranslationKey.SINGLE_LIKE) ?: ""
                        else -> context.getAppComponents().remoteConfigClient.remoteConfig?.localize?.translate(TranslationKey.MULTIPLE_LIKES) ?: ""
                    }.replace("%d", "$value")
                    this.value = text
                } else {
                    this.value = null
                }
            }
        }

    private var _liked: Boolean = false
    var liked: Boolean
        get() = _liked
        set(value) {
            _liked = value
            // Changing isChecked in code does not call the button's click handler, so this does
            // not call toggleLike on the context.
            likeButton?.isChecked = value
        }

    private var _numberOfComments = 0
    var numberOfComments: Int
        get() = _numberOfComments
        set(value) {
            _numberOfComments = value
            commentButton?.apply {
                // A count of 12 shows "12"; zero or a negative count clears the label.
                if (value > 0)
                    this.value = value.toString()
                else
                    this.value = null
            }
        }

    private var _bookmarked: Boolean? = null
    var bookmarked: Boolean?
        get() = _bookmarked
        set(value) {
            if (value == null)
                return // null leaves the bookmark state unchanged.
            _bookmarked = value
            bookmarkButton?.apply {
                // This fires the checked-change listener set in toggleIconButton, which only swaps
                // the drawable; the click handler that calls bookmarksConf.toggle runs only on a
                // real click.
                if (isChecked != value)
                    isChecked = value
            }
        }

    /**
     * Starts as two empty lists, so assigning style before any items exist does not trigger a
     * rebuild.
     */
    private var _barItems: Pair<List<ArticleToolBarItem>, List<ArticleToolBarItem>>? = Pair(emptyList(), emptyList())
    var barItems: Pair<List<ArticleToolBarItem>, List<ArticleToolBarItem>>?
        get() = _barItems
        set(value) {
            _barItems = value
            val leading = value?.first
            val trailing = value?.second

            // Children are rebuilt in this order: leading items with a right margin, the spacer,
            // then trailing items with a left margin. For example, leading [SOURCE] and trailing
            // [SHARE, BOOKMARK] give SOURCE, spacer, SHARE, BOOKMARK. The spacer is added even
            // when value is null.
            removeAllViews()

            leading?.forEach { item ->
                val itemView = generateItemView(item)
                // The cast relies on the item view already carrying LinearLayout.LayoutParams; the
                // builders in this class set them from generateDefaultLayoutParams or
                // generateIconLayoutParams.
                val params = itemView.layoutParams as LayoutParams
                params.rightMargin = childSpacing
                itemView.layoutParams = params
                addView(itemView)
            }

            addView(spacer)

            trailing?.forEach { item ->
                val itemView = generateItemView(item)
                val params = itemView.layoutParams as LayoutParams
                params.leftMargin = childSpacing
                itemView.layoutParams = params
                addView(itemView)
            }

            // The comment and like buttons were just recreated, so assigning the stored counts
            // again pushes them into the new buttons.
            numberOfComments = _numberOfComments
            numberOfLikes = _numberOfLikes
        }

    /**
     * Each read creates a new View. Its zero width with weight 1 makes it absorb all leftover
     * horizontal space between the two groups.
     */
    private val spacer: View
        get() {
            val params = generateDefaultLayoutParams()
            val placeHolder = View(context)
            placeHolder.layoutParams = params.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
                width = 0
                weight = 1f
            }
            return placeHolder
        }

    private fun getDp(dp: Int): Int {
        return dpToPx(this, dp)
    }

    /**
     * Converted each time, so the margin is 8dp on any screen density.
     */
    private val childSpacing: Int
        get() = getDp(8)

    init {
        orientation = HORIZONTAL
    }

    /**
     * Dispatches first on the item's kind (icon button, label, toggle) and then on its type. Types
     * without special handling get a plain icon button, label or toggle with no click action.
     */
    private fun generateItemView(item: ArticleToolBarItem): View {
        return when (item) {
            is ArticleToolBarItem.IconButton -> {
                when (item.type) {
                    ArticleToolBarItemType.SOURCE -> {
                        // A source button shows a 16dp icon and a label, using the flex style's
                        // text style and case for this type; a click opens the source magazine.
                        val textStyle = articleCellStyle?.textStyleFor(item.type)
                        val lowercase = articleCellStyle?.lowerCaseFor(item.type) ?: false
                        val uppercase = articleCellStyle?.upperCaseFor(item.type) ?: false
                        iconButton(
                            item.icon,
                            label = item.text,
                            iconSize = 16,
                            textStyle = textStyle,
                            upperCase = uppercase,
                            lowerCase = lowercase,
                        ) {
                            articleContext?.openArticlesSourceMagazine(this)
                        }
                    }
                    ArticleToolBarItemType.COMMENTS -> {
                        val params = generateIconLayoutParams()
                        // The detail magazine style counts as modern here, and only then does the
                        // comment label take the icon tint.
                        val isModernStyle = _style is ArticleDetailMagazineToolbarStyle
                        val clickHandler: View.() -> Unit = {
                            val view = this
                            articleContext?.apply {
                                root.contentNavigation.openArticleComments(
                                    view,
                                    this,
                                    null
                                )
                            }
                        }
                        val button = CommentButton(
                            item.icon,
                            tintColor = iconTintColor,
                            iconLayoutParams = params,
                            clickHandler = clickHandler,
                            useTintColorForLabel = isModernStyle,
                            style = _style,
                            context = this@ArticleToolBarView.context,
                        )
                        commentButton = button
                        button
                    }
                    ArticleToolBarItemType.SHARE -> iconButton(item.icon) {
                        articleContext?.apply {
                            root.contentNavigation.handleShare(this, this@iconButton)
                        }
                    }
                    ArticleToolBarItemType.EDIT -> iconButton(item.icon) {
                        articleContext?.showEditMenu(this)
                    }
                    else -> iconButton(item.icon)
                }
            }
            is ArticleToolBarItem.Label -> {
                val textStyle = articleCellStyle?.textStyleFor(item.type)
                val lowercase = articleCellStyle?.lowerCaseFor(item.type) ?: false
                val uppercase = articleCellStyle?.upperCaseFor(item.type) ?: false
                when (item.type) {
                    ArticleToolBarItemType.SOURCE -> label(
                        item.text,
                        textStyle,
                        upperCase = uppercase,
                        lowerCase = lowercase,
                    ) {
                        articleContext?.openArticlesSourceMagazine(this)
                    }
                    else -> label(item.text, textStyle, upperCase = uppercase, lowerCase = lowercase)
                }
            }
            is ArticleToolBarItem.Toggle -> {
                when (item.type) {
                    ArticleToolBarItemType.BOOKMARK -> {
                        // The initial checked state is read from bookmarksConf when the button is
                        // built, or false if it is absent. A click toggles the button itself as a
                        // compound button and also calls bookmarksConf.toggle.
                        val button = toggleIconButton(item.icon, initialState = articleContext?.bookmarksConf?.isBookmarked?.value ?: false) {
                            articleContext?.bookmarksConf?.toggle()
                        }
                        bookmarkButton = button
                        button
                    }
                    ArticleToolBarItemType.LIKE, ArticleToolBarItemType.LIKE_MODERN -> {
                        val params = generateIconLayoutParams()
                        // Only LIKE_MODERN gets a label click. It opens the likes list only when
                        // the article's own numberOfLikes is above zero, not this view's
                        // numberOfLikes field.
                        val clickForNumber: (View.() -> Unit)? = if (item.type == ArticleToolBarItemType.LIKE_MODERN) {
                            {
                                val view = this
                                articleContext?.apply {
                                    if ((article.numberOfLikes?: 0) > 0) {
                                        root.contentNavigation.openArticleLikes(
                                            view,
                                            this,
                                            null
                                        )
                                    }
                                }
                            }
                        } else {
                            null
                        }
                        val isModernStyle = _style is ArticleDetailMagazineToolbarStyle
                        // Without a set style, a plain ArticleCellStyle is built from the context;
                        // if both are null, the like button receives null.
                        val style = _style?: articleContext?.let { ArticleCellStyle(it, null, null) }
                        val button = LikeButton(
                            item.icon,
                            initialState = articleContext?.getLiked()?.value ?: false,
                            tintColor = iconTintColor,
                            defaultLayoutParams = params,
                            iconClickHandler = { articleContext?.toggleLike() },
                            labelClickHandler = clickForNumber,
                            useTintColorForLabel = isModernStyle,
                            style = style,
                            context = this@ArticleToolBarView.context,
                        )
                        likeButton = button
                        button
                    }
                    else -> toggleIconButton(item.icon)
                }
            }
        }
    }

    /**
     * A 40dp by 40dp square; callers often override width to WRAP_CONTENT.
     */
    private fun generateIconLayoutParams(): LayoutParams {
        val params = generateDefaultLayoutParams()
        params.width = getDp(40)
        params.height = getDp(40)
        return params
    }

    /**
     * With a non-null iconSize (24 by default), the button wraps its content, has 8dp padding and
     * a square icon scaled to iconSize dp. With null, it is 40dp tall with no padding and an
     * unscaled icon.
     */
    private fun iconButton(
        localImageResource: LocalImageResource,
        label: String? = null,
        iconSize: Int? = 24,
        textStyle: TextStyle? = null,
        upperCase: Boolean = false,
        lowerCase: Boolean = false,
        clickHandler: (View.() -> Unit)? = null
    ): Button {
        val button = Button(context)
        val params = if (iconSize != null) {
            generateDefaultLayoutParams().apply {
                width = LayoutParams.WRAP_CONTENT
                height = LayoutParams.WRAP_CONTENT
            }.also {
                val padding = getDp(8)
                button.setPadding(padding, padding, padding, padding)
            }
        } else generateIconLayoutParams().apply {
            width = LayoutParams.WRAP_CONTENT
            button.setPadding(0, 0, 0, 0)
        }
        button.layoutParams = params
        button.minWidth = 0
        button.minimumWidth = 0
        button.minHeight = 0
        button.minimumHeight = 0
        // This is overridden below when a textStyle is given.
        iconTintColor?.let { color ->
            button.setTextColor(color)
        }

        // Uppercase takes precedence when both flags are true; case mapping uses the device's
        // default locale.
        button.text = when {
            label == null -> null
            upperCase -> label.uppercase(Locale.getDefault())
            lowerCase -> label.lowercase(Locale.getDefault())
            else -> label
        }

        textStyle?.let {
            button.textSize = textStyle.size
            button.typeface = textStyle.font
            button.setTextColor(textStyle.color)
        }

        // The loaded image is rasterised, scaled to iconSize dp on both sides, tinted and wrapped
        // again as a drawable; a null at any step ends the chain.
        val drawable = if (iconSize != null) {
            localImageResource.load(button.context)
                ?.toBitmap()
                ?.let { Bitmap.createScaledBitmap(it, getDp(iconSize), getDp(iconSize), true) }
                ?.let { tintColor(it, iconTintColor) }
                ?.let { BitmapDrawable(button.context.resources, it) }
            // Fall back on the unscaled icon if scaling yields nothing.
                ?: localImageResource.load(button.context)?.applyTintColor(iconTintColor)
        } else {
            localImageResource.load(button.context)?.applyTintColor(iconTintColor)
        }
        // The icon sits at the start edge, before any label text.
        button.setCompoundDrawablesWithIntrinsicBounds(
            drawable,
            null,
            null,
            null
        )
        button.apply {
            setBackgroundColor(Color.TRANSPARENT)
            // Without a handler, no listener is set.
            if (clickHandler != null) {
                setOnClickListener {
                    clickHandler(it)
                }
            }
        }
        return button
    }

    /**
     * Both variants are rasterised, scaled to 24dp squares and tinted. The checked state then
     * chooses which one is shown as the leading compound drawable.
     */
    private fun toggleIconButton(
        icon: Icon,
        initialState: Boolean = false,
        clickHandler: (View.() -> Unit)? = null
    ): AppCompatToggleButton {
        val button = AppCompatToggleButton(context)
        val inactiveIconDrawable = icon.getImageDrawable(button.context)
        val inactiveIcon = inactiveIconDrawable.toBitmap()
        val scaledInactiveIcon = Bitmap.createScaledBitmap(
            inactiveIcon,
            getDp(24),
            getDp(24),
            true
        )
        val tintedInactiveIcon = tintColor(scaledInactiveIcon, iconTintColor)
        val inactiveDrawable = BitmapDrawable(button.context.resources, tintedInactiveIcon)
        val activeIconDrawable = icon.getSelectedImageDrawable(button.context)
        val scaledActiveIcon = activeIconDrawable?.toBitmap()?.let {
            Bitmap.createScaledBitmap(
                it,
                getDp(24),
                getDp(24),
                true
            )
        }?.let {
            tintColor(it, iconTintColor)
        }
        val activeDrawable = scaledActiveIcon?.let { BitmapDrawable(button.context.resources, it) }
        // Without a selected variant, activeDrawable stays null, so the checked state shows no
        // icon.
        if (activeDrawable == null) {
            Log.w("ArticleEntity", "Toolbar toggle icon '$icon' does not have a selected variant.")
        }

        // Add click handler
        button.setOnClickListener(clickHandler?.let { handler ->
            View.OnClickListener { view -> handler(view) }
        })

        // Set initial state
        button.isChecked = initialState

        // Set background color to transparent
        button.setBackgroundColor(Color.TRANSPARENT)

        // Set layout parameters
        val params = generateIconLayoutParams().apply {
            // This padding is 8 raw pixels; it is not converted with getDp.
            button.setPadding(8, 8, 8, 8)
            width = LayoutParams.WRAP_CONTENT
        }
        button.layoutParams = params

        // Set minimum width to 0
        button.minWidth = 0
        button.minimumWidth = 0

        // Set compound drawables
        if (initialState) {
            // isChecked was assigned before the checked-change listener exists, so the drawable
            // for the initial state has to be set here by hand.
            button.setCompoundDrawablesWithIntrinsicBounds(
                activeDrawable,
                null,
                null,
                null
            )
        } else {
            button.setCompoundDrawablesWithIntrinsicBounds(
                inactiveDrawable,
                null,
                null,
                null
            )
        }

        // Add checked change listener
        button.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                button.setCompoundDrawablesWithIntrinsicBounds(
                    activeDrawable,
                    null,
                    null,
                    null,
                )
            } else {
                button.setCompoundDrawablesWithIntrinsicBounds(
                    inactiveDrawable,
                    null,
                    null,
                    null,
                )
            }
        }

        // Ensure empty text
        button.text = ""
        // ToggleButton replaces its text with textOn or textOff whenever the checked state
        // changes, so both are emptied to keep the button icon-only.
        button.textOn = ""
        button.textOff = ""

        return button
    }

    /**
     * Builds a vertically centred TextView. A label with a click handler also gets the theme's
     * selectableItemBackground as its foreground for touch feedback. Case handling matches
     * iconButton.
     */
    private fun label(
        label: String?,
        textStyle: TextStyle?,
        upperCase: Boolean = false,
        lowerCase: Boolean = false,
        clickHandler: (View.() -> Unit)? = null,
    ): TextView {
        val view = TextView(context)
        val params = generateDefaultLayoutParams()
        params.gravity = Gravity.CENTER_VERTICAL
        textStyle?.let {
            view.typeface = textStyle.font
            view.textSize = textStyle.size
            view.setTextColor(textStyle.color)
        }
        clickHandler?.let {
            val outValue = TypedValue()
            view.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            view.foreground = AppCompatResources.getDrawable(view.context, outValue.resourceId)
            view.setOnClickListener { clicked -> clickHandler(clicked) }
        }
        view.layoutParams = params

        view.text = when {
            label == null -> null
            upperCase -> label.uppercase(Locale.getDefault())
            lowerCase -> label.lowercase(Locale.getDefault())
            else -> label
        }
        return view
    }
}
