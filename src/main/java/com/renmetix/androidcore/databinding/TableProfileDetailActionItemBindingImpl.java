/*
 * Binds a ProfileDetailActionTableItem to a row whose root ConstraintLayout holds a LinearLayout
 * of action buttons. setItem or setVariable stores the item, sets a dirty bit and requests a
 * rebind. executeBindings later copies and clears the dirty bits under the lock, reads the item's
 * action buttons and its table's text background color, and applies both to the views. The dirty
 * bits are shared between the setters and executeBindings and are read and written only inside
 * synchronized blocks.
 */
package com.renmetix.androidcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TableProfileDetailActionItemBindingImpl extends TableProfileDetailActionItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TableProfileDetailActionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 2 bound views into an array: index 0 is the root
        // ConstraintLayout and index 1 is the action button container. The static tables are null
        // because there are no included layouts and no views that are bound only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TableProfileDetailActionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this binding observes no observable fields, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        // mapBindings located these views through their binding tags; the tags are cleared once
        // the views are captured.
        this.actionButtonsContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting with the full-invalidate bit makes the first executeBindings apply every value,
        // even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 is the full-invalidate bit, and because
                // executeBindings tests the mask 0x3, either bit alone triggers a complete rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. This includes the field's initial all-ones
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts. Any other id returns false, which tells
        // the caller the value was not applied.
        if (1 == variableId) {
            setItem((com.renmetix.androidcore.engine.table.row.ProfileDetailActionTableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.renmetix.androidcore.engine.table.row.ProfileDetailActionTableItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. notifyPropertyChanged(1) informs observers of the
            // bindable property, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs during the pass
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renmetix.androidcore.engine.table.row.ProfileDetailActionTableItem Item = mItem;
        java.util.List<com.renmetix.androidcore.engine.table.row.ProfileDetailActionTableItem.ProfileActionButton> itemActionButtons = null;
        int tableItemColorBackgroundColor = 0;
        com.renmetix.androidcore.engine.table.Table itemTable = null;
        com.renmetix.androidcore.engine.table.TableStyle tableStyle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each link of item.table.style.textBackgroundColor is null-checked, and a null
                // link keeps the default. For example, a null item passes a null button list and
                // color 0, which becomes a transparent ColorDrawable.
                if (Item != null) {
                    // read item.actionButtons
                    itemActionButtons = Item.getActionButtons();
                    // read item.table
                    itemTable = Item.getTable();
                }


                if (itemTable != null) {
                    // read item.table.style
                    tableStyle = itemTable.getStyle();
                }


                if (tableStyle != null) {
                    // read item.table.style.textBackgroundColor
                    tableItemColorBackgroundColor = tableStyle.getTextBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.renmetix.androidcore.android.DataBindingPropertiesKt.bindProfileActionButtons(this.actionButtonsContainer, itemActionButtons);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(tableItemColorBackgroundColor));
        }
    }
    /**
     * Starts as all ones, so hasPendingBindings reports true until the constructor's invalidateAll
     * narrows the value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): full invalidate
    flag mapping end*/
}
