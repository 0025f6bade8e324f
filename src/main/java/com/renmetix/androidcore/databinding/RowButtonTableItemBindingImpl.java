/*
 * Binds a ButtonTableItem to a frame holding a single button, setting the button's tint,
 * elevation, text colour, click handler, enabled state and label. Besides the item itself, it
 * observes the item's enabled ObservableBoolean and title ObservableField, so a change to either
 * one rebinds only the matching property. mDirtyFlags uses 0x1 for an enabled change, 0x2 for a
 * title change, 0x4 for a new item and 0x8 for a full refresh. executeBindings reads each value
 * under the union of the bits its view depends on.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowButtonTableItemBindingImpl extends RowButtonTableItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    /**
     * Reused across binds; only its target item is replaced.
     */
    @Nullable
    private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;

    public RowButtonTableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowButtonTableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: slot 0 for item.enabled and slot 1 for item.title. These
        // match the updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x8, so the first bind covers every property before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.table.row.ButtonTableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.renmetix.androidcore.engine.table.row.ButtonTableItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change. A true result makes the base class
        // request a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemEnabled(androidx.databinding.ObservableBoolean ItemEnabled, int fieldId) {
        // fieldId 0 is the whole-value change an observable reports from set, so only that change
        // marks 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(androidx.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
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
        // Flags are taken and cleared under the lock, so changes that arrive during the bind start
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemEnabledGet = false;
        androidx.databinding.ObservableBoolean itemEnabled = null;
        com.renmetix.androidcore.engine.table.row.ButtonTableItem item = mItem;
        java.lang.String itemTitleGet = null;
        com.renmetix.androidcore.engine.table.TableStyle itemTableStyle = null;
        int itemTableStyleThemeColor = 0;
        androidx.databinding.ObservableField<java.lang.String> itemTitle = null;
        int itemButtonElevation = 0;
        com.renmetix.androidcore.engine.table.Table itemTable = null;
        int itemBackgroundColor1 = 0;
        OnClickListenerImpl callbackItemOnClickAndroidViewView = null;

        // 0xf covers every bit, and the nested masks then choose what to read. Example:
        // item.enabled.set(false) leaves 0x1. That matches 0xd but not 0xc or 0xe, so only
        // setEnabled runs.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {
                if (item != null) {
                    // read item.backgroundColor
                    itemBackgroundColor1 = item.getBackgroundColor();
                    // read item.buttonElevation
                    itemButtonElevation = item.getButtonElevation();
                    // read item.table
                    itemTable = item.getTable();
                    // read item::onClick(android.view.View)
                    if (mItemOnClickAndroidViewViewOnClickListener == null) {
                        mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    callbackItemOnClickAndroidViewView = mItemOnClickAndroidViewViewOnClickListener.setValue(item);
                }


                // A null item, table or table style leaves the theme colour at 0, and that 0 is
                // still applied as the text colour.
                if (itemTable != null) {
                    // read item.table.style
                    itemTableStyle = itemTable.getStyle();
                }


                if (itemTableStyle != null) {
                    // read item.table.style.themeColor
                    itemTableStyleThemeColor = itemTableStyle.getThemeColor();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.enabled
                        itemEnabled = item.getEnabled();
                    }
                    // Points slot 0 at the enabled observable read just now, so its later changes
                    // reach onChangeItemEnabled.
                    updateRegistration(0, itemEnabled);


                    // With no enabled observable, itemEnabledGet stays false and the button is
                    // shown disabled.
                    if (itemEnabled != null) {
                        // read item.enabled.get()
                        itemEnabledGet = itemEnabled.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
                    updateRegistration(1, itemTitle);


                    // A missing title observable, or one holding null, gives the button a null
                    // label.
                    if (itemTitle != null) {
                        // read item.title.get()
                        itemTitleGet = itemTitle.get();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Tint and elevation both use API 21 methods, so older builds skip them while the
            // listener and text colour still apply.
            if (getBuildSdkInt() >= 21) {
                this.mboundView1.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemBackgroundColor1));
                this.mboundView1.setElevation(itemButtonElevation);
            }
            // The listener is null when the item is null, which clears the click handler.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.mboundView1, callbackItemOnClickAndroidViewView);
            this.mboundView1.setTextColor(itemTableStyleThemeColor);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                this.mboundView1.setEnabled(itemEnabledGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.engine.table.row.ButtonTableItem value;
        public OnClickListenerImpl setValue(com.renmetix.androidcore.engine.table.row.ButtonTableItem value) {
            this.value = value;
            // A null item gives null, so callers pass no handler rather than one that would call a
            // null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
