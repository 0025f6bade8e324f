/*
 * Binds the messenger layout variant that has no detail pane, pushing the model into the included
 * master binding and nothing else. mapBindings collects the root and the included binding into an
 * array. The private constructor fills the base fields from that array, passing null for the
 * detail container and separator line. mDirtyFlags records changes as bits: 0x1 for a
 * master-binding change, 0x2 for a new model and 0x4 for a full invalidation. Setters and
 * invalidateAll only set bits and request a rebind. executeBindings later clears the bits and
 * applies the work they call for.
 */
package com.renmetix.androidcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.messenger.MessengerViewModel;

public class FragmentMessengerBindingImpl extends FragmentMessengerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Two slots: index 0 is the root ConstraintLayout and index 1 the included messenger_master
    // binding, which matches the casts in the private constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"messenger_master"},
        new int[] {1},
        new int[] {R.layout.messenger_master});
    sViewsWithIds = null;
  }

  /**
   * Every read and write happens under synchronized(this), so a setter that runs during
   * executeBindings still leaves its bit for the next pass.
   */
  private long mDirtyFlags;

  public FragmentMessengerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentMessengerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , null
        , (MessengerMasterBinding) bindings[1]
        , (ConstraintLayout) bindings[0]
        , null
        );
    this.mDirtyFlags = -1;
    // Registers masterView as contained in this binding.
    setContainedBinding(this.masterView);
    this.messengerFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 4 is the full-invalidate bit; 4 & 0x6 is nonzero, so the next pass sets the model on the
        // master binding again.
        mDirtyFlags = 4;
    }
    // The included binding is invalidated too, so both levels rebind.
    masterView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here.
    if (masterView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the id of the "model" variable
    if (2 == variableId) {
      setModel((MessengerViewModel) variable);
    }
    else {
      // Unknown variable ids return false, so callers can tell that this layout does not declare
      // that variable.
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable MessengerViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Example: flags 0 become 2, and since 2 & 0x6 is nonzero the next pass forwards the model.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same lifecycle owner as this one.
    masterView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the only observed field; any other id is reported as unhandled.
        return onChangeMasterView((MessengerMasterBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMasterView(MessengerMasterBinding MasterView, int fieldId) {
    // 0 means all properties changed
    if (fieldId == 0) {
      synchronized(this) {
          // Only a whole-object change (fieldId 0) sets 0x1. That bit lies outside the 0x6 mask,
          // so it never re-sets the model and only leads to executeBindingsOn.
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
      // Snapshot and clear under the lock, so bits set after this point wait for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MessengerViewModel model = mModel;

    if ((dirtyFlags & 0x6L) != 0) {
        this.masterView.setModel(model);
    }
    // Runs the master binding's pending work on every pass, whichever bits were set.
    executeBindingsOn(masterView);
  }

}
