/*
 * Binds one incoming message row of a conversation list to a MessageCellItem and a
 * MessageRowStyle, and passes the same item and style to an included date header binding. Setting
 * either variable, or a change in any of the twelve item LiveData values observed here, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the object lock, reads only the values those bits need, and pushes them into the affected views.
 * Bit 15 forces every branch, and extra bits added during a pass pick which style getters to call.
 * Clicks go through four reusable listener objects that forward to methods on the current item.
 */
package com.renmetix.androidcore.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.android.TextViewPostLayoutCallback;
import com.renmetix.androidcore.engine.styling.Icon;
import com.renmetix.androidcore.engine.styling.Style;
import com.renmetix.androidcore.engine.styling.TextStyle;
import com.renmetix.androidcore.grid.messenger.messages.MessageCellItem;
import com.renmetix.androidcore.grid.messenger.messages.MessageRowStyle;

import java.util.Map;

/**
 * The base class takes the twelve named views and the header binding in its constructor, so fields
 * such as bodyLabel, bodyLayout and headerView used below are held there, while the four unnamed
 * views are kept locally.
 */
public class CellConversationMessageInBindingImpl extends CellConversationMessageInBinding  {

    /**
     * Records the single included layout: the root at index 0 contains message_date_header, whose
     * binding object lands in slot 15 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen must match the slot count passed to mapBindings, covering indices 0 to 15,
        // including the header binding at 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"message_date_header"},
            new int[] {15},
            new int[] {R.layout.message_date_header});
        // No view is looked up by id alone, so all sixteen slots are filled from layout tags and
        // the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Shown only when the item has an original message map, tinted with the style's text
     * background colour and shifted by replyViewMargin.
     */
    @NonNull
    private final android.view.View mboundView2;
    /**
     * Visible only when the original message has a remote image URL, in step with
     * originalAttachmentImageView.
     */
    @NonNull
    private final android.view.View mboundView6;
    /**
     * The expand arrow: its icon and tint come from the item and style, and its rotation,
     * visibility and click handler from the item.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    // variables
    private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;
    /**
     * Each listener field is created the first time an item is bound and then reused for later
     * items, with only its target swapped through setValue.
     */
    private OnClickListenerImpl1 mItemOnReplyButtonClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mItemOnExpandIconClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mItemOnAttachedImageClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root's view tree and returns the sixteen views and the header binding
     * in slot order; the private constructor then splits them between the base class and the local
     * fields.
     */
    public CellConversationMessageInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CellConversationMessageInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots, ids 0 to 12, shared by updateLiveDataRegistration
        // and onFieldChange. The casts must follow the order of the base constructor's parameters.
        super(bindingComponent, root, 13
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.renmetix.androidcore.databinding.MessageDateHeaderBinding) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            );
        // The attachment image gets a fixed tag string, while every other bound view has its tag
        // cleared below, since mapBindings has already used those tags to find the views.
        this.attachmentImageView.setTag("conversation_media");
        this.bodyLabel.setTag(null);
        this.bodyLayout.setTag(null);
        // Marks the header binding as contained in this one, so that its own rebind requests are
        // routed through this binding rather than scheduled separately.
        setContainedBinding(this.headerView);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.messageInLayout.setTag(null);
        this.originalAttachmentImageView.setTag(null);
        this.originalMessageBody.setTag(null);
        this.originalMessageLayout.setTag(null);
        this.replyIcon.setTag(null);
        this.replyLabel.setTag(null);
        this.replySenderName.setTag(null);
        this.timeLabel.setTag(null);
        // Stores this binding on the root view so that it can later be fetched from that view.
        setRootTag(root);
        // Runs last, once every field is assigned. It replaces the all-ones starting value of
        // mDirtyFlags with bit 15 alone, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 15 belongs to no field. Every mask in executeBindings that controls a read
                // or an apply includes it, such as 0xa000, 0xc000, 0xe000 and each single-value
                // mask, so setting it alone refreshes every view.
                mDirtyFlags = 0x8000L;
        }
        // The header keeps its own dirty bits, so it must be invalidated separately. Without this
        // call the header would keep stale values after a full refresh.
        headerView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true when either this binding or the contained header still has changes that have
     * not been applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 1 and 6 are the binding ids for item and style. Any other id returns false, so a caller
     * can tell that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1: item, 6: style
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.grid.messenger.messages.MessageCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.grid.messenger.messages.MessageRowStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.renmetix.androidcore.grid.messenger.messages.MessageCellItem Item) {
        // The item is stored without an equality check, so setting the same item again still sets
        // bit 13 and reruns every item-driven binding, including the header's setItem.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Informs observers of this binding that property 1, the item, has changed.
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // result in a single pass.
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable com.renmetix.androidcore.grid.messenger.messages.MessageRowStyle Style) {
        // Works like setItem but with bit 14. A style-only pass updates colours, text styles and
        // icons, and rereads only the four item values that are combined with the style.
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header observes its own LiveData, so it needs the same lifecycle owner; without it
        // the header would not react to changes in its values.
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, or 4 for the contained header.
     * Each case casts back to the type registered in that slot and sets bit 1 << localFieldId. For
     * example, when the messageBody LiveData posts a new string, slot 0 fires and bit 0x1 is set.
     * The next pass then rereads only that value and updates bodyLabel's text and visibility.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemMessageBody((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemImagePadding((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeItemBackground((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeItemOriginalMessageBodyMaxLines((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeHeaderView((com.renmetix.androidcore.databinding.MessageDateHeaderBinding) object, fieldId);
            case 5 :
                return onChangeItemOriginalMessageSenderName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeItemIconRotation((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 7 :
                return onChangeItemTextPadding((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeItemShowExpandIcon((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeItemMessagePadding((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeItemReplyViewMargin((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 11 :
                return onChangeItemShowReplyButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeItemShowHeader((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Unknown slot ids report no change, so no rebind follows.
        return false;
    }
    private boolean onChangeItemMessageBody(androidx.lifecycle.LiveData<java.lang.String> ItemMessageBody, int fieldId) {
        // fieldId 0 means the observed object changed as a whole, which is how LiveData changes
        // arrive. Returning true is what lets the caller request a rebind; any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemImagePadding(androidx.lifecycle.LiveData<java.lang.Integer> ItemImagePadding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBackground(androidx.lifecycle.LiveData<java.lang.Integer> ItemBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOriginalMessageBodyMaxLines(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemOriginalMessageBodyMaxLines, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is left out of the 0xffef mask in executeBindings. A change that comes only from
     * the header therefore skips all value reading and only reaches executeBindingsOn(headerView).
     */
    private boolean onChangeHeaderView(com.renmetix.androidcore.databinding.MessageDateHeaderBinding HeaderView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOriginalMessageSenderName(androidx.lifecycle.LiveData<java.lang.String> ItemOriginalMessageSenderName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIconRotation(androidx.lifecycle.LiveData<java.lang.Float> ItemIconRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTextPadding(androidx.lifecycle.LiveData<java.lang.Integer> ItemTextPadding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowExpandIcon(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemShowExpandIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMessagePadding(androidx.lifecycle.LiveData<java.lang.Integer> ItemMessagePadding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemReplyViewMargin(androidx.lifecycle.LiveData<java.lang.Float> ItemReplyViewMargin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowReplyButton(androidx.lifecycle.LiveData<java.lang.Boolean> ItemShowReplyButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowHeader(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemShowHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages. It takes and clears the dirty bits, computes each needed value from
     * item and style into locals, with null, 0 or false where a value is not needed, and then
     * applies each group of values only when its mask matches. An apply condition is never broader
     * than the read that fed it, so the default placeholders are never written into views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the same lock means that a change arriving during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are copied once, so the whole pass works with one consistent item and
        // style even if a setter runs at the same time.
        MessageCellItem item = mItem;
        MessageRowStyle style = mStyle;
        // Given a value at its declaration because the replyViewMargin read below has no else
        // branch. In passes where that mask is clear it stays 0 and is not applied.
        float itemReplyViewMargin = 0.0f;
        GestureDetector.SimpleOnGestureListener itemGestureDetectorListener;
        OnClickListenerImpl2 itemOnExpandIconClick;
        String itemTimeLabelText;
        boolean itemMessageBodyNotNull;
        Icon itemArrowIcon;
        String itemOriginalMessageSenderName;
        float itemIconRotation;
        int itemMessagePadding;
        int itemImagePadding;
        TextStyle itemStyleTitleTextStyle;
        OnClickListenerImpl3 itemOnAttachedImageClick;
        boolean itemOriginalMessageNotNull;
        Integer itemBackground;
        boolean itemRenderAsEmoji;
        String itemOriginalMessageRemoteImageUrl;
        boolean itemAttachedImageUrlNotNull;
        boolean itemShowHeader;
        String itemReplyButtonLabel;
        boolean itemAttachedLocalImageUriNotNull;
        String itemAttachedImageUrl;
        boolean itemShowReplyButton;
        String itemMessageBody;
        TextViewPostLayoutCallback itemOriginalMessageBodyLabelLayoutCallback;
        Uri itemAttachedLocalImageUri;
        boolean itemOriginalMessageRemoteImageUrlNotNull;
        int itemOriginalMessageBodyMaxLines;
        int itemTextPadding;
        String itemOriginalMessageBody;
        boolean itemShowExpandIcon;
        OnClickListenerImpl itemOnClick;
        OnClickListenerImpl1 itemOnReplyButtonClick;
        TextStyle itemStyleBodyTextStyle;
        boolean itemOriginalMessageBodyNotNull;

        // 0xffef covers every field bit below 16 except the header's 0x10. A pass triggered only
        // by the header skips straight to the defaults.
        if ((dirtyFlags & 0xffefL) != 0) {
            // 0xa000 is the item bit 0x2000 plus the full-refresh bit 0x8000. The values read
            // under it are plain item properties rather than observed LiveData, so they only
            // change when the item itself is replaced.
            long itemDirty = dirtyFlags & 0xa000L;
            if (itemDirty != 0) {
                Map<String, Object> itemOriginalMessage;
                Style itemStyle;
                if (item != null) {
                    // read item.gestureDetectorListener
                    itemGestureDetectorListener = item.getGestureDetectorListener();
                    // read item.attachedLocalImageUri
                    itemAttachedLocalImageUri = item.getAttachedLocalImageUri();
                    if (mItemOnClickAndroidViewViewOnClickListener == null) {
                        // Created once, when first needed. Later passes only retarget this object
                        // to the new item.
                        mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    itemOnClick = mItemOnClickAndroidViewViewOnClickListener.setValue(item);
                    // read item.originalMessageBody
                    itemOriginalMessageBody = item.getOriginalMessageBody();
                    if (mItemOnReplyButtonClickAndroidViewViewOnClickListener == null) {
                        mItemOnReplyButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    itemOnReplyButtonClick = mItemOnReplyButtonClickAndroidViewViewOnClickListener.setValue(item);
                    if (mItemOnExpandIconClickAndroidViewViewOnClickListener == null) {
                        mItemOnExpandIconClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    itemOnExpandIconClick = mItemOnExpandIconClickAndroidViewViewOnClickListener.setValue(item);
                    // read item.replyButtonLabel
                    itemReplyButtonLabel = item.getReplyButtonLabel();
                    // read item.originalMessage
                    itemOriginalMessage = item.getOriginalMessage();
                    // read item.style
                    itemStyle = item.getStyle();
                    if (mItemOnAttachedImageClickAndroidViewViewOnClickListener == null) {
                        mItemOnAttachedImageClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    itemOnAttachedImageClick = mItemOnAttachedImageClickAndroidViewViewOnClickListener.setValue(item);
                    // read item.originalMessageBodyLabelLayoutCallback
                    itemOriginalMessageBodyLabelLayoutCallback = item.getOriginalMessageBodyLabelLayoutCallback();
                    // read item.timeLabelText
                    itemTimeLabelText = item.getTimeLabelText();
                }
                else {
                    // With no item, the handlers, image source, texts and callbacks all become
                    // null. Because they are applied under the same mask, the row is cleared
                    // instead of keeping the previous item's content.
                    itemOnClick = null;
                    itemGestureDetectorListener = null;
                    itemOnReplyButtonClick = null;
                    itemOnExpandIconClick = null;
                    itemOnAttachedImageClick = null;
                    itemOriginalMessageBodyLabelLayoutCallback = null;
                    itemAttachedLocalImageUri = null;
                    itemOriginalMessageBody = null;
                    itemReplyButtonLabel = null;
                    itemOriginalMessage = null;
                    itemStyle = null;
                    itemTimeLabelText = null;
                }
                // read item.attachedLocalImageUri != null
                itemAttachedLocalImageUriNotNull = (itemAttachedLocalImageUri) != (null);
                // read item.originalMessageBody != null
                itemOriginalMessageBodyNotNull = (itemOriginalMessageBody) != (null);
                // read item.originalMessage != null
                itemOriginalMessageNotNull = (itemOriginalMessage) != (null);
                if (itemDirty != 0) {
                    if (itemAttachedLocalImageUriNotNull) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // The item's own style provides the text styles for the quoted message body and
                // the reply sender name; a null style leaves both null.
                if (itemStyle != null) {
                    // read item.style.titleTextStyle
                    itemStyleTitleTextStyle = itemStyle.getTitleTextStyle();
                    // read item.style.bodyTextStyle
                    itemStyleBodyTextStyle = itemStyle.getBodyTextStyle();
                }
                else {
                    itemStyleTitleTextStyle = null;
                    itemStyleBodyTextStyle = null;
                }
            }
            else {
                itemOriginalMessageNotNull = false;
                itemAttachedLocalImageUriNotNull = false;
                itemOriginalMessageBodyNotNull = false;
                itemStyleTitleTextStyle = null;
                itemOnClick = null;
                itemGestureDetectorListener = null;
                itemOnReplyButtonClick = null;
                itemOnExpandIconClick = null;
                itemOnAttachedImageClick = null;
                itemOriginalMessageBodyLabelLayoutCallback = null;
                itemAttachedLocalImageUri = null;
                itemOriginalMessageBody = null;
                itemReplyButtonLabel = null;
                itemStyleBodyTextStyle = null;
                itemTimeLabelText = null;
            }
            // Each LiveData block below follows the same pattern. It fetches the LiveData from the
            // item and re-registers it in its fixed slot, so observation moves from the old item's
            // LiveData to the new one, and null stops observing. It then reads the current value.
            // A block runs when its own bit is set, when the item changed, or on a full refresh.
            if ((dirtyFlags & 0xa001L) != 0) {
                LiveData<String> itemMessageBodyLiveData;
                if (item != null) {
                    // read item.messageBody
                    itemMessageBodyLiveData = item.getMessageBody();
                }
                else {
                    itemMessageBodyLiveData = null;
                }
                // Slot 0 pairs with case 0 in onFieldChange, which sets bit 0x1 for this value.
                updateLiveDataRegistration(0, itemMessageBodyLiveData);
                if (itemMessageBodyLiveData != null) {
                    // read item.messageBody.getValue()
                    itemMessageBody = itemMessageBodyLiveData.getValue();
                }
                else {
                    itemMessageBody = null;
                }
                // read item.messageBody.getValue() != null
                itemMessageBodyNotNull = (itemMessageBody) != (null);
            }
            else {
                itemMessageBodyNotNull = false;
                itemMessageBody = null;
            }
            if ((dirtyFlags & 0xa002L) != 0) {
                LiveData<Integer> itemImagePaddingLiveData;
                if (item != null) {
                    // read item.imagePadding
                    itemImagePaddingLiveData = item.getImagePadding();
                }
                else {
                    itemImagePaddingLiveData = null;
                }
                updateLiveDataRegistration(1, itemImagePaddingLiveData);
                // safeUnbox turns a missing LiveData or a null value into 0, so a missing padding
                // is applied as zero.
                itemImagePadding = ViewDataBinding.safeUnbox(itemImagePaddingLiveData != null ? itemImagePaddingLiveData.getValue() : null);
            }
            else {
                itemImagePadding = 0;
            }
            if ((dirtyFlags & 0xa004L) != 0) {
                LiveData<Integer> itemBackgroundLiveData;
                if (item != null) {
                    // read item.background
                    itemBackgroundLiveData = item.getBackground();
                }
                else {
                    itemBackgroundLiveData = null;
                }
                // The background stays a boxed Integer, so a null value reaches bindBackground as
                // null instead of being unboxed to 0.
                updateLiveDataRegistration(2, itemBackgroundLiveData);
                if (itemBackgroundLiveData != null) {
                    // read item.background.getValue()
                    itemBackground = itemBackgroundLiveData.getValue();
                }
                else {
                    itemBackground = null;
                }
            }
            else {
                itemBackground = null;
            }
            if ((dirtyFlags & 0xa008L) != 0) {
                MutableLiveData<Integer> itemOriginalMessageBodyMaxLinesLiveData;
                if (item != null) {
                    // read item.originalMessageBodyMaxLines
                    itemOriginalMessageBodyMaxLinesLiveData = item.getOriginalMessageBodyMaxLines();
                }
                else {
                    itemOriginalMessageBodyMaxLinesLiveData = null;
                }
                updateLiveDataRegistration(3, itemOriginalMessageBodyMaxLinesLiveData);
                // A null max-lines value is unboxed to 0, and that 0 is passed on to setMaxLines.
                itemOriginalMessageBodyMaxLines = ViewDataBinding.safeUnbox(itemOriginalMessageBodyMaxLinesLiveData != null
                        ? itemOriginalMessageBodyMaxLinesLiveData.getValue() : null);
            }
            else {
                itemOriginalMessageBodyMaxLines = 0;
            }
            // 0xe000 adds the style bit because these four item values are combined with style
            // values. renderAsEmoji chooses the body text style, both image URLs are drawn with
            // the style's corner radius, and the arrow icon is tinted with the reply icon colour.
            long itemOrStyleDirty = dirtyFlags & 0xe000L;
            if (itemOrStyleDirty != 0) {
                if (item != null) {
                    // read item.renderAsEmoji
                    itemRenderAsEmoji = item.getRenderAsEmoji();
                    // read item.attachedImageUrl
                    itemAttachedImageUrl = item.getAttachedImageUrl();
                    // read item.arrowIcon
                    itemArrowIcon = item.getArrowIcon();
                    // read item.originalMessageRemoteImageUrl
                    itemOriginalMessageRemoteImageUrl = item.getOriginalMessageRemoteImageUrl();
                }
                else {
                    itemRenderAsEmoji = false;
                    itemAttachedImageUrl = null;
                    itemArrowIcon = null;
                    itemOriginalMessageRemoteImageUrl = null;
                }
                if (itemOrStyleDirty != 0) {
                    // Adds the chosen bit to the local copy only, to tell the code below which of
                    // the two body text styles to fetch. For example, renderAsEmoji true adds
                    // 0x20000, so only getEmojiTextStyle is called.
                    if (itemRenderAsEmoji) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // The URL null checks are only computed when the item changed, because they feed
                // only the item-driven attachment visibility and width bindings.
                long itemDirtyForUrls = dirtyFlags & 0xa000L;
                if (itemDirtyForUrls != 0) {
                    // read item.attachedImageUrl != null
                    itemAttachedImageUrlNotNull = (itemAttachedImageUrl) != (null);
                    // read item.originalMessageRemoteImageUrl != null
                    itemOriginalMessageRemoteImageUrlNotNull = (itemOriginalMessageRemoteImageUrl) != (null);
                    if (itemDirtyForUrls != 0) {
                        if (itemAttachedImageUrlNotNull) {
                            dirtyFlags |= 0x80000L;
                        }
                        else {
                            dirtyFlags |= 0x40000L;
                        }
                    }
                }
                else {
                    itemAttachedImageUrlNotNull = false;
                    itemOriginalMessageRemoteImageUrlNotNull = false;
                }
            }
            else {
                itemRenderAsEmoji = false;
                itemAttachedImageUrl = null;
                itemArrowIcon = null;
                itemOriginalMessageRemoteImageUrl = null;
                itemAttachedImageUrlNotNull = false;
                itemOriginalMessageRemoteImageUrlNotNull = false;
            }
            if ((dirtyFlags & 0xa020L) != 0) {
                LiveData<String> itemOriginalMessageSenderNameLiveData;
                if (item != null) {
                    // read item.originalMessageSenderName
                    itemOriginalMessageSenderNameLiveData = item.getOriginalMessageSenderName();
                }
                else {
                    itemOriginalMessageSenderNameLiveData = null;
                }
                // Slot 5 pairs with bit 0x20. The sender name string, null included, is applied to
                // replySenderName under the same bit.
                updateLiveDataRegistration(5, itemOriginalMessageSenderNameLiveData);
                if (itemOriginalMessageSenderNameLiveData != null) {
                    // read item.originalMessageSenderName.getValue()
                    itemOriginalMessageSenderName = itemOriginalMessageSenderNameLiveData.getValue();
                }
                else {
                    itemOriginalMessageSenderName = null;
                }
            }
            else {
                itemOriginalMessageSenderName = null;
            }
            if ((dirtyFlags & 0xa040L) != 0) {
                LiveData<Float> itemIconRotationLiveData;
                if (item != null) {
                    // read item.iconRotation
                    itemIconRotationLiveData = item.getIconRotation();
                }
                else {
                    itemIconRotationLiveData = null;
                }
                updateLiveDataRegistration(6, itemIconRotationLiveData);
                // A null rotation becomes 0f, and that value is passed to setAnimatedRotation.
                itemIconRotation = ViewDataBinding.safeUnbox(itemIconRotationLiveData != null ? itemIconRotationLiveData.getValue() : null);
            }
            else {
                itemIconRotation = 0.0f;
            }
            if ((dirtyFlags & 0xa080L) != 0) {
                LiveData<Integer> itemTextPaddingLiveData;
                if (item != null) {
                    // read item.textPadding
                    itemTextPaddingLiveData = item.getTextPadding();
                }
                else {
                    itemTextPaddingLiveData = null;
                }
                updateLiveDataRegistration(7, itemTextPaddingLiveData);
                itemTextPadding = ViewDataBinding.safeUnbox(itemTextPaddingLiveData != null ? itemTextPaddingLiveData.getValue() : null);
            }
            else {
                itemTextPadding = 0;
            }
            if ((dirtyFlags & 0xa100L) != 0) {
                MutableLiveData<Boolean> itemShowExpandIconLiveData;
                if (item != null) {
                    // read item.showExpandIcon
                    itemShowExpandIconLiveData = item.getShowExpandIcon();
                }
                else {
                    itemShowExpandIconLiveData = null;
                }
                updateLiveDataRegistration(8, itemShowExpandIconLiveData);
                // A null showExpandIcon value unboxes to false, and bindShow receives that false
                // for the arrow.
                itemShowExpandIcon = ViewDataBinding.safeUnbox(itemShowExpandIconLiveData != null ? itemShowExpandIconLiveData.getValue() : null);
            }
            else {
                itemShowExpandIcon = false;
            }
            if ((dirtyFlags & 0xa200L) != 0) {
                LiveData<Integer> itemMessagePaddingLiveData;
                if (item != null) {
                    // read item.messagePadding
                    itemMessagePaddingLiveData = item.getMessagePadding();
                }
                else {
                    itemMessagePaddingLiveData = null;
                }
                updateLiveDataRegistration(9, itemMessagePaddingLiveData);
                itemMessagePadding = ViewDataBinding.safeUnbox(itemMessagePaddingLiveData != null ? itemMessagePaddingLiveData.getValue() : null);
            }
            else {
                itemMessagePadding = 0;
            }
            // Has no else branch: when this mask is clear, the value keeps the 0f from its
            // declaration and is not applied.
            if ((dirtyFlags & 0xa400L) != 0) {
                LiveData<Float> itemReplyViewMarginLiveData;
                if (item != null) {
                    // read item.replyViewMargin
                    itemReplyViewMarginLiveData = item.getReplyViewMargin();
                }
                else {
                    itemReplyViewMarginLiveData = null;
                }
                updateLiveDataRegistration(10, itemReplyViewMarginLiveData);
                itemReplyViewMargin = ViewDataBinding.safeUnbox(itemReplyViewMarginLiveData != null ? itemReplyViewMarginLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xa800L) != 0) {
                LiveData<Boolean> itemShowReplyButtonLiveData;
                if (item != null) {
                    // read item.showReplyButton
                    itemShowReplyButtonLiveData = item.getShowReplyButton();
                }
                else {
                    itemShowReplyButtonLiveData = null;
                }
                updateLiveDataRegistration(11, itemShowReplyButtonLiveData);
                itemShowReplyButton = ViewDataBinding.safeUnbox(itemShowReplyButtonLiveData != null ? itemShowReplyButtonLiveData.getValue() : null);
            }
            else {
                itemShowReplyButton = false;
            }
            // 0xb000 is this value's bit 0x1000 plus the item and full-refresh bits.
            if ((dirtyFlags & 0xb000L) != 0) {
                MutableLiveData<Boolean> itemShowHeaderLiveData;
                if (item != null) {
                    // read item.showHeader
                    itemShowHeaderLiveData = item.getShowHeader();
                }
                else {
                    itemShowHeaderLiveData = null;
                }
                updateLiveDataRegistration(12, itemShowHeaderLiveData);
                itemShowHeader = ViewDataBinding.safeUnbox(itemShowHeaderLiveData != null ? itemShowHeaderLiveData.getValue() : null);
            }
            else {
                itemShowHeader = false;
            }
        }
        else {
            // Reached when only the header changed. Every local takes its default, and the apply
            // steps below all skip because their masks are clear.
            itemReplyViewMargin = 0.0f;
            itemIconRotation = 0.0f;
            itemOriginalMessageBodyNotNull = false;
            itemStyleBodyTextStyle = null;
            itemOnAttachedImageClick = null;
            itemAttachedLocalImageUri = null;
            itemOnExpandIconClick = null;
            itemOnReplyButtonClick = null;
            itemGestureDetectorListener = null;
            itemOnClick = null;
            itemImagePadding = 0;
            itemOriginalMessageNotNull = false;
            itemOriginalMessageRemoteImageUrlNotNull = false;
            itemOriginalMessageSenderName = null;
            itemOriginalMessageBodyMaxLines = 0;
            itemShowExpandIcon = false;
            itemShowReplyButton = false;
            itemShowHeader = false;
            itemBackground = null;
            itemMessagePadding = 0;
            itemMessageBody = null;
            itemTextPadding = 0;
            itemStyleTitleTextStyle = null;
            itemReplyButtonLabel = null;
            itemAttachedLocalImageUriNotNull = false;
            itemOriginalMessageBodyLabelLayoutCallback = null;
            itemRenderAsEmoji = false;
            itemAttachedImageUrlNotNull = false;
            itemAttachedImageUrl = null;
            itemOriginalMessageBody = null;
            itemOriginalMessageRemoteImageUrl = null;
            itemTimeLabelText = null;
            itemMessageBodyNotNull = false;
            itemArrowIcon = null;
        }
        // Computed again here because the earlier variable of the same name is scoped inside the
        // block above.
        long itemOrStyleDirty = dirtyFlags & 0xe000L;
        int styleCornerRadius;
        int styleReplyIconColor;
        TextStyle styleTitleTextStyle;
        int styleSecondaryBubbleBackgroundColor;
        int styleTextBackgroundColor;
        TextStyle styleDateTextStyle;
        Icon styleReplyIcon;
        // The labelled block lets a full style read end with break, skipping the null and zero
        // defaults after it. Every other path falls through to those defaults.
        styleValues: {
            // Corner radius and reply icon colour are read on any item or style change, because
            // item-driven images and the arrow icon also use them.
            if (itemOrStyleDirty != 0) {
                if (style != null) {
                    // read style.cornerRadius
                    styleCornerRadius = style.getCornerRadius();
                    // read style.replyIconColor
                    styleReplyIconColor = style.getReplyIconColor();
                }
                else {
                    styleCornerRadius = 0;
                    styleReplyIconColor = 0;
                }
                // The other five style values feed only the style apply block under 0xc000, so
                // they are read only when the style changed or on a full refresh, and only from a
                // non-null style.
                if ((dirtyFlags & 0xc000L) != 0 && style != null) {
                    styleTitleTextStyle = style.getTitleTextStyle();
                    styleSecondaryBubbleBackgroundColor = style.getSecondaryBubbleBackgroundColor();
                    styleTextBackgroundColor = style.getTextBackgroundColor();
                    styleDateTextStyle = style.getDateTextStyle();
                    styleReplyIcon = style.getReplyIcon();
                    break styleValues;
                }
            }
            else {
                styleCornerRadius = 0;
                styleReplyIconColor = 0;
            }
            // Reached when the style is null, when only the item changed, or when neither changed.
            // The zeros and nulls here are only applied if the style bit is set.
            styleTitleTextStyle = null;
            styleSecondaryBubbleBackgroundColor = 0;
            styleTextBackgroundColor = 0;
            styleDateTextStyle = null;
            styleReplyIcon = null;
        }
        long itemDirty = dirtyFlags & 0xa000L;
        boolean showAttachmentImage;
        boolean matchConstraintMaxWidth;
        if (itemDirty != 0) {
            // Both flags are the logical OR of the same two null checks. For example, a null
            // attachedImageUrl with a non-null attachedLocalImageUri gives true; if both are null
            // the result is false, and the image is hidden and the width constraint is off.
            showAttachmentImage = itemAttachedImageUrlNotNull ? true : itemAttachedLocalImageUriNotNull;
            matchConstraintMaxWidth = itemAttachedLocalImageUriNotNull ? true : itemAttachedImageUrlNotNull;
        }
        else {
            matchConstraintMaxWidth = false;
            showAttachmentImage = false;
        }
        // Each getter runs only if its bit was set above, so in an item-or-style pass exactly one
        // of the two text styles is fetched and the other stays null.
        TextStyle styleSecondaryMessageTextStyle = (dirtyFlags & 0x10000L) != 0 && style != null ? style.getSecondaryMessageTextStyle()
                : null;
        TextStyle styleEmojiTextStyle = (dirtyFlags & 0x20000L) != 0 && style != null ? style.getEmojiTextStyle() : null;
        // item.renderAsEmoji ? style.emojiTextStyle : style.secondaryMessageTextStyle
        TextStyle bodyLabelTextStyle;
        if (itemOrStyleDirty != 0) {
            // Chooses by renderAsEmoji between the two styles, so bodyLabel gets the emoji style
            // or the secondary message style but never a mix of both.
            bodyLabelTextStyle = itemRenderAsEmoji ? styleEmojiTextStyle : styleSecondaryMessageTextStyle;
        }
        else {
            bodyLabelTextStyle = null;
        }
        if ((dirtyFlags & 0xa002L) != 0) {
            // The attachment image's start padding comes from the item's imagePadding LiveData, on
            // its own bit or on an item change.
            ViewBindingAdapter.setPaddingStart(this.attachmentImageView, itemImagePadding);
        }
        // These bindings change only when the item is replaced or on a full refresh: click
        // handlers, visibility flags, the local image, the quoted message text and the reply and
        // time labels.
        if (itemDirty != 0) {
            DataBindingPropertiesKt.bindOnClick(this.attachmentImageView, itemOnAttachedImageClick);
            DataBindingPropertiesKt.bindShow(this.attachmentImageView, showAttachmentImage);
            // The local image URI is bound here. The remote URL is bound further down under the
            // item-or-style mask, because only that path uses the style's corner radius.
            DataBindingPropertiesKt.bindLocalSrc(this.attachmentImageView, itemAttachedLocalImageUri, null, null);
            DataBindingPropertiesKt.bindGestureListener(this.bodyLabel, itemGestureDetectorListener);
            DataBindingPropertiesKt.bindmatchConstraintMaxWidth(this.bodyLayout, matchConstraintMaxWidth);
            // The header gets the same item. Its own views are updated when executeBindingsOn runs
            // at the end of this pass.
            this.headerView.setItem(item);
            // The reply button container forwards taps to onReplyButtonClick through its listener
            // object.
            DataBindingPropertiesKt.bindOnClick(this.mboundView11, itemOnReplyButtonClick);
            // The quoted-message views, this one and originalMessageLayout, are visible only when
            // the item has an original message map.
            DataBindingPropertiesKt.bindShow(this.mboundView2, itemOriginalMessageNotNull);
            DataBindingPropertiesKt.bindShow(this.mboundView6, itemOriginalMessageRemoteImageUrlNotNull);
            // The same expand-icon listener is set on the arrow and on the whole quoted-message
            // layout, so a tap on either calls onExpandIconClick.
            DataBindingPropertiesKt.bindOnClick(this.mboundView8, itemOnExpandIconClick);
            DataBindingPropertiesKt.bindOnClick(this.messageInLayout, itemOnClick);
            DataBindingPropertiesKt.bindShow(this.originalAttachmentImageView, itemOriginalMessageRemoteImageUrlNotNull);
            DataBindingPropertiesKt.bind(this.originalMessageBody, itemStyleBodyTextStyle);
            DataBindingPropertiesKt.bindShow(this.originalMessageBody, itemOriginalMessageBodyNotNull);
            // The quoted body text is set through bindMeasuredText together with the item's layout
            // callback, instead of a plain setText.
            DataBindingPropertiesKt.bindMeasuredText(this.originalMessageBody, itemOriginalMessageBody,
                    itemOriginalMessageBodyLabelLayoutCallback);
            DataBindingPropertiesKt.bindShow(this.originalMessageLayout, itemOriginalMessageNotNull);
            DataBindingPropertiesKt.bindOnClick(this.originalMessageLayout, itemOnExpandIconClick);
            TextViewBindingAdapter.setText(this.replyLabel, itemReplyButtonLabel);
            DataBindingPropertiesKt.bind(this.replySenderName, itemStyleTitleTextStyle);
            TextViewBindingAdapter.setText(this.timeLabel, itemTimeLabelText);
        }
        if (itemOrStyleDirty != 0) {
            // Both image views take the style's corner radius, boxed from int. A null URL is
            // passed on unchanged.
            DataBindingPropertiesKt.bindImageSrc(this.attachmentImageView, itemAttachedImageUrl, null,
                    Integer.valueOf(styleCornerRadius), null, null, false, true);
            DataBindingPropertiesKt.bind(this.bodyLabel, bodyLabelTextStyle);
            // The arrow's icon comes from the item and its tint from the style's reply icon
            // colour, which is why this runs on either change.
            DataBindingPropertiesKt.bindBackground(this.mboundView8, itemArrowIcon, null, Integer.valueOf(styleReplyIconColor));
            DataBindingPropertiesKt.bindImageSrc(this.originalAttachmentImageView, itemOriginalMessageRemoteImageUrl, null,
                    Integer.valueOf(styleCornerRadius), null, null, false, true);
        }
        if ((dirtyFlags & 0xa080L) != 0) {
            DataBindingPropertiesKt.bindMarginStart(this.bodyLabel, itemTextPadding);
        }
        // Body text and visibility change together: a null messageBody value clears the text and
        // hides bodyLabel.
        if ((dirtyFlags & 0xa001L) != 0) {
            TextViewBindingAdapter.setText(this.bodyLabel, itemMessageBody);
            DataBindingPropertiesKt.bindShow(this.bodyLabel, itemMessageBodyNotNull);
        }
        if ((dirtyFlags & 0xa200L) != 0) {
            DataBindingPropertiesKt.bindMarginStart(this.bodyLayout, itemMessagePadding);
        }
        // Style-driven bindings, applied when the style changes or on a full refresh; a null style
        // applies the zero and null defaults.
        if ((dirtyFlags & 0xc000L) != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {
                // setBackgroundTintList exists from API 21 on. On older devices this code leaves
                // the bubble and reply view untinted, but the rest of the style still applies.
                this.bodyLayout.setBackgroundTintList(Converters.convertColorToColorStateList(styleSecondaryBubbleBackgroundColor));
                this.mboundView2.setBackgroundTintList(Converters.convertColorToColorStateList(styleTextBackgroundColor));
            }
            // Passes the style to the header. Its views change when executeBindingsOn runs below.
            this.headerView.setStyle(style);
            DataBindingPropertiesKt.bindBackground(this.replyIcon, styleReplyIcon, null, Integer.valueOf(styleReplyIconColor));
            DataBindingPropertiesKt.bind(this.replyLabel, styleTitleTextStyle);
            DataBindingPropertiesKt.bind(this.timeLabel, styleDateTextStyle);
        }
        if ((dirtyFlags & 0xa004L) != 0) {
            DataBindingPropertiesKt.bindBackground(this.bodyLayout, itemBackground);
        }
        if ((dirtyFlags & 0xb000L) != 0) {
            // Hides or shows the whole included header, following showHeader.
            DataBindingPropertiesKt.bindShow(this.headerView.getRoot(), itemShowHeader);
        }
        if ((dirtyFlags & 0xa800L) != 0) {
            DataBindingPropertiesKt.bindShow(this.mboundView11, itemShowReplyButton);
        }
        if ((dirtyFlags & 0xa400L) != 0) {
            // The unboxed replyViewMargin sets the start margin of the reply view.
            DataBindingPropertiesKt.bindMarginStart(this.mboundView2, itemReplyViewMargin);
        }
        if ((dirtyFlags & 0xa040L) != 0) {
            // The arrow's rotation follows iconRotation through setAnimatedRotation whenever that
            // LiveData or the item changes.
            DataBindingPropertiesKt.setAnimatedRotation(this.mboundView8, itemIconRotation);
        }
        if ((dirtyFlags & 0xa100L) != 0) {
            DataBindingPropertiesKt.bindShow(this.mboundView8, itemShowExpandIcon);
        }
        if ((dirtyFlags & 0xa008L) != 0) {
            // Limits the quoted body to the item's current line count; a null value arrives here
            // as 0.
            this.originalMessageBody.setMaxLines(itemOriginalMessageBodyMaxLines);
        }
        if ((dirtyFlags & 0xa020L) != 0) {
            TextViewBindingAdapter.setText(this.replySenderName, itemOriginalMessageSenderName);
        }
        // Runs the header's pending bindings in this same pass, after setItem and setStyle above
        // have marked it dirty, so the header and the row update together.
        executeBindingsOn(headerView);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The item this listener forwards to. It is replaced through setValue each time the item
         * changes.
         */
        private com.renmetix.androidcore.grid.messenger.messages.MessageCellItem value;
        public OnClickListenerImpl setValue(com.renmetix.androidcore.grid.messenger.messages.MessageCellItem value) {
            this.value = value;
            // Returning null for a null item lets the caller give the view a null listener rather
            // than one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onClick on the item that was bound when this listener was last retargeted.
            this.value.onClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.grid.messenger.messages.MessageCellItem value;
        public OnClickListenerImpl1 setValue(com.renmetix.androidcore.grid.messenger.messages.MessageCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Used by the reply button container; forwards the tap to onReplyButtonClick.
            this.value.onReplyButtonClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.grid.messenger.messages.MessageCellItem value;
        public OnClickListenerImpl2 setValue(com.renmetix.androidcore.grid.messenger.messages.MessageCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Shared by the arrow and the quoted-message layout; both forward to
            // onExpandIconClick.
            this.value.onExpandIconClick(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.grid.messenger.messages.MessageCellItem value;
        public OnClickListenerImpl3 setValue(com.renmetix.androidcore.grid.messenger.messages.MessageCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Used by the attachment image; forwards the tap to onAttachedImageClick.
            this.value.onAttachedImageClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.messageBody
        flag 1 (0x2L): item.imagePadding
        flag 2 (0x4L): item.background
        flag 3 (0x8L): item.originalMessageBodyMaxLines
        flag 4 (0x10L): headerView
        flag 5 (0x20L): item.originalMessageSenderName
        flag 6 (0x40L): item.iconRotation
        flag 7 (0x80L): item.textPadding
        flag 8 (0x100L): item.showExpandIcon
        flag 9 (0x200L): item.messagePadding
        flag 10 (0x400L): item.replyViewMargin
        flag 11 (0x800L): item.showReplyButton
        flag 12 (0x1000L): item.showHeader
        flag 13 (0x2000L): item
        flag 14 (0x4000L): style
        flag 15 (0x8000L): null
        flag 16 (0x10000L): item.renderAsEmoji == false
        flag 17 (0x20000L): item.renderAsEmoji == true
        flag 18 (0x40000L): item.attachedImageUrl == null
        flag 19 (0x80000L): item.attachedImageUrl != null
        flag 20 (0x100000L): item.attachedLocalImageUri == null
        flag 21 (0x200000L): item.attachedLocalImageUri != null
    flag mapping end*/
}
