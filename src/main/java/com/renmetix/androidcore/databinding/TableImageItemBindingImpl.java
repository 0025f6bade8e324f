/*
 * Implements the image row binding: setItem stores the item and sets flag 0x1, and invalidateAll
 * sets 0x2. executeBindings then reads the item's imageUrl and hands it to bindImageSrc on the
 * ImageView inside the root ConstraintLayout. No field of the item is observed, so a changed
 * imageUrl appears only after setItem or invalidateAll. Flag updates and the read-and-clear in
 * executeBindings share the instance lock.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TableImageItemBindingImpl extends TableImageItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;

  private long mDirtyFlags = -1L;

  public TableImageItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two views are mapped: index 0 is the root layout and index 1 the ImageView, matching the
    // casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TableImageItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observer slots, which is why onFieldChange returns false
    // for every call.
    super(bindingComponent, root, 0);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-refresh bit from the flag mapping; both checks in executeBindings test
      // 0x3, so either this bit or a new item triggers the image bind.
      mDirtyFlags = 0x2L;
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
      setItem((com.renmetix.androidcore.engine.table.row.ImageTableItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.renmetix.androidcore.engine.table.row.ImageTableItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.renmetix.androidcore.engine.table.row.ImageTableItem Item = mItem;
    java.lang.String ItemImageUrl = null;

    // Both blocks test the same 0x3 mask, so reading and writing always happen together; a null
    // item leaves the url null.
    if ((dirtyFlags & 0x3L) != 0) {



          if (Item != null) {
            // read Item.imageUrl
            ItemImageUrl = Item.getImageUrl();
          }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The call runs even when the url is null, so bindImageSrc sees every item change, including
      // a cleared one; the other arguments are fixed at null and false.
      com.renmetix.androidcore.android.DataBindingPropertiesKt.bindImageSrc(this.mboundView1, ItemImageUrl, null, null, null, null, false, false);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
