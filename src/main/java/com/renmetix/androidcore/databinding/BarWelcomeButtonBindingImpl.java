/*
 * Binds a welcome bar item and its style onto an avatar, a message label and a name label inside a
 * LinearLayout root, and routes clicks and long clicks on the root to the item. The setters and
 * three LiveData observers (user, welcome message and name, in slots 0 to 2) set bits in
 * mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits, reads only
 * what changed and writes the views. The name label's visibility is derived from the style's
 * hideLabels and from the name value, through extra bits added to the local copy of the flags. The
 * two click listeners are created once and look up the current item only when a click arrives.
 */
package com.renmetix.androidcore.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.engine.navbar.BarButton;
import com.renmetix.androidcore.engine.navbar.WelcomeBarButtonStyle;

public class BarWelcomeButtonBindingImpl extends BarWelcomeButtonBinding implements com.renmetix.androidcore.generated.callback.OnLongClickListener.Listener, com.renmetix.androidcore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @Nullable
    private final com.renmetix.androidcore.android.CircularImageView mAvatarImage;
    @Nullable
    private final android.widget.TextView mMessageLabel;
    @Nullable
    private final android.widget.TextView mNameLabel;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mLongClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;

    /**
     * Pending-change bits under synchronized(this): 0x1 user LiveData, 0x2 welcome message, 0x4
     * name, 0x8 item, 0x10 style, 0x20 full refresh.
     */
    private long mDirtyFlags = -1L;

    public BarWelcomeButtonBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BarWelcomeButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mAvatarImage = (com.renmetix.androidcore.android.CircularImageView) bindings[1];
        this.mAvatarImage.setTag(null);
        this.mMessageLabel = (android.widget.TextView) bindings[2];
        this.mMessageLabel.setTag(null);
        this.mNameLabel = (android.widget.TextView) bindings[3];
        this.mNameLabel.setTag(null);
        setRootTag(root);
        // listeners
        mLongClickCallback = new com.renmetix.androidcore.generated.callback.OnLongClickListener(this, 2);
        mClickCallback = new com.renmetix.androidcore.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone suffices because every mask tested in executeBindings includes it.
                mDirtyFlags = 0x20L;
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
        // Variable id 1 is the item and 6 the style. Any other id returns false.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.navbar.BarButton.WelcomeBar) variable);
        }
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.engine.navbar.WelcomeBarButtonStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable BarButton.WelcomeBar Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 makes the user, message and name be re-read from the new item.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setStyle(@Nullable WelcomeBarButtonStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls: 0 user, 1 welcome message, 2 name.
        switch (localFieldId) {
            case 0 :
                return onChangeItemUser((androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.user.User>) object, fieldId);
            case 1 :
                return onChangeItemWelcomeMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemUser(androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.user.User> ItemUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemWelcomeMessage(androidx.lifecycle.LiveData<java.lang.String> ItemWelcomeMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemName(androidx.lifecycle.LiveData<java.lang.String> ItemName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock, so changes made during this pass trigger a fresh
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemWelcomeMessageGetValue = null;
        java.lang.String itemUserGetValueGetProfileImageUrl = null;
        boolean styleShowImage = false;
        boolean styleHideLabels = false;
        com.renmetix.androidcore.engine.navbar.BarButton.WelcomeBar item = mItem;
        androidx.lifecycle.LiveData<java.lang.String> itemName = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleMessageLabelTextStyle = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleNameLabelTextStyle = null;
        com.renmetix.androidcore.engine.user.User itemUserGetValue = null;
        androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.user.User> itemUser = null;
        androidx.lifecycle.LiveData<java.lang.String> itemWelcomeMessage = null;
        com.renmetix.androidcore.engine.styling.LocalImageResource styleDefaultAvatarImage = null;
        java.lang.String itemNameGetValue = null;
        boolean showLabels = false;
        boolean itemNameGetValueNotNull = false;
        boolean showNameLabel = false;
        com.renmetix.androidcore.engine.navbar.WelcomeBarButtonStyle style = mStyle;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x39 covers user, item, style and full refresh. Style is included because
            // bindImageSrc also needs the style's default avatar.
            if ((dirtyFlags & 0x39L) != 0) {
                if (item != null) {
                    // read item.user
                    itemUser = item.getUser();
                }
                updateLiveDataRegistration(0, itemUser);

                if (itemUser != null) {
                    // read item.user.getValue()
                    itemUserGetValue = itemUser.getValue();
                }

                // The profile image URL stays null if the user LiveData holds no value yet.
                if (itemUserGetValue != null) {
                    // read item.user.getValue().getProfileImageUrl()
                    itemUserGetValueGetProfileImageUrl = itemUserGetValue.getProfileImageUrl();
                }
            }

            // 0x2a covers welcome message, item and full refresh.
            if ((dirtyFlags & 0x2aL) != 0) {
                if (item != null) {
                    // read item.welcomeMessage
                    itemWelcomeMessage = item.getWelcomeMessage();
                }
                updateLiveDataRegistration(1, itemWelcomeMessage);

                if (itemWelcomeMessage != null) {
                    // read item.welcomeMessage.getValue()
                    itemWelcomeMessageGetValue = itemWelcomeMessage.getValue();
                }
            }

            // 0x2c covers name, item and full refresh.
            if ((dirtyFlags & 0x2cL) != 0) {
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
                updateLiveDataRegistration(2, itemName);

                if (itemName != null) {
                    // read item.name.getValue()
                    itemNameGetValue = itemName.getValue();
                }
            }
        }
        // 0x3d is every input bit except the welcome message, which affects nothing below.
        if ((dirtyFlags & 0x3dL) != 0) {

            // 0x30 covers style and full refresh. With a null style, showImage stays false and
            // both text styles stay null.
            if ((dirtyFlags & 0x30L) != 0) {
                if (style != null) {
                    // read style.showImage
                    styleShowImage = style.getShowImage();
                    // read style.nameLabelTextStyle
                    styleNameLabelTextStyle = style.getNameLabelTextStyle();
                    // read style.messageLabelTextStyle
                    styleMessageLabelTextStyle = style.getMessageLabelTextStyle();
                }
            }

            // 0x3c covers name, item, style and full refresh: every input that decides label and
            // name-label visibility. A null style leaves hideLabels false, so labels show.
            if ((dirtyFlags & 0x3cL) != 0) {
                if (style != null) {
                    // read style.hideLabels
                    styleHideLabels = style.getHideLabels();
                }
                showLabels = !styleHideLabels;
                // 0x200: labels shown, 0x100: labels hidden
                if (showLabels) {
                    // These two bits exist only in the local copy and steer the following steps
                    // within this pass.
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            if ((dirtyFlags & 0x39L) != 0) {
                if (style != null) {
                    // read style.defaultAvatarImage
                    styleDefaultAvatarImage = style.getDefaultAvatarImage();
                }
            }
        }

        // the name is only evaluated when labels are shown
        if ((dirtyFlags & 0x200L) != 0) {
            // Reached only when labels are shown. It re-reads the name so the null check below
            // uses the current value.
            if (item != null) {
                itemName = item.getName();
            }
            updateLiveDataRegistration(2, itemName);
            if (itemName != null) {
                itemNameGetValue = itemName.getValue();
            }
            itemNameGetValueNotNull = itemNameGetValue != null;
        }

        // Example: labels shown and the name is "Ana" gives 0x80; a null name gives 0x40; hidden
        // labels force 0x40 whatever the name is.
        if ((dirtyFlags & 0x3cL) != 0) {
            if (!showLabels) {
                itemNameGetValueNotNull = false;
            }
            // 0x80: name present, 0x40: name missing
            if (itemNameGetValueNotNull) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        } else {
            itemNameGetValueNotNull = false;
        }

        if ((dirtyFlags & 0x80L) != 0) {
            if (item != null) {
                itemName = item.getName();
            }
            updateLiveDataRegistration(2, itemName);
            if (itemName != null) {
                itemNameGetValue = itemName.getValue();
            }
            // A present but empty name still hides the label: "" gives false here.
            showNameLabel = !TextUtils.isEmpty(itemNameGetValue);
        }

        // Visibility stays true only when this pass recomputed it (0x3c) and the name was found
        // present.
        if ((dirtyFlags & 0x3cL) == 0 || !itemNameGetValueNotNull) {
            showNameLabel = false;
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mAvatarImage, styleShowImage);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mMessageLabel, styleMessageLabelTextStyle);
            // The message label's visibility follows showLabels, which is also computed whenever
            // 0x30 is set because 0x3c includes those bits.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mMessageLabel, showLabels);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mNameLabel, styleNameLabelTextStyle);
        }
        // The listeners are bound only on a full refresh, because they resolve mItem when clicked
        // instead of capturing it.
        if ((dirtyFlags & 0x20L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.mRootLayout, (android.view.View.OnClickListener) mClickCallback);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnLongClick(this.mRootLayout, (android.view.View.OnLongClickListener) mLongClickCallback);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.mAvatarImage, itemUserGetValueGetProfileImageUrl, styleDefaultAvatarImage, null, null, null, false, false);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mMessageLabel, itemWelcomeMessageGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // The name text is still written when labels are hidden; only the visibility at the
            // end hides it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mNameLabel, itemNameGetValue);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mNameLabel, showNameLabel);
        }
    }
    /**
     * Reads mItem when the long click arrives. With no item it returns false, reporting the long
     * click as not consumed.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.renmetix.androidcore.engine.navbar.BarButton.WelcomeBar item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.onLongClick(callbackArg_0)
        boolean itemOnLongClickCallbackArg_0 = false;


        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            itemOnLongClickCallbackArg_0 = item.onLongClick(callbackArg_0);
        }
        return itemOnLongClickCallbackArg_0;
    }
    /**
     * Forwards the click to the item set at click time; with no item the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.renmetix.androidcore.engine.navbar.BarButton.WelcomeBar item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;


        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onClick(callbackArg_0);
        }
    }
}
