/*
 * Binds an ImageInsertCellItem to a layout with a root ConstraintLayout and two ImageViews. The
 * first ImageView shows the item's local image resource and the second shows its remote image
 * string, and clicks on either are sent to the item. Setters store a variable, set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock and pushes only the affected values to the views. Bit 0x1 marks the item and 0x4
 * is the full-refresh bit set by invalidateAll, which the constructor calls so that the first pass
 * binds everything.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CellImageInsertBindingImpl extends CellImageInsertBinding  {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;

    public CellImageInsertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root for 3 tagged views and fills an array indexed by tag, which
        // the private constructor then casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellImageInsertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view was found by its tag, so the tag is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 alone passes the 0x5 mask in executeBindings,
                // so a full refresh rebinds both image views even when setItem has never run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including the initial all-ones value that is
            // left if nothing has narrowed it yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 1 and 6 return false, which tells the caller that this layout has no such
        // variable.
        boolean variableSet = true;
        // 1: item, 6: style
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.inserts.image.ImageInsertCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.engine.styling.Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.renmetix.androidcore.engine.inserts.image.ImageInsertCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any bits already pending, such as the 0x4 refresh, so they are not lost
            // before executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setStyle(@Nullable com.renmetix.androidcore.engine.styling.Style Style) {
        // The style is only stored here. No dirty bit is set and executeBindings never reads
        // mStyle, so changing it does not alter the views.
        this.mStyle = Style;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so there are no observed fields whose
        // changes need handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock means a setter that runs during this pass sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.engine.inserts.image.ImageInsertCellItem item = mItem;
        boolean itemLocalImageResourceJavaLangObjectNull = false;
        java.lang.String itemRemoteImage = null;
        com.renmetix.androidcore.engine.styling.LocalImageResource itemLocalImageResource = null;
        boolean itemRemoteImageJavaLangObjectNull = false;
        OnClickListenerImpl itemOnClickAndroidViewViewOnClickListenerValue = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item every read stays null or false. Both image views are then
                // hidden and receive a null click listener.
                if (item != null) {
                    // read item.localImageResource
                    itemLocalImageResource = item.getLocalImageResource();
                    // read item.remoteImage
                    itemRemoteImage = item.getRemoteImage();
                    // read (item) -> item.onClick()
                    if (mItemOnClickAndroidViewViewOnClickListener == null) {
                        // The listener is created once and reused. Each pass only repoints it at
                        // the current item.
                        mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    itemOnClickAndroidViewViewOnClickListenerValue = mItemOnClickAndroidViewViewOnClickListener.setValue(item);
                }

                // read item.localImageResource != null
                itemLocalImageResourceJavaLangObjectNull = itemLocalImageResource != null;
                // read item.remoteImage != null
                itemRemoteImageJavaLangObjectNull = itemRemoteImage != null;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both ImageViews get the same listener instance, so a tap on either calls
            // item.onClick with the tapped view.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.mboundView1, itemOnClickAndroidViewViewOnClickListenerValue);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView1, itemLocalImageResourceJavaLangObjectNull);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.mboundView1, itemLocalImageResource, null);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.mboundView2, itemOnClickAndroidViewViewOnClickListenerValue);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView2, itemRemoteImageJavaLangObjectNull);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.mboundView2, itemRemoteImage, null, null, null, null, false, false);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.engine.inserts.image.ImageInsertCellItem value;
        public OnClickListenerImpl setValue(com.renmetix.androidcore.engine.inserts.image.ImageInsertCellItem value) {
            this.value = value;
            // A null item yields a null listener, so no listener is bound that would dereference a
            // null value in onClick.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is the item given in the last setValue call. setValue returns null for a null
            // item, so a listener from this binding only reaches this line with an item set.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): style
        flag 2 (0x4L): null
    flag mapping end*/
}
