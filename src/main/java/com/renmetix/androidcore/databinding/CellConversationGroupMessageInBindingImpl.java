/*
 * Binds one message row: a MessageCellItem and a MessageRowStyle are applied to a constraint
 * layout that holds an included date header, avatar, sender name, body text, an attachment image,
 * a quoted original message, an expand icon and a reply button. The item and style setters, and
 * the change callbacks for fourteen item LiveData values plus the header binding, each set a bit
 * in one shared dirty bitmask under the object lock and then ask for a rebind. executeBindings
 * takes and clears that mask, reads only the values whose bits are set, derives visibility and
 * style choices, and pushes the results to the views. The header binding's own pending work runs
 * last. Clicks reach the item through five small reusable listener objects that hold the current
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

/**
 * The views passed to the superclass become its public fields, and the four views with no such
 * field are kept here. The dirty bitmask uses these bits: 0x1 to 0x4000 are observed slots 0 to
 * 14, 0x8000 is the item, 0x10000 is the style and 0x20000 means "everything". Higher bits are
 * only set inside one executeBindings pass, to record branch choices.
 */
public class CellConversationGroupMessageInBindingImpl extends CellConversationGroupMessageInBinding  {

    /**
     * Describes the one included layout, so mapBindings can store its binding object rather than a
     * plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Is null because every bound view is located through its binding tag, and none is located by
     * id alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size, 18, is the length of the bindings array, covering slots 0 to 17.
        // setIncludes(0, ...) places the included date header inside the root view at bindings[0]
        // and stores its binding in slot 17.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0
            , new String[] {"message_date_header"}
            , new int[] {17}
            , new int[] {com.renmetix.androidcore.R.layout.message_date_header});
        // No extra id lookups are needed, so mapBindings gets null here.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    /**
     * Shown only when the item has an original (quoted) message. It takes the style's text
     * background colour as a tint and the item's reply view margin as its start margin.
     */
    @Nullable
    private final android.view.View mboundView4;
    /**
     * Shown only when the quoted original message has a remote image URL.
     */
    @Nullable
    private final android.view.View mboundView8;
    /**
     * Used as the expand icon. It is clickable, takes an animated rotation, uses the item's arrow
     * icon as its background tinted with the reply icon colour, and its visibility follows
     * showExpandIcon.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    // listeners
    @Nullable
    private OnClickListenerImpl2 mItemOnAttachedImageClickAndroidViewViewOnClickListener;
    /**
     * Each listener field starts null. executeBindings creates it on first use and then reuses it,
     * calling setValue with the current item on every item rebind, so replacing the item never
     * allocates a new listener.
     */
    @Nullable
    private OnClickListenerImpl mItemOnAvatarClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mItemOnClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mItemOnExpandIconClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mItemOnReplyButtonClickAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills an 18-slot array indexed by binding tag. The
     * private constructor then casts each slot to its view type.
     */
    public CellConversationGroupMessageInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array must exist before the superclass constructor runs, which is why the
        // work goes through the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CellConversationGroupMessageInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 15 is the number of local observable slots, ids 0 to 14. It must match the
        // cases in onFieldChange and the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 15
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.renmetix.androidcore.android.CircularImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.renmetix.androidcore.databinding.MessageDateHeaderBinding) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            );
        // This view keeps a fixed tag string after mapping, unlike the other bound views, whose
        // binding tags are cleared to null.
        this.attachmentImageView.setTag("conversation_media");
        this.bodyLabel.setTag(null);
        this.bodyLayout.setTag(null);
        this.circularImageView.setTag(null);
        this.groupMessageInLayout.setTag(null);
        // Registers the header as a child binding, so its lifecycle and rebinds are tied to this
        // one.
        setContainedBinding(this.headerView);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.nameLabel.setTag(null);
        this.originalAttachmentImageView.setTag(null);
        this.originalMessageBody.setTag(null);
        this.originalMessageLayout.setTag(null);
        this.replyIcon.setTag(null);
        this.replyLabel.setTag(null);
        this.replySenderName.setTag(null);
        this.timeLabel.setTag(null);
        // Stores this binding on the root view, so the binding can later be found again from that
        // view.
        setRootTag(root);
        // Sets the "everything" bit, so the first executeBindings pass reads and applies every
        // value, even though no setter has been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed because 0x20000 appears in every mask
                // that executeBindings tests. Other bits are therefore not needed: for example,
                // 0x20000 & 0x28001 is not 0, so the image padding section runs too.
                mDirtyFlags = 0x20000L;
        }
        // Also invalidates the header, so a full rebind covers its views as well.
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the header-change bit 0x2, means work is pending. Only if
            // this binding has none is the header binding asked.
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
        // Ids 1 and 6 are the item and style variables; any other id returns false, so the caller
        // knows this layout has no such variable. The cast throws ClassCastException if an object
        // of the wrong type is passed for either id.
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
        // The field is written before the bit is set, so a pass that sees 0x8000 always reads the
        // new item. The same ordering holds in setStyle.
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8000 alone enables every item section in executeBindings. Each section mask
            // includes it, for example 0x28000, 0x28001 and 0x38000.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable com.renmetix.androidcore.grid.messenger.messages.MessageRowStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            // Bit 0x10000 enables only the style sections: 0x30000 for style-only views, and
            // 0x38000 for views that mix item and style values.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the header too, so LiveData observed inside the header follows
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used when the object was registered. Case n sets bit 1 << n;
        // for example, slot 9 sets 0x200. A change report for an unknown slot returns false and
        // marks nothing dirty.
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
                return onChangeItemShowName((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeItemShowReplyButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0 (bit 0x1), the item's image padding, which feeds the attachment image's start
     * padding. As in every handler below, only a whole-object change (BR._all) marks the bit and
     * returns true. Any other field id is ignored.
     */
    private boolean onChangeItemImagePadding(androidx.lifecycle.LiveData<java.lang.Integer> ItemImagePadding, int fieldId) {
        if (fieldId == com.renmetix.androidcore.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 1 (bit 0x2), a change reported by the included header. executeBindings leaves
     * this bit out of its read mask, so the change is handled only by
     * executeBindingsOn(headerView) at the end of that pass.
     */
    private boolean onChangeHeaderView(com.renmetix.androidcore.databinding.MessageDateHeaderBinding HeaderView, int fieldId) {
        if (fieldId == com.renmetix.androidcore.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 2 (bit 0x4), which re-reads the quoted sender name shown in replySenderName.
     */
    private boolean onChangeItemOriginalMessageSenderName(androidx.lifecycle.LiveData<java.lang.String> ItemOriginalMessageSenderName, int fieldId) {
        if (fieldId == com.renmetix.androidcore.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 3 (bit 0x8), the start margin of bodyLayout.
     */
    private boolean onChangeItemMessagePadding(androidx.lifecycle.LiveData<java.lang.Integer> ItemMessagePadding, int fieldId) {
        if (fieldId == com.renmetix.androidcore.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 4 (bit 0x10), the avatar's visibility.
     */
    private boolean onChangeItemShowProfileImage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemShowProfileImage, int fieldId) {
        if (fieldId == com.renmetix.androidcore.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 5 (bit 0x20), the start margin of mboundView4.
     */
    private boolean onChangeItemReplyViewMargin(androidx.lifecycle.LiveData<java.lang.Float> ItemReplyViewMargin, int fieldId) {
        if (fieldId == com.renmetix.androidcore.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 6 (bit 0x40), whether the included header's root is shown.
     */
    private boolean onChangeItemShowHeader(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemShowHeader, int fieldId) {
        if (fieldId == com.renmetix.androidcore.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 7 (bit 0x80), which re-reads the body text together with bodyLabel's
     * visibility.
     */
    private boolean onChangeItemMessageBody(androidx.lifecycle.LiveData<java.lang.String> ItemMessageBody, int fieldId) {
        if (fieldId == com.renmetix.androidcore.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 8 (bit 0x100), the background of bodyLayout.
     */
    private boolean onChangeItemBackground(androidx.lifecycle.LiveData<java.lang.Integer> ItemBackground, int fieldId) {
        if (fieldId == com.renmetix.androidcore.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 9 (bit 0x200), the maximum number of lines for the quoted message body.
     */
    private boolean onChangeItemOriginalMessageBodyMaxLines(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemOriginalMessageBodyMaxLines, int fieldId) {
        if (fieldId == com.renmetix.androidcore.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 10 (bit 0x400), the animated rotation of the expand icon.
     */
    private boolean onChangeItemIconRotation(androidx.lifecycle.LiveData<java.lang.Float> ItemIconRotation, int fieldId) {
        if (fieldId == com.renmetix.androidcore.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 11 (bit 0x800), the start margin of bodyLabel.
     */
    private boolean onChangeItemTextPadding(androidx.lifecycle.LiveData<java.lang.Integer> ItemTextPadding, int fieldId) {
        if (fieldId == com.renmetix.androidcore.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 12 (bit 0x1000), the expand icon's visibility.
     */
    private boolean onChangeItemShowExpandIcon(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemShowExpandIcon, int fieldId) {
        if (fieldId == com.renmetix.androidcore.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 13 (bit 0x2000), the sender name label's visibility.
     */
    private boolean onChangeItemShowName(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemShowName, int fieldId) {
        if (fieldId == com.renmetix.androidcore.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 14 (bit 0x4000), the visibility of the reply button row, mboundView13.
     */
    private boolean onChangeItemShowReplyButton(androidx.lifecycle.LiveData<java.lang.Boolean> ItemShowReplyButton, int fieldId) {
        if (fieldId == com.renmetix.androidcore.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass works on a local copy of the flags, and may add derived bits above 0x4000000 to
        // it without touching the shared field.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The field is cleared under the lock. A setter or LiveData change that arrives while
            // this pass runs therefore sets a fresh bit, and that change triggers another pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        MessageCellItem item = mItem;
        MessageRowStyle rowStyle = mStyle;
        float itemIconRotation = 0.0F;
        Profile itemProfile = null;
        Uri itemAttachedLocalImageUri = null;
        String itemTimeLabelText = null;
        Icon itemArrowIcon = null;
        String itemOriginalMessageSenderNameValue = null;
        float itemReplyViewMargin = 0.0F;
        boolean itemShowHeader = false;
        int itemOriginalMessageBodyMaxLines = 0;
        boolean itemShowReplyButton = false;
        String itemReplyButtonLabel = null;
        String itemOriginalMessageBody = null;
        boolean hasOriginalMessage = false;
        boolean hasOriginalMessageBody = false;
        String itemAttachedImageUrl = null;
        String itemMessageBodyValue = null;
        boolean hasMessageBody = false;
        boolean itemShowExpandIcon = false;
        TextStyle itemStyleTitleTextStyle = null;
        String itemOriginalMessageRemoteImageUrl = null;
        int itemImagePadding = 0;
        TextViewPostLayoutCallback itemOriginalMessageBodyLabelLayoutCallback = null;
        boolean hasProfile = false;
        boolean itemShowProfileImage = false;
        OnClickListenerImpl itemOnAvatarClickListener = null;
        OnClickListenerImpl3 itemOnClickListener = null;
        boolean hasAttachedImageUrl = false;
        OnClickListenerImpl1 itemOnReplyButtonClickListener = null;
        OnClickListenerImpl2 itemOnAttachedImageClickListener = null;
        boolean hasOriginalMessageRemoteImage = false;
        Integer itemBackgroundValue = null;
        boolean hasAttachedLocalImage = false;
        int itemMessagePadding = 0;
        boolean itemRenderAsEmoji = false;
        int itemTextPadding = 0;
        boolean itemShowName = false;
        OnClickListenerImpl4 itemOnExpandIconClickListener = null;
        GestureDetector.SimpleOnGestureListener itemGestureDetectorListener = null;
        TextStyle itemStyleMetaTextStyle = null;
        TextStyle itemStyleBodyTextStyle = null;

        // The mask is every bit from 0x1 to 0x20000 except 0x2. A header-only change therefore
        // skips all reads: dirtyFlags 0x2 & 0x3fffd is 0.
        if ((dirtyFlags & 0x3fffdL) != 0) {

            // Plain item getters are not observed. They are read again only when the item is
            // replaced or everything is invalidated, so a changed return value with the same item
            // object stays unseen until setItem or invalidateAll.
            if ((dirtyFlags & 0x28000L) != 0) {
                Map<String, Object> itemOriginalMessage = null;
                Style itemStyle = null;

                // With a null item, every local keeps its default. Listeners, URIs and text then
                // reach the views as null, and the derived flags below all come out false.
                if (item != null) {
                    // read item.getGestureDetectorListener()
                    itemGestureDetectorListener = item.getGestureDetectorListener();
                    // read item::onAvatarClick
                    itemOnAvatarClickListener = ((mItemOnAvatarClickAndroidViewViewOnClickListener == null) ? (mItemOnAvatarClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemOnAvatarClickAndroidViewViewOnClickListener).setValue(item);
                    // read item.getAttachedLocalImageUri()
                    itemAttachedLocalImageUri = item.getAttachedLocalImageUri();
                    // read item::onReplyButtonClick
                    itemOnReplyButtonClickListener = ((mItemOnReplyButtonClickAndroidViewViewOnClickListener == null) ? (mItemOnReplyButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mItemOnReplyButtonClickAndroidViewViewOnClickListener).setValue(item);
                    // read item.getReplyButtonLabel()
                    itemReplyButtonLabel = item.getReplyButtonLabel();
                    // read item.getOriginalMessage()
                    itemOriginalMessage = item.getOriginalMessage();
                    // read item::onAttachedImageClick
                    itemOnAttachedImageClickListener = ((mItemOnAttachedImageClickAndroidViewViewOnClickListener == null) ? (mItemOnAttachedImageClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mItemOnAttachedImageClickAndroidViewViewOnClickListener).setValue(item);
                    // read item.getOriginalMessageBodyLabelLayoutCallback()
                    itemOriginalMessageBodyLabelLayoutCallback = item.getOriginalMessageBodyLabelLayoutCallback();
                    // read item.getTimeLabelText()
                    itemTimeLabelText = item.getTimeLabelText();
                    // read item::onClick
                    itemOnClickListener = ((mItemOnClickAndroidViewViewOnClickListener == null) ? (mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mItemOnClickAndroidViewViewOnClickListener).setValue(item);
                    // read item.getOriginalMessageBody()
                    itemOriginalMessageBody = item.getOriginalMessageBody();
                    // read item::onExpandIconClick
                    itemOnExpandIconClickListener = ((mItemOnExpandIconClickAndroidViewViewOnClickListener == null) ? (mItemOnExpandIconClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mItemOnExpandIconClickAndroidViewViewOnClickListener).setValue(item);
                    // read item.getStyle()
                    itemStyle = item.getStyle();
                }

                // read (item.getAttachedLocalImageUri() != null)
                hasAttachedLocalImage = itemAttachedLocalImageUri != null;
                // read (item.getOriginalMessage() != null)
                hasOriginalMessage = itemOriginalMessage != null;
                // read (item.getOriginalMessageBody() != null)
                hasOriginalMessageBody = itemOriginalMessageBody != null;
                if ((dirtyFlags & 0x28000L) != 0) {
                    if (hasAttachedLocalImage) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // The item's own Style object, separate from the row style set through setStyle,
                // supplies the name label and quoted-message text styles.
                if (itemStyle != null) {
                    // read item.getStyle().getTitleTextStyle()
                    itemStyleTitleTextStyle = itemStyle.getTitleTextStyle();
                    // read item.getStyle().getBodyTextStyle()
                    itemStyleBodyTextStyle = itemStyle.getBodyTextStyle();
                    // read item.getStyle().getMetaTextStyle()
                    itemStyleMetaTextStyle = itemStyle.getMetaTextStyle();
                }
            }

            // Each LiveData section has the same shape. It runs when the item or everything
            // changed, or when its own slot fired. updateLiveDataRegistration moves observation to
            // the item's current LiveData, or drops it for null, and safeUnbox turns a null holder
            // or null value into 0 or false. With no item, for example, the padding becomes 0.
            if ((dirtyFlags & 0x28001L) != 0) {
                LiveData<Integer> itemImagePaddingLiveData = null;
                if (item != null) {
                    // read item.getImagePadding()
                    itemImagePaddingLiveData = item.getImagePadding();
                }
                updateLiveDataRegistration(0, itemImagePaddingLiveData);
                // read androidx.databinding.ViewDataBinding.safeUnbox(item.getImagePadding().getValue())
                itemImagePadding = ViewDataBinding.safeUnbox(itemImagePaddingLiveData != null ? itemImagePaddingLiveData.getValue() : null);
            }

            // These item values are read on a style change too, because the views they feed also
            // take style values such as the corner radius and emoji text style.
            if ((dirtyFlags & 0x38000L) != 0) {
                if (item != null) {
                    // read item.getRenderAsEmoji()
                    itemRenderAsEmoji = item.getRenderAsEmoji();
                    // read item.getAttachedImageUrl()
                    itemAttachedImageUrl = item.getAttachedImageUrl();
                    // read item.getProfile()
                    itemProfile = item.getProfile();
                    // read item.getArrowIcon()
                    itemArrowIcon = item.getArrowIcon();
                    // read item.getOriginalMessageRemoteImageUrl()
                    itemOriginalMessageRemoteImageUrl = item.getOriginalMessageRemoteImageUrl();
                }
                // Records the emoji choice as a bit, so only the text style actually used is read
                // later. A true value sets 0x200000, which reads the emoji style; a false value
                // sets 0x100000, which reads the secondary message style.
                if ((dirtyFlags & 0x38000L) != 0) {
                    if (itemRenderAsEmoji) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // These two flags feed only item-driven bindings, so they are derived only under
                // the item or everything bits.
                if ((dirtyFlags & 0x28000L) != 0) {
                    // read (item.getAttachedImageUrl() != null)
                    hasAttachedImageUrl = itemAttachedImageUrl != null;
                    // read (item.getOriginalMessageRemoteImageUrl() != null)
                    hasOriginalMessageRemoteImage = itemOriginalMessageRemoteImageUrl != null;
                    if ((dirtyFlags & 0x28000L) != 0) {
                        if (hasAttachedImageUrl) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                }
                // read (item.getProfile() != null)
                hasProfile = itemProfile != null;
                // Bit 0x80000 allows the profile's full name to be read later. The bit is set only
                // under the item or everything bits, because the name label uses no style value.
                if ((dirtyFlags & 0x28000L) != 0) {
                    if (hasProfile) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // Bit 0x8000000 allows the profile picture to be read. It is set on a style change
                // as well, because the avatar binding also takes the style's default avatar image.
                if ((dirtyFlags & 0x38000L) != 0) {
                    if (hasProfile) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }

            if ((dirtyFlags & 0x28004L) != 0) {
                LiveData<String> itemOriginalMessageSenderName = null;
                if (item != null) {
                    // read item.getOriginalMessageSenderName()
                    itemOriginalMessageSenderName = item.getOriginalMessageSenderName();
                }
                updateLiveDataRegistration(2, itemOriginalMessageSenderName);
                // A null LiveData or null value leaves the quoted sender name null, which clears
                // replySenderName.
                if (itemOriginalMessageSenderName != null) {
                    // read item.getOriginalMessageSenderName().getValue()
                    itemOriginalMessageSenderNameValue = itemOriginalMessageSenderName.getValue();
                }
            }

            if ((dirtyFlags & 0x28008L) != 0) {
                LiveData<Integer> itemMessagePaddingLiveData = null;
                if (item != null) {
                    // read item.getMessagePadding()
                    itemMessagePaddingLiveData = item.getMessagePadding();
                }
                updateLiveDataRegistration(3, itemMessagePaddingLiveData);
                itemMessagePadding = ViewDataBinding.safeUnbox(itemMessagePaddingLiveData != null ? itemMessagePaddingLiveData.getValue() : null);
            }

            if ((dirtyFlags & 0x28010L) != 0) {
                MutableLiveData<Boolean> itemShowProfileImageLiveData = null;
                if (item != null) {
                    // read item.getShowProfileImage()
                    itemShowProfileImageLiveData = item.getShowProfileImage();
                }
                updateLiveDataRegistration(4, itemShowProfileImageLiveData);
                itemShowProfileImage = ViewDataBinding.safeUnbox(itemShowProfileImageLiveData != null ? itemShowProfileImageLiveData.getValue() : null);
            }

            if ((dirtyFlags & 0x28020L) != 0) {
                LiveData<Float> itemReplyViewMarginLiveData = null;
                if (item != null) {
                    // read item.getReplyViewMargin()
                    itemReplyViewMarginLiveData = item.getReplyViewMargin();
                }
                updateLiveDataRegistration(5, itemReplyViewMarginLiveData);
                itemReplyViewMargin = ViewDataBinding.safeUnbox(itemReplyViewMarginLiveData != null ? itemReplyViewMarginLiveData.getValue() : null);
            }

            if ((dirtyFlags & 0x28040L) != 0) {
                MutableLiveData<Boolean> itemShowHeaderLiveData = null;
                if (item != null) {
                    // read item.getShowHeader()
                    itemShowHeaderLiveData = item.getShowHeader();
                }
                updateLiveDataRegistration(6, itemShowHeaderLiveData);
                itemShowHeader = ViewDataBinding.safeUnbox(itemShowHeaderLiveData != null ? itemShowHeaderLiveData.getValue() : null);
            }

            if ((dirtyFlags & 0x28080L) != 0) {
                LiveData<String> itemMessageBody = null;
                if (item != null) {
                    // read item.getMessageBody()
                    itemMessageBody = item.getMessageBody();
                }
                updateLiveDataRegistration(7, itemMessageBody);
                if (itemMessageBody != null) {
                    // read item.getMessageBody().getValue()
                    itemMessageBodyValue = itemMessageBody.getValue();
                }
                // read (item.getMessageBody().getValue() != null)
                hasMessageBody = itemMessageBodyValue != null;
            }

            // The colour stays a boxed Integer, so a missing value reaches bindBackground as null
            // rather than as colour 0.
            if ((dirtyFlags & 0x28100L) != 0) {
                LiveData<Integer> itemBackground = null;
                if (item != null) {
                    // read item.getBackground()
                    itemBackground = item.getBackground();
                }
                updateLiveDataRegistration(8, itemBackground);
                if (itemBackground != null) {
                    // read item.getBackground().getValue()
                    itemBackgroundValue = itemBackground.getValue();
                }
            }

            if ((dirtyFlags & 0x28200L) != 0) {
                MutableLiveData<Integer> itemOriginalMessageBodyMaxLinesLiveData = null;
                if (item != null) {
                    // read item.getOriginalMessageBodyMaxLines()
                    itemOriginalMessageBodyMaxLinesLiveData = item.getOriginalMessageBodyMaxLines();
                }
                updateLiveDataRegistration(9, itemOriginalMessageBodyMaxLinesLiveData);
                itemOriginalMessageBodyMaxLines = ViewDataBinding.safeUnbox(itemOriginalMessageBodyMaxLinesLiveData != null ? itemOriginalMessageBodyMaxLinesLiveData.getValue() : null);
            }

            if ((dirtyFlags & 0x28400L) != 0) {
                LiveData<Float> itemIconRotationLiveData = null;
                if (item != null) {
                    // read item.getIconRotation()
                    itemIconRotationLiveData = item.getIconRotation();
                }
                updateLiveDataRegistration(10, itemIconRotationLiveData);
                itemIconRotation = ViewDataBinding.safeUnbox(itemIconRotationLiveData != null ? itemIconRotationLiveData.getValue() : null);
            }

            if ((dirtyFlags & 0x28800L) != 0) {
                LiveData<Integer> itemTextPaddingLiveData = null;
                if (item != null) {
                    // read item.getTextPadding()
                    itemTextPaddingLiveData = item.getTextPadding();
                }
                updateLiveDataRegistration(11, itemTextPaddingLiveData);
                itemTextPadding = ViewDataBinding.safeUnbox(itemTextPaddingLiveData != null ? itemTextPaddingLiveData.getValue() : null);
            }

            if ((dirtyFlags & 0x29000L) != 0) {
                MutableLiveData<Boolean> itemShowExpandIconLiveData = null;
                if (item != null) {
                    // read item.getShowExpandIcon()
                    itemShowExpandIconLiveData = item.getShowExpandIcon();
                }
                updateLiveDataRegistration(12, itemShowExpandIconLiveData);
                itemShowExpandIcon = ViewDataBinding.safeUnbox(itemShowExpandIconLiveData != null ? itemShowExpandIconLiveData.getValue() : null);
            }

            if ((dirtyFlags & 0x2a000L) != 0) {
                MutableLiveData<Boolean> itemShowNameLiveData = null;
                if (item != null) {
                    // read item.getShowName()
                    itemShowNameLiveData = item.getShowName();
                }
                updateLiveDataRegistration(13, itemShowNameLiveData);
                itemShowName = ViewDataBinding.safeUnbox(itemShowNameLiveData != null ? itemShowNameLiveData.getValue() : null);
            }

            if ((dirtyFlags & 0x2c000L) != 0) {
                LiveData<Boolean> itemShowReplyButtonLiveData = null;
                if (item != null) {
                    // read item.getShowReplyButton()
                    itemShowReplyButtonLiveData = item.getShowReplyButton();
                }
                updateLiveDataRegistration(14, itemShowReplyButtonLiveData);
                itemShowReplyButton = ViewDataBinding.safeUnbox(itemShowReplyButtonLiveData != null ? itemShowReplyButtonLiveData.getValue() : null);
            }
        }

        // When rowStyle is null or unchanged, these keep 0 or null. Their apply blocks run only
        // under the same bits that allow them to be read.
        int rowStyleCornerRadius = 0;
        TextStyle rowStyleTitleTextStyle = null;
        int rowStyleSecondaryBubbleBackgroundColor = 0;
        TextStyle rowStyleDateTextStyle = null;
        Icon rowStyleReplyIcon = null;
        LocalImageResource rowStyleDefaultAvatarImage = null;
        int rowStyleReplyIconColor = 0;
        int rowStyleTextBackgroundColor = 0;
        if ((dirtyFlags & 0x38000L) != 0) {
            // This group feeds only the style-only apply block at the end, so it is read only when
            // the style or everything changed.
            if ((dirtyFlags & 0x30000L) != 0 && rowStyle != null) {
                rowStyleTitleTextStyle = rowStyle.getTitleTextStyle();
                rowStyleSecondaryBubbleBackgroundColor = rowStyle.getSecondaryBubbleBackgroundColor();
                rowStyleTextBackgroundColor = rowStyle.getTextBackgroundColor();
                rowStyleDateTextStyle = rowStyle.getDateTextStyle();
                rowStyleReplyIcon = rowStyle.getReplyIcon();
            }
            // The default avatar, corner radius and reply icon colour also feed bindings that mix
            // item and style values, so they are read on an item change too.
            if (rowStyle != null) {
                rowStyleDefaultAvatarImage = rowStyle.getDefaultAvatarImage();
                rowStyleCornerRadius = rowStyle.getCornerRadius();
                rowStyleReplyIconColor = rowStyle.getReplyIconColor();
            }
        }

        boolean matchConstraintMaxWidth = false;
        boolean showAttachment = false;
        if ((dirtyFlags & 0x28000L) != 0) {
            // a local image or a remote image url means there is an attachment
            matchConstraintMaxWidth = hasAttachedLocalImage ? true : hasAttachedImageUrl;
            showAttachment = hasAttachedImageUrl ? true : hasAttachedLocalImage;
        }
        // Each conditional read runs only if an earlier branch chose it. For example, with
        // renderAsEmoji false, bit 0x100000 is set, and only the secondary message style is
        // fetched.
        TextStyle rowStyleSecondaryMessageTextStyle = ((dirtyFlags & 0x100000L) != 0 && rowStyle != null) ? rowStyle.getSecondaryMessageTextStyle() : null;
        String profileFullName = ((dirtyFlags & 0x80000L) != 0 && itemProfile != null) ? itemProfile.getFullName() : null;
        String profilePicture = ((dirtyFlags & 0x8000000L) != 0 && itemProfile != null) ? itemProfile.getPicture() : null;
        TextStyle rowStyleEmojiTextStyle = ((dirtyFlags & 0x200000L) != 0 && rowStyle != null) ? rowStyle.getEmojiTextStyle() : null;
        String nameLabelText = null;
        if ((dirtyFlags & 0x28000L) != 0) {
            // A missing profile yields null text, which clears the name label.
            nameLabelText = hasProfile ? profileFullName : null;
        }
        String avatarImageUrl = null;
        TextStyle bodyLabelTextStyle = null;
        if ((dirtyFlags & 0x38000L) != 0) {
            avatarImageUrl = hasProfile ? profilePicture : null;
            // An emoji message uses the emoji text style; otherwise the secondary message style is
            // used. If rowStyle is null, both are null.
            bodyLabelTextStyle = itemRenderAsEmoji ? rowStyleEmojiTextStyle : rowStyleSecondaryMessageTextStyle;
        }

        // batch finished
        if ((dirtyFlags & 0x28001L) != 0) {
            // The item's image padding becomes the start padding of the attachment image, not its
            // margin.
            ViewBindingAdapter.setPaddingStart(this.attachmentImageView, itemImagePadding);
        }
        // Every binding here depends only on item-level values. A null item clears the listeners
        // and text, and hides each view whose visibility follows a false derived flag.
        if ((dirtyFlags & 0x28000L) != 0) {
            DataBindingPropertiesKt.bindOnClick(this.attachmentImageView, itemOnAttachedImageClickListener);
            DataBindingPropertiesKt.bindShow(this.attachmentImageView, showAttachment);
            DataBindingPropertiesKt.bindLocalSrc(this.attachmentImageView, itemAttachedLocalImageUri, null, null);
            DataBindingPropertiesKt.bindGestureListener(this.bodyLabel, itemGestureDetectorListener);
            DataBindingPropertiesKt.bindmatchConstraintMaxWidth(this.bodyLayout, matchConstraintMaxWidth);
            DataBindingPropertiesKt.bindOnClick(this.circularImageView, itemOnAvatarClickListener);
            DataBindingPropertiesKt.bindOnClick(this.groupMessageInLayout, itemOnClickListener);
            // The header receives the same item, so it can render its date from the same data.
            this.headerView.setItem(item);
            DataBindingPropertiesKt.bindOnClick(this.mboundView10, itemOnExpandIconClickListener);
            DataBindingPropertiesKt.bindShow(this.mboundView4, hasOriginalMessage);
            DataBindingPropertiesKt.bindShow(this.mboundView8, hasOriginalMessageRemoteImage);
            TextViewBindingAdapter.setText(this.nameLabel, nameLabelText);
            DataBindingPropertiesKt.bind(this.nameLabel, itemStyleMetaTextStyle);
            DataBindingPropertiesKt.bindShow(this.originalAttachmentImageView, hasOriginalMessageRemoteImage);
            DataBindingPropertiesKt.bind(this.originalMessageBody, itemStyleBodyTextStyle);
            DataBindingPropertiesKt.bindShow(this.originalMessageBody, hasOriginalMessageBody);
            // The layout callback goes in together with the text, so the item can react once the
            // quoted body has been laid out.
            DataBindingPropertiesKt.bindMeasuredText(this.originalMessageBody, itemOriginalMessageBody, itemOriginalMessageBodyLabelLayoutCallback);
            DataBindingPropertiesKt.bindShow(this.originalMessageLayout, hasOriginalMessage);
            // A tap on the quoted message block calls the same item handler as a tap on the expand
            // icon, mboundView10.
            DataBindingPropertiesKt.bindOnClick(this.originalMessageLayout, itemOnExpandIconClickListener);
            DataBindingPropertiesKt.bindOnClick(this.replyLabel, itemOnReplyButtonClickListener);
            TextViewBindingAdapter.setText(this.replyLabel, itemReplyButtonLabel);
            DataBindingPropertiesKt.bind(this.replySenderName, itemStyleTitleTextStyle);
            TextViewBindingAdapter.setText(this.timeLabel, itemTimeLabelText);
        }
        if ((dirtyFlags & 0x38000L) != 0) {
            // The corner radius from the row style is applied to both the new attachment image and
            // the quoted message's image.
            DataBindingPropertiesKt.bindImageSrc(this.attachmentImageView, itemAttachedImageUrl, null, Integer.valueOf(rowStyleCornerRadius), null, null, false, true);
            DataBindingPropertiesKt.bind(this.bodyLabel, bodyLabelTextStyle);
            DataBindingPropertiesKt.bindImageSrc(this.circularImageView, avatarImageUrl, rowStyleDefaultAvatarImage, null, null, null, false, false);
            // The item chooses the arrow icon, and the row style supplies its tint colour.
            DataBindingPropertiesKt.bindBackground(this.mboundView10, itemArrowIcon, null, Integer.valueOf(rowStyleReplyIconColor));
            DataBindingPropertiesKt.bindImageSrc(this.originalAttachmentImageView, itemOriginalMessageRemoteImageUrl, null, Integer.valueOf(rowStyleCornerRadius), null, null, false, true);
        }
        if ((dirtyFlags & 0x28800L) != 0) {
            DataBindingPropertiesKt.bindMarginStart(this.bodyLabel, itemTextPadding);
        }
        if ((dirtyFlags & 0x28080L) != 0) {
            TextViewBindingAdapter.setText(this.bodyLabel, itemMessageBodyValue);
            // Text and visibility are set together, so a null body leaves the label both empty and
            // hidden.
            DataBindingPropertiesKt.bindShow(this.bodyLabel, hasMessageBody);
        }
        if ((dirtyFlags & 0x28008L) != 0) {
            DataBindingPropertiesKt.bindMarginStart(this.bodyLayout, itemMessagePadding);
        }
        // These bindings use only row style values, so they run only when the style changes or
        // everything is invalidated.
        if ((dirtyFlags & 0x30000L) != 0) {
            // api target 21
            if(getBuildSdkInt() >= 21) {
                // setBackgroundTintList exists from API level 21. On older devices, the bubble and
                // quote tints are skipped while the remaining style bindings below still run.
                this.bodyLayout.setBackgroundTintList(Converters.convertColorToColorStateList(rowStyleSecondaryBubbleBackgroundColor));
                this.mboundView4.setBackgroundTintList(Converters.convertColorToColorStateList(rowStyleTextBackgroundColor));
            }
            // The row style is passed on to the header binding as well.
            this.headerView.setStyle(rowStyle);
            DataBindingPropertiesKt.bindBackground(this.replyIcon, rowStyleReplyIcon, null, Integer.valueOf(rowStyleReplyIconColor));
            DataBindingPropertiesKt.bind(this.replyLabel, rowStyleTitleTextStyle);
            DataBindingPropertiesKt.bind(this.timeLabel, rowStyleDateTextStyle);
        }
        if ((dirtyFlags & 0x28100L) != 0) {
            DataBindingPropertiesKt.bindBackground(this.bodyLayout, itemBackgroundValue);
        }
        if ((dirtyFlags & 0x28010L) != 0) {
            DataBindingPropertiesKt.bindShow(this.circularImageView, itemShowProfileImage);
        }
        if ((dirtyFlags & 0x28040L) != 0) {
            // Visibility is set on the header's root view, because the included binding's root
            // stands for the whole header.
            DataBindingPropertiesKt.bindShow(this.headerView.getRoot(), itemShowHeader);
        }
        if ((dirtyFlags & 0x28400L) != 0) {
            DataBindingPropertiesKt.setAnimatedRotation(this.mboundView10, itemIconRotation);
        }
        if ((dirtyFlags & 0x29000L) != 0) {
            DataBindingPropertiesKt.bindShow(this.mboundView10, itemShowExpandIcon);
        }
        if ((dirtyFlags & 0x2c000L) != 0) {
            DataBindingPropertiesKt.bindShow(this.mboundView13, itemShowReplyButton);
        }
        if ((dirtyFlags & 0x28020L) != 0) {
            DataBindingPropertiesKt.bindMarginStart(this.mboundView4, itemReplyViewMargin);
        }
        if ((dirtyFlags & 0x2a000L) != 0) {
            DataBindingPropertiesKt.bindShow(this.nameLabel, itemShowName);
        }
        if ((dirtyFlags & 0x28200L) != 0) {
            // A value of 0 comes from a null holder or a null value through safeUnbox, and is
            // passed to setMaxLines unchanged.
            this.originalMessageBody.setMaxLines(itemOriginalMessageBodyMaxLines);
        }
        if ((dirtyFlags & 0x28004L) != 0) {
            TextViewBindingAdapter.setText(this.replySenderName, itemOriginalMessageSenderNameValue);
        }
        // Runs the header's pending bindings after this binding's own, in the same pass, including
        // changes flagged only by bit 0x2.
        executeBindingsOn(headerView);
    }
    // Listener Stub Implementations

public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * Holds the item that the last setValue call installed, and is overwritten on every item
     * rebind.
     */
    private com.renmetix.androidcore.grid.messenger.messages.MessageCellItem value;
    /**
     * Returns null for a null item, so bindOnClick receives null instead of a listener with
     * nothing to call. The same rule holds in the four listener classes below.
     */
    public OnClickListenerImpl setValue(com.renmetix.androidcore.grid.messenger.messages.MessageCellItem value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) { 
        // Forwards an avatar tap to the item.
        this.value.onAvatarClick(arg0);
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
        // Forwards a reply button tap to the item.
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
        // Forwards a tap on the attachment image to the item.
        this.value.onAttachedImageClick(arg0);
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
        // Forwards a tap anywhere on the row's root layout to the item's general click handler.
        this.value.onClick(arg0);
    }
}
public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
    private com.renmetix.androidcore.grid.messenger.messages.MessageCellItem value;
    public OnClickListenerImpl4 setValue(com.renmetix.androidcore.grid.messenger.messages.MessageCellItem value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) { 
        // Forwards a tap on the expand icon, or on the quoted message block, to the item.
        this.value.onExpandIconClick(arg0);
    }
}
}
