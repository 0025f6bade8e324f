/*
 * Implements the participants-grid binding by keeping a set of dirty-flag bits. Replacing the item
 * or an emission from its cells LiveData sets bits, and executeBindings then copies the item's
 * cells, grid style, swipe handler and table background colour into the root ConstraintLayout and
 * membersGrid. Bit 0x1 marks a cells change, 0x2 a new item, and 0x4 the full refresh set by
 * invalidateAll. The constructor maps the two views, clears their tags and calls invalidateAll, so
 * the first pass writes everything. All flag updates happen under the instance lock, and
 * executeBindings reads and clears them in one step.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

public class TableGroupParticipantsGridItemBindingImpl extends TableGroupParticipantsGridItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts as all ones, so hasPendingBindings reports work even before the constructor's
   * invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public TableGroupParticipantsGridItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an array of 2 views: index 0 is the root ConstraintLayout and index 1 the
    // grid, as the private constructor casts them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TableGroupParticipantsGridItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 gives one observer slot, slot 0, which executeBindings uses for the
    // item's cells LiveData.
    super(bindingComponent, root, 1
        , (com.renmetix.androidcore.grid.StandardGridView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.membersGrid.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs the flags; 0x4 falls inside both the 0x6 and 0x7 masks, so the
      // next executeBindings redoes every view write.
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
    // Variable id 1 is the only one this layout accepts; any other id returns false, so callers
    // can tell the variable was not applied.
    if (1 == variableId) {
      setItem((com.renmetix.androidcore.engine.table.row.GroupParticipantsGridTableItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.renmetix.androidcore.engine.table.row.GroupParticipantsGridTableItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // 0x2 falls inside both masks of executeBindings, so a new item rereads style, swipe
      // handler, background and cells; notifyPropertyChanged uses the same id 1 that setVariable
      // matches.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Only local field 0, the cells LiveData registered in executeBindings, is watched; returning
    // true makes the framework schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeItemCells((androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.CellItem>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemCells(androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.CellItem>> ItemCells, int fieldId) {
    switch (fieldId) {
      // Field id 0 is what a LiveData emission reports; flag 0x1 alone limits the next pass to
      // rereading the cells, leaving style, swipe handler and background untouched.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the same lock the setters use keeps any flag raised after this point for
      // the next pass instead of losing it.
      mDirtyFlags = 0;
    }
    com.renmetix.androidcore.engine.table.row.GroupParticipantsGridTableItem Item = mItem;
    int ItemTableStyleBackgroundColor = 0;
    java.util.List<com.renmetix.androidcore.grid.CellItem> ItemCellsGetValue = null;
    androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.CellItem>> ItemCells = null;
    com.renmetix.androidcore.grid.peoplefinder.style.ProfileGridStyle ItemGridStyle = null;
    com.renmetix.androidcore.grid.SwipeActionHandler ItemSwipeHandler = null;
    com.renmetix.androidcore.engine.table.Table ItemTable = null;
    com.renmetix.androidcore.engine.table.TableStyle ItemTableStyle = null;

    // 0x7 covers all three flags, so any change enters here; for example, a cells emission alone
    // gives 0x1, which enters this block but skips the 0x6 block.
    if ((dirtyFlags & 0x7L) != 0) {



          if (Item != null) {
            // read Item.cells
            ItemCells = Item.getCells();
          }
          // Runs even when Item or its cells are null, so slot 0 is moved to the current LiveData
          // or released and emissions from a previous item no longer reach this view.
          updateLiveDataRegistration(0, ItemCells);

          if (ItemCells != null) {
            // read Item.cells.getValue()
            ItemCellsGetValue = ItemCells.getValue();
          }


          // Style, swipe handler and table have no observer, so they are reread only for a new
          // item (0x2) or a full refresh (0x4).
          if ((dirtyFlags & 0x6L) != 0) {

                if (Item != null) {
                  // read Item.gridStyle
                  ItemGridStyle = Item.getGridStyle();
                  // read Item.swipeHandler
                  ItemSwipeHandler = Item.getSwipeHandler();
                  // read Item.table
                  ItemTable = Item.getTable();
                }


                if (ItemTable != null) {
                  // read Item.table.style
                  ItemTableStyle = ItemTable.getStyle();
                }


                // With no table or no style the colour stays 0, which convertColorToDrawable turns
                // into a fully transparent ColorDrawable.
                if (ItemTableStyle != null) {
                  // read Item.table.style.backgroundColor
                  ItemTableStyleBackgroundColor = ItemTableStyle.getBackgroundColor();
                }
          }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(ItemTableStyleBackgroundColor));
      this.membersGrid.setStyle(ItemGridStyle);
      com.renmetix.androidcore.android.DataBindingPropertiesKt.bindSwipeHandler(this.membersGrid, ItemSwipeHandler);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // A null item, or a LiveData with no value yet, passes null cells to the grid.
      this.membersGrid.setCells(ItemCellsGetValue);
    }
  }
}
