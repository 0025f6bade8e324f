/*
 * Binds a ProgressTableItem to a layout made of a ConstraintLayout root, a TextView label and a
 * ProgressBar. Setting the item, or a change in one of its observable fields (progress, enabled,
 * value), ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits under the instance lock, reads only the parts of the item whose bits are set, and
 * pushes them to the views. Text also flows the other way: a watcher installed on a full bind
 * calls bodyLabelandroidTextAttrChanged, which writes the label's text into item.value.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renmetix.androidcore.engine.styling.TextStyle;
import com.renmetix.androidcore.engine.table.row.ProgressTableItem;

/**
 * Concrete binding that keeps dirty-bit bookkeeping and the listener registrations for one
 * ProgressTableItem.
 */
public class TableProgressItemBindingImpl extends TableProgressItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings fills its array purely from
        // the layout's bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // writes bodyLabel's text back into item.value
    private InverseBindingListener bodyLabelandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString returns the label's current text as a String, which is the value to
            // store.
            String itemValueGet = TextViewBindingAdapter.getTextString(bodyLabel);
            // item != null
            ProgressTableItem item = mItem;
            // item.value != null

            boolean itemValueJavaLangObjectNull = false;
            // item.value.get()
            ObservableField<String> itemValue = null;

            // If the item is null, the edit is dropped without error.
            itemValueJavaLangObjectNull = (item) != (null);
            if (itemValueJavaLangObjectNull) {
                itemValue = item.getValue();

                boolean itemValueGetItemValueJavaLangObjectNull = false;

                // If the item has no value field, the edit is likewise dropped.
                itemValueGetItemValueJavaLangObjectNull = (itemValue) != (null);
                if (itemValueGetItemValueJavaLangObjectNull) {


                    // ObservableField.set only notifies when the value differs, so the rebind it
                    // triggers finds the label already holding this text.
                    itemValue.set(((String) (itemValueGet)));
                }
            }
        }
    };
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // Dirty Flags
    private  long mDirtyFlags = -1L;

    /**
     * The array has 3 slots: root at 0, label at 1, progress bar at 2; these indexes are read in
     * the private constructor.
     */
    public TableProgressItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to super is the number of observable slots (progress, enabled, value), matching
     * cases 0 to 2 in onFieldChange.
     */
    private TableProgressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        // Each view's tag is cleared once mapBindings has put it in the array.
        this.bodyLabel.setTag(null);
        // The root is kept here because executeBindings sets its background and visibility.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        // Tags the root with this binding so a later bind on the same view finds it.
        setRootTag(root);
        // Forces the first full pass; the -1 field start value only keeps hasPendingBindings true
        // until then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x10 is contained in every mask in
                // executeBindings, so it already covers any earlier bits.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the item variable, the same id notifyPropertyChanged uses; any other id returns
        // false so the caller knows it was not accepted.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.table.row.ProgressTableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.renmetix.androidcore.engine.table.row.ProgressTableItem Item) {
        // The field is stored before the bit is set, so a bind pass started by this call reads the
        // new item.
        this.mItem = Item;
        synchronized(this) {
            // 0x8 is in masks 0x19, 0x1a, 0x1c and 0x18, so every field of the new item is re-read
            // and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; only fieldId 0, the whole-object
        // change an Observable's set reports, marks a bit, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemProgress(androidx.databinding.ObservableInt ItemProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Progress change sets bit 0x1; for example, dirty 0x1 matches 0x19 but not
                    // 0x1a, 0x1c or 0x18, so only the progress bar is refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEnabled(androidx.databinding.ObservableBoolean ItemEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemValue(androidx.databinding.ObservableField<java.lang.String> ItemValue, int fieldId) {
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
            // Snapshotting and clearing under the lock means a change arriving during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemTextBg = 0;
        com.renmetix.androidcore.engine.styling.TextStyle itemBody = null;
        int itemProgressGet = 0;
        boolean itemEnabledBoolean = false;
        com.renmetix.androidcore.engine.table.row.ProgressTableItem item = mItem;
        java.lang.String itemValueGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is progress, item or full-refresh.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read item.progress
                    androidx.databinding.ObservableInt itemProgress = null;
                    if (item != null) {
                        itemProgress = item.getProgress();
                    }
                    // Moves slot 0's listener to the current progress field, or drops it when
                    // null, so the previous item's field no longer triggers rebinds.
                    updateRegistration(0, itemProgress);


                    // read item.progress.get()
                    if (itemProgress != null) {
                        // A null item or progress field leaves 0, so the bar shows 0.
                        itemProgressGet = itemProgress.get();
                    }
            }
            // 0x1a is enabled, item or full-refresh.
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read item.enabled
                    androidx.databinding.ObservableBoolean itemEnabled = null;
                    if (item != null) {
                        itemEnabled = item.getEnabled();
                    }
                    updateRegistration(1, itemEnabled);


                    // read item.enabled.get()
                    if (itemEnabled != null) {
                        // A missing item or enabled field leaves false, which bindShow then
                        // receives for all three views.
                        itemEnabledBoolean = itemEnabled.get();
                    }
            }
            // 0x1c is value, item or full-refresh.
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read item.value
                    androidx.databinding.ObservableField<java.lang.String> itemValue = null;
                    if (item != null) {
                        itemValue = item.getValue();
                    }
                    updateRegistration(2, itemValue);


                    // read item.value.get()
                    if (itemValue != null) {
                        itemValueGet = itemValue.get();
                    }
            }
            // 0x18 is item or full-refresh only; table and style are not observed, so a style
            // change shows up only after setItem or invalidateAll.
            if ((dirtyFlags & 0x18L) != 0) {
                    // read item.table
                    com.renmetix.androidcore.engine.table.Table itemTable = null;
                    // read item.table.style
                    com.renmetix.androidcore.engine.table.TableStyle itemTableStyle = null;



                    if (item != null) {
                        itemTable = item.getTable();
                    }
                    if (itemTable != null) {
                        itemTableStyle = itemTable.getStyle();
                    }


                    // read item.table.style.textBackgroundColor
                    int itemTableStyleTextBackgroundColor = 0;
                    // read item.table.style.bodyTextStyle
                    TextStyle itemTableStyleBodyTextStyle = null;



                    // With no table or style the background stays 0 and the text style stays null.
                    if ((itemTableStyle) != (null)) {




                        itemTableStyleTextBackgroundColor = itemTableStyle.getTextBackgroundColor();
                        itemTableStyleBodyTextStyle = itemTableStyle.getBodyTextStyle();


                        itemTextBg = (itemTableStyleTextBackgroundColor);
                        itemBody = (itemTableStyleBodyTextStyle);
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyLabel, itemValueGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.bodyLabel, itemBody);
            // Color 0 becomes a fully transparent ColorDrawable when there is no style.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(itemTextBg));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The same flag goes to the label, the root and the bar.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.bodyLabel, itemEnabledBoolean);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.mboundView0, itemEnabledBoolean);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.progressBar, itemEnabledBoolean);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed only on a full refresh because the listener object never changes; it is
            // what feeds edits back through bodyLabelandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bodyLabel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bodyLabelandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.progressBar.setProgress(itemProgressGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.progress
        flag 1 (0x2L): item.enabled
        flag 2 (0x4L): item.value
        flag 3 (0x8L): item
        flag 4 (0x10L): null
    flag mapping end*/
}
