/*
 * Fills a card cell for an article. The item gives the title, body, media, video-icon flag, byline
 * toolbar items, context and click target, and the style gives the card background, corner radius,
 * text styles, casing flags and video icon. Dirty bits 0x1 (item), 0x2 (style) and 0x4 (full
 * invalidation) decide which getters executeBindings reads and which views it updates, and it
 * takes and clears them under the object's lock. The setters store their value, set their bit,
 * notify and request a rebind. Clicks on the card go to whichever item is current when the click
 * happens.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmetix.androidcore.R;

public class CellCardsArticleItemBindingImpl extends CellCardsArticleItemBinding implements com.renmetix.androidcore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mediaItemContainer is found by its R.id and put in slot 6 rather than found by tag, and
        // its tag is left untouched in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mediaItemContainer, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback26;
    // internal fields
    private long mDirtyFlags = -1L;

    public CellCardsArticleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: 0 is the card root, 1 to 5 are the tagged views, and 6 is the
        // container registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CellCardsArticleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.articleCard.setTag(null);
        this.bodyLabel.setTag(null);
        this.byLine.setTag(null);
        // The title TextView in slot 3 has no public field, so it is kept here. It receives the
        // title text, style and visibility.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mediaItemView.setTag(null);
        this.videoIconView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new com.renmetix.androidcore.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in every mask used by executeBindings, so this alone reruns every
                // block, including the card's click binding.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match the ones the setters pass to notifyPropertyChanged. An unknown id returns
        // false, and a value of the wrong type fails at the cast.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.inserts.cards.ArticleCardCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.engine.inserts.cards.ArticleCardStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.renmetix.androidcore.engine.inserts.cards.ArticleCardCellItem Item) {
        // A null item is allowed, and the item-derived views then get false, null or 0.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setStyle(@Nullable com.renmetix.androidcore.engine.inserts.cards.ArticleCardStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means a setter running mid-pass starts a new pass rather
            // than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.engine.inserts.cards.ArticleCardCellItem item = mItem;
        int styleCornerRadius = 0;
        boolean styleLowerCaseTitle = false;
        boolean styleLowerCaseBody = false;
        com.renmetix.androidcore.engine.inserts.cards.ArticleCardStyle style = mStyle;
        boolean itemCanShowTitle = false;
        java.lang.String itemTitle = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleTitleTextStyle = null;
        boolean styleUpperCaseBody = false;
        int styleTextBackgroundColor = 0;
        boolean styleUpperCaseTitle = false;
        boolean itemHasBylineItems = false;
        com.renmetix.androidcore.engine.styling.TextStyle styleBodyTextStyle = null;
        com.renmetix.androidcore.engine.styling.Icon styleVideoIcon = null;
        boolean itemCanShowBody = false;
        boolean hasMediaItem = false;
        com.renmetix.androidcore.engine.media.mediaItems.CellRepresentableMediaItem itemCellMediaItem = null;
        boolean itemShowVideoIcon = false;
        java.lang.String itemBody = null;
        kotlin.Pair<java.util.List<com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarItem>, java.util.List<com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarItem>> itemByLineItems = null;
        com.renmetix.androidcore.engine.context.ArticleContext itemContext = null;

        // These values feed bindings that mix item and style, such as casing, byline items with
        // style, and media with corner radius, so they are read when either changes.
        if ((dirtyFlags & 0x7L) != 0) {

            if (item != null) {
                // item.body
                itemBody = item.getBody();
                // item.title
                itemTitle = item.getTitle();
                // item.cellMediaItem
                itemCellMediaItem = item.getCellMediaItem();
                // item.byLineItems
                itemByLineItems = item.getByLineItems();
                // item.context
                itemContext = item.getContext();
            }


            if (style != null) {
                // style.lowerCaseTitle
                styleLowerCaseTitle = style.getLowerCaseTitle();
                // style.lowerCaseBody
                styleLowerCaseBody = style.getLowerCaseBody();
                // style.cornerRadius
                styleCornerRadius = style.getCornerRadius();
                // style.upperCaseBody
                styleUpperCaseBody = style.getUpperCaseBody();
                // style.upperCaseTitle
                styleUpperCaseTitle = style.getUpperCaseTitle();
            }


            // hasMediaItem is computed here in the 0x7 block but used in the 0x5 block. That is
            // sound because any bit in 0x5 also lies in 0x7.
            if (itemCellMediaItem != null) {
                // itemCellMediaItem != null ? hasMediaItem
                hasMediaItem = true;
            }
            // The visibility flags depend on the item only, so they are read just for item changes
            // or full invalidation.
            if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // item.canShowTitle
                    itemCanShowTitle = item.getCanShowTitle();
                    // item.canShowBody
                    itemCanShowBody = item.getCanShowBody();
                    // item.hasBylineItems
                    itemHasBylineItems = item.getHasBylineItems();
                    // item.showVideoIcon
                    itemShowVideoIcon = item.getShowVideoIcon();
                }
            }

        }
        if ((dirtyFlags & 0x6L) != 0) {



                // Style-only values. With a null style the background color stays 0 and the text
                // styles and icon stay null.
                if (style != null) {
                    // style.textBackgroundColor
                    styleTextBackgroundColor = style.getTextBackgroundColor();
                    // style.bodyTextStyle
                    styleBodyTextStyle = style.getBodyTextStyle();
                    // style.videoIcon
                    styleVideoIcon = style.getVideoIcon();
                    // style.titleTextStyle
                    styleTitleTextStyle = style.getTitleTextStyle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // A color of 0, as from a null style, becomes a transparent ColorDrawable on the card.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.articleCard, androidx.databinding.adapters.Converters.convertColorToDrawable(styleTextBackgroundColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.bodyLabel, styleBodyTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mboundView3, styleTitleTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindBackground(this.videoIconView, styleVideoIcon, null, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener reads mItem when clicked, so it is bound only on full invalidation.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.articleCard, mCallback26);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.bodyLabel, itemCanShowBody);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.byLine, itemHasBylineItems);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView3, itemCanShowTitle);
            // The media image is shown only when the item has a cell media item.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mediaItemView, hasMediaItem);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.videoIconView, itemShowVideoIcon);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindText(this.bodyLabel, itemBody, styleUpperCaseBody, styleLowerCaseBody);
            // The byline toolbar needs the item's context, the pair of toolbar item lists and the
            // style together.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindToolbarItems(this.byLine, itemContext, itemByLineItems, style);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindText(this.mboundView3, itemTitle, styleUpperCaseTitle, styleLowerCaseTitle);
            // The style's corner radius is applied to the media image, and a null style passes 0.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageMediaSrc(this.mediaItemView, itemCellMediaItem, styleCornerRadius, null, false, false);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.renmetix.androidcore.engine.inserts.cards.ArticleCardCellItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // mItem is read once into a local so it cannot become null between the check and the call.
        // A click with no item does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onClick(callbackArg_0);
        }
    }
}
