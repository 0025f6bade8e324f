/*
 * Keeps the conversation-cell views in step with a ConversationCellItem and a
 * ConversationCellStyle; the item's title, image URL, latest message text and unread counter are
 * LiveData. Setters and LiveData callbacks only set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings later takes and clears those bits in one step, re-reads only
 * the values whose bits are set, and pushes them into the views. The four LiveData observers live
 * in fixed slots 0 to 3, which onFieldChange maps back to their flag bits. A set item, style or
 * full-rebind bit forces every value that depends on it to be re-read.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.grid.messenger.conversations.ConversationCellItem;
import com.renmetix.androidcore.grid.messenger.conversations.ConversationCellStyle;

public class CellConversationItemBindingImpl extends CellConversationItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the separator is listed, because it has an id but no bound value: executeBindings
        // never touches it. It takes slot 7 of the 8-slot bindings array, after the seven bound
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 7);
    }
    /**
     * Created on the first bind with a non-null item and reused afterwards. Each bind only changes
     * which item it forwards clicks to.
     */
    @Nullable
    private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;
    // Dirty flags: 0x1 item.liveImageUrl, 0x2 item.unreadMessagesCounter, 0x4 item.liveTitle,
    // 0x8 item.latestMessageText, 0x10 item, 0x20 style, 0x40 full rebind
    private long mDirtyFlags = -1L;
    public CellConversationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array in a fixed order. Slot 0 is the root layout, 1 the
        // image view, 2 the body, 3 the title, 4 the date, 5 the counter, 6 the detail icon and 7
        // the separator. The casts in the private constructor must match this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CellConversationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData observer slots used by updateLiveDataRegistration in
        // executeBindings: 0 image URL, 1 unread counter, 2 title and 3 latest message text.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.renmetix.androidcore.android.CircularImageView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared once the views have been located. The root layout gets the string tag
        // "swipeDisabled" instead of none.
        this.bodyTextView.setTag(null);
        this.conversationCellLayout.setTag("swipeDisabled");
        this.dateLabel.setTag(null);
        this.detailIconView.setTag(null);
        this.mediaItemView.setTag(null);
        this.titleTextView.setTag(null);
        this.unreadMsgCounterLabel.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll then schedules the first
        // full bind, so the views receive data when that rebind runs, not inside this constructor.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the pending bits instead of ORing into them. The full-rebind bit 0x40 is part of
     * every mask in executeBindings, so any other bits would change nothing while it is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings pass. It becomes true again after any
     * setter or LiveData change, until the next pass clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 1 and 6 are the ids that setItem and setStyle pass to notifyPropertyChanged. An object
     * of the wrong type for either id throws ClassCastException. Any other id returns false and
     * leaves the state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((ConversationCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((ConversationCellStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Any call, including null or the same item again, sets 0x10. That bit is in every item mask,
     * so all item values are re-read and all four LiveData observers move to the new item's
     * LiveData.
     */
    @Override
    public void setItem(@Nullable ConversationCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Sets 0x20, which re-reads the style fields and also the title, body text and image URL.
     * Those bindings combine item data with the style's case flags or default avatar. The date,
     * the click listener and the unread counter are not re-read.
     */
    @Override
    public void setStyle(@Nullable ConversationCellStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Receives the observer slot that fired; slots 0 to 3 are registered in executeBindings.
     * Returning true tells the base class a rebind is needed, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemLiveImageUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemUnreadMessagesCounter((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemLiveTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemLatestMessageText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change here. Any other id returns false and leaves the flags
     * alone. The three handlers below follow the same rule with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeItemLiveImageUrl(androidx.lifecycle.LiveData<java.lang.String> ItemLiveImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemUnreadMessagesCounter(androidx.lifecycle.LiveData<java.lang.String> ItemUnreadMessagesCounter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLiveTitle(androidx.lifecycle.LiveData<java.lang.String> ItemLiveTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLatestMessageText(androidx.lifecycle.LiveData<java.lang.String> ItemLatestMessageText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing mDirtyFlags together under the lock means a change that arrives
        // during this pass sets fresh bits for the next pass instead of being lost. Each mask ORs
        // together the bits a value depends on. For example, 0x71 is full rebind 0x40, style 0x20,
        // item 0x10 and image URL 0x1.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0. With a null item or style, these defaults are
        // what the views receive.
        java.lang.String itemLiveImageUrlGetValue = null;
        com.renmetix.androidcore.grid.messenger.conversations.ConversationCellItem item = mItem;
        java.lang.String itemLatestMessageTextGetValue = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleCounterTextStyleGetValue36 = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleTitleTextStyleGetValue30 = null;
        boolean styleLowerCaseTitleGetValue32 = false;
        boolean styleUpperCaseTitleGetValue = false;
        int styleThemeColorGetValue29 = 0;
        boolean stylePostValueShadowEnabled = false;
        com.renmetix.androidcore.engine.styling.LocalImageResource styleDefaultAvatarImageGetValue28 = null;
        int styleTextBackgroundColorGetValue18 = 0;
        com.renmetix.androidcore.engine.styling.TextStyle styleBodyTextStyleGetValue17 = null;
        boolean styleLowerCaseBodyGetValue24 = false;
        boolean styleUpperCaseBodyGetValue = false;
        com.renmetix.androidcore.engine.styling.Icon styleDetailIconGetValue3 = null;
        java.lang.String itemLiveTitleGetValue = null;
        int elevationStylePostValueShadowEnabled = 0;
        androidx.lifecycle.LiveData<java.lang.String> itemLiveTitle = null;
        com.renmetix.androidcore.engine.styling.TextStyle stylePostDateTextStyleGetValue13 = null;
        androidx.lifecycle.LiveData<java.lang.String> itemUnreadMessagesCounter = null;
        androidx.lifecycle.LiveData<java.lang.String> itemLiveImageUrl = null;
        com.renmetix.androidcore.grid.messenger.conversations.ConversationCellStyle style = mStyle;
        java.lang.String itemUnreadMessagesCounterGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> itemLatestMessageText = null;
        android.view.View.OnClickListener itemOnClickAndroidViewViewOnClickListener = null;
        java.lang.String itemLatestMessageDate = null;
        boolean itemLiveTitleNullItemLiveTitleNonEmptyValue = false;
        boolean itemUnreadMessagesCounterNonEmptyValue27 = false;
        boolean itemLatestMessageTextStyleShowBodyGetValue = false;
        boolean itemLatestMessageDateNonEmpty = false;

        if ((dirtyFlags & 0x7fL) != 0) {


            // Bit 0x20 is included because the image binding also takes the style's default
            // avatar, so a style change re-reads the URL as well.
            if ((dirtyFlags & 0x71L) != 0) {

                    if (item != null) {
                        // read item.liveImageUrl
                        itemLiveImageUrl = item.getLiveImageUrl();
                    }
                    // Runs even when item is null. It points slot 0 at this LiveData, or clears
                    // the slot when the value is null, so the old item's LiveData stops triggering
                    // rebinds.
                    updateLiveDataRegistration(0, itemLiveImageUrl);

                    if (itemLiveImageUrl != null) {
                        // read item.liveImageUrl.getValue()
                        itemLiveImageUrlGetValue = itemLiveImageUrl.getValue();
                    }
            }
            // Leaves out style, since the counter needs no style value. Example: a counter change
            // sets only 0x2. Of the apply steps, only the final 0x52 block runs, and the style
            // reads under 0x7d are skipped.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (item != null) {
                        // read item.unreadMessagesCounter
                        itemUnreadMessagesCounter = item.getUnreadMessagesCounter();
                    }
                    updateLiveDataRegistration(1, itemUnreadMessagesCounter);

                    if (itemUnreadMessagesCounter != null) {
                        // read item.unreadMessagesCounter.getValue()
                        itemUnreadMessagesCounterGetValue = itemUnreadMessagesCounter.getValue();
                    }


                    // read item.unreadMessagesCounter.getValue() != null
                    itemUnreadMessagesCounterNonEmptyValue27 = (itemUnreadMessagesCounterGetValue) != (null);
            }
            // Reacts only to a new item or a full rebind. latestMessageDate is a plain value, not
            // LiveData, so a date change inside the same item appears only after setItem or
            // invalidateAll.
            if ((dirtyFlags & 0x50L) != 0) {

                    if (item != null) {
                        // read item::onClick
                        if (mItemOnClickAndroidViewViewOnClickListener == null) {
                            mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // item is non-null here, so setValue returns the reused listener, which
                        // now forwards clicks to this item.
                        itemOnClickAndroidViewViewOnClickListener = mItemOnClickAndroidViewViewOnClickListener.setValue(item);
                        // read item.latestMessageDate
                        itemLatestMessageDate = item.getLatestMessageDate();
                    }


                    // read (item.latestMessageDate) != (null)
                    itemLatestMessageDateNonEmpty = (itemLatestMessageDate) != (null);
            }
            // The title is re-read under 0x74 because bindText combines it with the style's case
            // flags.
            if ((dirtyFlags & 0x74L) != 0) {

                    if (item != null) {
                        // read item.liveTitle
                        itemLiveTitle = item.getLiveTitle();
                    }
                    updateLiveDataRegistration(2, itemLiveTitle);

                    if (itemLiveTitle != null) {
                        // read item.liveTitle.getValue()
                        itemLiveTitleGetValue = itemLiveTitle.getValue();
                    }
                // Visibility depends only on the value, so the narrower 0x54 skips this check on a
                // style-only change.
                if ((dirtyFlags & 0x54L) != 0) {

                        // read item.liveTitle.getValue() != null
                        itemLiveTitleNullItemLiveTitleNonEmptyValue = (itemLiveTitleGetValue) != (null);
                }
            }
            // Same split as the title: 0x78 feeds the text together with the case flags, and 0x58
            // feeds the null check for bodyTextView's visibility.
            if ((dirtyFlags & 0x78L) != 0) {

                    if (item != null) {
                        // read item.latestMessageText
                        itemLatestMessageText = item.getLatestMessageText();
                    }
                    updateLiveDataRegistration(3, itemLatestMessageText);

                    if (itemLatestMessageText != null) {
                        // read item.latestMessageText.getValue()
                        itemLatestMessageTextGetValue = itemLatestMessageText.getValue();
                    }
                if ((dirtyFlags & 0x58L) != 0) {

                        // read item.latestMessageText.getValue() != null
                        itemLatestMessageTextStyleShowBodyGetValue = (itemLatestMessageTextGetValue) != (null);
                }
            }
        }
        // Covers every bit except the counter's 0x2, which needs no style value.
        if ((dirtyFlags & 0x7dL) != 0) {

            if ((dirtyFlags & 0x74L) != 0) {

                    if (style != null) {
                        // read style.lowerCaseTitle
                        styleLowerCaseTitleGetValue32 = style.getLowerCaseTitle();
                        // read style.upperCaseTitle
                        styleUpperCaseTitleGetValue = style.getUpperCaseTitle();
                    }
            }
            if ((dirtyFlags & 0x78L) != 0) {

                    if (style != null) {
                        // read style.lowerCaseBody
                        styleLowerCaseBodyGetValue24 = style.getLowerCaseBody();
                        // read style.upperCaseBody
                        styleUpperCaseBodyGetValue = style.getUpperCaseBody();
                    }
            }
            // These fields reach the views only through the 0x60 block, so they are read only on a
            // style change or a full rebind.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (style != null) {
                        // read style.textBackgroundColor
                        styleTextBackgroundColorGetValue18 = style.getTextBackgroundColor();
                        // read style.metaTextStyle
                        stylePostDateTextStyleGetValue13 = style.getMetaTextStyle();
                        // read style.bodyTextStyle
                        styleBodyTextStyleGetValue17 = style.getBodyTextStyle();
                        // read style.counterTextStyle
                        styleCounterTextStyleGetValue36 = style.getCounterTextStyle();
                        // read style.detailIcon
                        styleDetailIconGetValue3 = style.getDetailIcon();
                        // read style.shadowEnabled
                        stylePostValueShadowEnabled = style.getShadowEnabled();
                        // read style.themeColor
                        styleThemeColorGetValue29 = style.getThemeColor();
                        // read style.titleTextStyle
                        styleTitleTextStyleGetValue30 = style.getTitleTextStyle();
                    }
                    dirtyFlags |= stylePostValueShadowEnabled ? 0x100L : 0x80L;

                    // read style.shadowEnabled ? 6 : 0
                    elevationStylePostValueShadowEnabled = (stylePostValueShadowEnabled) ? (6) : (0);
            }
            // Read together with the image URL under the same mask, so bindImageSrc always
            // receives both values from the same pass.
            if ((dirtyFlags & 0x71L) != 0) {

                    if (style != null) {
                        // read style.defaultAvatarImage
                        styleDefaultAvatarImageGetValue28 = style.getDefaultAvatarImage();
                    }
            }
        }
        // Visibility is only a null check, so an empty message text still counts as shown.
        if ((dirtyFlags & 0x58L) != 0) {

                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.bodyTextView, itemLatestMessageTextStyleShowBodyGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

                com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.bodyTextView, styleBodyTextStyleGetValue17);
                // convertColorToDrawable wraps the style's color int in a drawable. With a null
                // style the color is 0.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.conversationCellLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(styleTextBackgroundColorGetValue18));
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.dateLabel, stylePostDateTextStyleGetValue13);
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindBackground(this.detailIconView, styleDetailIconGetValue3, null, null);
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.titleTextView, styleTitleTextStyleGetValue30);
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.unreadMsgCounterLabel, styleCounterTextStyleGetValue36);
            // Elevation and background tint lists need API 21. Below that the cell gets no shadow,
            // and the counter's background tint is left as it was.
            if (getBuildSdkInt() >= 21) {

                    // The elevation is 6 when the style enables shadow, and 0 otherwise, including
                    // for a null style.
                    this.conversationCellLayout.setElevation(elevationStylePostValueShadowEnabled);
                    this.unreadMsgCounterLabel.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(styleThemeColorGetValue29));
            }
        }
        if ((dirtyFlags & 0x78L) != 0) {

                // Runs on style changes as well as text changes, so new case flags are applied to
                // text that did not change.
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindText(this.bodyTextView, itemLatestMessageTextGetValue, styleUpperCaseBodyGetValue, styleLowerCaseBodyGetValue24);
        }
        if ((dirtyFlags & 0x50L) != 0) {

                // Receives null when item is null, because the listener is fetched only for a
                // non-null item.
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.conversationCellLayout, itemOnClickAndroidViewViewOnClickListener);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateLabel, itemLatestMessageDate);
                // The date label is shown whenever latestMessageDate is non-null, even if it is
                // empty.
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.dateLabel, itemLatestMessageDateNonEmpty);
        }
        if ((dirtyFlags & 0x71L) != 0) {

                // Takes the live image URL together with the style's default avatar; the remaining
                // arguments are fixed null and false values.
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.mediaItemView, itemLiveImageUrlGetValue, styleDefaultAvatarImageGetValue28, null, null, null, false, false);
        }
        if ((dirtyFlags & 0x54L) != 0) {

                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.titleTextView, itemLiveTitleNullItemLiveTitleNonEmptyValue);
        }
        if ((dirtyFlags & 0x74L) != 0) {

                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindText(this.titleTextView, itemLiveTitleGetValue, styleUpperCaseTitleGetValue, styleLowerCaseTitleGetValue32);
        }
        if ((dirtyFlags & 0x52L) != 0) {

                // Text and visibility come from the same LiveData value, so a null value sets the
                // text to null and passes false to bindShow.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unreadMsgCounterLabel, itemUnreadMessagesCounterGetValue);
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.unreadMsgCounterLabel, itemUnreadMessagesCounterNonEmptyValue27);
        }
    }
    /**
     * One instance is kept per binding, and only its target item changes between binds.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.grid.messenger.conversations.ConversationCellItem value;
        public OnClickListenerImpl setValue(com.renmetix.androidcore.grid.messenger.conversations.ConversationCellItem value) {
            this.value = value;
            // A null result lets the caller hand bindOnClick no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // setValue is only called with a non-null item before this instance is handed out, so
            // value is set before any click arrives.
            this.value.onClick(view); 
        }
    }
}
