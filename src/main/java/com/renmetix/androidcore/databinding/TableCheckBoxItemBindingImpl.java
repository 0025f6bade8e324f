/*
 * Keeps a checkbox row in step with a CheckBoxTableItem. One CheckedTextView carries the title,
 * checked state, enablement and the table's colors, while a separate view marks an error. setItem
 * and the observers on the item's title, error, enabled and isSelected fields each set a bit in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits and updates
 * only the views those inputs feed. Clicks go to the item's onClick through one reused listener,
 * and the check state is only read from item.isSelected, never written back here.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.renmetix.androidcore.android.DataBindingPropertiesKt;
import com.renmetix.androidcore.engine.styling.TextStyle;
import com.renmetix.androidcore.engine.table.Table;
import com.renmetix.androidcore.engine.table.TableItemError;
import com.renmetix.androidcore.engine.table.TableStyle;
import com.renmetix.androidcore.engine.table.row.CheckBoxTableItem;

public class TableCheckBoxItemBindingImpl extends TableCheckBoxItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The error marker: VISIBLE while item.error holds a value, GONE otherwise.
     */
    @NonNull
    private final android.view.View mboundView1;
    // listeners
    private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;
    // local field ids of the observed fields
    static final int sField_item_title = 0;
    /**
     * Slot ids 0 to 3 match the four local fields passed to super, and onFieldChange switches on
     * the same ids.
     */
    static final int sField_item_error = 1;
    static final int sField_item_enabled = 2;
    static final int sField_item_isSelected = 3;

    /**
     * Bits: 0x1 title, 0x2 error, 0x4 enabled, 0x8 isSelected, 0x10 new item, 0x20 invalidate. The
     * starting -1 becomes 0x20 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TableCheckBoxItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds three views: the root at 0, the error marker at 1 and the checkbox at
        // 2, which the base constructor keeps as checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TableCheckBoxItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.CheckedTextView) bindings[2]
            );
        this.checkbox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 alone suffices, because every branch mask below contains it (0x31, 0x30, 0x32,
            // 0x34 and 0x38).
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
        // Id 1 is the property id that setItem reports; any other id returns false and is ignored.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.table.row.CheckBoxTableItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.renmetix.androidcore.engine.table.row.CheckBoxTableItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x10 is also in every branch mask, so a new item refreshes every view and
            // re-registers all four observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes an observer callback to its slot's handler; an unknown slot returns false and
        // marks nothing.
        switch (localFieldId) {
            case sField_item_title :
                return onChangeItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case sField_item_error :
                return onChangeItemError((androidx.databinding.ObservableField<com.renmetix.androidcore.engine.table.TableItemError>) object, fieldId);
            case sField_item_enabled :
                return onChangeItemEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case sField_item_isSelected :
                return onChangeItemIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemTitle(androidx.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
        // Only field id 0 sets a bit and returns true; the three handlers below follow the same
        // rule for their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemError(androidx.databinding.ObservableField<com.renmetix.androidcore.engine.table.TableItemError> ItemError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEnabled(androidx.databinding.ObservableBoolean ItemEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIsSelected(androidx.databinding.ObservableBoolean ItemIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so bits set during this pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        com.renmetix.androidcore.engine.table.row.CheckBoxTableItem item = mItem;
        // (item.enabled.get()) ? (1.0f) : (0.35f)
        float itemEnabledGet1D0f0D35f = 0.0f;
        // item.table.style.themeColor
        int tableStyleThemeColor = 0;
        // item.table.style.textBackgroundColor
        int tableStyleTextBackgroundColor = 0;
        // item.error != null ? View.VISIBLE : View.GONE
        int itemErrorJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // item.isSelected.get()
        boolean itemIsSelectedGet = false;
        // item.title.get()
        java.lang.String itemTitleGet = null;
        // item.table.style.bodyTextStyle
        com.renmetix.androidcore.engine.styling.TextStyle tableStyleBodyTextStyle = null;
        // item::onClick
        OnClickListenerImpl itemOnClickAndroidViewViewOnClickListener = null;
        // item.enabled.get()
        boolean itemEnabledGet = false;

        // 0x3f spans every bit this binding sets; with none set, nothing is read or applied.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // item.title
                androidx.databinding.ObservableField<java.lang.String> itemTitle = null;
                if (item != null) {
                    itemTitle = item.getTitle();
                }
                updateRegistration(sField_item_title, itemTitle);
                if (itemTitle != null) {
                    itemTitleGet = itemTitle.get();
                }
            }
            // No observable feeds this block, so tint, text style, background and listener change
            // only on setItem or invalidateAll.
            if ((dirtyFlags & 0x30L) != 0) {
                // item.table
                com.renmetix.androidcore.engine.table.Table table = null;
                if (item != null) {
                    if (this.mItemOnClickAndroidViewViewOnClickListener == null) {
                        this.mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    itemOnClickAndroidViewViewOnClickListener = this.mItemOnClickAndroidViewViewOnClickListener.setValue(item);
                    table = item.getTable();
                }
                // item.table.style
                com.renmetix.androidcore.engine.table.TableStyle tableStyle = null;
                if (table != null) {
                    tableStyle = table.getStyle();
                }
                // With no item, table or style, both colors stay 0 and the text style stays null,
                // and those defaults are still applied.
                if (tableStyle != null) {
                    tableStyleBodyTextStyle = tableStyle.getBodyTextStyle();
                    tableStyleThemeColor = tableStyle.getThemeColor();
                    tableStyleTextBackgroundColor = tableStyle.getTextBackgroundColor();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // item.error
                androidx.databinding.ObservableField<com.renmetix.androidcore.engine.table.TableItemError> itemError = null;
                if (item != null) {
                    itemError = item.getError();
                }
                updateRegistration(sField_item_error, itemError);
                com.renmetix.androidcore.engine.table.TableItemError itemErrorGet = null;
                if (itemError != null) {
                    itemErrorGet = itemError.get();
                }

                // A null error value hides the marker; any non-null TableItemError shows it.
                boolean itemErrorJavaLangObjectNull = (itemErrorGet) != (null);
                if((dirtyFlags & 0x32L) != 0) {
                    if(itemErrorJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                itemErrorJavaLangObjectNullViewVISIBLEViewGONE = ((itemErrorJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // item.enabled
                androidx.databinding.ObservableBoolean itemEnabled = null;
                if (item != null) {
                    itemEnabled = item.getEnabled();
                }
                updateRegistration(sField_item_enabled, itemEnabled);
                // A missing enabled field leaves itemEnabledGet false, so the row is drawn and
                // behaves as disabled.
                if (itemEnabled != null) {
                    itemEnabledGet = itemEnabled.get();
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(itemEnabledGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // A disabled item is drawn at 35% opacity: enabled true gives alpha 1.0f, and
                // enabled false gives 0.35f together with setEnabled(false).
                itemEnabledGet1D0f0D35f = ((itemEnabledGet) ? (1.0f) : (0.35f));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // item.isSelected
                androidx.databinding.ObservableBoolean itemIsSelected = null;
                if (item != null) {
                    itemIsSelected = item.isSelected();
                }
                updateRegistration(sField_item_isSelected, itemIsSelected);
                if (itemIsSelected != null) {
                    // A missing isSelected field leaves the box unchecked.
                    itemIsSelectedGet = itemIsSelected.get();
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {
                checkbox.setAlpha(itemEnabledGet1D0f0D35f);
            }
            checkbox.setEnabled(itemEnabledGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {
                checkbox.setCheckMarkTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(tableStyleThemeColor));
            }
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(checkbox, itemOnClickAndroidViewViewOnClickListener);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(checkbox, tableStyleBodyTextStyle);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(tableStyleTextBackgroundColor));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The box follows item.isSelected only: it changes when that field changes and its
            // observer marks 0x8.
            checkbox.setChecked(itemIsSelectedGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Unlike the error marker, the checkbox stays visible with a null title; it just shows
            // no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(checkbox, itemTitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.mboundView1.setVisibility(itemErrorJavaLangObjectNullViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CheckBoxTableItem value;
        /**
         * Stores the item and returns this, or returns null for a null item so the checkbox gets
         * no listener.
         */
        public OnClickListenerImpl setValue(CheckBoxTableItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to whichever item setValue stored last.
            value.onClick(arg0);
        }
    }
}
