/*
 * Binds one ProfileActionButton item to a single floating action button: background tint, icon
 * tint, icon image and click handling. setItem and invalidateAll only record bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object's lock.
 * If the item bit or the invalidate bit is set, it reads the item and pushes its values to the
 * button. Clicks go through one OnClickListenerImpl, created on first need and repointed at the
 * current item on each such pass.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ProfileActionButtonBindingImpl extends ProfileActionButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;

    public ProfileActionButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one bound view out of root; slot 0 of the resulting array is the floating action
        // button handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ProfileActionButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[0]
            );
        this.floatingActionButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies values even if setItem
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit; plain assignment is enough because
                // executeBindings treats 0x1 and 0x2 alike through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts true because mDirtyFlags begins with every bit set, and stays true until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the item; any other id leaves the binding untouched and returns false.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.table.row.ProfileDetailActionTableItem.ProfileActionButton) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.renmetix.androidcore.engine.table.row.ProfileDetailActionTableItem.ProfileActionButton Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORed in so a pending invalidate bit is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (local field count 0), so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear in one locked step so bits a setter sets during binding survive for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemBackgroundColor = 0;
        int itemFloatingButtonIconColor = 0;
        com.renmetix.androidcore.engine.table.row.ProfileDetailActionTableItem.ProfileActionButton item = mItem;
        com.renmetix.androidcore.engine.styling.LocalImageResource itemFloatingButtonIcon = null;
        OnClickListenerImpl itemOnClickAndroidViewViewOnClickListener = null;

        // Example: after setItem, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the item is read;
        // with no bits set, nothing is read or applied.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stay: colors 0, no icon resource and a null
                // listener, and these are what get bound.
                if (item != null) {
                    // read item.backgroundColor
                    itemBackgroundColor = item.getBackgroundColor();
                    // read item.floatingButtonIconColor
                    itemFloatingButtonIconColor = item.getFloatingButtonIconColor();
                    // read item.floatingButtonIcon
                    itemFloatingButtonIcon = item.getFloatingButtonIcon();
                    // read item::onClick
                    itemOnClickAndroidViewViewOnClickListener = (((mItemOnClickAndroidViewViewOnClickListener == null) ? (mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemOnClickAndroidViewViewOnClickListener).setValue(item));
                }
        }
        // Uses the same 0x3 mask as the read block, so the bound values are the ones just read;
        // tint lists need build SDK 21 or higher, while click and icon binding run at any level.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {

                this.floatingActionButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemBackgroundColor));
                this.floatingActionButton.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemFloatingButtonIconColor));
            }
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.floatingActionButton, itemOnClickAndroidViewViewOnClickListener);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.floatingActionButton, itemFloatingButtonIcon, null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.engine.table.row.ProfileDetailActionTableItem.ProfileActionButton value;
        /**
         * Returns null for a null item so the button gets a null listener rather than one with no
         * item to call.
         */
        public OnClickListenerImpl setValue(com.renmetix.androidcore.engine.table.row.ProfileDetailActionTableItem.ProfileActionButton value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
