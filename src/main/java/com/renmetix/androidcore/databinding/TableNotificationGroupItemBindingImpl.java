/*
 * Pushes a NotificationGroupTableItem onto the group row: its cell list goes into the grid, its
 * expanded flag into the grid's shown state, table colors onto the background and separator, and
 * the item itself into the included root view binding. Dirty bits in mDirtyFlags (0x1 cells, 0x2
 * expanded, 0x4 included binding, 0x8 item, 0x10 full invalidation) are set by setItem,
 * onFieldChange and invalidateAll. executeBindings takes and clears them, updating only the views
 * whose masks match. Invalidation, pending checks and the lifecycle owner are forwarded to the
 * included binding, which is executed at the end of each pass.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class TableNotificationGroupItemBindingImpl extends TableNotificationGroupItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Four binding slots. Index 0, the root, includes notification_group_root_view, whose binding
    // is stored at index 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"notification_group_root_view"},
        new int[] {3},
        new int[] {com.renmetix.androidcore.R.layout.notification_group_root_view});
  }
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public TableNotificationGroupItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private TableNotificationGroupItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot count 3: slot 0 observes item.cells, slot 1 item.expanded, and slot 2 the included
    // binding. Array index 0 is the container, 1 the grid, 2 the separator and 3 the included
    // binding.
    super(bindingComponent, root, 3
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.renmetix.androidcore.grid.StandardGridView) bindings[1]
        , (com.renmetix.androidcore.databinding.NotificationGroupRootViewBinding) bindings[3]
        , (android.view.View) bindings[2]
        );
    this.notificationGroupLayout.setTag(null);
    this.notificationsGrid.setTag(null);
    // Makes this binding the container of the included binding.
    setContainedBinding(this.rootNotificationView);
    this.separator.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 16L is bit 0x10, which is present in masks 0x19, 0x1a and 0x18, so a full invalidation
      // refreshes every view here.
      mDirtyFlags = 16L;
    }
    // The included binding keeps its own flags, so it must be invalidated separately.
    rootNotificationView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding also counts, because it is executed from this binding's
    // pass.
    if (rootNotificationView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setItem((com.renmetix.androidcore.engine.table.row.NotificationGroupTableItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.renmetix.androidcore.engine.table.row.NotificationGroupTableItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // 0x8 is in all three view masks, so a new item refreshes the cells, the expanded state, the
      // colors and the included binding's item.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that LiveData read inside the included layout is observed with the same owner.
    rootNotificationView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemCells((androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.notificationcenter.NotificationCellItem>>) object, fieldId);
      case 1 :
        return onChangeItemExpanded((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeRootNotificationView((com.renmetix.androidcore.databinding.NotificationGroupRootViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemCells(androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.notificationcenter.NotificationCellItem>> ItemCells, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemExpanded(androidx.lifecycle.LiveData<java.lang.Boolean> ItemExpanded, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRootNotificationView(com.renmetix.androidcore.databinding.NotificationGroupRootViewBinding RootNotificationView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // A change in the included binding sets 0x4, which only the outer 0x1f test matches. No
        // view in this binding is updated for it; the pass simply reaches executeBindingsOn at the
        // end.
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
      // Flags are taken and cleared under the lock, so changes arriving mid-pass set bits for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final com.renmetix.androidcore.engine.table.row.NotificationGroupTableItem item = mItem;
    com.renmetix.androidcore.engine.table.Table itemGetTable = null;
    com.renmetix.androidcore.engine.table.TableStyle itemGetTableGetStyle = null;
    java.lang.Boolean androidxDataBindingAdaptersViewBindingAdapterMSetVisibilityItemExpandedBooleanValue = null;
    java.util.List<com.renmetix.androidcore.grid.notificationcenter.NotificationCellItem> itemCellsJavaLangNullNull = null;
    androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.grid.notificationcenter.NotificationCellItem>> ItemCellsJavaLangNullNull = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> ItemExpandedJavaLangBooleanNull = null;
    int itemGetTableGetStyleTextBackgroundColor = 0;
    int itemGetTableGetStyleSeparatorColor = 0;
    com.renmetix.androidcore.grid.styling.NotificationsGridStyle itemGridStyle = null;

    if ((dirtyFlags & 0x1fL) != 0) {



        if ((dirtyFlags & 0x19L) != 0) {
            if(item != null) {
                // read item.cells
                ItemCellsJavaLangNullNull = item.getCells();
            }
            // Re-observes whichever cells LiveData the current item has; a null item drops the
            // observation.
            updateLiveDataRegistration(0, ItemCellsJavaLangNullNull);


            if(ItemCellsJavaLangNullNull != null) {
                // read ItemCellsJavaLangNullNull.getValue()
                itemCellsJavaLangNullNull = (java.util.List<com.renmetix.androidcore.grid.notificationcenter.NotificationCellItem>) ItemCellsJavaLangNullNull.getValue();
            }
        }
        // Mask 0x1a is 0x2 | 0x8 | 0x10, so a cells-only change (0x1) skips this block.
        if ((dirtyFlags & 0x1aL) != 0) {



                if(item != null) {
                    // read item.expanded
                    ItemExpandedJavaLangBooleanNull = item.getExpanded();
                }
                updateLiveDataRegistration(1, ItemExpandedJavaLangBooleanNull);


                if(ItemExpandedJavaLangBooleanNull != null) {
                    // read ItemExpandedJavaLangBooleanNull.getValue()
                    androidxDataBindingAdaptersViewBindingAdapterMSetVisibilityItemExpandedBooleanValue = ItemExpandedJavaLangBooleanNull.getValue();
                }
            // unbox item.expanded, treating null as false
            androidxDataBindingAdaptersViewBindingAdapterMSetVisibilityItemExpandedBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxDataBindingAdaptersViewBindingAdapterMSetVisibilityItemExpandedBooleanValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {



            if(item != null) {
                // read item.gridStyle
                itemGridStyle = item.getGridStyle();
                // read item.table
                itemGetTable = item.getTable();
            }


            if(itemGetTable != null) {
                // read item.table.style
                itemGetTableGetStyle = itemGetTable.getStyle();
            }


            // When the item, its table or the style is null, both colors stay 0, and the container
            // and separator get ColorDrawables of color 0.
            if(itemGetTableGetStyle != null) {
                // read item.table.style.textBackgroundColor
                itemGetTableGetStyleTextBackgroundColor = itemGetTableGetStyle.getTextBackgroundColor();
                // read item.table.style.separatorColor
                itemGetTableGetStyleSeparatorColor = itemGetTableGetStyle.getSeparatorColor();
            }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x18L) != 0) {

        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.notificationGroupLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(itemGetTableGetStyleTextBackgroundColor));
        this.notificationsGrid.setStyle(itemGridStyle);
        // Hands the item to the included binding, whose views are updated when executeBindingsOn
        // runs below in this same pass.
        this.rootNotificationView.setItem(item);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separator, androidx.databinding.adapters.Converters.convertColorToDrawable(itemGetTableGetStyleSeparatorColor));
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // setCells receives null when the item, its cells LiveData or that LiveData's value is
        // missing.
        this.notificationsGrid.setCells(itemCellsJavaLangNullNull);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        com.renmetix.androidcore.android.DataBindingPropertiesKt.bindShow(this.notificationsGrid, androidxDataBindingAdaptersViewBindingAdapterMSetVisibilityItemExpandedBooleanValue);
    }
    // Runs whichever bits were dirty, applying the included binding's pending changes in this
    // pass.
    executeBindingsOn(rootNotificationView);
  }
  /* flag mapping
      flag 0 (0x1L): item.cells
      flag 1 (0x2L): item.expanded
      flag 2 (0x4L): rootNotificationView
      flag 3 (0x8L): item
      flag 4 (0x10L): null
    flag mapping end*/
}
