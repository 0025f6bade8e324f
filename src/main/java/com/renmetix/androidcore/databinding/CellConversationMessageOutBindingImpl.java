/*
 * Binds an outgoing conversation message row: it pushes a MessageCellItem and a MessageRowStyle
 * into the row's views and into a nested date-header binding. setItem, setStyle and the LiveData
 * change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * those bits and clears them, reads only the item and style values that the set bits cover, and
 * then applies each group of values to its views under the same bit masks. Fourteen LiveData slots
 * (0 to 13) are pointed at the current item's LiveData whenever the item changes, so each later
 * emission marks only its own bit. Click handling goes through small reusable listener stubs that
 * forward to methods on the current item.
 */
package com.renmetix.androidcore.databinding;

import android.net.Uri;
import android.view.GestureDetector;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.work.WorkInfo;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.android.TextViewPostLayoutCallback;
import com.renmetix.androidcore.engine.styling.Icon;
import com.renmetix.androidcore.engine.styling.Style;
import com.renmetix.androidcore.engine.styling.TextStyle;
import com.renmetix.androidcore.grid.messenger.messages.MessageCellItem;
import com.renmetix.androidcore.grid.messenger.messages.MessageRowStyle;

import java.util.Map;

public class CellConversationMessageOutBindingImpl extends CellConversationMessageOutBinding  {

    /**
     * The first argument, 17, is the number of binding slots. It matches the 17 passed to
     * mapBindings, with indices 0 to 16. The view at index 0 includes the message_date_header
     * layout, and that included binding lands in slot 16, which the constructor passes on as
     * headerView.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0,
            new String[] {"message_date_header"},
            new int[] {16},
            new int[] {R.layout.message_date_header});
        // Null here means mapBindings gathers only the tagged views and the included header, with
        // no extra views found by id alone.
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set. The constructor's call to invalidateAll then replaces this with
     * the single full-rebind bit 0x10000.
     */
    private long mDirtyFlags = -1L;

