/*
 * Binds one outgoing group-conversation message row by pushing a MessageCellItem and a
 * MessageRowStyle into the bubble, reply preview, avatar, name, time, attachment images and an
 * included date header. Setters and LiveData change callbacks only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later copies and clears those bits, then writes only to the views
 * whose input bits are set. Bits 0x1 to 0x8000 stand for the sixteen observed slots, one of which
 * is the header binding; 0x10000 stands for the item, 0x20000 for the style and 0x40000 for a full
 * invalidation. Higher bits are set only on the local copy, to record which side of a condition
 * was taken. Each click listener is a small reusable holder that forwards taps to the current
 * item.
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
import com.renmetix.androidcore.engine.database.entity.Profile;
import com.renmetix.androidcore.engine.styling.Icon;
import com.renmetix.androidcore.engine.styling.LocalImageResource;
import com.renmetix.androidcore.engine.styling.Style;
import com.renmetix.androidcore.engine.styling.TextStyle;
import com.renmetix.androidcore.grid.messenger.messages.MessageCellItem;
import com.renmetix.androidcore.grid.messenger.messages.MessageRowStyle;

import java.util.Map;

public class CellConversationGroupMessageOutBindingImpl extends CellConversationGroupMessageOutBinding  {

    /**
     * Describes the single included layout: the root, at binding index 0, holds
     * message_date_header, whose binding is stored at index 18 of the 19-entry array that
     * mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view here is looked up by id alone; each view handed to the constructor
     * comes from a binding index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"message_date_header"},
            new int[] {18},
            new int[] {R.layout.message_date_header});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView9;
    /**
     * mboundView14 receives the reply-button click listener, and its visibility is passed from the
     * item's showReplyButton LiveData to bindShow.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    /**
     * mboundView5 is shown only when the item has an original message. Its background tint comes
     * from the style's textBackgroundColor and its end margin from replyViewMargin.
     */
    @NonNull
    private final android.view.View mboundView5;
    /**
     * mboundView11 receives the expand-icon listener, the arrow icon as a background tinted with
     * replyIconColor, an animated rotation and the showExpandIcon flag.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * mboundView1 takes its alpha from the item's work state: 1.0 once the work has succeeded and
     * 0.5 otherwise.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private com.renmetix.androidcore.databinding.CellConversationGroupMessageOutBindingImpl.OnClickListenerImpl2 attachedImageClickListener;
    /**
     * Each listener holder is created on the first bind that has a non-null item and is reused
     * afterwards; later binds only swap the item it forwards to.
     */
    private com.renmetix.androidcore.databinding.CellConversationGroupMessageOutBindingImpl.OnClickListenerImpl avatarClickListener;
    private com.renmetix.androidcore.databinding.CellConversationGroupMessageOutBindingImpl.OnClickListenerImpl3 clickListener;
    private com.renmetix.androidcore.databinding.CellConversationGroupMessageOutBindingImpl.OnClickListenerImpl4 expandIconClickListener;
    private com.renmetix.androidcore.databinding.CellConversationGroupMessageOutBindingImpl.OnClickListenerImpl1 replyButtonClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view into a 19-slot array, with one slot per bound view or
     * included binding, which the private constructor then unpacks by index.
     */
    public CellConversationGroupMessageOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CellConversationGroupMessageOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 passed to the superclass is the number of observable slots, matching localFieldId
        // 0 to 15 in onFieldChange. The remaining arguments hand the named views to the base class
        // by their binding index.
        super(bindingComponent, root, 16
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.renmetix.androidcore.android.CircularImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.renmetix.androidcore.databinding.MessageDateHeaderBinding) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            );
        // The tags mapBindings used to locate each view are cleared once the view has been
        // captured.
        this.attachmentImageView.setTag(null);
        this.bodyLabel.setTag(null);
        this.bodyLayout.setTag(null);
        this.circularImageView.setTag(null);
        this.groupMessageOutLayout.setTag(null);
        // Links the included header binding to this binding as its container.
        setContainedBinding(this.headerView);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        // mboundView9 is shown only when the original message has a remote image URL, the same
        // condition that controls originalAttachmentImageView.
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.nameLabel.setTag(null);
        this.originalAttachmentImageView.setTag(null);
        this.originalMessageBody.setTag(null);
        this.originalMessageLayout.setTag(null);
        this.replyIcon.setTag(null);
        this.replyLabel.setTag(null);
        this.replySenderName.setTag(null);
        this.timeLabel.setTag(null);
        // Attaches this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Every view starts unbound, so a full pass is scheduled; invalidateAll replaces the
        // all-ones starting value of mDirtyFlags with 0x40000.
        invalidateAll();
    }

    /**
     * Assigns 0x40000 instead of OR-ing it in. That one bit is part of every view-update mask in
     * executeBindings, so every item-derived and style-derived value is recomputed and any bits
     * pending before are covered anyway. The header is invalidated too, because its bindings run
     * from this binding's pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        headerView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set here or the included header still has its
     * own pending bindings; the lock keeps the read consistent with setters on other threads.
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
     * Routes a variable by its id: 1 selects the item and 6 the style. Any other id leaves all
     * state unchanged and returns false, telling the caller this layout has no such variable.
     */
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
     * Stores the item, sets bit 0x10000 (tested by every item-derived block in executeBindings),
     * notifies property 1 and schedules a rebind. Nothing is read from the item until that rebind
     * runs. A null item is accepted: the next pass feeds nulls and defaults into the views and
     * clears the click listeners.
     */
    @Override
    public void setItem(@Nullable com.renmetix.androidcore.grid.messenger.messages.MessageCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x20000. A style change alone reaches only the blocks masked with
     * 0x60000 or 0x70000.
     */
    @Override
    public void setStyle(@Nullable com.renmetix.androidcore.grid.messenger.messages.MessageRowStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the header so LiveData observed by both bindings follows the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed slot reports a change. The slot number picks a handler that sets bit
     * 1 << slot, so slot 0 sets 0x1 and slot 15 sets 0x8000. A true result lets the base class
     * schedule a rebind, while an unknown slot returns false.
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
                return onChangeItemShowProfileImage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeItemReplyViewMargin((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 6 :
                return onChangeItemShowHeader((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeItemWorkState((androidx.lifecycle.LiveData<androidx.work.WorkInfo.State>) object, fieldId);
            case 8 :
                return onChangeItemMessageBody((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeItemBackground((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeItemOriginalMessageBodyMaxLines((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeItemIconRotation((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 12 :
                return onChangeItemTextPadding((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeItemShowExpandIcon((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeItemShowName((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeItemShowReplyButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its slot's bit only when fieldId is 0; any other fieldId returns false,
     * so no rebind follows.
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
     * Bit 0x2 is left out of the 0x7fffd mask in executeBindings. A header-only change therefore
     * skips every value read here and reaches only the closing executeBindingsOn(headerView).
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
    private boolean onChangeItemShowProfileImage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemShowProfileImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemReplyViewMargin(androidx.lifecycle.LiveData<java.lang.Float> ItemReplyViewMargin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowHeader(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemShowHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 leads the next pass to recompute only the alpha of mboundView1.
     */
    private boolean onChangeItemWorkState(androidx.lifecycle.LiveData<androidx.work.WorkInfo.State> ItemWorkState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 leads to re-reading the body text and reapplying both the text and the bindShow
     * flag on bodyLabel.
     */
    private boolean onChangeItemMessageBody(androidx.lifecycle.LiveData<java.lang.String> ItemMessageBody, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBackground(androidx.lifecycle.LiveData<java.lang.Integer> ItemBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 reapplies only setMaxLines on originalMessageBody.
     */
    private boolean onChangeItemOriginalMessageBodyMaxLines(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemOriginalMessageBodyMaxLines, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 reapplies only the animated rotation of mboundView11.
     */
    private boolean onChangeItemIconRotation(androidx.lifecycle.LiveData<java.lang.Float> ItemIconRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTextPadding(androidx.lifecycle.LiveData<java.lang.Integer> ItemTextPadding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowExpandIcon(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemShowExpandIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowName(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemShowName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 reapplies only the visibility of mboundView14.
     */
    private boolean onChangeItemShowReplyButton(androidx.lifecycle.LiveData<java.lang.Boolean> ItemShowReplyButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The dirty bits are copied and zeroed under the lock, so a setter or LiveData change that
     * arrives during the pass marks the next pass and is not lost. Values are computed first and
     * views written afterwards, each behind the mask for its inputs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        // get variable item
        MessageCellItem item = mItem;
        // get variable style
        MessageRowStyle style = mStyle;

        // Defaults used when the item, a LiveData or its value is missing: zero, false or null. A
        // view whose mask is not hit is never written, so these defaults only reach views that are
        // being updated.
        float iconRotation = 0.0f;
        float replyViewMargin = 0.0f;
        float workStateAlpha = 0.0f;
        int imagePadding = 0;
        int messagePadding = 0;
        int textPadding = 0;
        int originalMessageBodyMaxLines = 0;
        Integer background = null;
        boolean showProfileImage = false;
        boolean showHeader = false;
        boolean showExpandIcon = false;
        boolean showName = false;
        boolean showReplyButton = false;
        boolean renderAsEmoji = false;
        boolean hasProfile = false;
        boolean hasAttachedLocalImage = false;
        boolean hasAttachedImageUrl = false;
        boolean hasOriginalMessage = false;
        boolean hasOriginalMessageBody = false;
        boolean hasOriginalMessageRemoteImage = false;
        boolean hasMessageBody = false;
        String messageBody = null;
        String originalMessageSenderName = null;
        String originalMessageBodyText = null;
        String replyButtonLabel = null;
        String timeLabelText = null;
        String attachedImageUrl = null;
        String originalMessageRemoteImageUrl = null;
        Uri attachedLocalImageUri = null;
        Profile profile = null;
        Icon arrowIcon = null;
        GestureDetector.SimpleOnGestureListener gestureDetectorListener = null;
        TextViewPostLayoutCallback originalMessageBodyLabelLayoutCallback = null;
        TextStyle itemTitleTextStyle = null;
        TextStyle itemBodyTextStyle = null;
        TextStyle itemMetaTextStyle = null;
        OnClickListenerImpl itemOnAvatarClick = null;
        OnClickListenerImpl1 itemOnReplyButtonClick = null;
        OnClickListenerImpl2 itemOnAttachedImageClick = null;
        OnClickListenerImpl3 itemOnClick = null;
        OnClickListenerImpl4 itemOnExpandIconClick = null;

        // 0x7fffd covers every bit from 0x1 to 0x40000 except the header bit 0x2. When none of
        // them is set, nothing is read from the item.
        if ((dirtyFlags & 0x7fffdL) != 0) {
            // Plain item properties, the listeners and the item's own style are not observed, so
            // they are refreshed only on a new item or a full invalidation (0x50000).
            if ((dirtyFlags & 0x50000L) != 0) {
                Map<String, Object> originalMessage = null;
                Style itemStyle = null;
                if (item != null) {
                    // read item.gestureDetectorListener
                    gestureDetectorListener = item.getGestureDetectorListener();
                    // read item::onAvatarClick
                    if (avatarClickListener == null) {
                        // Once built, each holder is reused. setValue returns the holder itself
                        // here because item is known to be non-null inside this branch.
                        avatarClickListener = new OnClickListenerImpl();
                    }
                    itemOnAvatarClick = avatarClickListener.setValue(item);
                    // read item.attachedLocalImageUri
                    attachedLocalImageUri = item.getAttachedLocalImageUri();
                    // read item::onReplyButtonClick
                    if (replyButtonClickListener == null) {
                        replyButtonClickListener = new OnClickListenerImpl1();
                    }
                    itemOnReplyButtonClick = replyButtonClickListener.setValue(item);
                    // read item.replyButtonLabel
                    replyButtonLabel = item.getReplyButtonLabel();
                    // read item.originalMessage
                    originalMessage = item.getOriginalMessage();
                    // read item::onAttachedImageClick
                    if (attachedImageClickListener == null) {
                        attachedImageClickListener = new OnClickListenerImpl2();
                    }
                    itemOnAttachedImageClick = attachedImageClickListener.setValue(item);
                    // read item.originalMessageBodyLabelLayoutCallback
                    originalMessageBodyLabelLayoutCallback = item.getOriginalMessageBodyLabelLayoutCallback();
                    // read item.timeLabelText
                    timeLabelText = item.getTimeLabelText();
                    // read item::onClick
                    if (clickListener == null) {
                        clickListener = new OnClickListenerImpl3();
                    }
                    itemOnClick = clickListener.setValue(item);
                    // read item.originalMessageBody
                    originalMessageBodyText = item.getOriginalMessageBody();
                    // read item::onExpandIconClick
                    if (expandIconClickListener == null) {
                        expandIconClickListener = new OnClickListenerImpl4();
                    }
                    itemOnExpandIconClick = expandIconClickListener.setValue(item);
                    // read item.style
                    itemStyle = item.getStyle();
                }

                // A null item leaves all three flags false, which hides the reply preview and the
                // original message body.
                hasAttachedLocalImage = attachedLocalImageUri != null;
                hasOriginalMessage = originalMessage != null;
                hasOriginalMessageBody = originalMessageBodyText != null;
                // mark which branch of the attached image conditions is taken
                dirtyFlags |= hasAttachedLocalImage ? 0x4000000L : 0x2000000L;

                // The item's style, not the row style, supplies the title, body and meta text
                // styles applied to replySenderName, originalMessageBody and nameLabel.
                if (itemStyle != null) {
                    // read item.style.titleTextStyle
                    itemTitleTextStyle = itemStyle.getTitleTextStyle();
                    // read item.style.bodyTextStyle
                    itemBodyTextStyle = itemStyle.getBodyTextStyle();
                    // read item.style.metaTextStyle
                    itemMetaTextStyle = itemStyle.getMetaTextStyle();
                }
            }

            // Each observed block re-registers its slot before reading, so a new item's LiveData
            // replaces the previous one in slot 0. The block runs on a new item, on a full
            // invalidation, or on its own slot bit.
            if ((dirtyFlags & 0x50001L) != 0) {
                LiveData<Integer> itemImagePadding = null;
                if (item != null) {
                    // read item.imagePadding
                    itemImagePadding = item.getImagePadding();
                }
                updateLiveDataRegistration(0, itemImagePadding);
                // safeUnbox turns a missing LiveData or a null value into 0, so the padding falls
                // back to zero.
                imagePadding = ViewDataBinding.safeUnbox(itemImagePadding != null ? itemImagePadding.getValue() : null);
            }

            // These reads run on an item, style or full-invalidation change because their results
            // feed the 0x70000 bindings, which also use row-style values such as cornerRadius and
            // defaultAvatarImage.
            if ((dirtyFlags & 0x70000L) != 0) {
                if (item != null) {
                    // read item.renderAsEmoji
                    renderAsEmoji = item.getRenderAsEmoji();
                    // read item.attachedImageUrl
                    attachedImageUrl = item.getAttachedImageUrl();
                    // read item.profile
                    profile = item.getProfile();
                    // read item.arrowIcon
                    arrowIcon = item.getArrowIcon();
                    // read item.originalMessageRemoteImageUrl
                    originalMessageRemoteImageUrl = item.getOriginalMessageRemoteImageUrl();
                }
                // choose between the emoji and the primary message text style
                dirtyFlags |= renderAsEmoji ? 0x40000000L : 0x20000000L;

                // The two image flags are used only by bindings in the 0x50000 group, so a
                // style-only pass leaves them false and never applies them.
                if ((dirtyFlags & 0x50000L) != 0) {
                    hasAttachedImageUrl = attachedImageUrl != null;
                    hasOriginalMessageRemoteImage = originalMessageRemoteImageUrl != null;
                    dirtyFlags |= hasAttachedImageUrl ? 0x400000L : 0x200000L;
                }

                // hasProfile feeds both the name, which is item-driven, and the avatar URL, which
                // is item- or style-driven; that is why it sets two separate marker bits under
                // different masks.
                hasProfile = profile != null;
                if ((dirtyFlags & 0x50000L) != 0) {
                    // profile.fullName is read only when a profile is present
                    dirtyFlags |= hasProfile ? 0x100000L : 0x80000L;
                }
                // profile.picture is read only when a profile is present
                dirtyFlags |= hasProfile ? 0x10000000L : 0x8000000L;
            }

            // No unboxing here: a null sender name reaches replySenderName unchanged.
            if ((dirtyFlags & 0x50004L) != 0) {
                LiveData<String> itemOriginalMessageSenderName = null;
                if (item != null) {
                    // read item.originalMessageSenderName
                    itemOriginalMessageSenderName = item.getOriginalMessageSenderName();
                }
                updateLiveDataRegistration(2, itemOriginalMessageSenderName);
                if (itemOriginalMessageSenderName != null) {
                    originalMessageSenderName = itemOriginalMessageSenderName.getValue();
                }
            }

            if ((dirtyFlags & 0x50008L) != 0) {
                LiveData<Integer> itemMessagePadding = null;
                if (item != null) {
                    // read item.messagePadding
                    itemMessagePadding = item.getMessagePadding();
                }
                updateLiveDataRegistration(3, itemMessagePadding);
                messagePadding = ViewDataBinding.safeUnbox(itemMessagePadding != null ? itemMessagePadding.getValue() : null);
            }

            if ((dirtyFlags & 0x50010L) != 0) {
                MutableLiveData<Boolean> itemShowProfileImage = null;
                if (item != null) {
                    // read item.showProfileImage
                    itemShowProfileImage = item.getShowProfileImage();
                }
                updateLiveDataRegistration(4, itemShowProfileImage);
                // A missing value unboxes to false, so bindShow receives false unless
                // showProfileImage holds true.
                showProfileImage = ViewDataBinding.safeUnbox(itemShowProfileImage != null ? itemShowProfileImage.getValue() : null);
            }

            if ((dirtyFlags & 0x50020L) != 0) {
                LiveData<Float> itemReplyViewMargin = null;
                if (item != null) {
                    // read item.replyViewMargin
                    itemReplyViewMargin = item.getReplyViewMargin();
                }
                updateLiveDataRegistration(5, itemReplyViewMargin);
                // A missing margin unboxes to 0f before it reaches bindMarginEnd on mboundView5.
                replyViewMargin = ViewDataBinding.safeUnbox(itemReplyViewMargin != null ? itemReplyViewMargin.getValue() : null);
            }

            if ((dirtyFlags & 0x50040L) != 0) {
                MutableLiveData<Boolean> itemShowHeader = null;
                if (item != null) {
                    // read item.showHeader
                    itemShowHeader = item.getShowHeader();
                }
                updateLiveDataRegistration(6, itemShowHeader);
                showHeader = ViewDataBinding.safeUnbox(itemShowHeader != null ? itemShowHeader.getValue() : null);
            }

            // Only SUCCEEDED counts as done. For example, RUNNING or a null state gives alpha 0.5,
            // while SUCCEEDED gives 1.0.
            if ((dirtyFlags & 0x50080L) != 0) {
                LiveData<WorkInfo.State> itemWorkState = null;
                if (item != null) {
                    // read item.workState
                    itemWorkState = item.getWorkState();
                }
                updateLiveDataRegistration(7, itemWorkState);
                WorkInfo.State workState = itemWorkState != null ? itemWorkState.getValue() : null;
                boolean workSucceeded = workState == WorkInfo.State.SUCCEEDED;
                dirtyFlags |= workSucceeded ? 0x1000000L : 0x800000L;
                // messages still being sent are shown half transparent
                workStateAlpha = workSucceeded ? 1.0f : 0.5f;
            }

            if ((dirtyFlags & 0x50100L) != 0) {
                LiveData<String> itemMessageBody = null;
                if (item != null) {
                    // read item.messageBody
                    itemMessageBody = item.getMessageBody();
                }
                updateLiveDataRegistration(8, itemMessageBody);
                if (itemMessageBody != null) {
                    messageBody = itemMessageBody.getValue();
                }
                // Any non-null text, including an empty string, makes hasMessageBody true and
                // shows bodyLabel.
                hasMessageBody = messageBody != null;
            }

            if ((dirtyFlags & 0x50200L) != 0) {
                LiveData<Integer> itemBackground = null;
                if (item != null) {
                    // read item.background
                    itemBackground = item.getBackground();
                }
                updateLiveDataRegistration(9, itemBackground);
                // background stays a nullable Integer and is not unboxed, so a null value reaches
                // bindBackground as null instead of 0.
                if (itemBackground != null) {
                    background = itemBackground.getValue();
                }
            }

            if ((dirtyFlags & 0x50400L) != 0) {
                MutableLiveData<Integer> itemOriginalMessageBodyMaxLines = null;
                if (item != null) {
                    // read item.originalMessageBodyMaxLines
                    itemOriginalMessageBodyMaxLines = item.getOriginalMessageBodyMaxLines();
                }
                updateLiveDataRegistration(10, itemOriginalMessageBodyMaxLines);
                // A missing value gives 0, which is passed to setMaxLines as it is.
                originalMessageBodyMaxLines = ViewDataBinding.safeUnbox(itemOriginalMessageBodyMaxLines != null
                        ? itemOriginalMessageBodyMaxLines.getValue() : null);
            }

            if ((dirtyFlags & 0x50800L) != 0) {
                LiveData<Float> itemIconRotation = null;
                if (item != null) {
                    // read item.iconRotation
                    itemIconRotation = item.getIconRotation();
                }
                updateLiveDataRegistration(11, itemIconRotation);
                iconRotation = ViewDataBinding.safeUnbox(itemIconRotation != null ? itemIconRotation.getValue() : null);
            }

            if ((dirtyFlags & 0x51000L) != 0) {
                LiveData<Integer> itemTextPadding = null;
                if (item != null) {
                    // read item.textPadding
                    itemTextPadding = item.getTextPadding();
                }
                updateLiveDataRegistration(12, itemTextPadding);
                textPadding = ViewDataBinding.safeUnbox(itemTextPadding != null ? itemTextPadding.getValue() : null);
            }

            if ((dirtyFlags & 0x52000L) != 0) {
                MutableLiveData<Boolean> itemShowExpandIcon = null;
                if (item != null) {
                    // read item.showExpandIcon
                    itemShowExpandIcon = item.getShowExpandIcon();
                }
                updateLiveDataRegistration(13, itemShowExpandIcon);
                showExpandIcon = ViewDataBinding.safeUnbox(itemShowExpandIcon != null ? itemShowExpandIcon.getValue() : null);
            }

            if ((dirtyFlags & 0x54000L) != 0) {
                MutableLiveData<Boolean> itemShowName = null;
                if (item != null) {
                    // read item.showName
                    itemShowName = item.getShowName();
                }
                updateLiveDataRegistration(14, itemShowName);
                showName = ViewDataBinding.safeUnbox(itemShowName != null ? itemShowName.getValue() : null);
            }

            // Same pattern for slot 15. A missing value gives false, so the reply button is passed
            // false unless the item says otherwise.
            if ((dirtyFlags & 0x58000L) != 0) {
                LiveData<Boolean> itemShowReplyButton = null;
                if (item != null) {
                    // read item.showReplyButton
                    itemShowReplyButton = item.getShowReplyButton();
                }
                updateLiveDataRegistration(15, itemShowReplyButton);
                showReplyButton = ViewDataBinding.safeUnbox(itemShowReplyButton != null ? itemShowReplyButton.getValue() : null);
            }
        }

        // Row-style values. When style is null, the ints stay 0 and the objects stay null.
        int primaryBubbleBackgroundColor = 0;
        int textBackgroundColor = 0;
        int cornerRadius = 0;
        int replyIconColor = 0;
        TextStyle styleTitleTextStyle = null;
        TextStyle dateTextStyle = null;
        Icon styleReplyIcon = null;
        LocalImageResource defaultAvatarImage = null;
        if ((dirtyFlags & 0x70000L) != 0) {
            // These five values feed only views written in the 0x60000 group. They are read on a
            // style change or full invalidation but skipped on an item-only change.
            if ((dirtyFlags & 0x60000L) != 0 && style != null) {
                // read style.primaryBubbleBackgroundColor
                primaryBubbleBackgroundColor = style.getPrimaryBubbleBackgroundColor();
                // read style.titleTextStyle
                styleTitleTextStyle = style.getTitleTextStyle();
                // read style.textBackgroundColor
                textBackgroundColor = style.getTextBackgroundColor();
                // read style.dateTextStyle
                dateTextStyle = style.getDateTextStyle();
                // read style.replyIcon
                styleReplyIcon = style.getReplyIcon();
            }
            // defaultAvatarImage, cornerRadius and replyIconColor are read on any item or style
            // change because they feed the 0x70000 bindings; replyIconColor also tints the reply
            // icon in the 0x60000 group.
            if (style != null) {
                // read style.defaultAvatarImage
                defaultAvatarImage = style.getDefaultAvatarImage();
                // read style.cornerRadius
                cornerRadius = style.getCornerRadius();
                // read style.replyIconColor
                replyIconColor = style.getReplyIconColor();
            }
        }

        boolean showAttachment = false;
        boolean constrainMaxWidth = false;
        // Both flags come out true when either a local image URI or an image URL exists. For
        // example, no local URI plus a URL gives true for both, while neither gives false for
        // both.
        if ((dirtyFlags & 0x50000L) != 0) {
            showAttachment = hasAttachedImageUrl ? true : hasAttachedLocalImage;
            constrainMaxWidth = !hasAttachedLocalImage ? hasAttachedImageUrl : true;
        }

        // Each read runs only when its marker bit was set in this pass and its source is non-null.
        // The primary message style is therefore read only for non-emoji rows, the emoji style
        // only for emoji rows, and profile fields only when a profile exists.
        String profileFullName = (dirtyFlags & 0x100000L) != 0 && profile != null ? profile.getFullName() : null;
        TextStyle primaryMessageTextStyle = (dirtyFlags & 0x20000000L) != 0 && style != null
                ? style.getPrimaryMessageTextStyle() : null;
        String profilePicture = (dirtyFlags & 0x10000000L) != 0 && profile != null ? profile.getPicture() : null;
        TextStyle emojiTextStyle = (dirtyFlags & 0x40000000L) != 0 && style != null ? style.getEmojiTextStyle() : null;

        String nameText = null;
        if ((dirtyFlags & 0x50000L) != 0) {
            // Without a profile, nameText stays null, so nameLabel gets null text.
            nameText = !hasProfile ? null : profileFullName;
        }
        TextStyle bodyLabelTextStyle = null;
        String avatarUrl = null;
        if ((dirtyFlags & 0x70000L) != 0) {
            // Example: renderAsEmoji true set marker 0x40000000, so emojiTextStyle was read and is
            // chosen for bodyLabel. False set 0x20000000, so the primary message style is used
            // instead.
            bodyLabelTextStyle = !renderAsEmoji ? primaryMessageTextStyle : emojiTextStyle;
            // Without a profile the avatar URL is null, leaving bindImageSrc with only
            // defaultAvatarImage for circularImageView.
            avatarUrl = !hasProfile ? null : profilePicture;
        }

        // Each view write below uses the same mask that guarded the computation of its value, so a
        // view is written only when one of its inputs may have changed.
        if ((dirtyFlags & 0x50001L) != 0) {
            ViewBindingAdapter.setPaddingEnd(this.attachmentImageView, imagePadding);
        }
        // All unobserved item values are applied together here. The header receives the same item,
        // and the expand listener is attached to both mboundView11 and originalMessageLayout, so
        // tapping either one calls onExpandIconClick.
        if ((dirtyFlags & 0x50000L) != 0) {
            DataBindingPropertiesKt.bindOnClick(this.attachmentImageView, itemOnAttachedImageClick);
            DataBindingPropertiesKt.bindShow(this.attachmentImageView, showAttachment);
            DataBindingPropertiesKt.bindLocalSrc(this.attachmentImageView, attachedLocalImageUri, null, null);
            DataBindingPropertiesKt.bindGestureListener(this.bodyLabel, gestureDetectorListener);
            DataBindingPropertiesKt.bindmatchConstraintMaxWidth(this.bodyLayout, constrainMaxWidth);
            DataBindingPropertiesKt.bindOnClick(this.circularImageView, itemOnAvatarClick);
            DataBindingPropertiesKt.bindOnClick(this.groupMessageOutLayout, itemOnClick);
            this.headerView.setItem(item);
            DataBindingPropertiesKt.bindOnClick(this.mboundView11, itemOnExpandIconClick);
            DataBindingPropertiesKt.bindOnClick(this.mboundView14, itemOnReplyButtonClick);
            DataBindingPropertiesKt.bindShow(this.mboundView5, hasOriginalMessage);
            DataBindingPropertiesKt.bindShow(this.mboundView9, hasOriginalMessageRemoteImage);
            TextViewBindingAdapter.setText(this.nameLabel, nameText);
            DataBindingPropertiesKt.bind(this.nameLabel, itemMetaTextStyle);
            DataBindingPropertiesKt.bindShow(this.originalAttachmentImageView, hasOriginalMessageRemoteImage);
            DataBindingPropertiesKt.bind(this.originalMessageBody, itemBodyTextStyle);
            DataBindingPropertiesKt.bindShow(this.originalMessageBody, hasOriginalMessageBody);
            // The original body is set through bindMeasuredText together with the item's layout
            // callback, not through a plain setText.
            DataBindingPropertiesKt.bindMeasuredText(this.originalMessageBody, originalMessageBodyText,
                    originalMessageBodyLabelLayoutCallback);
            DataBindingPropertiesKt.bindShow(this.originalMessageLayout, hasOriginalMessage);
            DataBindingPropertiesKt.bindOnClick(this.originalMessageLayout, itemOnExpandIconClick);
            TextViewBindingAdapter.setText(this.replyLabel, replyButtonLabel);
            DataBindingPropertiesKt.bind(this.replySenderName, itemTitleTextStyle);
            TextViewBindingAdapter.setText(this.timeLabel, timeLabelText);
        }
        // The attachment and original-attachment images both take cornerRadius from the row style,
        // so these calls repeat when either the item or the style changes.
        if ((dirtyFlags & 0x70000L) != 0) {
            DataBindingPropertiesKt.bindImageSrc(this.attachmentImageView, attachedImageUrl, null,
                    Integer.valueOf(cornerRadius), null, null, false, true);
            DataBindingPropertiesKt.bind(this.bodyLabel, bodyLabelTextStyle);
            DataBindingPropertiesKt.bindImageSrc(this.circularImageView, avatarUrl, defaultAvatarImage, null, null, null,
                    false, false);
            DataBindingPropertiesKt.bindBackground(this.mboundView11, arrowIcon, null, Integer.valueOf(replyIconColor));
            DataBindingPropertiesKt.bindImageSrc(this.originalAttachmentImageView, originalMessageRemoteImageUrl, null,
                    Integer.valueOf(cornerRadius), null, null, false, true);
        }
        if ((dirtyFlags & 0x51000L) != 0) {
            DataBindingPropertiesKt.bindPaddingRight(this.bodyLabel, textPadding);
        }
        if ((dirtyFlags & 0x50100L) != 0) {
            TextViewBindingAdapter.setText(this.bodyLabel, messageBody);
            DataBindingPropertiesKt.bindShow(this.bodyLabel, hasMessageBody);
        }
        if ((dirtyFlags & 0x50008L) != 0) {
            DataBindingPropertiesKt.bindMarginRight(this.bodyLayout, messagePadding);
        }
        // Background tints are applied only on API 21 and above; on older versions the tints of
        // bodyLayout and mboundView5 are left untouched, while the other style bindings still
        // apply.
        if ((dirtyFlags & 0x60000L) != 0) {
            if (getBuildSdkInt() >= 21) {
                this.bodyLayout.setBackgroundTintList(Converters.convertColorToColorStateList(primaryBubbleBackgroundColor));
                this.mboundView5.setBackgroundTintList(Converters.convertColorToColorStateList(textBackgroundColor));
            }
            // The header receives the row style in the same pass as the reply icon and the label
            // styles.
            this.headerView.setStyle(style);
            DataBindingPropertiesKt.bindBackground(this.replyIcon, styleReplyIcon, null, Integer.valueOf(replyIconColor));
            DataBindingPropertiesKt.bind(this.replyLabel, styleTitleTextStyle);
            DataBindingPropertiesKt.bind(this.timeLabel, dateTextStyle);
        }
        if ((dirtyFlags & 0x50200L) != 0) {
            DataBindingPropertiesKt.bindBackground(this.bodyLayout, background);
        }
        if ((dirtyFlags & 0x50010L) != 0) {
            DataBindingPropertiesKt.bindShow(this.circularImageView, showProfileImage);
        }
        if ((dirtyFlags & 0x50040L) != 0) {
            // Visibility is applied to the header's root view, not to the header binding itself.
            DataBindingPropertiesKt.bindShow(this.headerView.getRoot(), showHeader);
        }
        // setAlpha is called only on API 11 and above; on earlier versions mboundView1 keeps its
        // current alpha.
        if ((dirtyFlags & 0x50080L) != 0 && getBuildSdkInt() >= 11) {
            this.mboundView1.setAlpha(workStateAlpha);
        }
        if ((dirtyFlags & 0x50800L) != 0) {
            DataBindingPropertiesKt.setAnimatedRotation(this.mboundView11, iconRotation);
        }
        if ((dirtyFlags & 0x52000L) != 0) {
            DataBindingPropertiesKt.bindShow(this.mboundView11, showExpandIcon);
        }
        if ((dirtyFlags & 0x58000L) != 0) {
            DataBindingPropertiesKt.bindShow(this.mboundView14, showReplyButton);
        }
        if ((dirtyFlags & 0x50020L) != 0) {
            DataBindingPropertiesKt.bindMarginEnd(this.mboundView5, replyViewMargin);
        }
        if ((dirtyFlags & 0x54000L) != 0) {
            DataBindingPropertiesKt.bindShow(this.nameLabel, showName);
        }
        if ((dirtyFlags & 0x50400L) != 0) {
            this.originalMessageBody.setMaxLines(originalMessageBodyMaxLines);
        }
        if ((dirtyFlags & 0x50004L) != 0) {
            TextViewBindingAdapter.setText(this.replySenderName, originalMessageSenderName);
        }
        // Runs the header's own pending bindings now, after the item and style have been
        // forwarded, so the header is current at the end of this pass. The call is made even when
        // no bit of this binding changed.
        executeBindingsOn(headerView);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Item the holder forwards to; it is replaced on every bind that has an item.
         */
        private com.renmetix.androidcore.grid.messenger.messages.MessageCellItem value;
        /**
         * Returns null for a null item, so the view receives no listener. Otherwise it returns
         * this holder, keeping one instance per view across rebinds.
         */
        public OnClickListenerImpl2 setValue(com.renmetix.androidcore.grid.messenger.messages.MessageCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the item's attached-image handler; this requires value
            // to be non-null.
            this.value.onAttachedImageClick(arg0); 
        }
    }
    /**
     * Holder that forwards taps on circularImageView to the item's onAvatarClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.grid.messenger.messages.MessageCellItem value;
        public OnClickListenerImpl setValue(com.renmetix.androidcore.grid.messenger.messages.MessageCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAvatarClick(arg0); 
        }
    }
    /**
     * Holder that forwards taps on mboundView14 to the item's onReplyButtonClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.grid.messenger.messages.MessageCellItem value;
        public OnClickListenerImpl1 setValue(com.renmetix.androidcore.grid.messenger.messages.MessageCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onReplyButtonClick(arg0); 
        }
    }
    /**
     * Holder shared by mboundView11 and originalMessageLayout; both forward to the item's
     * onExpandIconClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.grid.messenger.messages.MessageCellItem value;
        public OnClickListenerImpl4 setValue(com.renmetix.androidcore.grid.messenger.messages.MessageCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onExpandIconClick(arg0); 
        }
    }
    /**
     * Holder set on groupMessageOutLayout that forwards row taps to the item's onClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.grid.messenger.messages.MessageCellItem value;
        public OnClickListenerImpl3 setValue(com.renmetix.androidcore.grid.messenger.messages.MessageCellItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
