/*
 * Binds a LatestCommentCellItem and a LatestCommentCellStyle to a comment row made of title, body,
 * author and date labels, a circular avatar and two ConstraintLayouts. Setters record dirty bits
 * (0x1 for the item, 0x2 for the style, 0x4 for a full refresh) and request a rebind.
 * executeBindings snapshots and clears those bits and reads only the values the set bits need. It
 * then applies text and click listeners when the item changed, text styles and background colors
 * when the style changed, and the avatar image for either. A tap on the inner layout calls the
 * item's onClick, while a tap on the author label or the avatar calls its onProfileClick.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CellLatestCommentBindingImpl extends CellLatestCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;
    /**
     * A second listener class lets profile taps and row taps go to different methods on the same
     * item.
     */
    private OnClickListenerImpl1 mItemOnProfileClickAndroidViewViewOnClickListener;

    public CellLatestCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has 7 tagged views, and bindings[0] is the root commentRowLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CellLatestCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indices follow the layout's tags and are passed in the parent constructor's order.
        // For example, bindings[5] becomes authorLabel and bindings[2] becomes titleLabel.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.renmetix.androidcore.android.CircularImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.authorLabel.setTag(null);
        this.bodyLabel.setTag(null);
        this.circularImageView.setTag(null);
        this.commentRowLayout.setTag(null);
        this.dateLabel.setTag(null);
        this.innerLayout.setTag(null);
        this.titleLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 intersects the 0x5, 0x6 and 0x7 masks, so a full refresh runs every read and
                // apply block in executeBindings.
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
        // 1: item, 6: style
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.grid.reaction.LatestCommentCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.grid.reaction.LatestCommentCellStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.renmetix.androidcore.grid.reaction.LatestCommentCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 is seen by the 0x5 and 0x7 masks. An item change therefore updates text,
            // listeners and the avatar but leaves text styles and backgrounds alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setStyle(@Nullable com.renmetix.androidcore.grid.reaction.LatestCommentCellStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            // 0x2 is seen only by the 0x6 and 0x7 masks. A style change therefore restyles the
            // views and reloads the avatar without re-reading the item's text.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets a setter that runs mid-pass
            // schedule another pass instead of having its bit erased.
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.grid.reaction.LatestCommentCellItem item = mItem;
        com.renmetix.androidcore.grid.reaction.LatestCommentCellStyle style = mStyle;
        java.lang.String itemAuthor = null;
        // The colors stay 0 when style is null, and convertColorToDrawable turns 0 into a
        // transparent ColorDrawable.
        int textBackgroundColor = 0;
        com.renmetix.androidcore.engine.styling.LocalImageResource styleDefaultAvatarImage = null;
        int backgroundColor = 0;
        com.renmetix.androidcore.engine.styling.TextStyle styleTitleTextStyle = null;
        OnClickListenerImpl itemOnClickAndroidViewViewOnClickListenerValue = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleAuthorTextStyle = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleDateTextStyle = null;
        java.lang.String itemAvatarImage = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleBodyTextStyle = null;
        java.lang.String itemBody = null;
        java.lang.String itemTitle = null;
        OnClickListenerImpl1 itemOnProfileClickAndroidViewViewOnClickListenerValue = null;
        java.lang.String itemDate = null;

        // The outer 0x7 mask gates all reads, and the inner masks split reads driven by the item
        // from reads driven by the style. For example, after only setStyle the flags are 0x2, and
        // 0x2 & 0x5 is 0. The item fields then stay null, but the 0x5 apply block is also skipped,
        // so those nulls never reach the views.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    if (item != null) {
                        // read item.author
                        itemAuthor = item.getAuthor();
                        // read (item) -> item.onClick()
                        if (mItemOnClickAndroidViewViewOnClickListener == null) {
                            mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // The listener object is reused across passes. setValue repoints it at the
                        // current item, or yields null if the item is null.
                        itemOnClickAndroidViewViewOnClickListenerValue = mItemOnClickAndroidViewViewOnClickListener.setValue(item);
                        // read item.body
                        itemBody = item.getBody();
                        // read item.title
                        itemTitle = item.getTitle();
                        // read (item) -> item.onProfileClick()
                        if (mItemOnProfileClickAndroidViewViewOnClickListener == null) {
                            mItemOnProfileClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        itemOnProfileClickAndroidViewViewOnClickListenerValue = mItemOnProfileClickAndroidViewViewOnClickListener.setValue(item);
                        // read item.date
                        itemDate = item.getDate();
                    }




            }
            if ((dirtyFlags & 0x6L) != 0) {

                    // A null style leaves every text style null and both colors 0, and those
                    // values are still applied by the 0x6 block.
                    if (style != null) {
                        // read style.bodyTextStyle
                        styleBodyTextStyle = style.getBodyTextStyle();
                    }
            }
            if (((dirtyFlags & 0x6L) != 0)) {
                    if (style != null) {
                        // read style.textBackgroundColor
                        textBackgroundColor = style.getTextBackgroundColor();
                        // read style.backgroundColor
                        backgroundColor = style.getBackgroundColor();
                        // read style.authorTextStyle
                        styleAuthorTextStyle = style.getAuthorTextStyle();
                        // read style.dateTextStyle
                        styleDateTextStyle = style.getDateTextStyle();
                        // read style.titleTextStyle
                        styleTitleTextStyle = style.getTitleTextStyle();
                    }
            }
                // The avatar depends on both variables, so its inputs are read whenever any bit is
                // set. A null item leaves the image string null, but the style's default avatar is
                // still passed alongside it.
                if (item != null) {
                    // read item.avatarImage
                    itemAvatarImage = item.getAvatarImage();
                }

                if (style != null) {
                    // read style.defaultAvatarImage
                    styleDefaultAvatarImage = style.getDefaultAvatarImage();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorLabel, itemAuthor);
            // The author label and the avatar share the profile listener, and both get null when
            // the item is null.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.authorLabel, itemOnProfileClickAndroidViewViewOnClickListenerValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyLabel, itemBody);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.circularImageView, itemOnProfileClickAndroidViewViewOnClickListenerValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateLabel, itemDate);
            // Row taps are attached to innerLayout, not to the root commentRowLayout.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.innerLayout, itemOnClickAndroidViewViewOnClickListenerValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, itemTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.authorLabel, styleAuthorTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.bodyLabel, styleBodyTextStyle);
            // The root takes backgroundColor, while innerLayout takes the separate
            // textBackgroundColor.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.commentRowLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.dateLabel, styleDateTextStyle);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.innerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(textBackgroundColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.titleLabel, styleTitleTextStyle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This runs for either variable because the source combines item.avatarImage with
            // style.defaultAvatarImage. For example, a style change alone (0x2) passes the 0x7
            // mask and rebinds the avatar.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.circularImageView, itemAvatarImage, styleDefaultAvatarImage, null, null, null, false, false);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.grid.reaction.LatestCommentCellItem value;
        public OnClickListenerImpl setValue(com.renmetix.androidcore.grid.reaction.LatestCommentCellItem value) {
            this.value = value;
            // A null item gives bindOnClick no listener, so onClick below never runs against a
            // null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.grid.reaction.LatestCommentCellItem value;
        public OnClickListenerImpl1 setValue(com.renmetix.androidcore.grid.reaction.LatestCommentCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // A tap here goes to onProfileClick, not onClick. This is the only difference from
            // OnClickListenerImpl.
            this.value.onProfileClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): style
        flag 2 (0x4L): null
    flag mapping end*/
}
