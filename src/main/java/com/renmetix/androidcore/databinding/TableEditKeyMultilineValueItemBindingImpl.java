/*
 * Binds one editable multiline row of a table to an `EditKeyValueTableItem`, with two-way flow for
 * the value. Item and observable changes set bits in `mDirtyFlags`; `executeBindings` snapshots
 * them and updates only the affected views. The affected views are the title, error view, edit
 * text (value, hint, enabled state, styles) and the row background. Four observable fields are
 * registered as local fields 0 to 3: title, error, enabled and value. Typed text flows back
 * through an inverse binding listener that writes into the item's value field. That write triggers
 * the value observer and a later rebind.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.BR;

public class TableEditKeyMultilineValueItemBindingImpl extends TableEditKeyMultilineValueItemBinding  {

    /**
     * Both are null because no included layouts or id-only views need mapping.
     */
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
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.value.get()
            //         is viewModel.value.set((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel.value
            androidx.databinding.ObservableField<java.lang.String> viewModelValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.value != null
            boolean viewModelValueJavaLangObjectNull = false;
            // viewModel
            com.renmetix.androidcore.engine.table.row.EditKeyValueTableItem viewModel = mItem;



            // If the item or its value field is null, the typed text is not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelValue = viewModel.getValue();

                viewModelValueJavaLangObjectNull = (viewModelValue) != (null);
                if (viewModelValueJavaLangObjectNull) {




                    // Setting the field notifies its observer, which sets bit 0x8 and schedules a
                    // pass that writes the value back into the edit text.
                    viewModelValue.set((java.lang.String) (callbackArg_0));
                }
            }
        }
    };

    /**
     * Pending-change bits, decoded by the flag mapping at the end of the file; -1 is replaced by
     * `invalidateAll` in the constructor.
     */
    private long mDirtyFlags = -1L;

    private TableEditKeyMultilineValueItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, ids 0 to 3, shared with
        // `updateRegistration` and `onFieldChange`.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public TableEditKeyMultilineValueItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the four tagged views into slots 0 to 3: root layout, error view, title and
        // edit text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, present in every mask, and it is also the only bit
                // that installs the text watcher.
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
        // Only variable id 1 is accepted; other ids return false.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.table.row.EditKeyValueTableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.renmetix.androidcore.engine.table.row.EditKeyValueTableItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x10 marks a replaced item. It rebinds every view, but it does not reinstall the
            // text watcher, which stays installed from the full refresh.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match `updateRegistration`: 0 title, 1 error, 2 enabled, 3 value.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemError((androidx.databinding.ObservableField<com.renmetix.androidcore.engine.table.TableItemError>) object, fieldId);
            case 2 :
                return onChangeItemEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(androidx.databinding.ObservableField<java.lang.String> item_Title, int fieldId) {
        switch (fieldId) {
            // Only whole-value notifications mark the view dirty; other ids return false and cause
            // no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemError(androidx.databinding.ObservableField<com.renmetix.androidcore.engine.table.TableItemError> item_Error, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemEnabled(androidx.databinding.ObservableBoolean item_Enabled, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemValue(androidx.databinding.ObservableField<java.lang.String> item_Value, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets changes that arrive mid-pass schedule another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemValueGet = null;
        com.renmetix.androidcore.engine.table.Table itemTable = null;
        java.lang.String itemPlaceholder = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleRowTitleTextStyle = null;
        int itemTitleVisibility = 0;
        int itemErrorVisibility = 0;
        boolean itemErrorNull = false;
        androidx.databinding.ObservableBoolean itemEnabled = null;
        com.renmetix.androidcore.engine.table.TableItemError itemErrorGet = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleRowBodyTextStyle = null;
        androidx.databinding.ObservableField<com.renmetix.androidcore.engine.table.TableItemError> itemError = null;
        int tableStyleGetThemeColor = 0;
        androidx.databinding.ObservableField<java.lang.String> itemValue = null;
        int tableStyleGetTextBackgroundColor = 0;
        boolean itemEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.String> itemTitle = null;
        java.lang.String itemTitleGet = null;
        com.renmetix.androidcore.engine.table.TableStyle table_Style = null;
        boolean itemTitleJavaLangObjectNull = false;
        com.renmetix.androidcore.engine.table.row.EditKeyValueTableItem item = mItem;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is title change (0x1), new item (0x10) or full refresh (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (item != null) {
                        // read item.Title
                        itemTitle = item.getTitle();
                    }
                // Moves the slot-0 listener to the current title field, or drops it when there is
                // none.
                updateRegistration(0, itemTitle);


                if (itemTitle != null) {
                    // read item.Title.get()
                    itemTitleGet = itemTitle.get();
                }

                itemTitleJavaLangObjectNull = (itemTitleGet) != (null);
                // record which branch of the title visibility expression was taken
                if (itemTitleJavaLangObjectNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
                // For example, a title of "Key" gives `VISIBLE`, and a null title gives `GONE` so
                // the label takes no space.
                itemTitleVisibility = itemTitleJavaLangObjectNull ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (item != null) {
                        // read item.Error
                        itemError = item.getError();
                    }
                updateRegistration(1, itemError);


                if (itemError != null) {
                    // read item.Error.get()
                    itemErrorGet = itemError.get();
                }


                // read null != item.Error.get()
                itemErrorNull = (itemErrorGet) != (null);
                // record which branch of the error visibility expression was taken
                if (itemErrorNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
                itemErrorVisibility = itemErrorNull ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Placeholder and table style are not observed, so they refresh only on a new item or
            // a full refresh, never on a field notification.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (item != null) {
                        // read item.Placeholder
                        itemPlaceholder = item.getPlaceholder();
                        // read com.renmetix.androidcore.engine.table.Table
                        itemTable = item.getTable();
                    }


                    // read com.renmetix.androidcore.engine.table.Table.Style
                    table_Style = (itemTable != null) ? itemTable.getStyle() : null;


                // Without a table or style, the colors stay 0 and the text styles stay null, and
                // these defaults are still applied below.
                if (table_Style != null) {
                    // read com.renmetix.androidcore.engine.table.Table.Style.ThemeColor
                    tableStyleGetThemeColor = table_Style.getThemeColor();
                    // read com.renmetix.androidcore.engine.table.Table.Style.RowTitleTextStyle
                    styleRowTitleTextStyle = table_Style.getRowTitleTextStyle();
                    // read com.renmetix.androidcore.engine.table.Table.Style.TextBackgroundColor
                    tableStyleGetTextBackgroundColor = table_Style.getTextBackgroundColor();
                    // read com.renmetix.androidcore.engine.table.Table.Style.RowBodyTextStyle
                    styleRowBodyTextStyle = table_Style.getRowBodyTextStyle();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (item != null) {
                        // read item.Enabled
                        itemEnabled = item.getEnabled();
                    }
                // Registers slot 2 so that toggling the item's enabled flag schedules a pass.
                updateRegistration(2, itemEnabled);


                // A null item or field leaves the value false, so the edit text ends up disabled.
                if (itemEnabled != null) {
                    // read item.Enabled.get()
                    itemEnabledGet = itemEnabled.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (item != null) {
                        // read item.Value
                        itemValue = item.getValue();
                    }
                // Registering slot 3 is what lets the inverse listener's write come back here as a
                // value change.
                updateRegistration(3, itemValue);


                if (itemValue != null) {
                    // read item.Value.get()
                    itemValueGet = itemValue.get();
                }
            }
        }

        if ((dirtyFlags & 0x30L) != 0) {

            // Color 0, used when no style is present, gives a fully transparent background
            // drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(tableStyleGetTextBackgroundColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mboundView2, styleRowTitleTextStyle);
            this.mboundView3.setHint(itemPlaceholder);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mboundView3, styleRowBodyTextStyle);
            // The theme color is boxed because `bindTintColor` takes an Integer; with no style it
            // passes 0.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindTintColor(this.mboundView3, java.lang.Integer.valueOf(tableStyleGetThemeColor));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView1.setVisibility(itemErrorVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitleGet);
            this.mboundView2.setVisibility(itemTitleVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Runs on value changes, including those caused by the user's own typing through the
            // inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemValueGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView3.setEnabled(itemEnabledGet);
        }
        // Only a full refresh reaches this block, so the watcher is normally installed once, at
        // the first pass.
        if ((dirtyFlags & 0x20L) != 0) {

            // The before, on and after callbacks are null; only the attribute-changed listener is
            // wired, and it feeds the inverse path above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): item.Title
//   flag 1 (0x2L): item.Error
//   flag 2 (0x4L): item.Enabled
//   flag 3 (0x8L): item.Value
//   flag 4 (0x10L): item
//   flag 5 (0x20L): null
//   flag 6 (0x40L): item.Title.get() == null
//   flag 7 (0x80L): item.Title.get() != null
//   flag 8 (0x100L): item.Error.get() == null
//   flag 9 (0x200L): item.Error.get() != null
//   flag mapping end
