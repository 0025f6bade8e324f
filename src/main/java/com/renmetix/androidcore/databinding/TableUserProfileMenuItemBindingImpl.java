/*
 * Binds one user-profile row of a table: it shows the user's photo, full name and job title, and
 * it styles the row and wires its click handling from the item's table. setItem or setVariable
 * stores the item, sets a dirty bit and requests a rebind. executeBindings later reads and clears
 * those bits and refreshes only the views tied to the changed data. The user is held in a LiveData
 * that this binding observes, so a new user value sets its own bit and reruns the image and text
 * updates without touching the style or the click listener. Every read and write of the dirty bits
 * happens under the binding's own lock.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.R;

public class TableUserProfileMenuItemBindingImpl extends TableUserProfileMenuItemBinding  {

    /**
     * No included layouts are used, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only linearLayout2 needs an id-based slot, and it takes index 4 of the bindings array
        // after the views at indexes 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout2, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text view at binding slot 2 that shows the user's full name.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Text view at slot 3 for the job title; whether it is shown also depends on whether a job
     * title exists.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;

    public TableUserProfileMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-slot array, indexes 0 to 4, which the
        // private constructor casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TableUserProfileMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: the user LiveData, tracked as local field 0.
        super(bindingComponent, root, 1
            , (com.renmetix.androidcore.android.CircularImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Each bound view's tag is cleared after lookup, and setRootTag then marks the root so
        // that a later lookup on it finds this binding.
        this.circularImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x4 alone passes both the 0x7 and 0x6 masks in
                // executeBindings, so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due, whether it came from the item, the user or
            // a full invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the item; any other id returns false, so callers can tell that this
        // layout does not declare it.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.table.row.UserProfileMenuTableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.renmetix.androidcore.engine.table.row.UserProfileMenuTableItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 passes both masks in executeBindings, so a new item refreshes the user
            // fields, the style and the click handling alike.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the user LiveData registered in executeBindings; no other id is
        // observed, so others return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemUser((androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.user.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemUser(androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.user.User> ItemUser, int fieldId) {
        // Only field id 0 sets bit 0x1; returning true tells the base class that a rebind is
        // needed.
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
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemUserGetValueFullName = null;
        com.renmetix.androidcore.engine.table.Table itemTable = null;
        com.renmetix.androidcore.engine.table.TableStyle itemTableStyle = null;
        int Converters_Color_To_DrawableTextBackgroundColor = 0;
        OnClickListenerImpl item = null;
        com.renmetix.androidcore.engine.styling.TextStyle itemTableStyleRowTitleTextStyle = null;
        android.graphics.drawable.Drawable Converters_Color_To_DrawableTextBackgroundColorJavaLangObjectNull = null;
        com.renmetix.androidcore.engine.styling.LocalImageResource itemDefaultAvatarImage = null;
        com.renmetix.androidcore.engine.styling.TextStyle itemTableStyleMetaTextStyle = null;
        androidx.lifecycle.LiveData<com.renmetix.androidcore.engine.user.User> itemUser = null;
        com.renmetix.androidcore.engine.user.User itemUserGetValueJavaLangObjectNull = null;
        // mItem is read once into a local, so the whole pass works from that one reference.
        com.renmetix.androidcore.engine.table.row.UserProfileMenuTableItem item_1 = mItem;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemUserGetValueJobTitle = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemUserGetValueProfileImageUrl = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemUserGetValueJobTitleJavaLangObjectNull = false;

        // Mask 0x7 covers the item, the user and a full invalidation; with a null item, every
        // user-derived value below stays null.
        if ((dirtyFlags & 0x7L) != 0) {



            if (item_1 != null) {
                // read item.user
                itemUser = item_1.getUser();
            }


            // Points local field 0 at the current user LiveData, which is null when there is no
            // item, so that later value changes reach onFieldChange.
            updateLiveDataRegistration(0, itemUser);

            if (itemUser != null) {
                // read item.user.getValue()
                itemUserGetValueJavaLangObjectNull = itemUser.getValue();
            }

            // If the LiveData holds no user, the name, title and image URL stay null: both texts
            // are set to null and bindImageSrc gets a null URL alongside the default avatar.
            if (itemUserGetValueJavaLangObjectNull != null) {
                // read ((item.user.getValue()))?.(fullName)
                androidxDatabindingViewDataBindingSafeUnboxItemUserGetValueFullName = ((itemUserGetValueJavaLangObjectNull != null) ? (itemUserGetValueJavaLangObjectNull.getFullName()) : (null));

                // read ((item.user.getValue()))?.(jobTitle)
                androidxDatabindingViewDataBindingSafeUnboxItemUserGetValueJobTitle = ((itemUserGetValueJavaLangObjectNull != null) ? (itemUserGetValueJavaLangObjectNull.getJobTitle()) : (null));
                // read ((item.user.getValue()))?.(profileImageUrl)
                androidxDatabindingViewDataBindingSafeUnboxItemUserGetValueProfileImageUrl = ((itemUserGetValueJavaLangObjectNull != null) ? (itemUserGetValueJavaLangObjectNull.getProfileImageUrl()) : (null));
            }
            // read ((item.user.getValue()))?.(jobTitle) != null
            androidxDatabindingViewDataBindingSafeUnboxItemUserGetValueJobTitleJavaLangObjectNull = (androidxDatabindingViewDataBindingSafeUnboxItemUserGetValueJobTitle) != (null);
            // Style, table and click wiring depend only on the item, so a user-only change skips
            // this block: bit 0x1 gives 0x1 & 0x6 = 0.
            if ((dirtyFlags & 0x6L) != 0) {
                // The click listener is created once and then reused; setValue re-targets it at
                // the current item and returns it.
                if (item_1 != null) {
                    // read item.table
                    itemTable = item_1.getTable();
                    // read (item) != null ? item::onClick : null
                    item = (((mItemOnClickAndroidViewViewOnClickListener) == (null)) ? (mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : (mItemOnClickAndroidViewViewOnClickListener)).setValue(item_1);
                }

                // A missing table or style leaves both text styles null and the color at 0, and
                // convertColorToDrawable still turns that 0 into a drawable.
                if (itemTable != null) {
                    // read item.table.style
                    itemTableStyle = itemTable.getStyle();
                }

                // read item.table.style.rowTitleTextStyle
                itemTableStyleRowTitleTextStyle = ((itemTableStyle != null) ? (itemTableStyle.getRowTitleTextStyle()) : (null));
                // read item.table.style.textBackgroundColor
                Converters_Color_To_DrawableTextBackgroundColor = ((itemTableStyle != null) ? (itemTableStyle.getTextBackgroundColor()) : (0));
                // read item.table.style.metaTextStyle
                itemTableStyleMetaTextStyle = ((itemTableStyle != null) ? (itemTableStyle.getMetaTextStyle()) : (null));
                // read androidx.databinding.adapters.Converters.convertColorToDrawable(item.table.style.textBackgroundColor)
                Converters_Color_To_DrawableTextBackgroundColorJavaLangObjectNull = androidx.databinding.adapters.Converters.convertColorToDrawable(Converters_Color_To_DrawableTextBackgroundColor);
            }
            // The default avatar is read on every pass of the outer block, so it is current even
            // when only the user changed.
            if (item_1 != null) {
                // read item.defaultAvatarImage
                itemDefaultAvatarImage = item_1.getDefaultAvatarImage();
            }
        }
        // Example: a user update sets 0x1, and 0x1 & 0x7 = 1, so the image, name and job title
        // rebind; the title view is shown only when the title is not null.
        if ((dirtyFlags & 0x7L) != 0) {

                // read (com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(com.renmetix.androidcore.android.CircularImageView, (((item.user.getValue()))?.(profileImageUrl)), (item.defaultAvatarImage), null, null, null, false, false))
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.circularImageView, (androidxDatabindingViewDataBindingSafeUnboxItemUserGetValueProfileImageUrl), (itemDefaultAvatarImage), null, null, null, false, false);
            // read (TextViewBindingAdapter.setText(mboundView2, (((item.user.getValue()))?.(fullName))))
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxItemUserGetValueFullName);
            // read (TextViewBindingAdapter.setText(mboundView3, (((item.user.getValue()))?.(jobTitle))))
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (androidxDatabindingViewDataBindingSafeUnboxItemUserGetValueJobTitle));
            // read (com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(mboundView3, ((item.user.getValue()))?.(jobTitle) != null))
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxItemUserGetValueJobTitleJavaLangObjectNull);
        }
        // Example: setItem sets 0x2, and 0x2 & 0x6 = 2, so the background, click listener and text
        // styles are reapplied; a null item passes a null listener.
        if ((dirtyFlags & 0x6L) != 0) {

                // read (androidx.databinding.adapters.ViewBindingAdapter.setBackground(mboundView0, (androidx.databinding.adapters.Converters.convertColorToDrawable(item.table.style.textBackgroundColor))))
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, Converters_Color_To_DrawableTextBackgroundColorJavaLangObjectNull);
                // read (com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(mboundView0, (item) != null ? item::onClick : null))
                com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.mboundView0, (View.OnClickListener)item);
            // read (com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(mboundView2, item.table.style.rowTitleTextStyle))
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mboundView2, itemTableStyleRowTitleTextStyle);
            // read (com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(mboundView3, item.table.style.metaTextStyle))
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mboundView3, itemTableStyleMetaTextStyle);
        }
    }
    // Listener Stub Implementations
    public  static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The item that clicks are forwarded to, replaced on each setValue.
         */
        private com.renmetix.androidcore.engine.table.row.UserProfileMenuTableItem value;
        public OnClickListenerImpl setValue(com.renmetix.androidcore.engine.table.row.UserProfileMenuTableItem value) {
            this.value = value;
            // Returns null for a null item, so no listener is attached instead of one with no
            // target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the item's own onClick.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.user
        flag 1 (0x2L): item
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
