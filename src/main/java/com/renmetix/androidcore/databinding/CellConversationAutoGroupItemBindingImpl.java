/*
 * Binds a conversation cell item and its style to the views of a group-conversation cell. Four
 * LiveData strings of the item are observed (image URL, unread counter, title and latest message
 * text); the date and the click handler are read directly from the item. The style supplies text
 * styles, colours, an icon and a shadow. Each setter and each LiveData change sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes those bits and refreshes only the
 * views whose masks they touch. OnClickListenerImpl carries the item, so a click on the cell
 * layout reaches item.onClick.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;

public class CellConversationAutoGroupItemBindingImpl extends CellConversationAutoGroupItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The separator is the only view mapped by its id, and it goes into slot 7. The other
        // views are found through their tags, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 7);
    }
    // variables
    @Nullable
    private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;

    public CellConversationAutoGroupItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root to fill an array of 8 views, whose slots then feed the
        // private constructor in the order the base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CellConversationAutoGroupItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 4 is the number of local observable fields, one for each LiveData registered in
        // executeBindings under ids 0 to 3. Slot 0 is the root ConstraintLayout and slot 7 is the
        // separator, which receives no bound value.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // These tags were needed only to find the views during mapping. setRootTag then marks the
        // root, so a later bind on that view finds this binding.
        this.bodyTextView.setTag(null);
        this.dateLabel.setTag(null);
        this.detailIconView.setTag(null);
        this.groupConversationCellLayout.setTag(null);
        this.mediaItemView.setTag(null);
        this.titleTextView.setTag(null);
        this.unreadMsgCounterLabel.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. The field starts as all ones, and invalidateAll narrows
        // it to 0x40, which every mask in executeBindings contains.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x40 already selects every view block, so
                // earlier bits would add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is waiting for executeBindings, including a LiveData change that
            // has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids follow BR: 1 is item and 6 is style. Any other id, such as model (2), returns false,
        // so the caller can tell that the variable does not belong to this layout.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.grid.messenger.conversations.ConversationCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.grid.messenger.conversations.ConversationCellStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.renmetix.androidcore.grid.messenger.conversations.ConversationCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x10 reaches every block that reads the item. A new item therefore re-registers
            // all four LiveData and rebinds the date, click handler, texts and shown flags.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that property 1 changed. requestRebind then schedules
        // executeBindings instead of binding immediately.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable com.renmetix.androidcore.grid.messenger.conversations.ConversationCellStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            // Bit 0x20 selects only the blocks that read style values: image, title text, body
            // text and the 0x60 group. The counter text and the shown flags (masks 0x52, 0x50,
            // 0x54, 0x58) are left untouched.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 image URL, 1 unread
        // counter, 2 title, 3 latest message text. A true result makes the base class schedule a
        // rebind.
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
    private boolean onChangeItemLiveImageUrl(androidx.lifecycle.LiveData<java.lang.String> ItemLiveImageUrl, int fieldId) {
        // fieldId 0 (BR._all) is what a LiveData value change reports. Only then is bit 0x1 set,
        // and that bit selects the 0x71 image block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemUnreadMessagesCounter(androidx.lifecycle.LiveData<java.lang.String> ItemUnreadMessagesCounter, int fieldId) {
        // Bit 0x2 appears only in mask 0x52 and in the outer 0x7f. A counter change therefore
        // rebinds the counter label alone and skips every style read, because 0x7d lacks this bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLiveTitle(androidx.lifecycle.LiveData<java.lang.String> ItemLiveTitle, int fieldId) {
        // Example: a new title sets 0x4, which matches 0x74 and 0x54. The title text is rebound
        // with the style's case flags read again, and the title's shown flag is recomputed; the
        // image and body blocks do not run.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLatestMessageText(androidx.lifecycle.LiveData<java.lang.String> ItemLatestMessageText, int fieldId) {
        // Bit 0x8 matches 0x78 and 0x58, which rebinds the body text with the body case flags and
        // recomputes the body's shown flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two passes. The first collects values only for the groups whose bits are dirty; the
     * second pushes them to views under the same masks, so a value is computed only when a view
     * that uses it will be set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock. A change that arrives during this
            // pass therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals so the whole pass uses one item and one style. With a null item,
        // every item-derived value stays null or false.
        com.renmetix.androidcore.grid.messenger.conversations.ConversationCellItem item = mItem;
        com.renmetix.androidcore.grid.messenger.conversations.ConversationCellStyle style = mStyle;
        OnClickListenerImpl ItemOnClickAndroidViewViewOnClickListener = null;
        java.lang.String ItemLiveImageUrlItemLiveImageUrlGetValue = null;
        java.lang.String ItemUnreadMessagesCounterItemUnreadMessagesCounterGetValue = null;
        boolean ItemUnreadMessagesCounterGetValueJavaLangObjectNull = false;
        java.lang.String ItemLatestMessageDate = null;
        boolean ItemLatestMessageDateJavaLangObjectNull = false;
        java.lang.String ItemLiveTitleItemLiveTitleGetValue = null;
        boolean ItemLiveTitleGetValueJavaLangObjectNull = false;
        java.lang.String ItemLatestMessageTextItemLatestMessageTextGetValue = null;
        boolean ItemLatestMessageTextGetValueJavaLangObjectNull = false;
        com.renmetix.androidcore.engine.styling.LocalImageResource StyleDefaultGroupImage = null;
        boolean StyleCenterCropImage = false;
        int StyleImageCornerRadius = 0;
        int StyleThemeColor = 0;
        boolean StyleLowerCaseTitle = false;
        boolean StyleUpperCaseTitle = false;
        boolean StyleLowerCaseBody = false;
        boolean StyleUpperCaseBody = false;
        int StyleTextBackgroundColor = 0;
        com.renmetix.androidcore.engine.styling.TextStyle StyleTitleTextStyle = null;
        com.renmetix.androidcore.engine.styling.TextStyle StyleMetaTextStyle = null;
        com.renmetix.androidcore.engine.styling.TextStyle StyleCounterTextStyle = null;
        com.renmetix.androidcore.engine.styling.TextStyle StyleBodyTextStyle = null;
        com.renmetix.androidcore.engine.styling.Icon StyleDetailIcon = null;
        boolean StyleShadowEnabled = false;
        int StyleShadowEnabledInt6Int0 = 0;

        // 0x7f covers every bit that a setter, a LiveData or invalidateAll can set.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x71L) != 0) {

                androidx.lifecycle.LiveData<java.lang.String> ItemLiveImageUrl = null;
                if (item != null) {
                        // read item.getLiveImageUrl()
                        ItemLiveImageUrl = item.getLiveImageUrl();
                }
                // Registering on every pass moves the observer to the item's current LiveData. A
                // null item passes null here for slot 0.
                updateLiveDataRegistration(0, ItemLiveImageUrl);

                if (ItemLiveImageUrl != null) {
                        // read item.getLiveImageUrl().getValue()
                        ItemLiveImageUrlItemLiveImageUrlGetValue = ItemLiveImageUrl.getValue();
                }
            }
            // The non-null check on the counter value feeds bindShow, so a null counter passes
            // false for the label.
            if ((dirtyFlags & 0x52L) != 0) {

                androidx.lifecycle.LiveData<java.lang.String> ItemUnreadMessagesCounter = null;
                if (item != null) {
                        // read item.getUnreadMessagesCounter()
                        ItemUnreadMessagesCounter = item.getUnreadMessagesCounter();
                }
                updateLiveDataRegistration(1, ItemUnreadMessagesCounter);

                if (ItemUnreadMessagesCounter != null) {
                        // read item.getUnreadMessagesCounter().getValue()
                        ItemUnreadMessagesCounterItemUnreadMessagesCounterGetValue = ItemUnreadMessagesCounter.getValue();
                }
                // read item.getUnreadMessagesCounter().getValue() != null
                ItemUnreadMessagesCounterGetValueJavaLangObjectNull = ItemUnreadMessagesCounterItemUnreadMessagesCounterGetValue != null;
            }
            // The listener is created once and reused. setValue swaps in the current item, and
            // with a null item the listener local stays null.
            if ((dirtyFlags & 0x50L) != 0) {

                if (item != null) {
                        // read item::onClick
                        ItemOnClickAndroidViewViewOnClickListener = (((mItemOnClickAndroidViewViewOnClickListener == null) ? (mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemOnClickAndroidViewViewOnClickListener).setValue(item));
                        // read item.getLatestMessageDate()
                        ItemLatestMessageDate = item.getLatestMessageDate();
                }
                // read item.getLatestMessageDate() != null
                ItemLatestMessageDateJavaLangObjectNull = ItemLatestMessageDate != null;
            }
            if ((dirtyFlags & 0x74L) != 0) {

                androidx.lifecycle.LiveData<java.lang.String> ItemLiveTitle = null;
                if (item != null) {
                        // read item.getLiveTitle()
                        ItemLiveTitle = item.getLiveTitle();
                }
                updateLiveDataRegistration(2, ItemLiveTitle);

                if (ItemLiveTitle != null) {
                        // read item.getLiveTitle().getValue()
                        ItemLiveTitleItemLiveTitleGetValue = ItemLiveTitle.getValue();
                }
                // The title's shown flag needs only the title, item or full-rebind bits (0x54). A
                // style change alone reaches this block through 0x74 but skips the check, because
                // the title's bindShow will not run for it.
                if ((dirtyFlags & 0x54L) != 0) {
                        // read item.getLiveTitle().getValue() != null
                        ItemLiveTitleGetValueJavaLangObjectNull = ItemLiveTitleItemLiveTitleGetValue != null;
                }
            }
            if ((dirtyFlags & 0x78L) != 0) {

                androidx.lifecycle.LiveData<java.lang.String> ItemLatestMessageText = null;
                if (item != null) {
                        // read item.getLatestMessageText()
                        ItemLatestMessageText = item.getLatestMessageText();
                }
                updateLiveDataRegistration(3, ItemLatestMessageText);

                if (ItemLatestMessageText != null) {
                        // read item.getLatestMessageText().getValue()
                        ItemLatestMessageTextItemLatestMessageTextGetValue = ItemLatestMessageText.getValue();
                }
                if ((dirtyFlags & 0x58L) != 0) {
                        // read item.getLatestMessageText().getValue() != null
                        ItemLatestMessageTextGetValueJavaLangObjectNull = ItemLatestMessageTextItemLatestMessageTextGetValue != null;
                }
            }
        }
        // 0x7d leaves out only the counter bit, since the counter is the one value bound without
        // any style property.
        if ((dirtyFlags & 0x7dL) != 0) {


            // Image-related style values are fetched only when the image block will run. With a
            // null style they keep their false, 0 and null defaults.
            if ((dirtyFlags & 0x71L) != 0 && style != null) {
                    // read style.getDefaultGroupImage()
                    StyleDefaultGroupImage = style.getDefaultGroupImage();
                    // read style.getCenterCropImage()
                    StyleCenterCropImage = style.getCenterCropImage();
                    // read style.getImageCornerRadius()
                    StyleImageCornerRadius = style.getImageCornerRadius();
                    // read style.getThemeColor()
                    StyleThemeColor = style.getThemeColor();
            }
            if ((dirtyFlags & 0x74L) != 0 && style != null) {
                    // read style.getLowerCaseTitle()
                    StyleLowerCaseTitle = style.getLowerCaseTitle();
                    // read style.getUpperCaseTitle()
                    StyleUpperCaseTitle = style.getUpperCaseTitle();
            }
            if ((dirtyFlags & 0x78L) != 0 && style != null) {
                    // read style.getLowerCaseBody()
                    StyleLowerCaseBody = style.getLowerCaseBody();
                    // read style.getUpperCaseBody()
                    StyleUpperCaseBody = style.getUpperCaseBody();
            }
            // Runs for a new style or a full rebind. StyleThemeColor, used for the tint below, is
            // read in the 0x71 block, whose mask includes both 0x60 bits, so it is always current
            // here.
            if ((dirtyFlags & 0x60L) != 0) {

                if (style != null) {
                        // read style.getTextBackgroundColor()
                        StyleTextBackgroundColor = style.getTextBackgroundColor();
                    // read style.getMetaTextStyle()
                        StyleMetaTextStyle = style.getMetaTextStyle();
                    // read style.getBodyTextStyle()
                        StyleBodyTextStyle = style.getBodyTextStyle();
                    // read style.getCounterTextStyle()
                        StyleCounterTextStyle = style.getCounterTextStyle();
                    // read style.getDetailIcon()
                        StyleDetailIcon = style.getDetailIcon();
                    // read style.getShadowEnabled()
                        StyleShadowEnabled = style.getShadowEnabled();
                    // read style.getTitleTextStyle()
                        StyleTitleTextStyle = style.getTitleTextStyle();
                }
                if((dirtyFlags & 0x60L) != 0) {
                    if(StyleShadowEnabled) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read style.getShadowEnabled() ? 6 : 0
                StyleShadowEnabledInt6Int0 = ((StyleShadowEnabled) ? (6) : (0));
            }
        }

        // batch finished
        if ((dirtyFlags & 0x58L) != 0) {
            // api target 1

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.bodyTextView, ItemLatestMessageTextGetValueJavaLangObjectNull);
        }
        // Example: shadowEnabled true gives an elevation of 6 and false gives 0. With a null
        // style, these adapters receive null text styles, a null icon and colour 0.
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.bodyTextView, StyleBodyTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.dateLabel, StyleMetaTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindBackground(this.detailIconView, StyleDetailIcon, null, null);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.groupConversationCellLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(StyleTextBackgroundColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.titleTextView, StyleTitleTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.unreadMsgCounterLabel, StyleCounterTextStyle);
            // setElevation and setBackgroundTintList exist only from API 21, so these two calls
            // are skipped on older devices.
            if(getBuildSdkInt() >= 21) {
                this.groupConversationCellLayout.setElevation(StyleShadowEnabledInt6Int0);
                this.unreadMsgCounterLabel.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(StyleThemeColor));

            }
        }
        // The body text is passed together with the body's upper-case and lower-case flags from
        // the style.
        if ((dirtyFlags & 0x78L) != 0) {
            // api target 1

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindText(this.bodyTextView, ItemLatestMessageTextItemLatestMessageTextGetValue, StyleUpperCaseBody, StyleLowerCaseBody);
        }
        // Runs only when the item changes or on a full rebind, because the date is a plain
        // property with no LiveData to observe. Later changes to it reach the view only when the
        // item is set again.
        if ((dirtyFlags & 0x50L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateLabel, ItemLatestMessageDate);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.dateLabel, ItemLatestMessageDateJavaLangObjectNull);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.groupConversationCellLayout, ItemOnClickAndroidViewViewOnClickListener);
        }
        // Example: a style change alone (0x20) still reruns this block, reading the image URL
        // again so the image is rebound with the new default image, corner radius, crop and theme
        // colour. The last two arguments are always false.
        if ((dirtyFlags & 0x71L) != 0) {
            // api target 1

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.mediaItemView, ItemLiveImageUrlItemLiveImageUrlGetValue, StyleDefaultGroupImage, java.lang.Integer.valueOf(StyleImageCornerRadius), java.lang.Boolean.valueOf(StyleCenterCropImage), java.lang.Integer.valueOf(StyleThemeColor), false, false);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // api target 1

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.titleTextView, ItemLiveTitleGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x74L) != 0) {
            // api target 1

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindText(this.titleTextView, ItemLiveTitleItemLiveTitleGetValue, StyleUpperCaseTitle, StyleLowerCaseTitle);
        }
        // Counter text and its shown flag; no style value is involved here.
        if ((dirtyFlags & 0x52L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unreadMsgCounterLabel, ItemUnreadMessagesCounterItemUnreadMessagesCounterGetValue);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.unreadMsgCounterLabel, ItemUnreadMessagesCounterGetValueJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.liveImageUrl
        flag 1 (0x2L): item.unreadMessagesCounter
        flag 2 (0x4L): item.liveTitle
        flag 3 (0x8L): item.latestMessageText
        flag 4 (0x10L): item
        flag 5 (0x20L): style
        flag 6 (0x40L): null
        flag 7 (0x80L): style.shadowEnabled ? 6 : 0
        flag 8 (0x100L): style.shadowEnabled ? 6 : 0
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The item that clicks are forwarded to; it is replaced on every pass that matches 0x50
         * with a non-null item.
         */
        private com.renmetix.androidcore.grid.messenger.conversations.ConversationCellItem value;
        public OnClickListenerImpl setValue(com.renmetix.androidcore.grid.messenger.conversations.ConversationCellItem value) {
            this.value = value;
            // Returning null for a null item means bindOnClick gets no listener rather than one
            // with no item to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the item's own onClick.
            this.value.onClick(arg0); 
        }
    }
}
