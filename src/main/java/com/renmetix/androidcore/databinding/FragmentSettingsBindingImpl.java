/*
 * Binds a SettingsViewModel to the settings screen: the model's table supplies the sections and
 * background of a TableView, and the same model is handed to an included collapsing nav bar
 * binding. setModel and the sections LiveData observer only set dirty bits and request a rebind.
 * executeBindings clears the bits, rereads what they cover, and ends by running the included
 * binding's pending work. invalidateAll, hasPendingBindings and setLifecycleOwner also act on the
 * included binding, so the two refresh and observe together.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized to the 3-slot bindings array; the entry says the view at index 0 hosts
    // default_collapsing_navbar, whose binding is stored at index 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"default_collapsing_navbar"},
            new int[] {2},
            new int[] {com.renmetix.androidcore.R.layout.default_collapsing_navbar});
    sViewsWithIds = null;
  }
  @Nullable
  private final com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding mboundView01;
  @NonNull
  private final com.renmetix.androidcore.engine.table.TableView mboundView1;

  /* flag mapping
      0x1L: model.table.sections
      0x2L: model
      0x4L: everything invalidated
  */
  private long mDirtyFlags = -1L;

  public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 3 slots are 0 the coordinator layout, 1 the table view and 2 the included nav bar
    // binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // Only one LiveData slot is tracked, slot 0 for the table sections.
    super(bindingComponent, root, 1
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        );
    this.coordinatorLayout.setTag(null);
    this.mboundView01 = (com.renmetix.androidcore.databinding.DefaultCollapsingNavbarBinding) bindings[2];
    setContainedBinding(this.mboundView01);
    this.mboundView1 = (com.renmetix.androidcore.engine.table.TableView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Invalidating the include too makes the executeBindingsOn call at the end of the next pass
    // refresh its views.
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending change inside the include counts as pending here even when this binding's own
    // flags are clear.
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (2 == variableId) {
        setModel((com.renmetix.androidcore.content.settings.SettingsViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.renmetix.androidcore.content.settings.SettingsViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner lets the included binding observe its LiveData under the same lifecycle
    // as this one.
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModelTableSections((androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelTableSections(androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>> ModelTableSections, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>> modelTableSections = null;
    int modelTableStyleBackgroundColor = 0;
    java.util.List<com.renmetix.androidcore.engine.table.TableSection> modelTableSectionsGetValue = null;
    com.renmetix.androidcore.content.settings.SettingsViewModel model = mModel;
    com.renmetix.androidcore.engine.table.TableStyle modelTableStyle = null;
    com.renmetix.androidcore.content.settings.SettingsTable modelTable = null;

    // 0x7 is every flag, so sections are reread whenever anything is dirty; a sections emission
    // alone gives 0x1, which reaches setSections but not the 0x6 block, leaving the include's
    // model and the background as they were.
    if ((dirtyFlags & 0x7L) != 0) {



      if (model != null) {
        // read model.table
        modelTable = model.getTable();
      }


      if (modelTable != null) {
        // read model.table.sections
        modelTableSections = modelTable.getSections();
      }
      // Re-registering each pass moves the slot-0 observer to the current table's sections, or
      // drops it when there is none.
      updateLiveDataRegistration(0, modelTableSections);


      if (modelTableSections != null) {
        // read model.table.sections.getValue()
        modelTableSectionsGetValue = modelTableSections.getValue();
      }

      // 0x6 is the model bit plus full invalidation; the table style has no observer, so it is
      // reread only with a new model.
      if ((dirtyFlags & 0x6L) != 0) {


        if (modelTable != null) {
          // read model.table.style
          modelTableStyle = modelTable.getStyle();
        }


        if (modelTableStyle != null) {
          // read model.table.style.backgroundColor
          modelTableStyleBackgroundColor = modelTableStyle.getBackgroundColor();
        }
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.mboundView01.setModel(model);
      // A missing table or style leaves the color at 0, converted to a ColorDrawable of that
      // value.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(modelTableStyleBackgroundColor));
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Passes null when the model, table or sections LiveData is absent or has no value yet.
      this.mboundView1.setSections(modelTableSectionsGetValue);
    }
    // Runs last so the include applies the model set above within the same pass.
    executeBindingsOn(mboundView01);
  }
}
