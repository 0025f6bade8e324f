/*
 * Implements the channel list binding as a bit mask of pending work in mDirtyFlags: 0x1 marks a
 * change in the model's cells LiveData, 0x2 a new model, and 0x4 a full invalidation. setModel,
 * the LiveData callback and invalidateAll set bits and request a rebind. executeBindings then
 * takes and clears the mask and pushes the cells, the progress bar visibility, the grid style and
 * background, and the model into the views and the included navbar binding. Invalidation,
 * pending-bindings checks and the lifecycle owner are forwarded to the navbar binding so both stay
 * in step.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.index.channellist.ChannelListViewModel;
import com.renmetix.androidcore.grid.CellItem;
import com.renmetix.androidcore.grid.StandardGridView;
import com.renmetix.androidcore.grid.styling.ChannelsGridStyle;

import java.util.List;

public class FragmentChannelListBindingImpl extends FragmentChannelListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized for the five view slots that mapBindings fills; the default_collapsing_navbar include
    // lives inside view 1, the coordinator layout, and its binding is stored in slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
        new String[] {"default_collapsing_navbar"},
        new int[] {4},
        new int[] {R.layout.default_collapsing_navbar});
    // No view is looked up by id; every view is located through its binding tag.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final DefaultCollapsingNavbarBinding mboundView1;

  @NonNull
  private final ProgressBar mboundView3;

  // automatic invalidate flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentChannelListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Builds the five-slot array: 0 is the root FrameLayout, 1 the coordinator layout, 2 the grid,
    // 3 the progress bar and 4 the navbar binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentChannelListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable field, the cells LiveData, which onFieldChange handles as id 0.
    super(bindingComponent, root, 1
        , (StandardGridView) bindings[2]
        , (CoordinatorLayout) bindings[1]
        );
    // Clears the tags that mapBindings used to find each view.
    this.channelGrid.setTag(null);
    this.coordinatorLayout.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (DefaultCollapsingNavbarBinding) bindings[4];
    // Registers the navbar as a child binding of this one.
    setContainedBinding(this.mboundView1);
    this.mboundView3 = (ProgressBar) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Sets the invalidate bit so the first executeBindings pass updates every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is contained in both the 0x7 and the 0x6 masks, so it forces every view update on
        // the next pass, whatever other bits were set before.
        mDirtyFlags = 0x4L;
    }
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included navbar also counts as pending for this binding.
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // variable id of "model"
    if (2 == variableId) {
      setModel((ChannelListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable ChannelListViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x2 falls in both the 0x7 and 0x6 masks, so a new model refreshes the cells, progress
      // bar, style, background and navbar model.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the navbar binding the same owner, so its LiveData is observed on the same lifecycle.
    mboundView1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the cells LiveData, is tracked; other ids report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeModelCells((LiveData<List<CellItem>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelCells(LiveData<List<CellItem>> ModelCells, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // 0x1 falls only in the 0x7 mask, so a cells update refreshes the grid cells and
            // progress bar and leaves the style and navbar untouched.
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
      // The mask is copied and cleared under the lock, so a change arriving during this pass sets
      // fresh bits and triggers another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean modelCellsGetValueNull = false;
    LiveData<List<CellItem>> modelCells = null;
    int modelCellsGetValueNullVISIBLEGONE = 0;
    List<CellItem> modelCellsGetValue = null;
    ChannelsGridStyle modelStyle = null;
    int modelStyleBackgroundColor = 0;
    ChannelListViewModel model = mModel;

    if ((dirtyFlags & 0x7L) != 0) {



        // Style is read only for a new model or a full invalidation; with only 0x1 set, modelStyle
        // stays null but is never applied, because the 0x6 block below is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                if (model != null) {
                    // read model.style
                    modelStyle = model.getStyle();
                }


                if (modelStyle != null) {
                    // read model.style.backgroundColor
                    modelStyleBackgroundColor = modelStyle.getBackgroundColor();
                }
        }

                if (model != null) {
                    // read model.cells
                    modelCells = model.getCells();
                }
                // Moves the observer for local field 0 to the current cells LiveData, or drops it
                // when there is none, so later value changes reach onFieldChange.
                updateLiveDataRegistration(0, modelCells);


                if (modelCells != null) {
                    // read model.cells.getValue()
                    modelCellsGetValue = modelCells.getValue();
                }


                // read model.cells.getValue() == null
                modelCellsGetValueNull = (modelCellsGetValue == null);
            // 0x10 and 0x8 are set only in the local copy, and the later checks test 0x7 and 0x6,
            // so these bits do not change which views update.
            if((dirtyFlags & 0x7L) != 0) {
                // A null list means no data yet, so the progress bar shows: a null value gives
                // VISIBLE, while an empty but non-null list gives GONE.
                if(modelCellsGetValueNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read model.cells.getValue() == null ? View.VISIBLE : View.GONE
                modelCellsGetValueNullVISIBLEGONE = ((modelCellsGetValueNull) ? (View.VISIBLE) : (View.GONE));
    }

    if ((dirtyFlags & 0x7L) != 0) {

        // The grid receives null when the model, the LiveData or its value is missing.
        this.channelGrid.setCells(modelCellsGetValue);
        this.mboundView3.setVisibility(modelCellsGetValueNullVISIBLEGONE);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.channelGrid.setStyle(modelStyle);
        // A missing style leaves the color at 0, which converts to a transparent ColorDrawable.
        ViewBindingAdapter.setBackground(this.channelGrid, Converters.convertColorToDrawable(modelStyleBackgroundColor));
        this.mboundView1.setModel(model);
    }
    // Runs the navbar's pending bindings on every pass, including passes where this binding
    // changed nothing.
    executeBindingsOn(mboundView1);
  }
}
