/*
 * Binds one comment row in a grid. It takes a CommentCellItem's author, date, body, avatar,
 * replies text and click handlers, plus a CommentCellStyle's text styles, colours, icon and
 * spacing, and applies them to the eight views collected from the inflated layout. setItem,
 * setStyle, invalidateAll and the LiveData callback each OR a bit into mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits under the object lock, then
 * refreshes only the view groups whose mask matches. Bits 0x1, 0x2, 0x4 and 0x8 stand for replies
 * text, item, style and everything; higher bits are set during a pass to remember which branch a
 * boolean took.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.grid.comment.style.CommentCellStyle;

/**
 * Concrete binding for the comment cell; the view fields and the mItem and mStyle variables it
 * assigns are inherited from CellCommentBinding.
 */
public class CellCommentBindingImpl extends CellCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both stay null, so mapBindings has no included layouts or id-only views to collect.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private CellCommentBindingImpl.OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;
    private CellCommentBindingImpl.OnClickListenerImpl1 mItemShowEditMenuAndroidViewViewOnClickListener;

    public CellCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 8 views from the root into an array, and the private constructor
        // casts its indices into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CellCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single LiveData slot 0 used
        // for item.repliesText.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (com.linkedin.android.spyglass.ui.MentionsEditText) bindings[6]
            , (com.renmetix.androidcore.android.CircularImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags the views carried for lookup; setRootTag then associates the root with
        // this binding.
        this.authorLabel.setTag(null);
        this.bodyLabel.setTag(null);
        this.circularImageView.setTag(null);
        this.commentRowLayout.setTag(null);
        this.dateLabel.setTag(null);
        this.editMenu.setTag(null);
        this.innerLayout.setTag(null);
        this.repliesLabel.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies both the item blocks and the style
        // blocks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x8 alone matches every primary mask tested in
                // executeBindings (0xf, 0xe, 0xa, 0xc, 0xb), so any pending partial bits are
                // subsumed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the all-ones initial value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable by id: 1 routes to setItem, 6 routes to setStyle, and any other id returns
     * false with no effect. A value of the wrong type throws ClassCastException from the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.grid.comment.CommentCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((CommentCellStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.renmetix.androidcore.grid.comment.CommentCellItem Item) {
        // The field is assigned outside the lock; only the flag update is synchronized. Bit 0x2
        // makes the next pass redo the item-driven blocks (masks 0xe, 0xa, 0xb) but not the
        // style-only block 0xc.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setStyle(@Nullable CommentCellStyle Style) {
        // Bit 0x4 triggers the style-dependent blocks (0xe, 0xc); item-only work keyed on 0xa,
        // such as texts and click listeners, is skipped.
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the LiveData registered in executeBindings for item.repliesText; it is the
        // only slot, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemRepliesText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemRepliesText(androidx.lifecycle.LiveData<java.lang.String> ItemRepliesText, int fieldId) {
        // Only fieldId 0 is handled; setting bit 0x1 limits the next pass to the replies text
        // block (mask 0xb).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets under the lock so that a setter running during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at a default (null, false, 0), so a null item or style yields null
        // texts, no click listeners, a gone edit menu and zero padding.
        java.lang.String itemRepliesTextValue = null;
        androidx.lifecycle.LiveData<java.lang.String> itemRepliesText = null;
        com.renmetix.androidcore.grid.comment.CommentCellItem item = mItem;
        java.lang.String itemAuthor = null;
        boolean itemCanShowBody = false;
        java.lang.String itemDate = null;
        com.renmetix.androidcore.engine.styling.LocalImageResource viewStyleDefaultAvatarImage = null;
        float commentRowLayoutPaddingRight = 0f;
        android.text.Spannable itemAttributedBody = null;
        int repliesVisibility = 0;
        boolean itemInCommentContext = false;
        com.renmetix.androidcore.engine.styling.TextStyle viewStyleDate = null;
        com.renmetix.androidcore.engine.styling.Spacing viewStyleSpacing = null;
        int viewStyleTextBackgroundColor = 0;
        int itemEditMenuVisibility = 0;
        com.renmetix.androidcore.engine.styling.Icon viewStyleEditDropdownIcon = null;
        float commentRowLayoutPaddingLeft = 0f;
        boolean valueCommentContextCommentFromCurrentUser = false;
        int viewStyleThemeColor = 0;
        com.renmetix.androidcore.engine.styling.TextStyle viewStyleMeta = null;
        CellCommentBindingImpl.OnClickListenerImpl1 itemShowEditMenuAndroidViewViewOnClickListener = null;
        com.renmetix.androidcore.grid.comment.style.CommentCellStyle viewStyle = mStyle;
        java.lang.String itemAvatarImage = null;
        float viewStyleSpacingCellPaddingLeft = 0f;
        float replyPaddingLeft = 0f;
        com.renmetix.androidcore.engine.styling.TextStyle viewStyleBodyText = null;
        com.renmetix.androidcore.engine.styling.TextStyle viewStyleAuthor = null;
        CellCommentBindingImpl.OnClickListenerImpl itemOnClickAndroidViewViewOnClickListener = null;
        com.renmetix.androidcore.engine.context.CommentContext commentContext1 = null;
        boolean itemIsAReply = false;
        boolean itemCommentNotDeleted = false;
        boolean showEditMenu = false;
        com.renmetix.androidcore.engine.database.entity.Comment itemComment = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // Avatar and reply status are read on style changes too, because the left padding
                // combines item.isAReply with the style's spacing.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (item != null) {
                            // read item.avatarImage
                            itemAvatarImage = item.getAvatarImage();
                            // read item.isAReply
                            itemIsAReply = item.isAReply();
                        }
                // Records the reply branch: 0x200 makes the padding block below compute the
                // doubled reply indent, and 0x100 selects the plain cell padding.
                if((dirtyFlags & 0xeL) != 0) {
                    if(itemIsAReply) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                }
                if ((dirtyFlags & 0xaL) != 0) {


                        // Listener holders receive the current item; with a null item the locals
                        // stay null and the views get null click listeners.
                        if (item != null) {
                            // read item::onClick
                            itemOnClickAndroidViewViewOnClickListener = (((mItemOnClickAndroidViewViewOnClickListener == null) ? (mItemOnClickAndroidViewViewOnClickListener = new CellCommentBindingImpl.OnClickListenerImpl()) : mItemOnClickAndroidViewViewOnClickListener).setValue(item));
                            // read item.date
                            itemDate = item.getDate();
                            // read item::showEditMenu
                            itemShowEditMenuAndroidViewViewOnClickListener = (((mItemShowEditMenuAndroidViewViewOnClickListener == null) ? (mItemShowEditMenuAndroidViewViewOnClickListener = new CellCommentBindingImpl.OnClickListenerImpl1()) : mItemShowEditMenuAndroidViewViewOnClickListener).setValue(item));
                            // read item.attributedBody
                            itemAttributedBody = item.getAttributedBody();
                            // read item.author
                            itemAuthor = item.getAuthor();
                            // read item.canShowBody
                            itemCanShowBody = item.getCanShowBody();
                            // read item.context
                            commentContext1 = item.getContext();
                            // read item.inCommentContext
                            itemInCommentContext = item.getInCommentContext();
                        }
                if((dirtyFlags & 0xaL) != 0) {
                    if(itemInCommentContext) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                        // A null context leaves commentFromCurrentUser false, which later hides
                        // the edit menu. The replies label is GONE (8) when the item is in comment
                        // context and VISIBLE (0) otherwise.
                        if (commentContext1 != null) {
                            // read item.context.commentFromCurrentUser
                            valueCommentContextCommentFromCurrentUser = commentContext1.isCommentFromCurrentUser();
                        }
                    // read item.inCommentContext ? 8 : 0
                    repliesVisibility = ((itemInCommentContext) ? (8) : (0));
                // 0x20 marks the current user's own comment so that the deleted-state lookup
                // further down runs; 0x10 skips it.
                if((dirtyFlags & 0xaL) != 0) {
                    if(valueCommentContextCommentFromCurrentUser) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                }
                // Runs for item changes and also for bit 0x1 from the LiveData callback.
                if ((dirtyFlags & 0xbL) != 0) {


                        if (item != null) {
                            // read item.repliesText
                            itemRepliesText = item.getRepliesText();
                        }
                    // Registers the current LiveData in slot 0 so that later value changes reach
                    // onFieldChange.
                    updateLiveDataRegistration(0, itemRepliesText);


                        // Reads only the current value; a LiveData with no value set yet gives
                        // null text.
                        if (itemRepliesText != null) {
                            // read item.repliesText.getValue()
                            itemRepliesTextValue = itemRepliesText.getValue();
                        }
                }
        }
        // Style reads also run on item changes, because the default avatar and left padding are
        // applied with item values in the 0xe block.
        if ((dirtyFlags & 0xeL) != 0) {

                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewStyle != null) {
                            // read viewStyle.spacing
                            viewStyleSpacing = viewStyle.getSpacing();
                            // read viewStyle.themeColor
                            viewStyleThemeColor = viewStyle.getThemeColor();
                            // read viewStyle.editDropdownIcon
                            viewStyleEditDropdownIcon = viewStyle.getEditDropdownIcon();
                            // read viewStyle.textBackgroundColor
                            viewStyleTextBackgroundColor = viewStyle.getTextBackgroundColor();
                            // read viewStyle.meta
                            viewStyleMeta = viewStyle.getMetaTextStyle();
                            // read viewStyle.bodyText
                            viewStyleBodyText = viewStyle.getBodyTextStyle();
                            // read viewStyle.date
                            viewStyleDate = viewStyle.getDateTextStyle();
                            // read viewStyle.author
                            viewStyleAuthor = viewStyle.getAuthorTextStyle();
                        }


                        // Right padding depends only on the style, so it is computed under 0xc;
                        // with a null spacing it stays 0.
                        if (viewStyleSpacing != null) {
                            // read viewStyle.spacing.value(CELL_PADDING_RIGHT)
                            commentRowLayoutPaddingRight = viewStyleSpacing.value(com.renmetix.androidcore.engine.styling.SpacingProperty.CELL_PADDING_RIGHT);
                        }
                }

                // The default avatar is read outside the 0xc block because bindImageSrc also runs
                // when only the item changes.
                if (viewStyle != null) {
                    // read viewStyle.defaultAvatarImage
                    viewStyleDefaultAvatarImage = viewStyle.getDefaultAvatarImage();
                }
        }

        // Runs only when a reply branch bit was recorded, which happens only in passes matching
        // mask 0xe.
        if ((dirtyFlags & 0x300L) != 0) {

                // Spacing is read again here because the 0xc block is skipped on an item-only
                // pass.
                if (viewStyle != null) {
                    // read viewStyle.spacing
                    viewStyleSpacing = viewStyle.getSpacing();
                }
                // Example: a cell left padding of 12 gives a reply indent of 24 and top-level
                // padding of 12; a null style or spacing gives 0 for both.
                if (viewStyleSpacing != null) {
                    // read viewStyle.spacing.value(CELL_PADDING_LEFT)
                    viewStyleSpacingCellPaddingLeft = viewStyleSpacing.value(com.renmetix.androidcore.engine.styling.SpacingProperty.CELL_PADDING_LEFT);
                }
                // replies are indented by twice the left cell padding
                replyPaddingLeft = ((dirtyFlags & 0x200L) != 0) ? (2f * viewStyleSpacingCellPaddingLeft) : (0f);
        }

        // Deleted state is looked up only for the current user's comments; otherwise
        // itemCommentNotDeleted stays false, which showEditMenu then ignores. A null comment
        // counts as not deleted.
        if ((dirtyFlags & 0x20L) != 0) {

                    if (item != null) {
                        // read item.comment
                        itemComment = item.getComment();
                    }
                    // read !item.comment.deleted
                    itemCommentNotDeleted = !((itemComment != null) ? (itemComment.getDeleted()) : (false));
        }
        // The edit menu shows only for the current user's comment that is not deleted: own and not
        // deleted gives VISIBLE (0); deleted, or not own, gives GONE (8).
        if ((dirtyFlags & 0xaL) != 0) {

                // read (item.context.commentFromCurrentUser) ? !item.comment.deleted : false
                showEditMenu = ((valueCommentContextCommentFromCurrentUser) ? (itemCommentNotDeleted) : (false));
                if((dirtyFlags & 0xaL) != 0) {
                    if(showEditMenu) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                itemEditMenuVisibility = ((showEditMenu) ? (0) : (8));
        }
        // Top-level comments use the style's cell left padding; replies use the doubled value from
        // the 0x300 block.
        if ((dirtyFlags & 0xeL) != 0) {

                // read item.isAReply ? replyPaddingLeft : viewStyle.spacing.value(CELL_PADDING_LEFT)
                commentRowLayoutPaddingLeft = ((itemIsAReply) ? (replyPaddingLeft) : (viewStyleSpacingCellPaddingLeft));
        }


        // Item-only view updates: author, body and date texts, body visibility, both click
        // listeners and both visibilities.
        if ((dirtyFlags & 0xaL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorLabel, itemAuthor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyLabel, itemAttributedBody);
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.bodyLabel, itemCanShowBody);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateLabel, itemDate);
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.editMenu, itemShowEditMenuAndroidViewViewOnClickListener);
            this.editMenu.setVisibility(itemEditMenuVisibility);
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.repliesLabel, itemOnClickAndroidViewViewOnClickListener);
            this.repliesLabel.setVisibility(repliesVisibility);
        }
        // Style-only updates: the row and inner layout share the text background colour, and the
        // edit menu's icon is bound together with the theme colour.
        if ((dirtyFlags & 0xcL) != 0) {

                com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.authorLabel, viewStyleAuthor);
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.bodyLabel, viewStyleBodyText);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.commentRowLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(viewStyleTextBackgroundColor));
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindPaddingRight(this.commentRowLayout, commentRowLayoutPaddingRight);
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.dateLabel, viewStyleDate);
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindBackground(this.editMenu, viewStyleEditDropdownIcon, null, java.lang.Integer.valueOf(viewStyleThemeColor));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.innerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(viewStyleTextBackgroundColor));
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.repliesLabel, viewStyleMeta);
        }
        // Avatar and left padding combine item and style values, so they are applied whenever
        // either one changes.
        if ((dirtyFlags & 0xeL) != 0) {

                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.circularImageView, itemAvatarImage, viewStyleDefaultAvatarImage, null, null, null, false, false);
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindPaddingLeft(this.commentRowLayout, commentRowLayoutPaddingLeft);
        }
        // Bit 0x1 from the LiveData callback reaches only this block, so a replies text change
        // touches no other view.
        if ((dirtyFlags & 0xbL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repliesLabel, itemRepliesTextValue);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The item the click is forwarded to; it is replaced on every pass that matches mask 0xa
         * with a non-null item.
         */
        private com.renmetix.androidcore.grid.comment.CommentCellItem value;
        /**
         * Returns null for a null item, so no listener that would forward to a null item is
         * attached.
         */
        public OnClickListenerImpl setValue(com.renmetix.androidcore.grid.comment.CommentCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the replies-label click to item.onClick.
            this.value.onClick(arg0);
        }
    }    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.grid.comment.CommentCellItem value;
        /**
         * Same pattern as OnClickListenerImpl, but the edit-menu click goes to item.showEditMenu.
         */
        public OnClickListenerImpl1 setValue(com.renmetix.androidcore.grid.comment.CommentCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showEditMenu(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
