/*
 * Binds a conversation bar item and its style onto a constraint-layout root holding a circular
 * image and a text view. The setters and the LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, reads only the values the set bits guard, and writes them to the views. The item's image
 * URL and title LiveData are observed under local slots 0 and 1. One click listener object is kept
 * and re-pointed at the current item on each rebind that needs it.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.engine.navbar.BarButton;
import com.renmetix.androidcore.engine.navbar.ConversationBarStyle;

public class BarConversationBindingImpl extends BarConversationBinding  {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @Nullable
    private BarConversationBindingImpl.OnClickListenerImpl mItemOnClickListener;

    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 image URL LiveData, 0x2 title
     * LiveData, 0x4 item, 0x8 style, 0x10 full refresh.
     */
    private long mDirtyFlags = -1L;

    public BarConversationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 3 bound views into an array: index 0 is the root, 1
        // the image and 2 the text view, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BarConversationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, matching the two LiveData slots that onFieldChange
        // handles.
        super(bindingComponent, root, 2
            , (com.renmetix.androidcore.android.CircularImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag mapBindings used to find each view, leaving the view tags unset after
        // binding.
        this.conversationImage.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone is enough: every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings still owes the views an update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the item and 6 the style. Any other id returns false, so the caller
        // learns this layout has no such variable. A value of the wrong type fails on the cast.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.navbar.BarButton.ConversationBar) variable);
        }
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.engine.navbar.ConversationBarStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable BarButton.ConversationBar Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 drives the image URL, title and click listener, because all three are read
            // from the item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setStyle(@Nullable ConversationBarStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the image URL, 1 for
        // the title. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemImageUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemImageUrl(androidx.lifecycle.LiveData<java.lang.String> ItemImageUrl, int fieldId) {
        // fieldId 0 means the observed LiveData's value itself changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(androidx.lifecycle.LiveData<java.lang.String> ItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears in one locked step. A change that arrives during the pass then sets
        // fresh bits and causes another rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean styleShowImage = false;
        com.renmetix.androidcore.engine.navbar.BarButton.ConversationBar item = mItem;
        java.lang.String itemImageUrlGetValue = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleBarTextStyle = null;
        java.lang.String itemTitleGetValue = null;
        com.renmetix.androidcore.engine.styling.LocalImageResource styleDefaultAvatarImage = null;
        androidx.lifecycle.LiveData<java.lang.String> itemImageUrl = null;
        com.renmetix.androidcore.engine.navbar.ConversationBarStyle style = mStyle;
        androidx.lifecycle.LiveData<java.lang.String> itemTitle = null;
        BarConversationBindingImpl.OnClickListenerImpl itemOnClickListener = null;

        // 0x1f is all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x1d covers image URL, item, style and full refresh. Style is included because
            // bindImageSrc also takes the style's default avatar, so the URL is re-read alongside
            // it.
            if ((dirtyFlags & 0x1dL) != 0) {
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                }
                // Re-points slot 0 at the current item's LiveData, or at null when there is no
                // item, so an old item's URL stops triggering rebinds.
                updateLiveDataRegistration(0, itemImageUrl);

                if (itemImageUrl != null) {
                    // read item.imageUrl.getValue()
                    itemImageUrlGetValue = itemImageUrl.getValue();
                }
            }

            // 0x16 covers title, item and full refresh.
            if ((dirtyFlags & 0x16L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
                updateLiveDataRegistration(1, itemTitle);

                if (itemTitle != null) {
                    // read item.title.getValue()
                    itemTitleGetValue = itemTitle.getValue();
                }
            }

            // 0x14 covers item and full refresh only; the listener depends on nothing else.
            if ((dirtyFlags & 0x14L) != 0) {

                    if (item != null) {
                        // read (item)::onClick
                        if (mItemOnClickListener == null) {
                            mItemOnClickListener = new BarConversationBindingImpl.OnClickListenerImpl();
                        }
                        // Inside this branch item is non-null, so setValue returns the same reused
                        // listener object, now forwarding to this item.
                        itemOnClickListener = mItemOnClickListener.setValue(item);
                    }
            }
        }
        // 0x18 covers style and full refresh. With no style, showImage stays false and the text
        // style stays null.
        if ((dirtyFlags & 0x18L) != 0) {



                if (style != null) {
                    // read style.showImage
                    styleShowImage = style.getShowImage();
                    // read style.barTextStyle
                    styleBarTextStyle = style.getBarTextStyle();
                }
        }
        // Uses the same mask as the image URL read, so both arguments to bindImageSrc are fresh
        // together.
        if ((dirtyFlags & 0x1dL) != 0) {

                if (style != null) {
                    // read style.defaultAvatarImage
                    styleDefaultAvatarImage = style.getDefaultAvatarImage();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.conversationImage, styleShowImage);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.textView2, styleBarTextStyle);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Example: if only the title changed (0x2), then 0x2 & 0x1d is 0 and the image is not
            // reloaded.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.conversationImage, itemImageUrlGetValue, styleDefaultAvatarImage, null, null, null, false, false);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // When there is no item, a null listener is passed.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.mRootLayout, itemOnClickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The title is null when the item or its title LiveData is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, itemTitleGetValue);
        }
    }
    /**
     * Forwards view clicks to the item it currently wraps. The binding keeps one instance and
     * changes only its target.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BarButton.ConversationBar value;
        public OnClickListenerImpl setValue(BarButton.ConversationBar value) {
            this.value = value;
            // Returns null for a null item, so the caller binds no listener instead of one with no
            // target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings hands this listener out only after setValue with a non-null item, so
            // value is set whenever a click can arrive.
            this.value.onClick(arg0); 
        }
    }
}
