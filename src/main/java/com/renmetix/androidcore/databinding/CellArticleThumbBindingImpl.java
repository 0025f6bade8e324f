/*
 * Binds one article thumbnail cell. An item supplies the click handler, media image, title, body,
 * body visibility and height ratio. A style supplies the background gradient, shroud, overlay
 * gradient, corner image, paddings, text styles and letter case. setItem and setStyle store their
 * value, set a dirty bit (0x1 for item, 0x2 for style) and request a rebind, and invalidateAll
 * sets 0x4. executeBindings takes and clears those bits under the object lock, reads the inputs
 * the bits cover into locals, then writes them to the views captured in the constructor.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class CellArticleThumbBindingImpl extends CellArticleThumbBinding  {

    /**
     * Both tables are null, so mapBindings fills its nine-slot array only from the views the
     * layout itself marks, with no included layouts and no extra id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows the item's media image and is hidden when the item has no media item.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Shroud layer, coloured with the style's shroud colour and shown only when the style enables
     * it.
     */
    @NonNull
    private final android.view.View mboundView3;
    /**
     * Overlay that draws the style's start/end gradient when showGradient is on.
     */
    @NonNull
    private final android.view.View mboundView4;
    /**
     * Corner image, shown only when the style has a corner image resource.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * Container whose four paddings come from the style's spacing values.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Title text, whose visibility, text style and letter case all come from the style.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Body text, shown only when the item reports canShowBody.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;

    public CellArticleThumbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns the views in a nine-slot array. Slot 1 is
        // the thumbnail view handed to the superclass, and the other slots fill the fields below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CellArticleThumbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable field is watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The markers used to find each view are cleared once the array is built, so the views
        // carry no leftover binding tags.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.thumbView.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks every group dirty so the first executeBindings pass writes all views, even if no
        // item or style is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing it is enough, because 0x4 lies inside each of
                // the masks 0x5, 0x6 and 0x7, so a full invalidate re-runs every group.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 1 routes to setItem and id 6 to setStyle. Any other id returns false, so the caller
        // learns this layout has no such variable. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.grid.article.ArticleThumbCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.grid.channel.style.ChannelThumbStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.renmetix.androidcore.grid.article.ArticleThumbCellItem Item) {
        // The field is written before the lock is taken. The dirty bit is set inside it so
        // executeBindings cannot clear the bit between the write and the flagging.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners for id 1, then schedules executeBindings; repeated calls
        // before it runs simply OR the same bit again.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setStyle(@Nullable com.renmetix.androidcore.grid.channel.style.ChannelThumbStyle Style) {
        // Same sequence as setItem, but flags bit 0x2 and notifies id 6.
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together means a setter that runs during this pass sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        com.renmetix.androidcore.grid.article.ArticleThumbCellItem Item = mItem;
        // style
        com.renmetix.androidcore.grid.channel.style.ChannelThumbStyle Style = mStyle;
        // read item.cellMediaItem
        com.renmetix.androidcore.engine.media.mediaItems.CellRepresentableMediaItem ItemCellMediaItem = null;
        // read style.showShroud
        boolean StyleShowShroud = false;
        // read item.body
        java.lang.String ItemBody = null;
        // read style.spacing
        com.renmetix.androidcore.engine.styling.Spacing StyleSpacing = null;
        // read style.backgroundGradientStartColor
        java.lang.Integer StyleBackgroundGradientStartColor = null;
        // read style.gradientDirection
        com.renmetix.androidcore.engine.styling.GradientDirection StyleGradientDirection = null;
        // read style.showTitle
        boolean StyleShowTitle = false;
        // read item.title
        java.lang.String ItemTitle = null;
        // read style.backgroundGradientDirection
        java.lang.String StyleBackgroundGradientDirection = null;
        // read style.backgroundColor
        int StyleBackgroundColor = 0;
        // read style.titleTextStyle
        com.renmetix.androidcore.engine.styling.TextStyle StyleTitleTextStyle = null;
        // read style.corner
        com.renmetix.androidcore.engine.styling.Corner StyleCorner = null;
        // read style.backgroundGradientEndColor
        java.lang.Integer StyleBackgroundGradientEndColor = null;
        // read style.gradientEndColor
        java.lang.Integer StyleGradientEndColor = null;
        // read style.shroudColor
        int StyleShroudColor = 0;
        // read item.canShowBody
        boolean ItemCanShowBody = false;
        // read item.heightRatio
        float ItemHeightRatio = 0f;
        // read style.bodyTextStyle
        com.renmetix.androidcore.engine.styling.TextStyle StyleBodyTextStyle = null;
        // read item.onClick
        OnClickListenerImpl ItemOnClickAndroidViewViewOnClickListener = null;
        // read style.showGradient
        boolean StyleShowGradient = false;
        // read style.gradientStartColor
        java.lang.Integer StyleGradientStartColor = null;
        // read style.cornerImageResource
        com.renmetix.androidcore.engine.styling.LocalImageResource StyleCornerImageResource = null;
        // read style.lowerCaseTitle
        boolean StyleLowerCaseTitle = false;
        // read style.lowerCaseBody
        boolean StyleLowerCaseBody = false;
        // read style.upperCaseTitle
        boolean StyleUpperCaseTitle = false;
        // read style.upperCaseBody
        boolean StyleUpperCaseBody = false;

        // The paddings stay 0 when the style or its spacing is null, so bindPaddings then sets all
        // four sides to 0.
        float styleSpacingCellPaddingLeft = 0f;
        float styleSpacingCellPaddingTop = 0f;
        float styleSpacingCellPaddingRight = 0f;
        float styleSpacingCellPaddingBottom = 0f;

        // Nothing is read unless at least one of the three bits is set.
        if ((dirtyFlags & 0x7L) != 0) {

            // Mask 0x5 covers a new item or a full invalidate, the only cases in which the
            // item-only values can change.
            if ((dirtyFlags & 0x5L) != 0) {

                	// A single listener object is created lazily and reused. setValue returns null
                	// for a null item, but this branch only runs for a non-null item, so a null
                	// item leaves the local listener null and the root loses its click handler.
                	if (Item != null) {
                    // read item.onClick
                        ItemOnClickAndroidViewViewOnClickListener = (((mItemOnClickAndroidViewViewOnClickListener == null) ? (mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemOnClickAndroidViewViewOnClickListener).setValue(Item));
                	    // read item.cellMediaItem
                        ItemCellMediaItem = Item.getCellMediaItem();
                    // read item.canShowBody
                        ItemCanShowBody = Item.getCanShowBody();
                    // read item.heightRatio
                        ItemHeightRatio = Item.getHeightRatio();
                	}
            }

            // Title and body are read under any bit, because their text also depends on the
            // style's case flags. A style change alone must still re-run bindText with the current
            // strings.
            if (Item != null) {
                // read item.body
                ItemBody = Item.getBody();
                // read item.title
                ItemTitle = Item.getTitle();
            }
            // The four case flags are read under any bit for the same reason: the text groups
            // combine item strings with these style flags.
            if (Style != null) {
                // read style.lowerCaseTitle
                StyleLowerCaseTitle = Style.getLowerCaseTitle();
                // read style.lowerCaseBody
                StyleLowerCaseBody = Style.getLowerCaseBody();
                // read style.upperCaseTitle
                StyleUpperCaseTitle = Style.getUpperCaseTitle();
                // read style.upperCaseBody
                StyleUpperCaseBody = Style.getUpperCaseBody();
            }

            // Mask 0x6 covers a new style or a full invalidate. A null style leaves every value at
            // its default: false, 0 or null.
            if ((dirtyFlags & 0x6L) != 0) {

                	if (Style != null) {
                	    // read style.showShroud
                        StyleShowShroud = Style.getShowShroud();
                    // read style.spacing
                        StyleSpacing = Style.getSpacing();
                    // read style.backgroundGradientStartColor
                        StyleBackgroundGradientStartColor = Style.getBackgroundGradientStartColor();
                    // read style.gradientDirection
                        StyleGradientDirection = Style.getGradientDirection();
                    // read style.showTitle
                        StyleShowTitle = Style.getShowTitle();
                    // read style.backgroundGradientDirection
                        StyleBackgroundGradientDirection = Style.getBackgroundGradientDirection();
                    // read style.backgroundColor
                        StyleBackgroundColor = Style.getBackgroundColor();
                    // read style.titleTextStyle
                        StyleTitleTextStyle = Style.getTitleTextStyle();
                    // read style.corner
                        StyleCorner = Style.getCorner();
                    // read style.backgroundGradientEndColor
                        StyleBackgroundGradientEndColor = Style.getBackgroundGradientEndColor();
                    // read style.gradientEndColor
                        StyleGradientEndColor = Style.getGradientEndColor();
                    // read style.shroudColor
                        StyleShroudColor = Style.getShroudColor();
                    // read style.bodyTextStyle
                        StyleBodyTextStyle = Style.getBodyTextStyle();
                    // read style.showGradient
                        StyleShowGradient = Style.getShowGradient();
                    // read style.gradientStartColor
                        StyleGradientStartColor = Style.getGradientStartColor();
                    // read style.cornerImageResource
                        StyleCornerImageResource = Style.getCornerImageResource();
                	}

                // The four padding values are looked up from the spacing object by property key;
                // without a spacing object they all stay 0.
                if (StyleSpacing != null) {
                    styleSpacingCellPaddingLeft = StyleSpacing.value(com.renmetix.androidcore.engine.styling.SpacingProperty.CELL_PADDING_LEFT);
                    styleSpacingCellPaddingTop = StyleSpacing.value(com.renmetix.androidcore.engine.styling.SpacingProperty.CELL_PADDING_TOP);
                    styleSpacingCellPaddingRight = StyleSpacing.value(com.renmetix.androidcore.engine.styling.SpacingProperty.CELL_PADDING_RIGHT);
                    styleSpacingCellPaddingBottom = StyleSpacing.value(com.renmetix.androidcore.engine.styling.SpacingProperty.CELL_PADDING_BOTTOM);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // These five writes depend only on the item. For example, a null item gives a null
            // listener, hides the media image (null != null is false), hides the body (canShowBody
            // stays false) and applies a ratio of 0 to the thumbnail view.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.mboundView0, ItemOnClickAndroidViewViewOnClickListener);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView2, (ItemCellMediaItem) != (null));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageMediaSrc(this.mboundView2, ItemCellMediaItem, null, null, null, false);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView8, ItemCanShowBody);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindDimensionRatio(this.thumbView, ItemHeightRatio);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only this call receives the background colours as boxed Integers, so null start and
            // end colours reach the helper unchanged.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindBackgroundGradient(this.mboundView0, StyleBackgroundColor, StyleBackgroundGradientStartColor, StyleBackgroundGradientEndColor, StyleBackgroundGradientDirection);
            // The shroud colour is converted to a colour drawable before being set as the
            // background; a null style gives colour 0.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(StyleShroudColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView3, StyleShowShroud);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView4, StyleShowGradient);
            // safeUnbox turns a null gradient colour into 0 rather than throwing, so a style with
            // no gradient colours still binds.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindGradient(this.mboundView4, androidx.databinding.ViewDataBinding.safeUnbox(StyleGradientStartColor), androidx.databinding.ViewDataBinding.safeUnbox(StyleGradientEndColor), StyleGradientDirection);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindCorner(this.mboundView5, StyleCorner);
            // The corner image is visible only when the style provides a resource; null is also
            // passed on to bindImageSrc.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView5, (StyleCornerImageResource) != (null));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.mboundView5, StyleCornerImageResource, null);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindPaddings(this.mboundView6, styleSpacingCellPaddingLeft, styleSpacingCellPaddingTop, styleSpacingCellPaddingRight, styleSpacingCellPaddingBottom);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView7, StyleShowTitle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mboundView7, StyleTitleTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mboundView8, StyleBodyTextStyle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Text is rewritten whenever any bit is set. For example, after setStyle alone the
            // current title is re-applied with the new upper/lower-case flags.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindText(this.mboundView7, ItemTitle, StyleUpperCaseTitle, StyleLowerCaseTitle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindText(this.mboundView8, ItemBody, StyleUpperCaseBody, StyleLowerCaseBody);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The item this listener forwards clicks to; it is replaced on each item rebind so one
         * listener serves successive items.
         */
        private com.renmetix.androidcore.grid.article.ArticleThumbCellItem value;
        /**
         * Returns itself for a non-null item and null otherwise, which lets the binding clear the
         * root's listener with the same call.
         */
        public OnClickListenerImpl setValue(com.renmetix.androidcore.grid.article.ArticleThumbCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates the click, along with the clicked view, to the bound item's own onClick.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): style
        flag 2 (0x4L): null
    flag mapping end*/
}