    /**
     * mboundView1, 12, 3, 7 and 9 are views that executeBindings updates directly and that are
     * held only here. It sets mboundView1's alpha; mboundView12's click and visibility;
     * mboundView3's visibility, tint and end margin; mboundView7's visibility; and mboundView9's
     * click, background, rotation and visibility.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    @NonNull
    private final android.widget.LinearLayout mboundView12;

    @NonNull
    private final android.view.View mboundView3;

    @NonNull
    private final android.view.View mboundView7;

    @NonNull
    private final android.widget.ImageView mboundView9;

    /**
     * The four listener stubs are created lazily on the first bind with a non-null item and reused
     * after that. Each rebind only swaps the item they forward to, so the views keep receiving the
     * same listener objects.
     */
    @Nullable
    private OnClickListenerImpl mItemOnReplyButtonClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mItemOnAttachedImageClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mItemOnClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mItemOnExpandIconClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view once and fills a 17-slot array by binding index, using
     * sIncludes to bind the included date header. The private constructor then casts the slots
     * into fields.
     */
    public CellConversationMessageOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CellConversationMessageOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 passed to the superclass is the number of observable slots, matching localFieldId
        // 0 to 13 in onFieldChange.
        super(bindingComponent, root, 14
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.renmetix.androidcore.databinding.MessageDateHeaderBinding) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            );
        // This clears the tags that mapBindings used to find each view, leaving the tags free.
        this.attachmentImageView.setTag(null);
        this.bodyLabel.setTag(null);
        this.bodyLayout.setTag(null);
        // setContainedBinding registers headerView as a child of this binding.
        setContainedBinding(this.headerView);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.messageOutLayout.setTag(null);
        this.originalAttachmentImageView.setTag(null);
        this.originalMessageBody.setTag(null);
        this.originalMessageLayout.setTag(null);
        this.replyIcon.setTag(null);
        this.replyLabel.setTag(null);
        this.replySenderName.setTag(null);
        this.timeLabel.setTag(null);
        // setRootTag ties the root view back to this binding. invalidateAll then schedules the
        // first complete bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Plain assignment is used here, not OR, because 0x10000 alone already forces everything.
     * Every mask that guards a group of reads or view updates, apart from the emoji-choice bits,
     * includes 0x10000, so the next pass reads and applies all values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // The header child keeps its own dirty state, so it has to be invalidated separately to
        // redraw as well.
        headerView.invalidateAll();
        requestRebind();
    }

    /**
     * The row counts as clean only when both this binding's bits and the header child's pending
     * state are clear.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    /**
     * Stores the item and sets bit 0x4000, which every item-derived group in executeBindings
     * tests. No views change here; the work happens later, when the requested rebind runs
     * executeBindings.
     */
    @Override
    public void setItem(@Nullable com.renmetix.androidcore.grid.messenger.messages.MessageCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8000. This reaches the style-only group (0x18000) and the mixed item-and-style
     * group (0x1c000), but none of the item-only groups, so a style change alone does not
     * re-register any LiveData slot.
     */
    @Override
    public void setStyle(@Nullable com.renmetix.androidcore.grid.messenger.messages.MessageRowStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to the header child so that its LiveData observers follow the
        // same lifecycle as this row.
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed slot reports a change. localFieldId selects the handler, and the
     * handler sets that slot's dirty bit: slot n maps to bit 1<<n, so slot 6, the work state, maps
     * to 0x40 and slot 13 maps to 0x2000. An unknown slot returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemImagePadding((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeHeaderView((com.renmetix.androidcore.databinding.MessageDateHeaderBinding) object, fieldId);
            case 2 :
                return onChangeItemOriginalMessageSenderName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemMessagePadding((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeItemReplyViewMargin((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 5 :
                return onChangeItemShowHeader((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeItemWorkState((androidx.lifecycle.LiveData<androidx.work.WorkInfo.State>) object, fieldId);
            case 7 :
                return onChangeItemMessageBody((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeItemBackground((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeItemOriginalMessageBodyMaxLines((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeItemIconRotation((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 11 :
                return onChangeItemTextPadding((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeItemShowExpandIcon((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeItemShowReplyButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the value-change id passed for a LiveData. Any other
     * fieldId returns false and leaves the dirty bits unchanged. Returning true reports that a
     * rebind is needed.
     */
    private boolean onChangeItemImagePadding(androidx.lifecycle.LiveData<java.lang.Integer> ItemImagePadding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2. hasPendingBindings sees this bit, but the 0x1fffd guard in executeBindings leaves
     * it out, so a header change alone reads no item or style values and only reaches the final
     * executeBindingsOn call.
     */
    private boolean onChangeHeaderView(com.renmetix.androidcore.databinding.MessageDateHeaderBinding HeaderView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOriginalMessageSenderName(androidx.lifecycle.LiveData<java.lang.String> ItemOriginalMessageSenderName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMessagePadding(androidx.lifecycle.LiveData<java.lang.Integer> ItemMessagePadding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemReplyViewMargin(androidx.lifecycle.LiveData<java.lang.Float> ItemReplyViewMargin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowHeader(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemShowHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-runs only the work-state read, the alpha choice and mboundView1's alpha.
     */
    private boolean onChangeItemWorkState(androidx.lifecycle.LiveData<androidx.work.WorkInfo.State> ItemWorkState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMessageBody(androidx.lifecycle.LiveData<java.lang.String> ItemMessageBody, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBackground(androidx.lifecycle.LiveData<java.lang.Integer> ItemBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOriginalMessageBodyMaxLines(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemOriginalMessageBodyMaxLines, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIconRotation(androidx.lifecycle.LiveData<java.lang.Float> ItemIconRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTextPadding(androidx.lifecycle.LiveData<java.lang.Integer> ItemTextPadding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowExpandIcon(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemShowExpandIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowReplyButton(androidx.lifecycle.LiveData<java.lang.Boolean> ItemShowReplyButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three phases: take and clear the dirty bits, read values from item and style under
     * bit masks, then push those values into views under the same masks. Every local below starts
     * as null, 0, 0f or false, and that default is what gets bound whenever item, style or a
     * LiveData value is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen together under the lock. A change reported while
        // binding is in progress sets fresh bits in mDirtyFlags and is handled by a later pass
        // rather than being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageCellItem item = mItem;
        MessageRowStyle style = mStyle;

        GestureDetector.SimpleOnGestureListener itemGestureDetectorListener = null;
        Uri itemAttachedLocalImageUri = null;
        View.OnClickListener itemOnReplyButtonClickAndroidViewViewOnClickListener = null;
        String itemReplyButtonLabel = null;
        Map<String, Object> itemOriginalMessage = null;
        View.OnClickListener itemOnAttachedImageClickAndroidViewViewOnClickListener = null;
        TextViewPostLayoutCallback itemOriginalMessageBodyLabelLayoutCallback = null;
        String itemTimeLabelText = null;
        View.OnClickListener itemOnClickAndroidViewViewOnClickListener = null;
        String itemOriginalMessageBody = null;
        View.OnClickListener itemOnExpandIconClickAndroidViewViewOnClickListener = null;
        Style itemStyle = null;
        boolean itemAttachedLocalImageUriNotNull = false;
        boolean itemOriginalMessageNotNull = false;
        boolean itemOriginalMessageBodyNotNull = false;
        TextStyle itemStyleTitleTextStyle = null;
        TextStyle itemStyleBodyTextStyle = null;

        LiveData<Integer> itemImagePadding = null;
        int safeUnboxItemImagePaddingGetValue = 0;

        boolean itemRenderAsEmoji = false;
        String itemAttachedImageUrl = null;
        Icon itemArrowIcon = null;
        String itemOriginalMessageRemoteImageUrl = null;
        boolean itemAttachedImageUrlNotNull = false;
        boolean itemOriginalMessageRemoteImageUrlNotNull = false;

        LiveData<String> itemOriginalMessageSenderName = null;
        String itemOriginalMessageSenderNameGetValue = null;
        LiveData<Integer> itemMessagePadding = null;
        int safeUnboxItemMessagePaddingGetValue = 0;
        LiveData<Float> itemReplyViewMargin = null;
        float safeUnboxItemReplyViewMarginGetValue = 0f;
        MutableLiveData<Boolean> itemShowHeader = null;
        boolean safeUnboxItemShowHeaderGetValue = false;
        LiveData<WorkInfo.State> itemWorkState = null;
        WorkInfo.State itemWorkStateGetValue = null;
        boolean itemWorkStateGetValueSucceeded = false;
        float itemWorkStateAlpha = 0f;
        LiveData<String> itemMessageBody = null;
        String itemMessageBodyGetValue = null;
        boolean itemMessageBodyGetValueNotNull = false;
        LiveData<Integer> itemBackground = null;
        Integer itemBackgroundGetValue = null;
        MutableLiveData<Integer> itemOriginalMessageBodyMaxLines = null;
        int safeUnboxItemOriginalMessageBodyMaxLinesGetValue = 0;
        LiveData<Float> itemIconRotation = null;
        float safeUnboxItemIconRotationGetValue = 0f;
        LiveData<Integer> itemTextPadding = null;
        int safeUnboxItemTextPaddingGetValue = 0;
        MutableLiveData<Boolean> itemShowExpandIcon = null;
        boolean safeUnboxItemShowExpandIconGetValue = false;
        LiveData<Boolean> itemShowReplyButton = null;
        boolean safeUnboxItemShowReplyButtonGetValue = false;

        int stylePrimaryBubbleBackgroundColor = 0;
        TextStyle styleTitleTextStyle = null;
        int styleTextBackgroundColor = 0;
        TextStyle styleDateTextStyle = null;
        Icon styleReplyIcon = null;
        int styleCornerRadius = 0;
        int styleReplyIconColor = 0;

        boolean itemAttachedImageUrlNotNullOrItemAttachedLocalImageUriNotNull = false;
        boolean itemAttachedLocalImageUriNotNullOrItemAttachedImageUrlNotNull = false;
        TextStyle stylePrimaryMessageTextStyle = null;
        TextStyle styleEmojiTextStyle = null;
        TextStyle itemRenderAsEmojiStyleTextStyle = null;

        // 0x1fffd covers every bit from 0x1 to 0x10000 except 0x2, the header's bit.
        if ((dirtyFlags & 0x1fffdL) != 0) {

            // 0x14000 means either a new item or a full rebind. The values read in this block are
            // plain properties, not LiveData, so they can only change when the item itself is
            // replaced.
            if ((dirtyFlags & 0x14000L) != 0) {

                // With a null item, every value here stays null, and the not-null flags computed
                // below come out false. Each listener stub is fetched or created once and then
                // given the current item.
                if (item != null) {
                    // read item.gestureDetector.listener
                    itemGestureDetectorListener = item.getGestureDetectorListener();
                    // read item.attachedLocalImageUri
                    itemAttachedLocalImageUri = item.getAttachedLocalImageUri();
                    // read item::onReplyButtonClick
                    itemOnReplyButtonClickAndroidViewViewOnClickListener = (((mItemOnReplyButtonClickAndroidViewViewOnClickListener == null) ? (mItemOnReplyButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemOnReplyButtonClickAndroidViewViewOnClickListener).setValue(item));
                    // read item.replyButtonLabel
                    itemReplyButtonLabel = item.getReplyButtonLabel();
                    // read item.originalMessage
                    itemOriginalMessage = item.getOriginalMessage();
                    // read item::onAttachedImageClick
                    itemOnAttachedImageClickAndroidViewViewOnClickListener = (((mItemOnAttachedImageClickAndroidViewViewOnClickListener == null) ? (mItemOnAttachedImageClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mItemOnAttachedImageClickAndroidViewViewOnClickListener).setValue(item));
                    // read item.originalMessageBodyLabelLayoutCallback
                    itemOriginalMessageBodyLabelLayoutCallback = item.getOriginalMessageBodyLabelLayoutCallback();
                    // read item.timeLabelText
                    itemTimeLabelText = item.getTimeLabelText();
                    // read item::onClick
                    itemOnClickAndroidViewViewOnClickListener = (((mItemOnClickAndroidViewViewOnClickListener == null) ? (mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mItemOnClickAndroidViewViewOnClickListener).setValue(item));
                    // read item.originalMessageBody
                    itemOriginalMessageBody = item.getOriginalMessageBody();
                    // read item::onExpandIconClick
                    itemOnExpandIconClickAndroidViewViewOnClickListener = (((mItemOnExpandIconClickAndroidViewViewOnClickListener == null) ? (mItemOnExpandIconClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mItemOnExpandIconClickAndroidViewViewOnClickListener).setValue(item));
                    // read item.style
                    itemStyle = item.getStyle();
                }

                // read item.attachedLocalImageUri != null
                itemAttachedLocalImageUriNotNull = (itemAttachedLocalImageUri) != (null);
                // read item.originalMessage != null
                itemOriginalMessageNotNull = (itemOriginalMessage) != (null);
                // read item.originalMessageBody != null
                itemOriginalMessageBodyNotNull = (itemOriginalMessageBody) != (null);
                // Records which way the local-image test went, using bit 0x400000 for a URI and
                // 0x200000 for none. These bits go only into the local copy, never into
                // mDirtyFlags. The remote URL, work state and emoji choice follow the same
                // pattern.
                if ((dirtyFlags & 0x14000L) != 0) {
                    if (itemAttachedLocalImageUriNotNull) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                // These title and body text styles come from the item's own style, not from
                // MessageRowStyle. They are applied to replySenderName and originalMessageBody.
                if (itemStyle != null) {
                    // read item.style.titleTextStyle
                    itemStyleTitleTextStyle = itemStyle.getTitleTextStyle();
                    // read item.style.bodyTextStyle
                    itemStyleBodyTextStyle = itemStyle.getBodyTextStyle();
                }
            }
            // Bit 0x1 means only imagePadding emitted; 0x14000 means the item changed, so the
            // LiveData is fetched again and slot 0 is pointed at it. safeUnbox turns a missing
            // value into 0. For example, an item whose padding LiveData has no value yet binds a
            // padding end of 0.
            if ((dirtyFlags & 0x14001L) != 0) {
                if (item != null) {
                    // read item.imagePadding
                    itemImagePadding = item.getImagePadding();
                }
                updateLiveDataRegistration(0, itemImagePadding);

                // read safeUnbox(item.imagePadding.getValue())
                safeUnboxItemImagePaddingGetValue = ViewDataBinding.safeUnbox(itemImagePadding != null ? itemImagePadding.getValue() : null);
            }
            // This block is guarded by 0x1c000 because its values feed bindings that also depend
            // on style. renderAsEmoji selects one of the style's text styles, and both URLs go to
            // bindImageSrc together with style.cornerRadius. As a result, a style-only change
            // re-reads these values from the current item.
            if ((dirtyFlags & 0x1c000L) != 0) {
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
                // Bit 0x1000000 marks emoji rendering and 0x800000 marks plain rendering. The
                // reads further down test these bits so that only the text style the body label
                // will use is fetched.
                if ((dirtyFlags & 0x1c000L) != 0) {
                    if (itemRenderAsEmoji) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // The not-null tests are recomputed only for a new item, because the visibility
                // bindings that use them sit in the item-only group.
                if ((dirtyFlags & 0x14000L) != 0) {
                    // read item.attachedImageUrl != null
                    itemAttachedImageUrlNotNull = (itemAttachedImageUrl) != (null);
                    // read item.originalMessageRemoteImageUrl != null
                    itemOriginalMessageRemoteImageUrlNotNull = (itemOriginalMessageRemoteImageUrl) != (null);
                    if ((dirtyFlags & 0x14000L) != 0) {
                        if (itemAttachedImageUrlNotNull) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                }
            }
            // If the LiveData or its value is null, the sender name text is bound as null.
            if ((dirtyFlags & 0x14004L) != 0) {
                if (item != null) {
                    // read item.originalMessageSenderName
                    itemOriginalMessageSenderName = item.getOriginalMessageSenderName();
                }
                updateLiveDataRegistration(2, itemOriginalMessageSenderName);

                if (itemOriginalMessageSenderName != null) {
                    // read item.originalMessageSenderName.getValue()
                    itemOriginalMessageSenderNameGetValue = itemOriginalMessageSenderName.getValue();
                }
            }
            if ((dirtyFlags & 0x14008L) != 0) {
                if (item != null) {
                    // read item.messagePadding
                    itemMessagePadding = item.getMessagePadding();
                }
                updateLiveDataRegistration(3, itemMessagePadding);

                // read safeUnbox(item.messagePadding.getValue())
                safeUnboxItemMessagePaddingGetValue = ViewDataBinding.safeUnbox(itemMessagePadding != null ? itemMessagePadding.getValue() : null);
            }
            if ((dirtyFlags & 0x14010L) != 0) {
                if (item != null) {
                    // read item.replyViewMargin
                    itemReplyViewMargin = item.getReplyViewMargin();
                }
                updateLiveDataRegistration(4, itemReplyViewMargin);

                // read safeUnbox(item.replyViewMargin.getValue())
                safeUnboxItemReplyViewMarginGetValue = ViewDataBinding.safeUnbox(itemReplyViewMargin != null ? itemReplyViewMargin.getValue() : null);
            }
            // A missing value unboxes to false, so the header root is then passed false for its
            // visibility.
            if ((dirtyFlags & 0x14020L) != 0) {
                if (item != null) {
                    // read item.showHeader
                    itemShowHeader = item.getShowHeader();
                }
                updateLiveDataRegistration(5, itemShowHeader);

                // read safeUnbox(item.showHeader.getValue())
                safeUnboxItemShowHeaderGetValue = ViewDataBinding.safeUnbox(itemShowHeader != null ? itemShowHeader.getValue() : null);
            }
            // Worked alpha: a value of SUCCEEDED gives 1.0f. ENQUEUED, RUNNING, FAILED or no value
            // yet (null) all give 0.5f, so the row stays half transparent until the work has
            // succeeded.
            if ((dirtyFlags & 0x14040L) != 0) {
                if (item != null) {
                    // read item.workState
                    itemWorkState = item.getWorkState();
                }
                updateLiveDataRegistration(6, itemWorkState);

                if (itemWorkState != null) {
                    // read item.workState.getValue()
                    itemWorkStateGetValue = itemWorkState.getValue();
                }

                // read item.workState.getValue() == WorkInfo.State.SUCCEEDED
                itemWorkStateGetValueSucceeded = (itemWorkStateGetValue) == (WorkInfo.State.SUCCEEDED);
                if ((dirtyFlags & 0x14040L) != 0) {
                    if (itemWorkStateGetValueSucceeded) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                // read item.workState.getValue() == WorkInfo.State.SUCCEEDED ? 1.0f : 0.5f
                itemWorkStateAlpha = ((itemWorkStateGetValueSucceeded) ? (1.0f) : (0.5f));
            }
            // The not-null flag controls bodyLabel's visibility, so a body whose value is null is
            // bound as null text with bindShow false.
            if ((dirtyFlags & 0x14080L) != 0) {
                if (item != null) {
                    // read item.messageBody
                    itemMessageBody = item.getMessageBody();
                }
                updateLiveDataRegistration(7, itemMessageBody);

                if (itemMessageBody != null) {
                    // read item.messageBody.getValue()
                    itemMessageBodyGetValue = itemMessageBody.getValue();
                }

                // read item.messageBody.getValue() != null
                itemMessageBodyGetValueNotNull = (itemMessageBodyGetValue) != (null);
            }
            // The background stays a boxed Integer and is passed on as null when there is no
            // value, rather than being unboxed to 0 like the padding values.
            if ((dirtyFlags & 0x14100L) != 0) {
                if (item != null) {
                    // read item.background
                    itemBackground = item.getBackground();
                }
                updateLiveDataRegistration(8, itemBackground);

                if (itemBackground != null) {
                    // read item.background.getValue()
                    itemBackgroundGetValue = itemBackground.getValue();
                }
            }
            // A missing value unboxes to 0, which gives setMaxLines(0).
            if ((dirtyFlags & 0x14200L) != 0) {
                if (item != null) {
                    // read item.originalMessageBodyMaxLines
                    itemOriginalMessageBodyMaxLines = item.getOriginalMessageBodyMaxLines();
                }
                updateLiveDataRegistration(9, itemOriginalMessageBodyMaxLines);

                // read safeUnbox(item.originalMessageBodyMaxLines.getValue())
                safeUnboxItemOriginalMessageBodyMaxLinesGetValue = ViewDataBinding.safeUnbox(itemOriginalMessageBodyMaxLines != null ? itemOriginalMessageBodyMaxLines.getValue() : null);
            }
            // Rotation in degrees for mboundView9. A missing value gives 0f.
            if ((dirtyFlags & 0x14400L) != 0) {
                if (item != null) {
                    // read item.iconRotation
                    itemIconRotation = item.getIconRotation();
                }
                updateLiveDataRegistration(10, itemIconRotation);

                // read safeUnbox(item.iconRotation.getValue())
                safeUnboxItemIconRotationGetValue = ViewDataBinding.safeUnbox(itemIconRotation != null ? itemIconRotation.getValue() : null);
            }
            if ((dirtyFlags & 0x14800L) != 0) {
                if (item != null) {
                    // read item.textPadding
                    itemTextPadding = item.getTextPadding();
                }
                updateLiveDataRegistration(11, itemTextPadding);

                // read safeUnbox(item.textPadding.getValue())
                safeUnboxItemTextPaddingGetValue = ViewDataBinding.safeUnbox(itemTextPadding != null ? itemTextPadding.getValue() : null);
            }
            // 0x15000 is showExpandIcon's own bit combined with the item and full-rebind bits. The
            // reply-button block below uses 0x16000 in the same way.
            if ((dirtyFlags & 0x15000L) != 0) {
                if (item != null) {
                    // read item.showExpandIcon
                    itemShowExpandIcon = item.getShowExpandIcon();
                }
                updateLiveDataRegistration(12, itemShowExpandIcon);

                // read safeUnbox(item.showExpandIcon.getValue())
                safeUnboxItemShowExpandIconGetValue = ViewDataBinding.safeUnbox(itemShowExpandIcon != null ? itemShowExpandIcon.getValue() : null);
            }
            if ((dirtyFlags & 0x16000L) != 0) {
                if (item != null) {
                    // read item.showReplyButton
                    itemShowReplyButton = item.getShowReplyButton();
                }
                updateLiveDataRegistration(13, itemShowReplyButton);

                // read safeUnbox(item.showReplyButton.getValue())
                safeUnboxItemShowReplyButtonGetValue = ViewDataBinding.safeUnbox(itemShowReplyButton != null ? itemShowReplyButton.getValue() : null);
            }
        }
        // 0x18000 (style changed or full rebind) covers values that only style bindings use.
        // cornerRadius and replyIconColor are read on any item, style or full-rebind change,
        // because they are combined with item values in the mixed group.
        if ((dirtyFlags & 0x1c000L) != 0) {
            if ((dirtyFlags & 0x18000L) != 0) {
                if (style != null) {
                    // read style.primaryBubbleBackgroundColor
                    stylePrimaryBubbleBackgroundColor = style.getPrimaryBubbleBackgroundColor();
                    // read style.titleTextStyle
                    styleTitleTextStyle = style.getTitleTextStyle();
                    // read style.textBackgroundColor
                    styleTextBackgroundColor = style.getTextBackgroundColor();
                    // read style.dateTextStyle
                    styleDateTextStyle = style.getDateTextStyle();
                    // read style.replyIcon
                    styleReplyIcon = style.getReplyIcon();
                }
            }
            if (style != null) {
                // read style.cornerRadius
                styleCornerRadius = style.getCornerRadius();
                // read style.replyIconColor
                styleReplyIconColor = style.getReplyIconColor();
            }
        }
        // Both ORs give the same result. The first controls the attachment image's visibility and
        // the second controls the body layout's maximum width.
        if ((dirtyFlags & 0x14000L) != 0) {
            // read item.attachedImageUrl != null || item.attachedLocalImageUri != null
            itemAttachedImageUrlNotNullOrItemAttachedLocalImageUriNotNull = itemAttachedImageUrlNotNull || itemAttachedLocalImageUriNotNull;
            // read item.attachedLocalImageUri != null || item.attachedImageUrl != null
            itemAttachedLocalImageUriNotNullOrItemAttachedImageUrlNotNull = itemAttachedLocalImageUriNotNull || itemAttachedImageUrlNotNull;
        }

        // Only the text style that renderAsEmoji selected is read. For example, renderAsEmoji
        // false sets 0x800000, so primaryMessageTextStyle is fetched and emojiTextStyle stays
        // null. With a null style, both remain null.
        if ((dirtyFlags & 0x800000L) != 0

                && style != null) {
            // read style.primaryMessageTextStyle
            stylePrimaryMessageTextStyle = style.getPrimaryMessageTextStyle();
        }

        if ((dirtyFlags & 0x1000000L) != 0

                && style != null) {
            // read style.emojiTextStyle
            styleEmojiTextStyle = style.getEmojiTextStyle();
        }

        // Runs on item, style or full-rebind changes, since the flag comes from the item and the
        // text style comes from the style.
        if ((dirtyFlags & 0x1c000L) != 0) {
            // read item.renderAsEmoji ? style.emojiTextStyle : style.primaryMessageTextStyle
            itemRenderAsEmojiStyleTextStyle = itemRenderAsEmoji
                ? styleEmojiTextStyle
                : stylePrimaryMessageTextStyle;
        }
        // batch finished
        if ((dirtyFlags & 0x14001L) != 0) {
            // From here on the read values are applied. Each guard repeats the mask under which
            // its value was read, so a view is never handed a default that was not read on this
            // pass.
            ViewBindingAdapter.setPaddingEnd(this.attachmentImageView, safeUnboxItemImagePaddingGetValue);
        }
        if ((dirtyFlags & 0x14000L) != 0) {
            // Item-only view updates. The expand listener is set on both mboundView9 and
            // originalMessageLayout, so a click on either one calls item.onExpandIconClick.
            // headerView receives the item here, and its own views update at executeBindingsOn at
            // the end.
            DataBindingPropertiesKt.bindOnClick(this.attachmentImageView, itemOnAttachedImageClickAndroidViewViewOnClickListener);
            DataBindingPropertiesKt.bindShow(this.attachmentImageView, itemAttachedImageUrlNotNullOrItemAttachedLocalImageUriNotNull);
            // The attachment image gets a local URI here and a remote URL further down. It is
            // passed true for visibility when either source is present, for example a local URI
            // with no URL.
            DataBindingPropertiesKt.bindLocalSrc(this.attachmentImageView, itemAttachedLocalImageUri, null, null);
            DataBindingPropertiesKt.bindGestureListener(this.bodyLabel, itemGestureDetectorListener);
            // The body layout's maximum-width binding receives true whenever any attachment source
            // exists.
            DataBindingPropertiesKt.bindmatchConstraintMaxWidth(this.bodyLayout, itemAttachedLocalImageUriNotNullOrItemAttachedImageUrlNotNull);
            this.headerView.setItem(item);
            DataBindingPropertiesKt.bindOnClick(this.mboundView12, itemOnReplyButtonClickAndroidViewViewOnClickListener);
            DataBindingPropertiesKt.bindShow(this.mboundView3, itemOriginalMessageNotNull);
            DataBindingPropertiesKt.bindShow(this.mboundView7, itemOriginalMessageRemoteImageUrlNotNull);
            DataBindingPropertiesKt.bindOnClick(this.mboundView9, itemOnExpandIconClickAndroidViewViewOnClickListener);
            DataBindingPropertiesKt.bindOnClick(this.messageOutLayout, itemOnClickAndroidViewViewOnClickListener);
            DataBindingPropertiesKt.bindShow(this.originalAttachmentImageView, itemOriginalMessageRemoteImageUrlNotNull);
            DataBindingPropertiesKt.bind(this.originalMessageBody, itemStyleBodyTextStyle);
            DataBindingPropertiesKt.bindShow(this.originalMessageBody, itemOriginalMessageBodyNotNull);
            DataBindingPropertiesKt.bindMeasuredText(this.originalMessageBody, itemOriginalMessageBody, itemOriginalMessageBodyLabelLayoutCallback);
            DataBindingPropertiesKt.bindShow(this.originalMessageLayout, itemOriginalMessageNotNull);
            DataBindingPropertiesKt.bindOnClick(this.originalMessageLayout, itemOnExpandIconClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.replyLabel, itemReplyButtonLabel);
            DataBindingPropertiesKt.bind(this.replySenderName, itemStyleTitleTextStyle);
            TextViewBindingAdapter.setText(this.timeLabel, itemTimeLabelText);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            // Both image views use the style's cornerRadius, so these calls run on item or style
            // changes: the URL comes from the item and the radius from the style.
            DataBindingPropertiesKt.bindImageSrc(this.attachmentImageView, itemAttachedImageUrl, null, styleCornerRadius, null, null, false, true);
            DataBindingPropertiesKt.bind(this.bodyLabel, itemRenderAsEmojiStyleTextStyle);
            // mboundView9's background is the item's arrowIcon colored with style.replyIconColor,
            // the same color used for replyIcon in the style-only group.
            DataBindingPropertiesKt.bindBackground(this.mboundView9, itemArrowIcon, null, styleReplyIconColor);
            DataBindingPropertiesKt.bindImageSrc(this.originalAttachmentImageView, itemOriginalMessageRemoteImageUrl, null, styleCornerRadius, null, null, false, true);
        }
        if ((dirtyFlags & 0x14800L) != 0) {
            // Right padding on the body label comes from the textPadding LiveData, with 0 when it
            // is missing.
            DataBindingPropertiesKt.bindPaddingRight(this.bodyLabel, safeUnboxItemTextPaddingGetValue);
        }
        if ((dirtyFlags & 0x14080L) != 0) {
            TextViewBindingAdapter.setText(this.bodyLabel, itemMessageBodyGetValue);
            DataBindingPropertiesKt.bindShow(this.bodyLabel, itemMessageBodyGetValueNotNull);
        }
        if ((dirtyFlags & 0x14008L) != 0) {
            DataBindingPropertiesKt.bindMarginRight(this.bodyLayout, safeUnboxItemMessagePaddingGetValue);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            // setBackgroundTintList exists only from API 21, so on older platforms the bubble and
            // mboundView3 are not tinted.
            if (getBuildSdkInt() >= 21) {
                this.bodyLayout.setBackgroundTintList(Converters.convertColorToColorStateList(stylePrimaryBubbleBackgroundColor));
                this.mboundView3.setBackgroundTintList(Converters.convertColorToColorStateList(styleTextBackgroundColor));
            }
            // The header gets the whole row style and derives its own values from it.
            this.headerView.setStyle(style);
            DataBindingPropertiesKt.bindBackground(this.replyIcon, styleReplyIcon, null, styleReplyIconColor);
            DataBindingPropertiesKt.bind(this.replyLabel, styleTitleTextStyle);
            DataBindingPropertiesKt.bind(this.timeLabel, styleDateTextStyle);
        }
        if ((dirtyFlags & 0x14100L) != 0) {
            // bindBackground receives the boxed value, including null when the LiveData holds
            // nothing.
            DataBindingPropertiesKt.bindBackground(this.bodyLayout, itemBackgroundGetValue);
        }
        if ((dirtyFlags & 0x14020L) != 0) {
            // Visibility is set on the header's root view, not on a view of this binding.
            DataBindingPropertiesKt.bindShow(this.headerView.getRoot(), safeUnboxItemShowHeaderGetValue);
        }
        if ((dirtyFlags & 0x14040L) != 0) {
            // setAlpha is available only from API 11, so on older platforms the work-state alpha
            // is not applied.
            if (getBuildSdkInt() >= 11) {
                this.mboundView1.setAlpha(itemWorkStateAlpha);
            }
        }
        if ((dirtyFlags & 0x16000L) != 0) {
            DataBindingPropertiesKt.bindShow(this.mboundView12, safeUnboxItemShowReplyButtonGetValue);
        }
        if ((dirtyFlags & 0x14010L) != 0) {
            // End margin for mboundView3 comes from replyViewMargin, with 0f when it is missing.
            DataBindingPropertiesKt.bindMarginEnd(this.mboundView3, safeUnboxItemReplyViewMarginGetValue);
        }
        if ((dirtyFlags & 0x14400L) != 0) {
            // Rotation goes through setAnimatedRotation rather than being set directly.
            DataBindingPropertiesKt.setAnimatedRotation(this.mboundView9, safeUnboxItemIconRotationGetValue);
        }
        if ((dirtyFlags & 0x15000L) != 0) {
            DataBindingPropertiesKt.bindShow(this.mboundView9, safeUnboxItemShowExpandIconGetValue);
        }
        if ((dirtyFlags & 0x14200L) != 0) {
            // Limits originalMessageBody to the given number of lines. A missing value gives 0.
            this.originalMessageBody.setMaxLines(safeUnboxItemOriginalMessageBodyMaxLinesGetValue);
        }
        if ((dirtyFlags & 0x14004L) != 0) {
            // Runs on a sender-name emission or a new item.
            TextViewBindingAdapter.setText(this.replySenderName, itemOriginalMessageSenderNameGetValue);
        }
        // This runs last, after setItem and setStyle have been pushed into the header, so the
        // child binds with the values from this pass.
        executeBindingsOn(headerView);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the item to forward to. It is replaced on each rebind that has a non-null item.
         */
        private com.renmetix.androidcore.grid.messenger.messages.MessageCellItem value;
        /**
         * Returns null for a null item so that no listener is attached. executeBindings only calls
         * it with a non-null item.
         */
        public OnClickListenerImpl setValue(com.renmetix.androidcore.grid.messenger.messages.MessageCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to the item's reply handler. This stub is
            // attached to mboundView12.
            value.onReplyButtonClick(arg0);
        }
    }
    /**
     * Same stub pattern, attached to attachmentImageView and forwarding to onAttachedImageClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.grid.messenger.messages.MessageCellItem value;
        public OnClickListenerImpl1 setValue(com.renmetix.androidcore.grid.messenger.messages.MessageCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onAttachedImageClick(arg0);
        }
    }
    /**
     * Same stub pattern, attached to messageOutLayout and forwarding to the item's onClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.grid.messenger.messages.MessageCellItem value;
        public OnClickListenerImpl2 setValue(com.renmetix.androidcore.grid.messenger.messages.MessageCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClick(arg0);
        }
    }
    /**
     * Same stub pattern, shared by mboundView9 and originalMessageLayout and forwarding to
     * onExpandIconClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.grid.messenger.messages.MessageCellItem value;
        public OnClickListenerImpl3 setValue(com.renmetix.androidcore.grid.messenger.messages.MessageCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onExpandIconClick(arg0);
        }
    }
}
