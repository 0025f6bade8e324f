/*
 * Binds a placeholder profile row, holding only the avatar and the row layout, to a
 * ProfileCellItem and a ProfileCellStyle. setItem and setStyle OR bit 0x1 or 0x2 into mDirtyFlags
 * and request a rebind. executeBindings takes and clears the bits under the lock and reapplies
 * only the affected values. The item drives the avatar's start margin and the row's click
 * listener, and the style supplies the default avatar image and the row background. Nothing is
 * observed, so the row changes only through these setters or invalidateAll.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CellProfilePlaceholderBindingImpl extends CellProfilePlaceholderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private OnClickListenerImpl mItemClickListener;

    public CellProfilePlaceholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root ConstraintLayout and index 1 the avatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CellProfilePlaceholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this layout registers no LiveData, so no field change ever reaches
        // onFieldChange.
        super(bindingComponent, root, 0
            , (com.renmetix.androidcore.android.CircularImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.circularImageView.setTag(null);
        this.profileRow.setTag(null);
        setRootTag(root);
        // Runs after the field initialiser, replacing the all-ones start value with 0x4, a bit
        // contained in both masks 0x5 and 0x6, so the first pass binds item and style.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // variable ids: 1 = item, 6 = style
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.grid.peoplefinder.ProfileCellItem) variable);
        }
        else if (6 == variableId) {
            setStyle((com.renmetix.androidcore.grid.peoplefinder.style.ProfileCellStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.renmetix.androidcore.grid.peoplefinder.ProfileCellItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 passes only mask 0x5, so a new item recomputes the margin and click listener
            // but leaves the avatar image and background untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable com.renmetix.androidcore.grid.peoplefinder.style.ProfileCellStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            // Bit 0x2 passes only mask 0x6, rebinding the default avatar and background without
            // rereading the item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is never a change to handle, so this always
        // declines.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the lock the setters use, so a bit set while binding runs is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.grid.peoplefinder.ProfileCellItem item = mItem;
        com.renmetix.androidcore.engine.styling.LocalImageResource styleDefaultAvatarImage = null;
        boolean wideMarginStart = false;
        OnClickListenerImpl itemClickListener = null;
        boolean itemShowSections = false;
        int buttonContentPaddingMarginStart = 0;
        com.renmetix.androidcore.grid.peoplefinder.style.ProfileCellStyle style = mStyle;
        int styleTextBackgroundColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {


                // A null item leaves showSections false and the listener null, which gives a
                // margin of 16 and no click listener.
                if (item != null) {
                    // read item.showSections
                    itemShowSections = item.getShowSections();
                    // read item::onClick
                    itemClickListener = (((mItemClickListener == null) ? (mItemClickListener = new OnClickListenerImpl()) : mItemClickListener).setValue(item));
                }


                // read item.showSections
                wideMarginStart = (itemShowSections) ? (true) : (false);
                if((dirtyFlags & 0x5L) != 0) {
                    if(wideMarginStart) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read item.showSections ? 48 : 16
                buttonContentPaddingMarginStart = (wideMarginStart) ? (48) : (16);
        }
        if ((dirtyFlags & 0x6L) != 0) {


                if (style != null) {
                    // read style.defaultAvatarImage
                    styleDefaultAvatarImage = style.getDefaultAvatarImage();
                    // read style.textBackgroundColor
                    styleTextBackgroundColor = style.getTextBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindMarginStart(this.circularImageView, buttonContentPaddingMarginStart);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.profileRow, itemClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The avatar gets only the style's default image; the item's profile is never read in
            // this layout.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.circularImageView, styleDefaultAvatarImage, null);
            // A null style leaves the colour at 0, which is converted to a drawable like any other
            // colour value.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.profileRow, androidx.databinding.adapters.Converters.convertColorToDrawable(styleTextBackgroundColor));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The item that clicks on the row are forwarded to.
         */
        private com.renmetix.androidcore.grid.peoplefinder.ProfileCellItem value;
        public OnClickListenerImpl setValue(com.renmetix.androidcore.grid.peoplefinder.ProfileCellItem value) {
            this.value = value;
            // Returns null for a null item so the row gets no listener; otherwise returns this
            // same instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates the click, with the clicked view, to the bound item's onClick.
            this.value.onClick(arg0);
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): style
        flag 2 (0x4L): null
        flag 3 (0x8L): item.showSections ? 48 : 16 == false
        flag 4 (0x10L): item.showSections ? 48 : 16 == true
    flag mapping end*/
}
