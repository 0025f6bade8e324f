/*
 * Binds the wide-screen messenger layout, which adds a detail container and a separator line to
 * the master view. mapBindings fills a four-slot array, using sIncludes for the included master
 * layout and sViewsWithIds for the detail container, and the constructor hands all four views to
 * the base class. mDirtyFlags uses the same bits as the narrow variant: 0x1 for a master change,
 * 0x2 for a new model and 0x4 for a full invalidation. executeBindings is the only place that
 * reads model.style.separatorColor. It applies that color to separatorLine together with
 * forwarding the model to the master binding.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.renmetix.androidcore.R;
import com.renmetix.androidcore.content.messenger.MessengerViewModel;
import com.renmetix.androidcore.grid.styling.MessengerGridStyle;

public class FragmentMessengerBindingSw600dpImpl extends FragmentMessengerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: 0 is the root, 1 the separator line, 2 the included master binding and 3 the
    // detail container.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"messenger_master"},
        new int[] {2},
        new int[] {R.layout.messenger_master});
    sViewsWithIds = new SparseIntArray();
    // The detail container has no binding expression, so it is found by id and placed in slot 3.
    sViewsWithIds.put(R.id.detail_nav_host_fragment, 3);
  }

  private long mDirtyFlags;

  public FragmentMessengerBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentMessengerBindingSw600dpImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (FragmentContainerView) bindings[3]
        , (MessengerMasterBinding) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (View) bindings[1]
        );
    this.mDirtyFlags = -1;
    setContainedBinding(this.masterView);
    this.messengerFrame.setTag(null);
    // Both bound views get their tags cleared after mapping, like messengerFrame above.
    this.separatorLine.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-invalidate bit 4 falls inside the 0x6 mask, so the next pass recomputes the
        // separator color and re-sets the model.
        mDirtyFlags = 4;
    }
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
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable MessengerViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Example: flags 0 become 2, so the next pass applies both the model and the separator
      // background.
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
        return onChangeMasterView((MessengerMasterBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMasterView(MessengerMasterBinding MasterView, int fieldId) {
    // 0 means all properties changed
    if (fieldId == 0) {
      synchronized(this) {
          // Sets only 0x1, which is outside the 0x6 mask, so the separator and model are left
          // alone and only executeBindingsOn runs.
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
      // Snapshot and clear under the lock, so bits set later are kept for the next pass.
      mDirtyFlags = 0;
    }
    MessengerViewModel model = mModel;
    // These defaults stay in place when the model or its style is null.
    int modelStyleSeparatorColor = 0;
    MessengerGridStyle modelStyle = null;

    if ((dirtyFlags & 0x6L) != 0) {

        // Each step of model.style.separatorColor is null-checked, so a missing model or style
        // yields color 0 instead of an exception.
        if (model != null) {
            // read model.style
            modelStyle = model.getStyle();
        }

        if (modelStyle != null) {
            // read model.style.separatorColor
            modelStyleSeparatorColor = modelStyle.getSeparatorColor();
        }
    }
    // Applied only for a new model (0x2) or a full invalidation (0x4); a master-only change (flags
    // 1) skips both setters.
    if ((dirtyFlags & 0x6L) != 0) {
        this.masterView.setModel(model);
        // With the default color 0, the ColorDrawable is fully transparent, so a null model or
        // style hides the line's color.
        ViewBindingAdapter.setBackground(this.separatorLine, Converters.convertColorToDrawable(modelStyleSeparatorColor));
    }
    // Runs the included binding's pending work on every pass.
    executeBindingsOn(masterView);
  }

}
