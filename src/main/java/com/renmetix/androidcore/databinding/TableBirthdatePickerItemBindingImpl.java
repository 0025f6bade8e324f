/*
 * Keeps a date-of-birth row in step with a DateOfBirthPickerTableItem, using a root layout, an
 * error marker view, a title TextView and a value TextView. setItem and the observers on the
 * item's title, error and value fields each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views whose inputs
 * changed. Text that appears in the value TextView flows back into item.value through the inverse
 * listener, and clicks on that view reach the item's onClick through one reused listener object.
 * invalidateAll has to run once, as the constructor does, or the text watcher is never attached.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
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
import com.renmetix.androidcore.engine.table.row.DateOfBirthPickerTableItem;

public class TableBirthdatePickerItemBindingImpl extends TableBirthdatePickerItemBinding  {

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
     * mboundView1 is only shown or hidden: it is VISIBLE while item.error holds a value and GONE
     * while it is null.
     */
    @NonNull
    private final android.view.View mboundView1;
    /**
     * mboundView2 shows item.title in the table's row title style and is hidden while the title is
     * null.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * mboundView3 shows item.value with the item's own text style and click listener, and it is
     * the only view whose text is written back to the item.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the current text of mboundView3 and stores it in item.value. It reads mItem at
        // call time, so it follows whichever item is bound now. The text is dropped while no item
        // or no value field is present.
        @Override
        public void onChange() {
            // Inverse of item.value.get()
            //         is item.value.set(mboundView3.getText())
            java.lang.String mboundView3androidText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // item
            com.renmetix.androidcore.engine.table.row.DateOfBirthPickerTableItem item = mItem;
            if (item != null) {
                // item.value
                androidx.databinding.ObservableField<java.lang.String> itemValue = item.getValue();
                if (itemValue != null) {
                    // The observer that executeBindings registered on this field then marks bit
                    // 0x4, so the next pass sets the view text from the field again.
                    itemValue.set(mboundView3androidText);
                }
            }
        }
    };
    // local field ids of the observed fields
    static final int sField_item_title = 0;
    /**
     * Slot ids 0 to 2 are used both by updateRegistration in executeBindings and by the switch in
     * onFieldChange, matching the three local fields given to super.
     */
    static final int sField_item_error = 1;
    static final int sField_item_value = 2;

    /**
     * Pending-work bits: 0x1 title, 0x2 error, 0x4 value changed, 0x8 new item, 0x10 full
     * invalidate. The starting -1 is replaced by 0x10 when the constructor calls invalidateAll.
     * Every access holds the binding's monitor, so updates from setItem and the observers never
     * interleave with the snapshot in executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings looks up the four bound views under root and hands them over as an array indexed
     * 0 to 3.
     */
    public TableBirthdatePickerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TableBirthdatePickerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first pass fills every view and
        // attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x10 alone is enough: every mask tested in
            // executeBindings contains it (0x19, 0x18, 0x1a, 0x1c and 0x10).
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, whether from setItem, an observer or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same property id that setItem reports through notifyPropertyChanged. Any
        // other id is refused with false and the value is ignored.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.table.row.DateOfBirthPickerTableItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.renmetix.androidcore.engine.table.row.DateOfBirthPickerTableItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 is in every branch mask except the text-watcher one. A new item, or null,
            // therefore refreshes all views and re-registers all three observers, but does not
            // attach the watcher again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes an observer callback to the handler for its slot. An unknown slot returns false,
        // meaning nothing was marked dirty.
        switch (localFieldId) {
            case sField_item_title :
                return onChangeItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case sField_item_error :
                return onChangeItemError((androidx.databinding.ObservableField<com.renmetix.androidcore.engine.table.TableItemError>) object, fieldId);
            case sField_item_value :
                return onChangeItemValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemTitle(androidx.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
        // Only a change reported with field id 0 sets the title bit. Returning true signals that a
        // rebind is needed, and any other id returns false with no bit set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemError(androidx.databinding.ObservableField<com.renmetix.androidcore.engine.table.TableItemError> ItemError, int fieldId) {
        // Same rule as the title handler, but for the error bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemValue(androidx.databinding.ObservableField<java.lang.String> ItemValue, int fieldId) {
        // Same rule again, for the value bit 0x4.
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
        // The flags are copied and cleared under the lock, so any bit set while this pass runs
        // survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        com.renmetix.androidcore.engine.table.row.DateOfBirthPickerTableItem item = mItem;
        // item.title.get()
        java.lang.String itemTitleGet = null;
        // item.title != null ? View.VISIBLE : View.GONE
        int itemTitleJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // item::onClick
        OnClickListenerImpl itemOnClickAndroidViewViewOnClickListener = null;
        // item.textStyle
        com.renmetix.androidcore.engine.styling.TextStyle itemTextStyle = null;
        // item.table.style.textBackgroundColor
        int tableStyleTextBackgroundColor = 0;
        // item.table.style.rowTitleTextStyle
        com.renmetix.androidcore.engine.styling.TextStyle tableStyleRowTitleTextStyle = null;
        // item.error != null ? View.VISIBLE : View.GONE
        int itemErrorJavaLangObjectNullViewVISIBLEViewGONE = 0;
        // item.value.get()
        java.lang.String itemValueGet = null;

        // 0x1f covers every input bit. With none set, nothing is read, and since each view mask
        // below lies inside 0x1f, nothing is applied either.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Runs for a title change, a new item or an invalidate. For example, after the title
            // observer sets 0x1, only this branch and the title text and visibility updates
            // further down run.
            if ((dirtyFlags & 0x19L) != 0) {
                // item.title
                androidx.databinding.ObservableField<java.lang.String> itemTitle = null;
                if (item != null) {
                    itemTitle = item.getTitle();
                }
                // Called with whatever field the current item has, even null, so slot 0 follows
                // the current item's title.
                updateRegistration(sField_item_title, itemTitle);
                if (itemTitle != null) {
                    itemTitleGet = itemTitle.get();
                }

                boolean itemTitleJavaLangObjectNull = (itemTitleGet) != (null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(itemTitleJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // A null title makes mboundView2 GONE, so it takes no space. An empty string is
                // not null and stays VISIBLE.
                itemTitleJavaLangObjectNullViewVISIBLEViewGONE = ((itemTitleJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Style, background and click listener depend on no observable field, so they refresh
            // only on setItem (0x8) or invalidateAll (0x10).
            if ((dirtyFlags & 0x18L) != 0) {
                // item.table
                com.renmetix.androidcore.engine.table.Table table = null;
                if (item != null) {
                    // A single listener object is created lazily and then re-pointed at each new
                    // item instead of being replaced.
                    if (this.mItemOnClickAndroidViewViewOnClickListener == null) {
                        this.mItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    itemOnClickAndroidViewViewOnClickListener = this.mItemOnClickAndroidViewViewOnClickListener.setValue(item);
                    itemTextStyle = item.getTextStyle();
                    table = item.getTable();
                }
                // item.table.style
                com.renmetix.androidcore.engine.table.TableStyle tableStyle = null;
                if (table != null) {
                    tableStyle = table.getStyle();
                }
                // With no item, table or style, the color stays 0 and both styles stay null, and
                // those defaults are still applied below.
                if (tableStyle != null) {
                    tableStyleRowTitleTextStyle = tableStyle.getRowTitleTextStyle();
                    tableStyleTextBackgroundColor = tableStyle.getTextBackgroundColor();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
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

                // A null error value hides the marker with GONE. Any non-null TableItemError shows
                // it.
                boolean itemErrorJavaLangObjectNull = (itemErrorGet) != (null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(itemErrorJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                itemErrorJavaLangObjectNullViewVISIBLEViewGONE = ((itemErrorJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                // item.value
                androidx.databinding.ObservableField<java.lang.String> itemValue = null;
                if (item != null) {
                    itemValue = item.getValue();
                }
                // The value field is observed too, so a change made in code to item.value reaches
                // mboundView3 as well.
                updateRegistration(sField_item_value, itemValue);
                if (itemValue != null) {
                    itemValueGet = itemValue.get();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // convertColorToDrawable wraps the int color in a drawable that becomes the root's
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(tableStyleTextBackgroundColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mboundView2, tableStyleRowTitleTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mboundView3, itemTextStyle);
            // When no item is bound, the listener passed here is null, because setValue returns
            // null for a null item.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.mboundView3, itemOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView1.setVisibility(itemErrorJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitleGet);
            this.mboundView2.setVisibility(itemTitleJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemValueGet);
        }
        // Attached only on an invalidate, not per item. The inverse listener looks up mItem
        // itself, so swapping items needs no re-attach.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private DateOfBirthPickerTableItem value;
        /**
         * Stores the item and returns this, or returns null for a null item so the view is given
         * no listener.
         */
        public OnClickListenerImpl setValue(DateOfBirthPickerTableItem value) {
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
