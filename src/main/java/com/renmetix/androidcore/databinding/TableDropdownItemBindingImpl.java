/*
 * Binds one dropdown row of a table to a `DropdownTableItem`, filling a spinner, a title text
 * view, an error view and the row background. Setting the item and the observable fields it
 * exposes set bits in `mDirtyFlags`. `executeBindings` then snapshots those bits, reads only the
 * values whose bits are set, and pushes them to the views. The three observed fields are initial
 * selection, title and error, registered as local fields 0 to 2. Spinner selections flow back
 * through a cached `OnItemSelectedImpl` that forwards them to the item.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renmetix.androidcore.BR;

public class TableDropdownItemBindingImpl extends TableDropdownItemBinding  {

    /**
     * Both are null because this layout has no included layouts and no extra id-only views, so
     * `mapBindings` finds only the tagged views.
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
    // cached item selection listener
    private OnItemSelectedImpl mItemOnItemSelected;

    /**
     * Bit set of pending work, decoded by the flag mapping at the end of the file; the initial -1
     * is replaced by `invalidateAll` in the constructor.
     */
    private long mDirtyFlags = -1L;

    public TableDropdownItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the four tagged views into slots 0 to 3; slot 3 is the spinner, which the base
        // class keeps as `editMenu`.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TableDropdownItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields; ids 0, 1 and 2 are the ones used by
        // `updateRegistration` and `onFieldChange`.
        super(bindingComponent, root, 3
            , (android.widget.Spinner) bindings[3]
            );
        // Clears the binding tags left on the views by the layout once they have been mapped.
        this.editMenu.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first full binding, so the views are filled even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 is included in every mask tested in
                // `executeBindings`, so the next pass rewrites every view.
                mDirtyFlags = 0x10L;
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
        // Variable id 1 is the only one accepted; any other id returns false so the caller knows
        // this binding has no such variable.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.table.row.DropdownTableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.renmetix.androidcore.engine.table.row.DropdownTableItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 means the whole item was replaced; like 0x10 it falls inside every mask, so
            // all views re-read the new item.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id matches the id given to `updateRegistration`: 0 is the initial
        // position, 1 is the title and 2 is the error.
        switch (localFieldId) {
            case 0 :
                return onChangeItemInitialSelectedPosition((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemError((androidx.databinding.ObservableField<com.renmetix.androidcore.engine.table.TableItemError>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemInitialSelectedPosition(androidx.databinding.ObservableField<java.lang.Integer> item_InitialSelectedPosition, int fieldId) {
        switch (fieldId) {
            // Only whole-value notifications mark the view dirty; any other field id returns false
            // and triggers no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemTitle(androidx.databinding.ObservableField<java.lang.String> item_Title, int fieldId) {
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
    private boolean onChangeItemError(androidx.databinding.ObservableField<com.renmetix.androidcore.engine.table.TableItemError> item_Error, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.engine.table.row.DropdownTableItem item = mItem;
        java.lang.String itemTitleGet = null;
        com.renmetix.androidcore.engine.table.TableItemError itemErrorGet = null;
        androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected actionItemOnItemSelectedItemOnItemSelected = null;
        java.util.List<com.renmetix.androidcore.engine.table.row.DropdownMenuOption> itemOptions = null;
        java.lang.Integer itemInitialSelectedPositionGet = null;
        com.renmetix.androidcore.engine.table.Table itemTable = null;
        int boxItemInitialSelectedPositionGet = 0;
        boolean itemErrorNull = false;
        androidx.databinding.ObservableField<com.renmetix.androidcore.engine.table.TableItemError> itemError = null;
        androidx.databinding.ObservableField<java.lang.Integer> itemInitialSelectedPosition = null;
        boolean itemTitleJavaLangObjectNull = false;
        int itemTitleVisibility = 0;
        int itemErrorVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> itemTitle = null;
        com.renmetix.androidcore.engine.styling.TextStyle styleRowTitleTextStyle = null;
        int tableStyleGetTextBackgroundColor = 0;
        com.renmetix.androidcore.engine.table.TableStyle table_Style = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is position change (0x1), new item (0x8) or full refresh (0x10); a title or
            // error change alone skips this block.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (item != null) {
                        // read item.InitialSelectedPosition
                        itemInitialSelectedPosition = item.getInitialSelectedPosition();
                    }
                // Moves the change listener for slot 0 to the current observable, or drops it when
                // the item or field is null.
                updateRegistration(0, itemInitialSelectedPosition);


                if (itemInitialSelectedPosition != null) {
                    // read item.InitialSelectedPosition.get()
                    itemInitialSelectedPositionGet = itemInitialSelectedPosition.get();
                }


                // `safeUnbox` turns a null Integer into 0, so a missing position selects the first
                // entry.
                boxItemInitialSelectedPositionGet = androidx.databinding.ViewDataBinding.safeUnbox(itemInitialSelectedPositionGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (item != null) {
                        // read item.Title
                        itemTitle = item.getTitle();
                    }
                updateRegistration(1, itemTitle);


                if (itemTitle != null) {
                    // read item.Title.get()
                    itemTitleGet = itemTitle.get();
                }


                // read null != item.Title.get()
                itemTitleJavaLangObjectNull = (itemTitleGet) != (null);
                // record which branch of the title visibility expression was taken
                if (itemTitleJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
                // For example, a title of "Name" yields `VISIBLE`, while a null item, field or
                // value yields `GONE`.
                itemTitleVisibility = itemTitleJavaLangObjectNull ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (item != null) {
                        // read item.Error
                        itemError = item.getError();
                    }
                updateRegistration(2, itemError);


                if (itemError != null) {
                    // read item.Error.get()
                    itemErrorGet = itemError.get();
                }


                // read null != item.Error.get()
                itemErrorNull = (itemErrorGet) != (null);
                // record which branch of the error visibility expression was taken
                if (itemErrorNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
                itemErrorVisibility = itemErrorNull ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x18L) != 0) {


                    if (item != null) {
                        // read item::onItemSelected
                        actionItemOnItemSelectedItemOnItemSelected = (((mItemOnItemSelected == null) ? (mItemOnItemSelected = new OnItemSelectedImpl()) : mItemOnItemSelected).setValue(item));
                        // read item.Options
                        itemOptions = item.getOptions();
                        // read com.renmetix.androidcore.engine.table.Table
                        itemTable = item.getTable();
                    }


                    // read com.renmetix.androidcore.engine.table.Table.Style
                    table_Style = (itemTable != null) ? itemTable.getStyle() : null;


                if (table_Style != null) {
                    // read com.renmetix.androidcore.engine.table.Table.Style.RowTitleTextStyle
                    styleRowTitleTextStyle = table_Style.getRowTitleTextStyle();
                    // read com.renmetix.androidcore.engine.table.Table.Style.TextBackgroundColor
                    tableStyleGetTextBackgroundColor = table_Style.getTextBackgroundColor();
                }
            }
        }

        // Entries are set before the selection block below, so that in a full pass the selected
        // position indexes into the new option list.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.editMenu, itemOptions);
            // The nothing-selected and attribute-changed callbacks are passed as null; only the
            // item selection is forwarded.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.editMenu, actionItemOnItemSelectedItemOnItemSelected, null, null);
            // When no style is present the color is 0, which gives a fully transparent drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(tableStyleGetTextBackgroundColor));
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.mboundView2, styleRowTitleTextStyle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Kept separate so that a change to the position alone reselects the spinner without
            // resetting its entries or listener.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.editMenu, boxItemInitialSelectedPositionGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView1.setVisibility(itemErrorVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitleGet);
            this.mboundView2.setVisibility(itemTitleVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnItemSelectedImpl implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected{
        private com.renmetix.androidcore.engine.table.row.DropdownTableItem value;
        public OnItemSelectedImpl setValue(com.renmetix.androidcore.engine.table.row.DropdownTableItem viewModel) {
            this.value = viewModel;
            // Returns null for a null item, so the spinner is then given a null listener instead
            // of one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onItemSelected(android.widget.AdapterView arg0, android.view.View arg1, int arg2, long arg3) {
            // Passes all four spinner arguments through unchanged.
            this.value.onItemSelected(arg0, arg1, arg2, arg3) ;
        }

    }

}
// flag mapping
//   flag 0 (0x1L): item.InitialSelectedPosition
//   flag 1 (0x2L): item.Title
//   flag 2 (0x4L): item.Error
//   flag 3 (0x8L): item
//   flag 4 (0x10L) : null
//   flag 5 (0x20L): item.Title.get() == null
//   flag 6 (0x40L): item.Title.get() != null
//   flag 7 (0x80L): item.Error.get() == null
//   flag 8 (0x100L): item.Error.get() != null
//   flag mapping end
