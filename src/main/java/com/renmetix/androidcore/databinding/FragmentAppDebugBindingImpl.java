/*
 * Concrete binding for fragment_app_debug: it shows the AppDebugViewModel's table in a TableView
 * and passes the model to an included default_collapsing_navbar binding. Changes are recorded as
 * bits in mDirtyFlags: 0x1 when the observed sections LiveData changes, 0x2 when setModel runs,
 * and 0x4 from invalidateAll. Each setter or change callback sets a bit and requests a rebind.
 * executeBindings then reads and clears the flags, re-registers the sections LiveData, and updates
 * only the views the set bits call for. The constructor ends with invalidateAll, so the first pass
 * fills every view.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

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
import com.renmetix.androidcore.content.appdebug.AppDebugViewModel;
import com.renmetix.androidcore.engine.table.TableSection;
import com.renmetix.androidcore.engine.table.TableView;

import java.util.List;

public class FragmentAppDebugBindingImpl extends FragmentAppDebugBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three bound slots; the root at index 0 holds the navbar include, which is placed in bindings
    // slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"default_collapsing_navbar"},
        new int[] {2},
        new int[] {R.layout.default_collapsing_navbar});
    // Null tells mapBindings there are no extra views to collect by plain id.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final TableView mboundView1;

  /**
   * Included navbar binding from bindings slot 2; it receives the same model and lifecycle owner
   * as this binding.
   */
  private final DefaultCollapsingNavbarBinding mboundView0;

  // dirty flag
  private  long mDirtyFlags = -1;

  public FragmentAppDebugBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root and returns the three bound objects: the root layout, the
    // TableView and the include.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentAppDebugBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // One local field, id 0, which is the sections LiveData registered in executeBindings.
    super(bindingComponent, root, 1
        , (CoordinatorLayout) bindings[0]
        );
    this.coordinatorLayout.setTag(null);
    this.mboundView0 = (DefaultCollapsingNavbarBinding) bindings[2];
    // Registers the navbar binding as contained, so it is tied to this one.
    setContainedBinding(this.mboundView0);
    this.mboundView1 = (TableView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside both the 0x7 mask and the 0x6 mask, so the next pass refreshes every
        // view.
        mDirtyFlags = 0x4L;
    }
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Bindings are pending if this binding has dirty bits or the included navbar still has
        // work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 2 is the model, the same id passed to notifyPropertyChanged; any other id is
    // reported as not handled.
    if (2 == variableId) {
      setModel((AppDebugViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable AppDebugViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies observers of the @Bindable model property, then schedules executeBindings.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same lifecycle owner, so its LiveData observers follow the same
    // lifecycle.
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the sections LiveData; no other local field exists.
    switch (localFieldId) {
        case 0 :
            return onChangeModelTableSections((LiveData<List<TableSection>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelTableSections(LiveData<List<TableSection>> ModelTableSections, int fieldId) {
    // Only a field id of 0 marks the sections dirty (0x1); returning true asks for a rebind.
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
      // The flags are read and cleared under the lock, so a change made during binding sets fresh
      // bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.List<com.renmetix.androidcore.engine.table.TableSection> modelTableSectionsGetValue = null;
    com.renmetix.androidcore.engine.table.TableStyle modelTableStyle = null;
    int modelTableStyleBackgroundColor = 0;
    com.renmetix.androidcore.content.appdebug.AppDebugViewModel model = mModel;
    androidx.lifecycle.LiveData<java.util.List<com.renmetix.androidcore.engine.table.TableSection>> modelTableSections = null;
    com.renmetix.androidcore.content.appdebug.AppDebugTable modelTable = null;

    if ((dirtyFlags & 0x7L) != 0) {



      if (model != null) {
        // read model.table
        modelTable = model.getTable();
      }
      if (modelTable != null) {
        // read model.table.sections
        modelTableSections = modelTable.getSections();
      }

      // Points local field 0 at the current sections LiveData, so a later value change reaches
      // onFieldChange with id 0.
      updateLiveDataRegistration(0, modelTableSections);


      if (modelTableSections != null) {
        // read model.table.sections.getValue()
        modelTableSectionsGetValue = modelTableSections.getValue();
      }
      // A sections-only change (flags 0x1) skips the style: 0x1 & 0x6 is 0.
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
    // After setModel the flags are 0x2: 0x2 & 0x6 is nonzero, so the navbar model and the
    // background are refreshed. After only a LiveData change the flags are 0x1, so both stay
    // untouched.
    if ((dirtyFlags & 0x6L) != 0) {

      this.mboundView0.setModel(model);
      // The color stays 0 if the model, table or style is null; as an ARGB value, 0 is fully
      // transparent.
      ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(modelTableStyleBackgroundColor));
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // A null list is passed when the model, table or sections LiveData is missing.
      this.mboundView1.setSections(modelTableSectionsGetValue);
    }
    // Runs the include's pending bindings after its model has been set above.
    executeBindingsOn(mboundView0);
  }
}
