/*
 * Connects a profile contact row item to a layout with two text labels. The item's observable
 * title and value strings become the label texts, its text styles style the labels, its table's
 * text background color fills the root, and its click handler is attached to the root. Replacing
 * the item, a change in either observable string, or invalidateAll each set a bit in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock and
 * refreshes only the views whose inputs changed. Observer slots 0 and 1 follow the title and value
 * fields of whichever item is current.
 */
package com.renmetix.androidcore.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowProfileContactInfoItemBindingImpl extends RowProfileContactInfoItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private RowProfileContactInfoItemBindingImpl.OnClickListenerImpl mItemOnClickAndroidViewViewOnClickListener;

    public RowProfileContactInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills a 3-slot array from the root; the casts in the next constructor show
        // that slot 0 is the root layout, slot 1 the title label and slot 2 the value label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowProfileContactInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the number of local observer slots, matching the title and value fields handled
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // All bits stay set only until invalidateAll below replaces them with the single
        // full-rebind flag 0x8.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleLabel.setTag(null);
        this.valueLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 is in every mask tested by executeBindings (0xf, 0xd, 0xe and 0xc), so
                // the next pass refreshes every view; assigning rather than OR-ing drops pending
                // bits that this full pass covers anyway.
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
        // Variable id 1 is the item; any other id returns false so the caller can tell it was not
        // applied.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.table.row.ProfileContactInfoTableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.renmetix.androidcore.engine.table.row.ProfileContactInfoTableItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Flag 0x4 lies in all three masks 0xd, 0xe and 0xc, so a new item refreshes the
            // texts, the value visibility, the styles, the background and the listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 for the title
        // field, 1 for the value field; unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(androidx.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports, marks the title
        // dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x1 matches only mask 0xd, so a title change rewrites just the title
                    // text and leaves styles, background and listener alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemValue(androidx.databinding.ObservableField<java.lang.String> ItemValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x2 matches only mask 0xe, which updates the value text and whether the
                    // value label is shown.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed together under the lock, so a change arriving while
            // views are updated sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitleGet = null;
        java.lang.String itemValueGet = null;
        com.renmetix.androidcore.engine.table.row.ProfileContactInfoTableItem item = mItem;
        androidx.databinding.ObservableField<java.lang.String> itemTitle = null;
        com.renmetix.androidcore.engine.styling.TextStyle rowTitleTextStyle = null;
        com.renmetix.androidcore.engine.styling.TextStyle rowBodyTextStyle = null;
        com.renmetix.androidcore.engine.table.TableStyle tableStyle = null;
        boolean itemValueNotNull = false;
        com.renmetix.androidcore.engine.table.Table table = null;
        int tableStyleTextBackgroundColor = 0;
        RowProfileContactInfoItemBindingImpl.OnClickListenerImpl itemOnClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> itemValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is the title, item and full-rebind flags; for example, a value-only change (0x2)
            // gives 0x2 & 0xd = 0, so the title is neither read nor written.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
                    // Registering on every pass moves slot 0 onto the current item's title field;
                    // when the item or its title is null the slot is given null.
                    updateRegistration(0, itemTitle);


                    if (itemTitle != null) {
                        // read item.title.get()
                        itemTitleGet = itemTitle.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (item != null) {
                        // read item.value
                        itemValue = item.getValue();
                    }
                    updateRegistration(1, itemValue);


                    // When the item, its value field or the stored string is null, itemValueGet
                    // stays null, itemValueNotNull stays false and bindShow receives false for the
                    // value label.
                    if (itemValue != null) {
                        // read item.value.get()
                        itemValueGet = itemValue.get();
                    }


                    // read item.value.get() != null
                    itemValueNotNull = (itemValueGet) != (null);
            }
            // Styles, table and listener depend only on the item reference, so they are read only
            // for item (0x4) or full (0x8) changes, never for field changes.
            if ((dirtyFlags & 0xcL) != 0) {



                    // One OnClickListenerImpl is created lazily and then reused, repointed at each
                    // new item.
                    if (item != null) {
                        // read item.rowTitleTextStyle
                        rowTitleTextStyle = item.getRowTitleTextStyle();
                        // read item.rowBodyTextStyle
                        rowBodyTextStyle = item.getRowBodyTextStyle();
                        // read item.table
                        table = item.getTable();
                        // read (item)::onClick
                        itemOnClickAndroidViewViewOnClickListener = (((mItemOnClickAndroidViewViewOnClickListener == null) ? (mItemOnClickAndroidViewViewOnClickListener = new RowProfileContactInfoItemBindingImpl.OnClickListenerImpl()) : mItemOnClickAndroidViewViewOnClickListener).setValue(item));
                    }


                    // A missing table or style leaves the color at 0, which convertColorToDrawable
                    // turns into a fully transparent ColorDrawable.
                    if (table != null) {
                        // read item.table.style
                        tableStyle = table.getStyle();
                    }


                    if (tableStyle != null) {
                        // read item.table.style.textBackgroundColor
                        tableStyleTextBackgroundColor = tableStyle.getTextBackgroundColor();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(tableStyleTextBackgroundColor));
            // The listener stays null when the item is null, since the block that builds it is
            // skipped.
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindOnClick(this.mboundView0, itemOnClickAndroidViewViewOnClickListener);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.titleLabel, rowTitleTextStyle);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bind(this.valueLabel, rowBodyTextStyle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, itemTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueLabel, itemValueGet);
            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.valueLabel, itemValueNotNull);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renmetix.androidcore.engine.table.row.ProfileContactInfoTableItem value;
        /**
         * Repoints the shared listener at the given item and returns itself, or null for a null
         * item so the root gets no click handler.
         */
        public OnClickListenerImpl setValue(com.renmetix.androidcore.engine.table.row.ProfileContactInfoTableItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with its view, to the item's own onClick.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.title
        flag 1 (0x2L): item.value
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
